/*
 * Wraps one app-private SharedPreferences file, named after the package, behind a process-wide
 * singleton that callers reach through getInstance once initialize has run with a Context. Most
 * methods pair a fixed key with a typed getter that supplies a default when the key is absent and
 * a setter that writes through a fresh Editor. Some setters use blocking commit and others
 * asynchronous apply. Two search-history lists are kept as comma-joined strings, ordered
 * most-recent-first and capped in size, while a long array and a list of ZLAlbumSubStatus are
 * stored as Gson JSON. Reset methods clear the whole file, and one of them restores the
 * access-agreement flag afterwards.
 */
package com.teltario.zenlife.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.teltario.zenlife.models.ZLAlbumSubStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 统一管理零生活sharedPreferences相关操作
 */
public class ZenlifePrefs {
    /**
     * Single shared instance that stays null until initialize runs; both static accessors
     * synchronize on the class, so creation and reads cannot interleave.
     */
    private static ZenlifePrefs instance;

    /**
     * Creates the instance only on the first call; later calls, even with another Context, keep
     * the first one, so the file name is fixed by the first caller's package name.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ZenlifePrefs(context);
        }
    }

    /**
     * Throws IllegalStateException instead of returning null when initialize has not run yet, so
     * initialize must be called before any other access.
     */
    public static synchronized ZenlifePrefs getInstance() {
        if (instance == null) {
            throw new IllegalStateException(ZenlifePrefs.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    /**
     * Key names as stored on disk; changing a string leaves the value saved under the old name
     * unreachable on existing installs.
     */
    private final String agreeAccessKey = "agreeAccessZenlife";
    private final String lastestNewsTimeKey = "lastestNewsTime";
    private final String lastestNewsTimeForWidgetKey = "lastestNewsTimeForWidget";
    private final String newsItemOffsetKey = "newsItemOffset";
    private final String newsItemOffsetForWidgetKey = "newsItemOffsetForWidget";
    private final String headLineGetOffsetKey = "headLineGetOffset";
    private final String headLineReadedIdsKey = "headLineReadedIds";
    private final String headLineGetTimeRangsKey = "headLineGetTimeRangs";
    private final String newsSubGetOffsetKey = "newsSubGetOffset";
    private final String moreNewsUrlKey = "moreNewsUrl";
    private final String searchHistoryKey = "searchHistory";
    private final String searchAppHistoryKey = "searchAppHistory";
    private final String newsItemReadKey = "newsItemRead";
    private final String currentNewsItemOffsetKey = "currentNewsItemOffset";
    /**
     * Upper bound shared by both search-history lists; on save, entries past this count are
     * dropped from the tail.
     */
    private final int maxHistorySize = 50;
    private final String userDataUpdateTimeKey = "userDataUpdateTime";
    private final String appwidgetDataUpdateTimeKey = "appwidgetDataUpdateTime";

    //for appwidget
    private final String widgetCardsAddedKey = "widgetCardsAdded";
    private final String widgetUserCardsKey = "widgetUserCards";
    private final String widgetUserCardsUpdateKey = "widgetUserCardsUpdate";
    private final String weatherInfoKey = "weatherInfo";
    private final String coverImgKey = "coverImg";
    private final String postUserCardKey = "postUserCard";
    private final String postNewsSubscriptionKey = "postNewsSubscription";
    private final String postNewsSubscriptionDataKey = "postNewsSubscriptionData";
    private final String deleteCardKey = "deleteCard";
    private final String coverImgUpdateTimeKey = "coverImgUpdateTime";
    private final String hasBackupDataKey = "hasBackupData";
    private final String userGuideUpdateTimeKey = "userGuideUpdateTime";
    private final String zenbiIncomeKey = "zenbiIncome";
    private final String smartsmsLastGetTimeKey = "smartsmslastgettime";
    private final String wifiOnlyKey = "wifiOnly";
    /**
     * Backing store opened once in the constructor; every accessor below reads or writes through
     * it.
     */
    private final SharedPreferences prefs;

    private ZenlifePrefs(Context context) {
        // Uses the package name as the file name and MODE_PRIVATE, so the file is created for this
        // app's own use.
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public Long getSmartSmsLastGetTime(){
        // Returns 0 until a time has been stored.
        return this.prefs.getLong(smartsmsLastGetTimeKey, 0);
    }

    /**
     * The Long parameter is unboxed for putLong, so passing null throws NullPointerException
     * before anything is written.
     */
    public void setSmartSmsLastGetTime(Long getTime){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(smartsmsLastGetTimeKey, getTime);
        // commit writes to disk synchronously and blocks the calling thread until done; its
        // boolean result is ignored here.
        editor.commit();
    }

    public void setWidgetCardsAdded(String cardsData){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(widgetCardsAddedKey, cardsData);
        editor.commit();
    }

    public void setWidgetUserCards(String cardsData){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(widgetUserCardsKey, cardsData);
        editor.commit();
    }

    public void setWidgetUserCardsUpdate(boolean success){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(widgetUserCardsUpdateKey, success);
        editor.commit();
    }

    public boolean getWidgetUserCardsUpdate(){
        // Defaults to true when never written, so an absent flag reads the same as a successful
        // update.
        return this.prefs.getBoolean(widgetUserCardsUpdateKey, Boolean.TRUE);
    }

    public String getWidgetUserCards(){
        return this.prefs.getString(widgetUserCardsKey, null);
    }

    public String getWidgetCardsAdded(){
        return this.prefs.getString(widgetCardsAddedKey, null);
    }

    public void setWeatherInfo(String weatherJson, String date){
        SharedPreferences.Editor editor = this.prefs.edit();
        // Date and JSON are concatenated with no separator, so a reader must know the date's
        // length to split them; for example, date "abc" and JSON "{}" are stored as "abc{}".
        editor.putString(weatherInfoKey, String.format("%s%s", date, weatherJson));
        editor.commit();
    }

    /**
     * Returns the combined date-plus-JSON string exactly as written by setWeatherInfo, or null
     * when nothing was saved.
     */
    public String getWeatherInfo(){
        return this.prefs.getString(weatherInfoKey, null);
    }

    /**
     * False until acceptAgreeAccess runs; resetPreservingAccess is the only reset here that keeps
     * a true value.
     */
    public boolean getAgreeAccessZenlife(){
        return this.prefs.getBoolean(agreeAccessKey, false);
    }

    public void acceptAgreeAccess(){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(agreeAccessKey, true);
        editor.commit();
    }

    public void setMoreNewsUrl(String url){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(moreNewsUrlKey, url);
        editor.commit();
    }

    public String getMoreNewsUrl(){
        // Falls back to a built-in news address when no URL has been stored.
        return this.prefs.getString(moreNewsUrlKey, "http://xw.qq.com/m/news/index.htm?refer=openapi_for_zte");
    }

    public boolean getNewsItemRead(){
        return this.prefs.getBoolean(newsItemReadKey, false);
    }
    public void setNewsItemRead(boolean read){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(newsItemReadKey, read);
        editor.commit();
    }

    public void setLastestNewsTime(long lastestNewsTime){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(lastestNewsTimeKey, lastestNewsTime);
        editor.commit();
    }
    public void setLastestNewsTimeForWidget(long lastestNewsTime){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(lastestNewsTimeForWidgetKey, lastestNewsTime);
        editor.commit();
    }

    public void setCurrentNewsItemOffset(int offset){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(currentNewsItemOffsetKey, offset);
        editor.commit();
    }

    public int getCurrentNewsItemOffset(){
        // Defaults to -1 rather than 0, so callers can tell "no offset saved" apart from a saved
        // offset of zero.
        return this.prefs.getInt(currentNewsItemOffsetKey, -1);
    }

    public void setNewsItemOffset(int offset){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(newsItemOffsetKey, offset);
        editor.commit();
    }

    public int getNewsItemOffset(){
        // Unlike the current offset, this one defaults to 0, so an unset value is
        // indistinguishable from a stored zero.
        return this.prefs.getInt(newsItemOffsetKey, 0);
    }

    public void setNewsItemOffsetForWidget(int offset){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(newsItemOffsetForWidgetKey, offset);
        editor.commit();
    }

    public int getNewsItemOffsetForWidget(){
        return this.prefs.getInt(newsItemOffsetForWidgetKey, 0);
    }

    /**
     * 设置首页非快讯卡片数据获取重新开始标示
     */
    public void setHeadLineGetOffset(int offset){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(headLineGetOffsetKey, offset);
        editor.commit();
    }

    public int getHeadLineGetOffset(){
        return this.prefs.getInt(headLineGetOffsetKey, 0);
    }

    /**
     * 设置父类摘要类型列表轮询获取重新开始标示
     */
    public void setNewsSubGetOffset(int offset){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(newsSubGetOffsetKey, offset);
        editor.commit();
    }

    /**
     * Returns the read-headline ID string as written by setHeadLineReadedIds, or null if never
     * saved; its format is set by the caller.
     */
    public String getHeadLineReadedIds(){
        return this.prefs.getString(headLineReadedIdsKey, null);
    }

    /**
     * 保存已读头条ID
     */
    public void setHeadLineReadedIds(String Ids){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(headLineReadedIdsKey, Ids);
        editor.commit();
    }

    /**
     * Returns the stored time-range string unchanged, or null when none has been saved.
     */
    public String getHeadLineGetTimeRangs(){
        return this.prefs.getString(headLineGetTimeRangsKey, null);
    }

    /**
     * 设置首页非快讯卡片数据获取时间范围
     */
    public void setHeadLineGetTimeRangs(String timeRanges){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(headLineGetTimeRangsKey, timeRanges);
        editor.commit();
    }

    public int getNewsSubGetOffset(){
        return this.prefs.getInt(newsSubGetOffsetKey, 0);
    }

    public long getLastestNewsTime(){
        return this.prefs.getLong(lastestNewsTimeKey, 0);
    }

    public long getLastestNewsTimeForWidget(){
        return this.prefs.getLong(lastestNewsTimeForWidgetKey, 0);
    }

    public void setUserDataUpdateTime(long updateTime){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(userDataUpdateTimeKey, updateTime);
        editor.commit();
    }

    public long getUserDataUpdateTime(){
        return this.prefs.getLong(userDataUpdateTimeKey, 0);
    }

    public void setAppwidgetDataUpdateTime(long updateTime){
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(appwidgetDataUpdateTimeKey, updateTime);
        editor.commit();
    }

    public long getAppwidgetDataUpdateTime(){
        return this.prefs.getLong(appwidgetDataUpdateTimeKey, 0);
    }

    /**
     * Removes only the general search history; the app-search list under its own key is untouched.
     */
    public void clearSearchHistory(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(searchHistoryKey);
        editor.commit();
    }
    /**
     * Appends stored entries to the caller's list rather than replacing its contents, so loading
     * twice into the same list duplicates every entry; a null list or no stored value leaves it
     * unchanged.
     */
    public void loadSearchHistory(ArrayList<String> his){
        if(his != null){
            String datas = prefs.getString(searchHistoryKey, null);
            if(datas != null){
                // Splitting on commas reverses the join done in saveSearchHistory, giving entries
                // back newest first.
                String[] hs = datas.split(",");
                for(String s: hs){
                    his.add(s);
                }
            }
        }
    }
    /**
     * Mutates the caller's list in place and then persists it, so the in-memory list and the
     * stored string stay in step; a null list makes the call do nothing.
     */
    public void saveSearchHistory(ArrayList<String> his, String query){
        if(his != null){
            //如果当前搜索词已存在则所在位置前移至首位
            int index = his.indexOf(query);
            // A query already at index 0 needs no move, yet the list is still rewritten below; for
            // example, ["a","b","c"] with "c" becomes ["c","a","b"], and with "d" becomes
            // ["d","a","b","c"].
            if(index >= 0){
                if(index > 0){
                    his.remove(index);
                    his.add(0,query);
                }
            }else{
                his.add(0, query);
            }
            //只保存50个历史记录
            while(his.size() > maxHistorySize){
                his.remove(his.size() - 1);
            }

            // Joins with commas and no trailing separator, so ["c","a","b"] is stored as "c,a,b".
            StringBuilder strb = new StringBuilder();
            for(int i = 0; i < his.size(); i++){
                strb.append(his.get(i));
                if(i < his.size() - 1){
                    strb.append(",");
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(searchHistoryKey, strb.toString());
            editor.commit();
        }
    }

    /**
     * Removes only the app-search list, leaving the general search history in place.
     */
    public void clearSearchAppHistory(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(searchAppHistoryKey);
        editor.commit();
    }
    /**
     * Same append-to-caller's-list loading as loadSearchHistory, read from the app-search key.
     */
    public void loadSearchAppHistory(ArrayList<String> his){
        if(his != null){
            String datas = prefs.getString(searchAppHistoryKey, null);
            if(datas != null){
                String[] hs = datas.split(",");
                for(String s: hs){
                    his.add(s);
                }
            }
        }
    }
    /**
     * Same move-to-front, cap at maxHistorySize and comma join as saveSearchHistory, stored under
     * the app-search key.
     */
    public void saveSearchAppHistory(ArrayList<String> his, String query){
        if(his != null){
            //如果当前搜索词已存在则所在位置前移至首位
            int index = his.indexOf(query);
            if(index >= 0){
                if(index > 0){
                    his.remove(index);
                    his.add(0,query);
                }
            }else{
                his.add(0, query);
            }
            //只保存50个历史记录
            while(his.size() > maxHistorySize){
                his.remove(his.size() - 1);
            }

            StringBuilder strb = new StringBuilder();
            for(int i = 0; i < his.size(); i++){
                strb.append(his.get(i));
                if(i < his.size() - 1){
                    strb.append(",");
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(searchAppHistoryKey, strb.toString());
            editor.commit();
        }
    }

    /**
     * Generic read for any key; returns null when absent, which the JSON readers below pass
     * straight to Gson.
     */
    public String getString(String key) {
        return this.prefs.getString(key, null);
    }

    /**
     * Generic read that returns false for a missing key.
     */
    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    /**
     * isCommit chooses between commit, which blocks until written, and apply, which updates memory
     * at once and writes to disk in the background.
     */
    public void putBoolean(String key, boolean value, boolean isCommit) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putString(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Shorthand for putString with apply, so the call returns before the disk write finishes.
     */
    public void putStringAsync(String key, String value) {
        putString(key, value, false);
    }

    /**
     * Serializes the array as a JSON array, for example {100, 200} becomes "[100,200]", then
     * writes it with commit.
     */
    public void setPreHeadLineTimeRange(long[] time) {
        Gson gson = new Gson();
        String json = gson.toJson(time);
        putString("pre_head_line_time_range", json, true);
    }

    /**
     * When nothing is stored, getString yields null and Gson's fromJson returns null for null
     * input, so callers must handle a null array.
     */
    public long[] getPreHeadLineTimeRange() {
        String json = getString("pre_head_line_time_range");
        Gson gson = new Gson();
        long[] time = gson.fromJson(json, long[].class);
        return time;
    }

    /**
     * Written with apply, so the value is visible to readers at once but may reach disk after the
     * method returns.
     */
    public void setPostUserCard(boolean postUserCard) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(postUserCardKey, postUserCard);
        editor.apply();
    }

    public void setPostNewsSubscription(boolean posted) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(postNewsSubscriptionKey, posted);
        editor.apply();
    }

    public void setPostNewsSubscriptionData(String data) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(postNewsSubscriptionDataKey, data);
        editor.apply();
    }

    /**
     * Defaults to true when never written, so a fresh install reads as needing the subscription
     * post.
     */
    public boolean getPostNewsSubscription() {
        return prefs.getBoolean(postNewsSubscriptionKey, true);
    }

    public String getPostNewsSubscriptionData() {
        return prefs.getString(postNewsSubscriptionDataKey, null);
    }

    /**
     * Defaults to true when never written, like getPostNewsSubscription.
     */
    public boolean getPostUserCard() {
        return prefs.getBoolean(postUserCardKey, true);
    }

    /**
     * Serializes the whole list as JSON and replaces any earlier list rather than merging with it.
     */
    public void setDeleteCard(ArrayList<ZLAlbumSubStatus> deleteCard) {
        Gson gson = new Gson();
        String json = gson.toJson(deleteCard);
        putString(deleteCardKey, json, true);
    }

    public ArrayList<ZLAlbumSubStatus> getDeleteCard() {
        String json = getString(deleteCardKey);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ZLAlbumSubStatus objects instead of generic maps; the result is null when nothing is
        // stored.
        ArrayList<ZLAlbumSubStatus> deleteCard = gson.fromJson(json,
            new TypeToken<ArrayList<ZLAlbumSubStatus>>() {
            }.getType());
        return deleteCard;
    }

    public void setCoverImg(String coverImg) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(coverImgKey, coverImg);
        editor.apply();
    }

    public String getCoverImg() {
        // Defaults to an empty string rather than null, so callers can test emptiness without a
        // null check.
        return prefs.getString(coverImgKey, "");
    }

    public void clearCoverImg() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(coverImgKey);
        editor.apply();
    }

    public void setCoverImgUpdateTime(String coverImgUpdateTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(coverImgUpdateTimeKey, coverImgUpdateTime);
        editor.commit();
    }

    public String getCoverImgUpdateTime() {
        // Falls back to a fixed built-in timestamp string, never null, when no update time has
        // been stored.
        return prefs.getString(coverImgUpdateTimeKey, "2000-12-27 17:12:32");
    }

    public void clearCoverImgUpdateTime() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(coverImgUpdateTimeKey);
        editor.apply();
    }

    public void setUserGuideUpdateTime(String userGuideUpdateTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(userGuideUpdateTimeKey, userGuideUpdateTime);
        editor.commit();
    }

    public String getUserGuideUpdateTime() {
        // Uses the same fixed fallback string as getCoverImgUpdateTime when unset.
        return prefs.getString(userGuideUpdateTimeKey, "2000-12-27 17:12:32");
    }

    public void setHasBackupData(boolean hasBackupData) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(hasBackupDataKey, hasBackupData);
        editor.apply();
    }

    public boolean getHasBackupData() {
        return prefs.getBoolean(hasBackupDataKey, false);
    }

    public void clearHasBackupData() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(hasBackupDataKey);
        editor.apply();
    }

    public void setZenbiIncome(int zenBiIncome) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(zenbiIncomeKey, zenBiIncome);
        editor.apply();
    }

    public int getZenbiIncome() {
        return prefs.getInt(zenbiIncomeKey, 0);
    }

    public void setWifiOnly(boolean wifiOnly) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(wifiOnlyKey, wifiOnly);
        editor.apply();
    }

    public boolean getWifiOnly() {
        // Defaults to true when the user has never set it.
        return prefs.getBoolean(wifiOnlyKey, true);
    }

    /**
     * True until markFirstInfoShown writes its marker; a missing or empty value counts as first,
     * and clearAll makes it true again.
     */
    public Boolean isFirstInfo() {
        String json = getString("pre_is_first_info");
        if (TextUtils.isEmpty(json)) {
            return true;
        } else {
            return false;
        }
    }

    public void markFirstInfoShown() {
        putString("pre_is_first_info", "1", true);
    }

    public void removeKey(String key) {
        // Removes with apply; removeKeySync is the blocking commit counterpart.
        prefs.edit().remove(key).apply();
    }

    public void removeKeySync(String key) {
        prefs.edit().remove(key).commit();
    }

    public boolean clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        // Returns commit's result, true when the emptied file was written; this also wipes keys
        // written through the generic put methods and the first-info marker.
        return editor.clear().commit();
    }

    public void resetPreservingAccess() {
        // The agreement flag is read before clearing because clearAll erases it; it is rewritten
        // only when it was true, since a false flag and an absent key read the same.
        boolean isAgreeAccess = getAgreeAccessZenlife();
        clearAll();
        if(isAgreeAccess) {
            acceptAgreeAccess();
        }

    }
}
