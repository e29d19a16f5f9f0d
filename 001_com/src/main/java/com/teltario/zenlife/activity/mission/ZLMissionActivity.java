/*
 * Builds the mission center screen from several server feeds: a button row of modules, a stack of
 * cards (album missions, an app gallery, news shares), a banner pager and a flipping broadcast
 * ticker. Cards and modules are read from the local cache first and fetched from the network only
 * when missing or when the shared last-fetch time is over a minute old, while banners and
 * broadcasts are fetched on every creation. Each fetch is an asynchronous request whose callback
 * fills a field and then calls the matching build or setup method, which appends views. onResume
 * refreshes the point total, retries the album list while it is still empty, and re-reads install
 * state for gallery apps.
 */
package com.teltario.zenlife.activity.mission;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.BannerAdapter2;
import com.teltario.zenlife.adapter.MissionAppAdapter;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.mission.ZLMissionApp;
import com.teltario.zenlife.models.mission.ZLMissionCenterBanner;
import com.teltario.zenlife.models.mission.ZLMoneyPlusBroadcast;
import com.teltario.zenlife.models.mission.ZLMoneyPlusCard;
import com.teltario.zenlife.models.mission.ZLMoneyPlusMain4Client;
import com.teltario.zenlife.models.mission.ZLMoneyPlusModule;
import com.teltario.zenlife.models.mission.ZLShareInfo;
import com.teltario.zenlife.models.mission.ZLUserBehaviorConfig;
import com.teltario.zenlife.models.mission.ZLUserPropertyFigure4Client;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLGalleryRecyclerView;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLMissionSubtitleLayout;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.UserPresentWindowManager;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MyScrollView;
import will.utils.widget.viewPager.ViewFlow;

public class ZLMissionActivity extends Activity {

    /**
     * Apps shown in the gallery card, replaced on each successful app fetch and re-checked for
     * install and download state in onResume. The gallery click handler reads this field at click
     * time, so a tap indexes whatever list was stored last.
     */
    List<ZLMissionApp> missionApps;
    /**
     * Last point figures from the count request. It is null until that request succeeds, and it is
     * what the point entry hands to the point screen when tapped.
     */
    ZLUserPropertyFigure4Client userProperty;

    ZLMissionSubtitleLayout subtitleLayout;
    /**
     * missionListLayout and missionContainer are assigned only by createMissionSection, so they
     * stay null until a mission card is built; onResume uses that null to skip the album retry.
     */
    LinearLayout btnsLayout, cardContainer, missionListLayout, missionContainer;
    ViewFlipper hotSpotFlipper;
    ViewFlow bannerPager;
    ZLGalleryRecyclerView missionGallery;
    MyScrollView scrollView;
    View topLayout, newsItemLayout1, newsItemLayout2;

    ArrayList<ZLMissionCenterBanner> banners;
    ArrayList<ZLMoneyPlusModule> modules;
    ArrayList<ZLMoneyPlusBroadcast> broadcasts;
    /**
     * Filled with the five ticker views by updateHotSpots, which appends on every call and indexes
     * entries 0 to 4.
     */
    ArrayList<TextView> hotSpotViews = new ArrayList<>();
    ArrayList<ZLMoneyPlusCard> cards;

    /**
     * Point total from the combined main-data response. It is the initial text of the point entry;
     * loadUserProperty later overwrites that text with the total income.
     */
    private int totalPoints;
    /**
     * Album rows added to missionContainer across all loads, capped at three by loadAlbumMissions.
     * Zero means no row has been shown yet, which onResume treats as the signal to retry.
     */
    private int albumItemCount = 0;
    /**
     * True while an album request is pending. Both the success and error callbacks clear it, so
     * onResume never starts a second album request on top of one that has not returned.
     */
    private boolean isLoadingAlbum = false;
    TextView totalZenBi, newsItemTitle1, newsItemTitle2, zenBiPoints1, zenBiPoints2, remainCount1, remainCount2;

    ZLLoadingLayout missionLoadingLayout;
    LinearLayout newsLayout;
    ZLNetworkImageView newsBigImage, newsImage1, newsImage2;
    TextView newsBigTitle;
    MissionAppAdapter missionAdapter;

    /**
     * Wires the static views, then fills cards and modules. Each is built from its cache entry
     * when one exists and requested from the server otherwise. Banners and broadcasts are always
     * requested because they have no cache.
     */
    private void initViews() {
        subtitleLayout = (ZLMissionSubtitleLayout) findViewById(R.id.subTitleLayout);
        subtitleLayout.setTitleAndBack(getString(R.string.zl_mission_main_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control simply finishes this screen; no result is set.
                finish();
            }
        });

        btnsLayout = (LinearLayout) findViewById(R.id.missionBtnsLayout);
        bannerPager = (ViewFlow) findViewById(R.id.viewPager);
        cardContainer = (LinearLayout) findViewById(R.id.cardLv);
        hotSpotFlipper = (ViewFlipper) findViewById(R.id.hotSpotVF);
        // The ticker flips every 3000 ms with push-up animations. It is started here before any
        // broadcast arrives; updateHotSpots only makes it visible and sets the texts.
        hotSpotFlipper.setInAnimation(this, R.anim.push_up_in);
        hotSpotFlipper.setOutAnimation(this, R.anim.push_up_out);
        hotSpotFlipper.setFlipInterval(3000);
        hotSpotFlipper.startFlipping();
        hotSpotFlipper.requestFocus();
        hotSpotFlipper.setClickable(true);

        scrollView = (MyScrollView) findViewById(R.id.scrollView);
        topLayout = findViewById(R.id.topLayout);

        // Fades the top bar's background in as the page scrolls: alpha rises linearly from 0 to
        // 255 over the first subtitle-height pixels. With a 200 px subtitle and y = 50,
        // scrollPercent is 0.25 and alpha is (int)(255 × 0.25) = 63; at y = 200 or more alpha
        // stays at 255.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldxX, int oldY) {
                float scrollPercent;
                // Before the subtitle is laid out its height is 0, so any y of 0 or more takes
                // this branch and the bar is fully opaque rather than dividing by zero.
                if(y>=subtitleLayout.getHeight()){
                    scrollPercent = 1;
                }else{
                    scrollPercent = (float)y/(float)subtitleLayout.getHeight();
                }

                // A negative y would give a negative alpha, so it is clamped to a fully
                // transparent bar.
                if(scrollPercent<0) scrollPercent = 0;
                // Only the color's alpha changes; red, green and blue are copied from the block
                // title color on every scroll event.
                int colorOri = getResources().getColor(R.color.zl_block_title_bg);
                topLayout.setBackgroundColor(Color.argb((int)(255*scrollPercent), Color.red(colorOri), Color.green(colorOri), Color.blue(colorOri)));
            }
        });

        // The cached body is the raw server response saved by loadCards, so it is parsed with the
        // same ApiResponse wrapper as a live reply.
        Cache cache = ZenLifeDatabase.getCache("missionMainCard");
        if(cache != null && cache.content != null){
            try {
                ApiResponse<ArrayList<ZLMoneyPlusCard>> result = new ApiResponse<>(new JSONObject(cache.content), new TypeToken<ArrayList<ZLMoneyPlusCard>>(){});
                cards = result.getData();
                buildCardEntries();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Stamping the shared time marks this fetch as fresh, so the one-minute check below
            // does not send the same request twice in this pass.
            loadCards();
            AppState.lastFetchTime = System.currentTimeMillis();
        }

        // Modules follow the same cache-or-fetch pattern as cards, under their own cache key.
        cache = ZenLifeDatabase.getCache("missionMainModule");
        if(cache != null && cache.content != null){
            try {
                ApiResponse<ArrayList<ZLMoneyPlusModule>> result = new ApiResponse<>(new JSONObject(cache.content), new TypeToken<ArrayList<ZLMoneyPlusModule>>(){});
                modules = result.getData();
                buildModuleEntries();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            loadModules();
            AppState.lastFetchTime = System.currentTimeMillis();
        }

        //load from server; refresh cache
        if(System.currentTimeMillis() - AppState.lastFetchTime > 60*1000){
            // Runs when the last fetch is over 60 000 ms old. A cache miss above resets the time
            // to now, so this in practice fires only after cache hits or parse failures. The
            // callbacks always rewrite the cache, but rebuild only when the in-memory list is
            // empty, so after a cache hit the refresh shows on the next visit rather than this
            // one.
            loadModules();
            loadCards();
        }

        // Banners and broadcasts have no cache and are requested on every creation.
        loadBanners();
        loadBroadcasts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NetworkUtils2.setTransparentStatusBar(this.getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_mission);

        initViews();

        // Registers this window with the shared UserPresentWindowManager; onDestroy removes it, so
        // the two calls must stay paired.
        UserPresentWindowManager.getInstance().addWindow(this.getWindow());
    }

    @Override
    public void onResume(){
        super.onResume();

        // The show-on-lock flags are applied again each time the screen returns to the foreground.
        UserPresentWindowManager.addShowOnLockFlags(this.getWindow());
        // Umeng page and session tracking; each onPageStart and onResume here is matched by
        // onPageEnd and onPause in onPause.
        MobclickAgent.onPageStart(AppState.PAGE_MISSION_MAIN);
        MobclickAgent.onResume(this);
        // The point figures are requested on every resume, so points earned on another screen
        // appear on return.
        loadUserProperty();

        //load album mission only once
        if(albumItemCount == 0 && missionContainer != null && !isLoadingAlbum){
            // Retries only when no album row has been shown, a mission card exists and no album
            // request is pending. createMissionSection already sent the first request, so this
            // covers a first load that added nothing. Once a row is added albumItemCount is
            // non-zero and this branch stops firing.
            loadAlbumMissions(missionLoadingLayout);
        }

        //update app installed info
        if(missionApps != null && missionApps.size() > 0){
            // Install and download state may have changed while another screen was open, so each
            // app is re-checked against the package manager and the download database before the
            // adapter redraws. missionAdapter is created in the same callback that stores a
            // non-empty missionApps, so it is non-null here.
            for(ZLMissionApp app : missionApps){
                app.getZlApp().setInstallStatus(PackageUtils.isPackageInstalled(getPackageManager(), app.getZlApp().getPackageName()));
                DownloadInfo downloadInfo = DownloadDatabase.getAppDownload(AppInfoUtils.createFileId(app.getZlApp()));
                app.getZlApp().setDownloadInfo(downloadInfo);
            }
            missionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(AppState.PAGE_MISSION_MAIN);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Removes the window added in onCreate and cancels the requests that were issued with this
        // activity as their last argument, before the activity itself is torn down.
        UserPresentWindowManager.getInstance().removeWindow(this.getWindow());
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }

    /**
     * Reacts to app events by request code: 444 closes this screen and 120 refetches the gallery
     * apps. The reload passes a null loading layout, so it shows no spinner and offers no retry,
     * and it only happens once the gallery and its adapter exist.
     */
    public void onEvent(Event<Object> event) {
        if (event.getRequestCode() == 444) {
            finish();
        }

        if (event.getRequestCode() == 120 && missionGallery != null && missionAdapter != null) {
            loadMissionApps(null);
        }
    }

    /**
     * Builds the point-total button for the module row. Its TextView is kept in totalZenBi so
     * later loadUserProperty responses can update the number; the first text is totalPoints, which
     * is 0 unless main data has already arrived. A tap passes the last userProperty, which is
     * still null if the count request has not returned.
     */
    private LinearLayout createZenBiEntry(){
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_layout_zenbi, null);
        // Weight 0.25 on every entry gives each the same share of the row's spare width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
        ll.setLayoutParams(params);
        totalZenBi = (TextView) ll.findViewById(R.id.totalZenB);
        // The empty-string prefix turns the int into text, so the int overload of setText (a
        // resource ID) is not used.
        totalZenBi.setText("" + totalPoints);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                    ZLActivityManager.missionZenBi(ZLMissionActivity.this, userProperty);
                }else{
                    ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                }
            }
        });
        return ll;
    }

    /**
     * Module entry whose icon is loaded from a URL through the shared image loader; used for
     * module types with no packaged drawable.
     */
    private LinearLayout createUrlIconEntry(String title, String url, View.OnClickListener listener){
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_layout_icon, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
        ll.setLayoutParams(params);
        TextView titleTv = (TextView) ll.findViewById(R.id.text);
        ZLNetworkImageView iconImage = (ZLNetworkImageView) ll.findViewById(R.id.icon);
        titleTv.setText(title);
        iconImage.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader(false));
        ll.setOnClickListener(listener);
        return ll;
    }

    /**
     * Same layout and weight as createUrlIconEntry, but with a packaged drawable; used for the
     * module types the row knows by name.
     */
    private LinearLayout createDrawableIconEntry(String title, int drawableId, View.OnClickListener listener){
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_layout_icon, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
        ll.setLayoutParams(params);
        TextView titleTv = (TextView) ll.findViewById(R.id.text);
        ZLNetworkImageView iconImage = (ZLNetworkImageView) ll.findViewById(R.id.icon);
        titleTv.setText(title);
        iconImage.setImageDrawable(getResources().getDrawable(drawableId));
        ll.setOnClickListener(listener);
        return ll;
    }

    /**
     * Builds the album mission card and requests its rows at once. The list layout, row container
     * and loading layout go into fields because loadAlbumMissions and the onResume retry add rows
     * and toggle visibility through them; a second mission card would point these fields at the
     * newest one.
     */
    private LinearLayout createMissionSection(String title, String subTitle){
        missionListLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_list, null);
        TextView missionTitleTv = (TextView) missionListLayout.findViewById(R.id.missionTitle);
        LinearLayout titleLayout = (LinearLayout) missionListLayout.findViewById(R.id.missionTitleLayout);
        TextView subTitleTv = (TextView) missionListLayout.findViewById(R.id.missionSubTitle);
        missionContainer = (LinearLayout) missionListLayout.findViewById(R.id.missionLayout);
        missionLoadingLayout = (ZLLoadingLayout) missionListLayout.findViewById(R.id.loadingLayout);

        missionTitleTv.setText(title);
        subTitleTv.setText(subTitle);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                    ZLActivityManager.missionAlbum(ZLMissionActivity.this);
                } else {
                    ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                }
            }
        });

        // The first album request is sent here; onResume retries only when this one added no rows.
        loadAlbumMissions(missionLoadingLayout);
        return missionListLayout;
    }

    /**
     * Builds the news share card with one large item and two small ones. The image views get
     * placeholder posters from AppState before any URL is set, and each view is stored in a field
     * because loadNewsShares fills them from its asynchronous callback.
     */
    private LinearLayout createNewsSection(String title, String subTitle){
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_news, null);
        TextView missionTitleTv = (TextView) ll.findViewById(R.id.newsTitle);
        LinearLayout titleLayout = (LinearLayout) ll.findViewById(R.id.newsTitleLayout);
        TextView subTitleTv = (TextView) ll.findViewById(R.id.newsSubTitle);
        ZLLoadingLayout loadingLayout = (ZLLoadingLayout) ll.findViewById(R.id.loadingLayout);
        newsLayout = (LinearLayout) ll.findViewById(R.id.newsLayout);

        newsBigImage = (ZLNetworkImageView) ll.findViewById(R.id.newsBigIv);
        newsBigImage.setScaleType(ImageView.ScaleType.FIT_XY);
        newsBigImage.setDefaultImageResId(AppState.nextPosterLargeResId());
        newsBigTitle = (TextView) ll.findViewById(R.id.newsBigTv);
        newsImage1 = (ZLNetworkImageView) ll.findViewById(R.id.newsIV1);
        newsImage1.setDefaultImageResId(AppState.nextPosterResId());
        newsImage2 = (ZLNetworkImageView) ll.findViewById(R.id.newsIV2);
        newsImage2.setDefaultImageResId(AppState.nextPosterResId());
        newsItemTitle1 = (TextView) ll.findViewById(R.id.newsTv1);
        newsItemTitle2 = (TextView) ll.findViewById(R.id.newsTv2);

        zenBiPoints1 = (TextView) ll.findViewById(R.id.zenBi1);
        zenBiPoints2 = (TextView) ll.findViewById(R.id.zenBi2);
        remainCount1 = (TextView) ll.findViewById(R.id.remainTv1);
        remainCount2 = (TextView) ll.findViewById(R.id.remainTv2);
        newsItemLayout1 = ll.findViewById(R.id.newsLayout1);
        newsItemLayout2 = ll.findViewById(R.id.newsLayout2);

        missionTitleTv.setText(title);
        subTitleTv.setText(subTitle);

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other section titles, this one opens its screen without checking the
                // network first.
                ZLActivityManager.missionNews(ZLMissionActivity.this);
            }
        });

        loadNewsShares(loadingLayout);
        return ll;
    }

    /**
     * Builds the horizontal app gallery card. The RecyclerView gets a horizontal
     * LinearLayoutManager here, before loadMissionApps sets the adapter in its callback.
     */
    private LinearLayout createAppSection(String title, String subTitle){
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_gallery, null);
        TextView missionTitleTv = (TextView) ll.findViewById(R.id.missionTitle);
        TextView subTitleTv = (TextView) ll.findViewById(R.id.missionSubTitle);
        LinearLayout titleLayout = (LinearLayout) ll.findViewById(R.id.missionTitleLayout);
        ZLLoadingLayout loadingLayout = (ZLLoadingLayout) ll.findViewById(R.id.loadingLayout);

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                    ZLActivityManager.openZLMissionApp(ZLMissionActivity.this, 0);
                } else {
                    ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                }
            }
        });

        missionTitleTv.setText(title);
        subTitleTv.setText(subTitle);
        missionGallery = (ZLGalleryRecyclerView) ll.findViewById(R.id.missionGallery);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        missionGallery.setLayoutManager(mLayoutManager);

        loadMissionApps(loadingLayout);
        return ll;
    }

    /**
     * Requests the first page of three shares (start 0, limit 3) and fills the news card. The
     * click listener handed to showLoading calls this method again with the same layout. A failed
     * result or a network error switches the loading layout to its content state instead of
     * showing news.
     */
    private void loadNewsShares(final ZLLoadingLayout loadingLayout){
        loadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNewsShares(loadingLayout);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("start", "0");
        params.put("limit", "3");
        ApiUtils.postJsonMap(ActivityUrls.getPagedListUrl(0, 3), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final ApiResponse<PageResult<ZLShareInfo>> result = new ApiResponse<>(response, new TypeToken<PageResult<ZLShareInfo>>() {});
                Log.d("ZLMissionActivity", response.toString());
                if (!result.success) {
                    loadingLayout.showContent();
                    Log.d("ZLMissionActivity", result.getMessage());
                    return;
                }

                loadingLayout.hide();
                newsLayout.setVisibility(View.VISIBLE);
                // Rendering needs at least three items: with 0 to 2 items the news block is made
                // visible but keeps its placeholders. Item 0 fills the large slot, items 1 and 2
                // the small ones.
                if(result.getData() == null || result.getData().getList().size() <= 2) return;
                newsBigImage.setImageUrl(result.getData().getList().get(0).getImageBigUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                newsBigImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listeners capture the final result object, so each tap opens the
                        // item that was drawn in that slot.
                        ZLActivityManager.missionNewsContent(ZLMissionActivity.this, result.getData().getList().get(0));
                    }
                });
                newsBigTitle.setText(result.getData().getList().get(0).getDescription());
                newsImage1.setImageUrl(result.getData().getList().get(1).getImageUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                newsItemTitle1.setText(result.getData().getList().get(1).getTitle());
                zenBiPoints1.setText("+" + result.getData().getList().get(1).getPoints());
                // The remaining count is totalCount minus shareCount; for totalCount 100 and
                // shareCount 40 the label shows the fixed prefix followed by 60.
                remainCount1.setText("任务剩余 " + (result.getData().getList().get(1).getTotalCount() - result.getData().getList().get(1).getShareCount()));
                newsItemLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZLActivityManager.missionNewsContent(ZLMissionActivity.this, result.getData().getList().get(1));
                    }
                });

                newsItemLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZLActivityManager.missionNewsContent(ZLMissionActivity.this, result.getData().getList().get(2));
                    }
                });

                newsImage2.setImageUrl(result.getData().getList().get(2).getImageUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                newsItemTitle2.setText(result.getData().getList().get(2).getTitle());
                zenBiPoints2.setText("+" + result.getData().getList().get(2).getPoints());
                remainCount2.setText("任务剩余 " + (result.getData().getList().get(2).getTotalCount() - result.getData().getList().get(2).getShareCount()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingLayout.showContent();
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    /**
     * Fetches the user's point figures. On success they are kept for the point-entry click, and
     * getTotalIncome is written into the point entry when that entry exists; without a property
     * module totalZenBi is null and only the field changes. Network errors are ignored without a
     * toast.
     */
    private void loadUserProperty(){
        ApiUtils.postRequest2(ActivityUrls.getCountUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZLUserPropertyFigure4Client> result = new ApiResponse<>(response, new TypeToken<ZLUserPropertyFigure4Client>() {});
                if (!result.success) {
                    Log.d("ZLMissionZenbiActivity", result.getMessage());
                } else {
                    userProperty = result.getData();
                    if(totalZenBi != null) totalZenBi.setText("" + result.getData().getTotalIncome());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, this, 2);
    }

    /**
     * Fetches a combined payload and applies each part: caches the raw body under its own key,
     * stores the point total in prefs, and rebuilds banners and the ticker. Cards and modules are
     * taken from it only when none are loaded yet, so rows already built from the cache or the
     * separate requests are not added twice.
     */
    private void loadMainData(){
        ApiUtils.postRequest2(ActivityUrls.getMissionListUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZLMoneyPlusMain4Client> result = new ApiResponse<>(response, new TypeToken<ZLMoneyPlusMain4Client>() {});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    ZenLifeDatabase.saveCache("missionMain", null, response.toString(), System.currentTimeMillis());

                    totalPoints = result.getData().getTotalPoints();
                    ZenlifePrefs.getInstance().setZenbiIncome(totalPoints);
                    banners = result.getData().getBanners();
                    setupBanners();

                    broadcasts = result.getData().getBroadcasts();
                    updateHotSpots();

                    //update cards and modules
                    if(cards == null || cards.size() == 0){
                        cards = result.getData().getCards();
                        buildCardEntries();
                    }

                    if(modules == null || modules.size() == 0){
                        modules = result.getData().getModules();
                        buildModuleEntries();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this, 2);
    }

    /**
     * Fetches the card list and always overwrites the cache entry that initViews reads. The list
     * is built only when no cards are loaded, because buildCardEntries appends views and would
     * otherwise add every section a second time.
     */
    private void loadCards(){
        ApiUtils.postRequest2(ActivityUrls.getDetailUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLMoneyPlusCard>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLMoneyPlusCard>>(){});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    ZenLifeDatabase.saveCache("missionMainCard", null, response.toString(), System.currentTimeMillis());
                    //update cards
                    if(cards == null || cards.size() == 0){
                        cards = result.getData();
                        buildCardEntries();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this, 2);
    }

    /**
     * Each success replaces the whole banner list and rebinds the pager through setupBanners; a
     * failed result keeps the current banners.
     */
    private void loadBanners(){
        ApiUtils.postRequest2(ActivityUrls.getTaskUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLMissionCenterBanner>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLMissionCenterBanner>>(){});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    banners = result.getData();
                    setupBanners();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this, 2);
    }

    /**
     * Each success replaces the broadcast list and refills the ticker lines; a failed result
     * leaves the old texts showing.
     */
    private void loadBroadcasts(){
        ApiUtils.postRequest2(ActivityUrls.getStatusUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLMoneyPlusBroadcast>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLMoneyPlusBroadcast>>(){});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    broadcasts = result.getData();
                    updateHotSpots();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this, 2);
    }

    /**
     * Same pattern as loadCards for the module row: the cache is always refreshed, and the row is
     * built only while modules is empty.
     */
    private void loadModules(){
        ApiUtils.postRequest2(ActivityUrls.getInfoUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLMoneyPlusModule>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLMoneyPlusModule>>(){});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    ZenLifeDatabase.saveCache("missionMainModule", null, response.toString(), System.currentTimeMillis());
                    if(modules == null || modules.size() == 0){
                        modules = result.getData();
                        buildModuleEntries();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this, 2);
    }

    /**
     * Fetches the gallery apps. A null loadingLayout, as in the event-driven reload, skips both
     * the spinner and the retry. Only success hides the loading layout and only a network error
     * switches it to content; a failed result leaves it as it is.
     */
    private void loadMissionApps(final ZLLoadingLayout loadingLayout){
        if(loadingLayout != null){
            loadingLayout.showLoading(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMissionApps(loadingLayout);
                }
            });
        }

        Map<String, String> params = new HashMap<>();
        params.put("actionId", "401");
        ApiUtils.postJsonMap(ActivityUrls.getIconUrl(), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<PageResult<ZLMissionApp>> result = new ApiResponse<>(response, new TypeToken<PageResult<ZLMissionApp>>() {});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    if(loadingLayout != null){
                        loadingLayout.hide();
                    }
                    // Each app's install status and download record are attached before the
                    // adapter sees the list. An empty or null list skips the adapter update.
                    missionApps = result.getData().getList();
                    if (missionApps != null && missionApps.size() > 0) {
                        for(ZLMissionApp app : missionApps){
                            app.getZlApp().setInstallStatus(PackageUtils.isPackageInstalled(getPackageManager(), app.getZlApp().getPackageName()));
                            DownloadInfo downloadInfo = DownloadDatabase.getAppDownload(AppInfoUtils.createFileId(app.getZlApp()));
                            app.getZlApp().setDownloadInfo(downloadInfo);
                        }

                        // The adapter is created once and then fed new lists, so the gallery keeps
                        // one adapter instance across reloads.
                        if(missionAdapter == null){
                            missionAdapter = new MissionAppAdapter(ZLMissionActivity.this, missionApps);
                        }else{
                            missionAdapter.setApps(missionApps);
                        }

                        missionAdapter.setOnItemClickListener(new MissionAppAdapter.MissionAppClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Installed apps are launched. Other apps open the
                                // in-app detail page.
                                if(missionApps.get(position).getZlApp().isInstalled()){
                                    NetworkUtils2.launchApp(ZLMissionActivity.this, missionApps.get(position).getZlApp().getPackageName());
                                } else {
                                    ZLActivityManager.openZLAppDetail(ZLMissionActivity.this, missionApps.get(position));
                                }
                            }
                        });
                        missionGallery.setAdapter(missionAdapter);
                        missionAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(loadingLayout != null){
                    loadingLayout.showContent();
                }
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    /**
     * Alternate album loader: shows the first three configs in server order and marks any with
     * completeTimes above zero with the done icon. It keeps no row count, so each successful call
     * appends up to three more rows, and the loading layout stays up when the list is empty.
     */
    private void loadBehaviorConfigs(final ZLLoadingLayout loadingLayout){
        loadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBehaviorConfigs(loadingLayout);
            }
        });
        ApiUtils.postRequest2(ActivityUrls.getProgressUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLUserBehaviorConfig>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLUserBehaviorConfig>>() {});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    if (result.getData() != null && result.getData().size() > 0) {
                        loadingLayout.hide();
                        missionListLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 3 && i < result.getData().size(); i++) {
                            RelativeLayout ll = (RelativeLayout) LayoutInflater.from(ZLMissionActivity.this).inflate(R.layout.zl_mission_album_list_item, null);
                            TextView title = (TextView) ll.findViewById(R.id.titleTv);
                            TextView zenBi = (TextView) ll.findViewById(R.id.zenBiTv);
                            ImageView statusIV = (ImageView) ll.findViewById(R.id.missionStatus);
                            final ZLUserBehaviorConfig mission = result.getData().get(i);
                            if(mission.getCompleteTimes() > 0) statusIV.setImageResource(R.drawable.btn_list_done_n);

                            title.setText(mission.getTitle());
                            // The reward shown is points times maxTimes: a mission worth 10 points
                            // that can be done 3 times reads +30.
                            zenBi.setText("+" + mission.getPoints() * mission.getMaxTimes());
                            ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                                        ZLActivityManager.missionAlbumItem(ZLMissionActivity.this, mission);
                                    } else {
                                        ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                                    }
                                }
                            });
                            missionContainer.addView(ll);
                        }
                    }

                    if(result.getData() != null && result.getData().size() < 3){
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingLayout.showContent();
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    /**
     * Fetches the album missions and fills the mission card with at most three rows, incomplete
     * ones first. albumItemCount carries over between calls, so a repeat call only fills slots
     * that are still free.
     */
    private void loadAlbumMissions(final ZLLoadingLayout loadingLayout){
        isLoadingAlbum = true;
        loadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAlbumMissions(loadingLayout);
            }
        });
        ApiUtils.postRequest2(ActivityUrls.getRecordUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The pending flag is cleared before the result is checked, so a failed result
                // also allows the onResume retry.
                isLoadingAlbum = false;
                ApiResponse<ArrayList<ZLUserBehaviorConfig>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLUserBehaviorConfig>>() {});
                if (!result.success) {
                    Log.d("ZLMissionActivity", result.getMessage());
                } else {
                    loadingLayout.hide();
                    if (result.getData() != null && result.getData().size() > 0) {
                        missionListLayout.setVisibility(View.VISIBLE);
                        // First pass adds incomplete missions until three rows exist. For data [A
                        // done, B, C done, D] it adds B and D, leaving albumItemCount at 2.
                        for(int i=0; i<result.getData().size(); i++){//incomplete first, then complete
                            Log.d("ZLMissionActivity", "i:"+i);
                            final ZLUserBehaviorConfig mission = result.getData().get(i);
                            // Once three rows exist the loop keeps running but only skips, so no
                            // further rows are added.
                            if(albumItemCount>=3 || mission.isCompleted()) continue;

                            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(ZLMissionActivity.this).inflate(R.layout.zl_mission_album_list_item, null);
                            TextView title = (TextView) layout.findViewById(R.id.titleTv);
                            TextView zenBi = (TextView) layout.findViewById(R.id.zenBiTv);
                            ImageView statusIV = (ImageView) layout.findViewById(R.id.missionStatus);

                            if(mission.getCompleteTimes() > 0) statusIV.setImageResource(R.drawable.btn_list_done_n);
                            title.setText(mission.getTitle());
                            zenBi.setText("+" + mission.getPoints() * mission.getMaxTimes());

                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                                        ZLActivityManager.missionAlbumItem(ZLMissionActivity.this, mission);
                                    } else {
                                        ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                                    }
                                }
                            });

                            missionContainer.addView(layout);
                            albumItemCount++;
                        }

                        // Second pass fills the remaining slots with completed missions, styled
                        // grey with the done icon. Continuing the example, A takes the third slot,
                        // and the loop condition then fails at count 3 so C is never reached.
                        for(int i=0; albumItemCount<3 && i<result.getData().size(); i++){//complete
                            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(ZLMissionActivity.this).inflate(R.layout.zl_mission_album_list_item, null);
                            TextView title = (TextView) layout.findViewById(R.id.titleTv);
                            TextView zenBi = (TextView) layout.findViewById(R.id.zenBiTv);
                            ImageView statusIV = (ImageView) layout.findViewById(R.id.missionStatus);
                            ImageView zenBiIV = (ImageView) layout.findViewById(R.id.iconZenbi);
                            final ZLUserBehaviorConfig mission = result.getData().get(i);
                            // Views are inflated before this check, so an incomplete mission costs
                            // an inflate that is then dropped.
                            if(!mission.isCompleted()) continue;
                            zenBi.setTextColor(0xff505050);
                            zenBiIV.setImageResource(R.drawable.icon_zenbi_gry);
                            statusIV.setImageResource(R.drawable.btn_list_done_n);
                            title.setText(mission.getTitle());
                            zenBi.setText("+" + mission.getPoints() * mission.getMaxTimes());

                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                                        ZLActivityManager.missionAlbumItem(ZLMissionActivity.this, mission);
                                    } else {
                                        ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                                    }
                                }
                            });

                            missionContainer.addView(layout);
                            albumItemCount++;
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingLayout.showContent();
                ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                isLoadingAlbum = false;
            }
        }, this);
    }

    /**
     * Appends one entry to the button row per module, chosen by case-insensitive module name:
     * property gives the point entry, app, mission and checkIn get packaged icons, and any other
     * name gets its icon from the module's URL and opens check-in on tap. Entries are appended,
     * never cleared, so callers build only while no modules were loaded before.
     */
    private void buildModuleEntries(){

        if(modules == null || modules.size() <= 0) return;

        for(ZLMoneyPlusModule module : modules){
            // getModule is called without a null check, so every module from the server must carry
            // a name.
            if(module.getModule().equalsIgnoreCase("property")){//积分统计
                btnsLayout.addView(createZenBiEntry());
            }else if(module.getModule().equalsIgnoreCase("app")){//应用中心
                btnsLayout.addView(createDrawableIconEntry(module.getTitle(), R.drawable.app_market_selector, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                            ZLActivityManager.openZLMissionApp(ZLMissionActivity.this, 0);
                        } else {
                            ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                        }
                    }
                }));
            }else if(module.getModule().equalsIgnoreCase("mission")){//福利任务
                btnsLayout.addView(createDrawableIconEntry(module.getTitle(), R.drawable.btn_list_selector, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(NetworkUtils2.isNetworkAvailable(ZLMissionActivity.this)){
                            ZLActivityManager.missionAlbum(ZLMissionActivity.this);
                        } else {
                            ToastUtils.showShort(ZLMissionActivity.this, getString(R.string.error_network_timeout));
                        }
                    }
                }));
            }else if(module.getModule().equalsIgnoreCase("checkIn")){//打卡签到
                btnsLayout.addView(createDrawableIconEntry(module.getTitle(), R.drawable.btn_checkin_selector, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZLActivityManager.missionCheckin(ZLMissionActivity.this);
                    }
                }));
            }else{
                btnsLayout.addView(createUrlIconEntry(module.getTitle(), module.getIconUrl(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZLActivityManager.missionCheckin(ZLMissionActivity.this);
                    }
                }));
            }
        }
    }

    /**
     * Appends one section per card in server order: mission, app and share cards map to their
     * sections, and any other card name is skipped. Each section starts its own data request as it
     * is built.
     */
    private void buildCardEntries(){
        if(cards == null || cards.size() <= 0) return;

        for(ZLMoneyPlusCard card : cards){
            if(card.getCard().equalsIgnoreCase("mission")){
                cardContainer.addView(createMissionSection(card.getTitle(), card.getMoreText()));
            }else if(card.getCard().equalsIgnoreCase("app")){ //App
                cardContainer.addView(createAppSection(card.getTitle(), card.getMoreText()));
            }else if(card.getCard().equalsIgnoreCase("share")) {//资讯
                cardContainer.addView(createNewsSection(card.getTitle(), card.getMoreText()));
            }
        }
    }

    private void updateHotSpots(){
        hotSpotFlipper.setVisibility(View.VISIBLE);
        TextView hotSpot1 = (TextView) findViewById(R.id.hotSpot1);
        TextView hotSpot2 = (TextView) findViewById(R.id.hotSpot2);
        TextView hotSpot3 = (TextView) findViewById(R.id.hotSpot3);
        TextView hotSpot4 = (TextView) findViewById(R.id.hotSpot4);
        TextView hotSpot5 = (TextView) findViewById(R.id.hotSpot5);

        hotSpotViews.add(hotSpot1);
        hotSpotViews.add(hotSpot2);
        hotSpotViews.add(hotSpot3);
        hotSpotViews.add(hotSpot4);
        hotSpotViews.add(hotSpot5);

        // The flipper is made visible even when there is nothing to show; an empty or null list
        // leaves the existing texts unchanged.
        if(broadcasts == null || broadcasts.isEmpty()) return;
        for(int i = 0; i < 5; i++){
            if(i < broadcasts.size()-1 && !StringUtils2.isEmptyString(broadcasts.get(i).getContext())){
                hotSpotViews.get(i).setText(String.format(broadcasts.get(i).getContext(), broadcasts.get(i).getMobile(), broadcasts.get(i).getPoint()));
            }else{
                int index = i % broadcasts.size();
                hotSpotViews.get(i).setText(String.format(broadcasts.get(index).getContext(), broadcasts.get(index).getMobile(), broadcasts.get(index).getPoint()));
            }
        }

    }

    /**
     * Rebinds the banner pager with a new adapter whenever banners are non-empty; an empty or null
     * list leaves the pager as it was. The side buffer equals the banner count, auto flow runs
     * every 6000 ms, and the starting selection is count × 1000 (4 banners give 4000), a multiple
     * of the count.
     */
    private void setupBanners(){
        BannerAdapter2 bannerAdapter = new BannerAdapter2(this);

        if(banners != null && banners.size() > 0) {
            bannerAdapter.setBanners(banners);
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setVisibility(View.VISIBLE);
            bannerPager.setmSideBuffer(banners.size());
            bannerPager.setShowing(true);
            bannerPager.setTimeSpan(6000);
            bannerPager.setSelection(banners.size() * 1000);
            bannerPager.startAutoFlowTimer(); // start auto scroll
        }
    }
}
