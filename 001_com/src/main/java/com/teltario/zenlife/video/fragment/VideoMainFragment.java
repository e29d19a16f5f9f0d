/*
 * Runs the video home screen: a strip of navigation tabs, a list whose header holds a banner and
 * channel icons, and a list of cards below it. When the fragment resumes with an empty list and no
 * load running, the main page is read from the database cache if it is younger than 12 hours, or
 * else fetched by an AsyncTask that sends the request and blocks on a CountDownLatch until a
 * response callback releases it. Parsed data lands in shared lists, and "changed" flags record
 * which views need refreshing. changeDataUI applies those flags on the UI thread, either directly
 * or through the Handler. mLoadingState gates every load: 0 idle, 1 loading, 2 new data ready, -1
 * error, and tab clicks are disabled while a load runs. Each tab's banners and cards are kept as a
 * snapshot, so switching back to a tab restores it without a request; pull-to-refresh in onTouch
 * and bottom-of-list paging in onScrollStateChanged start further loads.
 */
package com.teltario.zenlife.video.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.VideoMainActivity;
import com.teltario.zenlife.video.activity.VideoItemListActivity;
import com.teltario.zenlife.video.activity.VideoLiveActivity;
import com.teltario.zenlife.video.activity.VideoSettingsActivity;
import com.teltario.zenlife.video.adapter.VideoCardAdapter;
import com.teltario.zenlife.video.card.VideoCard;
import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.card.VideoCardHeader;
import com.teltario.zenlife.video.card.VideoCardX;
import com.teltario.zenlife.video.data.JasonSubjectData;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoMainDataMsg;
import com.teltario.zenlife.video.data.VideoSubPageData;
import com.teltario.zenlife.video.data.VideoSubTitleData;
import com.teltario.zenlife.video.data.VideoTopBannerData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoBannerView;
import com.teltario.zenlife.video.view.VideoLoadingFooter;
import com.teltario.zenlife.video.view.VideoSubIconLay;
import com.teltario.zenlife.video.view.VideoTitleListViewTemp;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;

/**
 * Acts as the listener for its own buttons, list touches and scrolls, card filter taps, banner
 * clicks, header icon taps and tab selection, so every user action on the page lands in this
 * class.
 */
public class VideoMainFragment extends BaseVideoFragment implements View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener,VideoCard.FilterListener,
        VideoCardX.FilterListener, VideoBannerView.BannerClickListener,VideoSubIconLay.IconLayListener, VideoTitleListViewTemp.SelectListener {
    /**
     * Also used as the request tag for the main-page requests, so ApiUtils.cancelRequests(TAG) in
     * releaseTaskThread cancels those. Paging and sub-tab requests are posted under other tags and
     * are not cancelled there.
     */
    private final String TAG = "ALEX>>VideoMainFragment";
    private ImageView mSettingBtn;
    private TextView mVideoMainTitleSingle;
    private ImageView mHistoryBtn;
    private ListView mVideoCardListView;
    /**
     * Y positions in the list's parent coordinates during a pull: mDownY is the anchor the pull
     * distance is measured from, and mMoveY is where the arrow direction was last decided. The
     * value -1 means no gesture is being tracked.
     */
    private float mMoveY,mDownY;
    /**
     * Height given to the loading header when a released pull starts a refresh.
     */
    private int mHeaderHeight;
    /**
     * A list of rows where only row 0 is read. Element 0 of that row is always the main tab
     * created in initView; the parser may add more tabs after it.
     */
    private ArrayList<ArrayList<VideoSubTitleData>> mTitleDataList;
    /**
     * Set after every successful main-page parse so that changeDataUI rebuilds the tab strip once
     * and then clears the flag.
     */
    private boolean mVideoTitleChanged = false;
    private Context mContext;

    /**
     * Sentinel id for the main tab, kept apart from server navigation ids. Requests for the main
     * page send navId "1" instead of this value.
     */
    private final int PAGE_MAIN_NAVI_ID = -100;

    /**
     * Tab currently selected, set by OnSelectChanged. It decides whether a refresh reloads the
     * main page or a sub tab, and which URL and navId paging uses.
     */
    private int mCurNaviId = PAGE_MAIN_NAVI_ID;

    private ArrayList<VideoCard> mVideoCard ;
    /**
     * Channel icons shown in the header and passed on to the activity. The same list object is
     * kept for the fragment's life and is only cleared and refilled.
     */
    private ArrayList <VideoChanelData> mIconDataList = new ArrayList<>();
    /**
     * Each list below is paired with a flag that says it grew or was replaced. changeDataUI
     * refreshes only the views whose flag is set and resets it, so unchanged views are not
     * rebuilt.
     */
    private boolean mIconDataListChanged = false;
    private VideoCardHeader mVideoCardHeader;
    private ArrayList<VideoTopBannerData> mTopBannerDataList = new ArrayList<>();
    private boolean mTopVideoDataListChanged = false;
    private ArrayList<VideoCardData> mVideoCardDataList = new ArrayList<>();
    private boolean mVideoCardDataChanged = false;
    /**
     * Static, so it is shared by every instance of this fragment. A startUpdateThread call in any
     * instance cancels a task that has not finished.
     */
    private static AsyncTask asyncTask;
    /**
     * Latch of count 1 that the background task waits on. It is released by the request callbacks,
     * by the offline branch of getNewMainPageData, or by releaseTaskThread.
     */
    private CountDownLatch threadSignal;
    /**
     * Pull-to-refresh indicator above the list. onTouch shows it and sizes it; changeDataUI hides
     * it again.
     */
    private VideoLoadingFooter mLoadingHeader;
    private VideoCardAdapter mVideoCardAdapter ;
    private VideoTitleListViewTemp mTitleView;
    private VideoLoadingFooter mLoadingFooter;
    /**
     * 0 = idle, 1 = a request is running, 2 = parsed data is waiting to be shown, -1 = the last
     * load failed. Loads start only from 0, and changeDataUI always returns the state to 0.
     */
    private int mLoadingState = 0;
    /**
     * Message stored by sendError and shown by changeDataUI when the state is -1. If it is null, a
     * generic text is shown instead.
     */
    private String updateMainDataError;
    /**
     * At most one snapshot per navigation id, because storeSubPageData replaces any older entry.
     * clearMainPageData does not touch this list, so snapshots survive a reload.
     */
    private ArrayList<VideoSubPageData> mSubPageDataList;


    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs the fragment.
     * Background threads send messages here so that what 1 (apply data) and what 2 (error toast)
     * run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                changeDataUI();
            }else if (msg.what == 2){
                Bundle data = msg.getData();
                String info = data.getString("INFO");
                // The toast text depends only on network availability: with a network the failure
                // is reported as a server problem, and without one as no network.
                if (NetworkUtils2.isNetworkAvailable(mContext)){
                    Toast.makeText(mContext,mContext.getString(R.string.NoSever), Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(mContext,mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
                }
                // Returns to idle and unlocks the tabs so that the failed load can be retried by a
                // pull, a tab tap or paging.
                mLoadingState = 0;
                mTitleView.setCanClick(true);
            }
        }
    };

    private void notifyDataChanged(){
        mHandler.sendEmptyMessage(1);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoLog.logWithTag(TAG,"initView>> onCreate>>");
        VideoLog.logInfo("initView>> VideoMainActivity 5>>>>>");
        // Stored before initView runs, because the header, adapter and later toasts and intents
        // are all built with this context.
        mContext = getContext();
        return initView(inflater, container);
    }

    /**
     * Shows the error or the data a load produced, then unlocks the page and decides between the
     * single title and the tab strip. It must run on the UI thread, so background paths reach it
     * through Handler message 1.
     */
    private void changeDataUI(){
        VideoLog.logInfo("changeDataUI mLoadingState>> "+mLoadingState);
        mLoadingHeader.setVisibility(View.GONE);
        // A failure is not shown in the list. The text is passed to the hosting activity, which
        // displays it.
        if (mLoadingState == -1){
            String err = "异常：";
            if (updateMainDataError == null){
                err += "未知\u05aa";
            }else{
                err += updateMainDataError;
            }
            setError(err);
        }else if (mLoadingState == 2){
            if (mIconDataListChanged== true){
                mVideoCardHeader.setIconDataList(mIconDataList);
                // The fragment can be detached by the time a response arrives, so the activity is
                // only told about new icons while one is attached.
                if (getActivity() != null){
                    ((VideoMainActivity)getActivity()).setIconDataList(mIconDataList);
                    ((VideoMainActivity)getActivity()).resetCommendPageIcon(mIconDataList);
                }
                mIconDataListChanged = false;
            }
            if (mTopVideoDataListChanged == true){
                // An empty banner list hides the banner area rather than showing an empty banner.
                if (mTopBannerDataList.size() == 0){
                    mVideoCardHeader.setBannerVisible(false);
                }else{
                    mVideoCardHeader.setBannerVisible(true);
                    mVideoCardHeader.setBannerData(mTopBannerDataList);
                }
                mTopVideoDataListChanged = false;
            }
            if (mVideoCardDataChanged == true){
                mVideoCardAdapter.notifyDataSetChanged();
                mVideoCardDataChanged = false;
            }
            if (mVideoTitleChanged == true) {
                mTitleView.rebuildViews();
                mVideoTitleChanged = false;
            }
        }
        // Runs for every state, including 1. This is how an offline paging attempt, which sends
        // message 1 while the state is 1, becomes idle again.
        mLoadingState = 0;
        mTitleView.setCanClick(true);
        // Row 0 always holds at least the main tab. With only that one entry a plain title is
        // shown in place of the strip, for example before the first parse has added sub tabs.
        ArrayList<VideoSubTitleData> titleDataList = mTitleDataList.get(0);
        VideoLog.logInfo("changeDataUI titleDataList.size()>> "+titleDataList.size());
        if (titleDataList.size() == 1){
            mVideoMainTitleSingle.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.GONE);
        }else{
            mTitleView.setVisibility(View.VISIBLE);
            mVideoMainTitleSingle.setVisibility(View.GONE);
        }
    }

    /**
     * Only records the failure. The message appears on the next changeDataUI call, which comes
     * from onPostExecute or from a Handler message 1.
     */
    public void sendError(String err){
        updateMainDataError = err;
        mLoadingState = -1;
    }

    private void setError(String err){
        VideoLog.logInfo("setError err>> "+err);
        if (getActivity() != null){
            ((VideoMainActivity) getActivity()).showError(err);
        }
    }

    /**
     * Builds the views, seeds the tab list with the main tab, and wires the list, its header and
     * the adapter to this fragment. Loading data is left to onResume.
     */
    private View initView(LayoutInflater inflater, ViewGroup container){
        View view = inflater.inflate(R.layout.video_frament_main, container, false);

        //Title
        mTitleDataList = new ArrayList<>();
        // The main tab is always the first entry of row 0. clearTitleList relies on this when it
        // keeps element 0 and drops the rest.
        ArrayList<VideoSubTitleData> titleDataList = new ArrayList<>();
        VideoSubTitleData titleData = new VideoSubTitleData();
        titleData.name = "首页";
        titleData.ID = PAGE_MAIN_NAVI_ID;
        titleDataList.add(titleData);
        mTitleDataList.add(titleDataList);

        mVideoMainTitleSingle = view.findViewById(R.id.VideoMainTitleSingle);
        mTitleView = view.findViewById(R.id.VideoMainTitle);
        mTitleView.setData(titleDataList);
        mTitleView.setOnSelectChangedListener(this);
        mTitleView.configure(1,false,false );
        mTitleView.centerScrollView();

        mSettingBtn = view.findViewById(R.id.VideoTitleSetting);
        mHistoryBtn = view.findViewById(R.id.VideoTitleHistory);
        mSettingBtn.setOnClickListener(this);
        mHistoryBtn.setOnClickListener(this);

        //List View
        mLoadingHeader = view.findViewById(R.id.VideoLoadingHeader);
        mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.video_header_height);

        mVideoCardListView = view.findViewById(R.id.VideoMainScrollView);
        mVideoCardHeader = new VideoCardHeader(mContext);
        // The header is added before setAdapter, as older ListView versions require, and it counts
        // as one item in getCount.
        mVideoCardListView.addHeaderView(mVideoCardHeader);
        mVideoCardAdapter = new VideoCardAdapter(mContext);
        mVideoCardListView.setAdapter(mVideoCardAdapter);
        // The adapter receives the same list object that the loaders fill. The code always changes
        // mVideoCardDataList in place with clear and addAll and never assigns a new list to it.
        mVideoCardAdapter.setCards(mVideoCardDataList);
        mVideoCardAdapter.setCardListener(this);
        mVideoCardListView.setOnTouchListener(this);
        mMoveY = mDownY = mVideoCardListView.getTop();
        mVideoCardHeader.setIconOnClickListener(this);
        mLoadingState = 0;
        // -1 marks that no gesture is tracked, so the first MOVE event can set the anchor when no
        // DOWN event was seen.
        mMoveY = mDownY = -1;
        //Store data
        mSubPageDataList = new ArrayList<>();
        return view;
    }

    /**
     * Removes every tab except the main one. Row 0 is refilled with its own first element, and any
     * extra rows of mTitleDataList are dropped.
     */
    private void clearTitleList(){
        VideoLog.logInfo("NEW__ clearTitleList>>>>>");
        ArrayList<VideoSubTitleData> titleDataList = mTitleDataList.get(0);
        VideoSubTitleData titleData = titleDataList.get(0);
        titleDataList.clear();
        titleDataList.add(titleData);
        mTitleDataList.clear();
        mTitleDataList.add(titleDataList);
    }

    /**
     * Empties the live banner, icon and card lists and the tab list so that a parse starts from
     * zero. Stored snapshots are kept.
     */
    private void clearMainPageData(){
        mTopBannerDataList.clear();
        mIconDataList.clear();
        mVideoCardDataList.clear();

        clearTitleList();
    }

    /**
     * Chooses between cache and network for the main page. Both paths start from cleared lists, so
     * the parse fills them from scratch.
     */
    private void getDataFormCacheOrNet(){
        VideoLog.logInfo("getDataFormCacheOrNet>>");
        Cache cache = ZenLifeDatabase.getCache("Video_mainPage");
        clearMainPageData();
        // 12*60*60*1000 = 43,200,000 ms, or 12 hours. A cache entry exactly that old or older
        // counts as stale, as does a missing one, and both go to the network.
        if (cache == null || (System.currentTimeMillis() - cache.time) >= 12*60*60*1000){
            startUpdateThread();
        }else{
            VideoLog.logInfo("getDataFormCacheOrNet cache>>>>"+cache.content);
            try{
                // Cached content is the raw response JSON saved by proUpdateResponse, so it goes
                // through the same parsing. fromCache=true makes it refresh the UI at once and
                // skip rewriting the cache.
                proUpdateResponse(new JSONObject(cache.content),true);
            }catch (Exception E){
                VideoLog.logInfo("getDataFormCacheOrNet Exception>>>>"+E);
                reFlashAllData();
            }
        }
    }

    /**
     * Used by pull-to-refresh and by a cache entry that fails to parse. The main tab is cleared
     * and shown empty before a full reload; any other tab is fetched again with getSubTitleData.
     */
    private void reFlashAllData(){
        VideoLog.logInfo("reFlashAllData>>>>>");
        if (mCurNaviId == PAGE_MAIN_NAVI_ID){
            clearMainPageData();
            mVideoCardAdapter.notifyDataSetChanged();
            startUpdateThread();
        }else{
            getSubTitleData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoLog.logInfo("VideoMainActivity 6>>>>>");
        VideoLog.logWithTag(TAG,"onResume>>>"+mVideoCardDataList.size());
        // The state is set to 1 and the tabs are locked before loading starts, so a second
        // onResume during the load cannot start another one. A list that already holds cards is
        // left as it is.
        if (mVideoCardDataList.size() == 0 && mLoadingState == 0){
            mLoadingState = 1;
            mTitleView.setCanClick(false);
            getDataFormCacheOrNet();
        }
    }

    /**
     * Banner taps are only logged.
     */
    @Override
    public void onClick(String url) {
        VideoLog.logWithTag(TAG,"Banner onClick URL>>"+url);
    }

    /**
     * Fetches the next page of cards on a new thread. Main tab: subject URL with navId "1". Any
     * other tab: activity URL with the tab's own id.
     */
    private void startGetMoreCardThread(){
        if(!NetworkUtils2.isNetworkAvailable(mContext)){
            Toast.makeText(mContext,mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String URL = VideoApiUrls.indexSubjectUrl();
                if (mCurNaviId != PAGE_MAIN_NAVI_ID){
                    URL = VideoApiUrls.indexActivityUrl();
                }
                VideoLog.logInfo("startGetMoreCardThread URL>>>>"+URL);
                Map<String, String> map = new HashMap<>();
                // The offset is the number of cards already loaded. For example, with 20 cards it
                // sends start "20" and limit "20" and asks for cards 21 to 40.
                int start = mVideoCardDataList.size();
                VideoLog.logInfo("startGetMoreCardThread map start>>>>"+start);
                map.put("start", String.valueOf(start));
                map.put("limit", "20");
                if (mCurNaviId == PAGE_MAIN_NAVI_ID) {
                    map.put("navId", "1");
                }else{
                    map.put("navId", String.valueOf(mCurNaviId));
                }
                ApiUtils.postJsonMap(URL, map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        VideoLog.logWithTag(TAG, "onResponse>>" + response);
                        ApiResponse<ArrayList<JasonSubjectData>> result = new ApiResponse<>(response, new TypeToken<ArrayList<JasonSubjectData>>() {
                        });
                        VideoLog.logInfo("updateMainData onResponse result>>>>" + result.getSuccess());
                        if (result.getSuccess()) {
                            ArrayList<JasonSubjectData> subjectDataList = result.getData();
                            if (subjectDataList != null && subjectDataList.size() > 0){
                                // New subjects are parsed into the live card list, and the adapter
                                // is then told about the change.
                                VideoDataParser.parseSubjects(subjectDataList,mVideoCardDataList,0);
                                mVideoCardAdapter.notifyDataSetChanged();
                            }else{
                                // An empty page means there are no more cards. It is reported with
                                // a toast and the list is left unchanged.
                                Toast.makeText(mContext,"已无更多资源",Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext,"ERR:"+result.getMessage(),Toast.LENGTH_LONG).show();
                        }
                        // Success, an empty page and a server failure all end here, returning the
                        // page to idle so that paging and tabs work again.
                        mLoadingState = 0;
                        mTitleView.setCanClick(true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are routed through Handler message 2, which also resets
                        // the state and unlocks the tabs.
                        showError("网络错误:" + error);
                        mLoadingState = 0;
                        mTitleView.setCanClick(true);
                    }
                }, "startGetMoreCardThread", 1);
            }
        }).start();
    }

    /**
     * Wraps the text in message what 2 so that the toast and the state reset run on the Handler's
     * thread.
     */
    private void showError(String info){
        Message msg = new Message();
        msg.what = 2;
        Bundle data = new Bundle();
        data.putString("INFO",info);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Entry point for paging. When offline, message 1 is handled after the caller has set the
     * state to 1, so changeDataUI puts it back to 0 instead of leaving paging locked.
     */
    private void getMoreCard() {
        VideoLog.logInfo("MainPage getMoreCard>>>>>");
        if(!NetworkUtils2.isNetworkAvailable(mContext)){
            Toast.makeText(mContext,mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            mHandler.sendEmptyMessage(1);
        }else {
            startGetMoreCardThread();
        }
    }

    /**
     * Scroll state from the previous callback, used to tell a stop after a fling from a stop after
     * a drag.
     */
    private int mScrollState = 0;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        VideoLog.logInfo("onScrollStateChanged scrollState>>"+scrollState);
        // The banner's automatic swapping is paused while the user drags the list and resumed when
        // the list stops.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
            mVideoCardHeader.setIfSwap(false);
        }else if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mVideoCardHeader.setIfSwap(true);
            // getCount includes the header view. With the header and 20 cards, the count is 21 and
            // the bottom is reached when the last visible position is 20.
            if (mScrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING
                &&(mVideoCardListView.getLastVisiblePosition()) == (mVideoCardListView.getCount() - 1)){
                VideoLog.logInfo("onScrollStateChanged mLoadingState>>"+mLoadingState);
                VideoLog.logInfo("SCROLL_STATE_IDLE getBottom>>"+mVideoCardListView.getBottom());
                VideoLog.logInfo("SCROLL_STATE_IDLE getHeight>>"+((RelativeLayout)mVideoCardListView.getParent()).getHeight());
                // The state check keeps a second page request from starting while one is already
                // running. The state is set after getMoreCard returns, which the offline reset in
                // getMoreCard depends on.
                if (mLoadingState == 0) {
                    getMoreCard();
                    VideoLog.logInfo("mLoadingState 2>>>>>");
                    mLoadingState = 1;
                    mTitleView.setCanClick(false);
                }
            }
        }
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Stops any main-page load that is still running, so that a new one can start or a finished
     * one can clean up.
     */
    private void releaseTaskThread(){
        // The count is read again on each pass. With the count-1 latch made in startUpdateThread,
        // one countDown releases a doInBackground that is waiting in await.
        if (threadSignal != null){
            for (int i = 0; i < (int)(threadSignal.getCount()) ; i++) {
                threadSignal.countDown();
            }
            threadSignal = null;
        }
        // cancel(true) interrupts the worker thread. A task that is cancelled does not receive
        // onPostExecute.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED){
            asyncTask.cancel(true);
            asyncTask = null;
        }
        // Drops the pending Volley requests tagged TAG, which are the main-page requests.
        ApiUtils.cancelRequests(TAG);
    }

    /**
     * Turns a main-page response, from the network or the cache, into list contents, a cache
     * entry, a main-tab snapshot and change flags. On failure it only records the error.
     */
    private void proUpdateResponse(JSONObject response, boolean fromCache){
        VideoLog.logInfo("updateMainData onResponse fromCache>>>>"+fromCache);
        ApiResponse<VideoMainDataMsg> result = new ApiResponse<>(response, new TypeToken<VideoMainDataMsg>() {
        });
        VideoLog.logInfo("updateMainData onResponse result>>>>"+result.getSuccess());
        if (!result.getSuccess()) {
            mLoadingState = -1;
            sendError(result.getMessage());
        }else{
            mLoadingState = 2;
            // Only a network response is stored, and only when the icon list was empty before
            // parsing, which is the case after the clear that precedes every full load. Skipping
            // cached input keeps its original timestamp, so its 12-hour lifetime is not extended.
            if (fromCache != true && mIconDataList.size() == 0){
                VideoLog.logInfo("updateMainData onResponse saveCache>>>>"+response);
                ZenLifeDatabase.saveCache("Video_mainPage",null, response.toString(), System.currentTimeMillis());
            }
            // Sizes are taken before parsing so that the flags below can tell growth. For example,
            // banners going from 0 to 3 sets the banner flag, while 0 to 0 leaves it false.
            int top = mTopBannerDataList.size();
            int icon = mIconDataList.size();
            int card = mVideoCardDataList.size();
            VideoDataParser.parseMainPageData(result.getData(), mTopBannerDataList, mIconDataList ,mVideoCardDataList ,mTitleDataList);
            //store data
            VideoSubPageData subPageData = new VideoSubPageData();
            subPageData.naviId = PAGE_MAIN_NAVI_ID;
            subPageData.bannerDataList = new ArrayList<>();
            subPageData.bannerDataList.addAll(mTopBannerDataList);
            subPageData.cardDataList = new ArrayList<>();
            subPageData.cardDataList.addAll(mVideoCardDataList);
            storeSubPageData(subPageData);

            mTopVideoDataListChanged = (top < mTopBannerDataList.size());
            mIconDataListChanged = (icon < mIconDataList.size());
            mVideoCardDataChanged = (card < mVideoCardDataList.size()) ;
            // The tab strip is always rebuilt after a successful parse, because the parser
            // receives the tab list and may have replaced its entries.
            mVideoTitleChanged = true;

            for (VideoChanelData candidate: mIconDataList) {
                VideoLog.logInfo("getSubIconListNew>>"+candidate.name);
            }
            // No growth in the card list after a parse is reported with a toast.
            if (mVideoCardDataChanged != true){
                Toast.makeText(mContext,"没有新的资源",Toast.LENGTH_LONG).show();
            }
        }
        // The cache path has no AsyncTask to finish it, so it shows the result here. The network
        // path leaves that to onPostExecute.
        if (fromCache){
            changeDataUI();
        }
    }

    /**
     * Called from doInBackground. Every outcome must count down threadSignal, or else await never
     * returns and the progress dialog stays open.
     */
    private void getNewMainPageData(){
        if(!NetworkUtils2.isNetworkAvailable(mContext)){
            sendError(mContext.getString(R.string.NoNet));
            // When offline, no request is sent. The error is recorded and the latch is released at
            // once, so onPostExecute shows it.
            threadSignal.countDown();
        } else {
            clearMainPageData();
            String URL = VideoApiUrls.indexUrl();
            Map<String, String> map = new HashMap<>();
            VideoLog.logInfo("updateMainData URL>>>>"+URL);
            int start = 0;
            map.put("start", String.valueOf(start));
            map.put("limit", "50");
            map.put("navId", "1");
            // A full main-page request asks for 50 cards from offset 0. Posting it under TAG lets
            // releaseTaskThread cancel it.
            ApiUtils.postJsonMap(URL, map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    VideoLog.logWithTag(TAG, "onResponse>>" + response);
                    proUpdateResponse(response,false);
                    threadSignal.countDown();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try{
                        VideoLog.logWithTag(TAG, "onErrorResponse>>" + error);
                        sendError(error.toString());
                        threadSignal.countDown();
                    }catch (Exception ex){
                        VideoLog.logWithTag(TAG, "onErrorResponse Exception>>" + ex);
                    }
                }
            }, TAG, 1);
        }
    }

    /**
     * Either reloads the whole main page when no cards are loaded, or fetches the next 20 subjects
     * after the current count. Its callbacks count down threadSignal, so it expects a latch to be
     * set.
     */
    private void updateMainPageData(){
        if(!NetworkUtils2.isNetworkAvailable(mContext)){
            Toast.makeText(mContext,mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        }else {
            String URL;
            Map<String, String> map = new HashMap<>();
            // Example: with 0 cards it clears everything and uses the index URL with start "0";
            // with 40 cards it keeps them and requests the subject URL with start "40".
            boolean getAll = (mVideoCardDataList.size() == 0);
            if (getAll){
                clearMainPageData();
                URL = VideoApiUrls.indexUrl();
            } else {
                URL = VideoApiUrls.indexSubjectUrl();
            }
            VideoLog.logInfo("updateMainData URL>>>>"+URL);
            int start = mVideoCardDataList.size();
            VideoLog.logInfo("updateMainData map start>>>>"+start);
            map.put("start", String.valueOf(start));
            map.put("limit", "20");
            map.put("navId", "1");
            ApiUtils.postJsonMap(URL, map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    VideoLog.logWithTag(TAG, "onResponse>>" + response);
                    proUpdateResponse(response,false);
                    threadSignal.countDown();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try{
                        VideoLog.logWithTag(TAG, "onErrorResponse>>" + error);
                        sendError(error.toString());
                        threadSignal.countDown();
                    }catch (Exception ex){
                        VideoLog.logWithTag(TAG, "onErrorResponse Exception>>" + ex);
                    }
                }
            }, TAG, 1);
        }
    }

    /**
     * Loads the main page in the background while a progress dialog is shown, then shows the
     * result on the UI thread.
     */
    public void startUpdateThread(){
        VideoLog.logInfo("startUpdateThread START>>");
        // An earlier load is stopped first, so at most one task and latch are active.
        releaseTaskThread();
        // Any open dialog is dismissed first, so only one progress dialog is open at a time.
        ProgressDialogHelper.dismissProgress();
        ProgressDialogHelper.showProgress(mContext, null, "获取数据", true,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface diaLogV) {
                    }
                });
        // The latch must exist before the task starts, because the request callbacks in
        // getNewMainPageData count it down.
        threadSignal = new CountDownLatch(1);
        // executeOnExecutor with THREAD_POOL_EXECUTOR keeps this blocking task from waiting behind
        // other AsyncTasks on the default serial executor.
        asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getNewMainPageData();
                try {
                    // Blocks the worker thread until a callback or releaseTaskThread releases the
                    // latch. An interrupt from cancel(true) ends the wait through the catch.
                    threadSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                VideoLog.logInfo("doInBackground end>>");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the UI thread after the wait: it closes the dialog, drops the latch and
                // any tagged requests, and shows what was parsed or the recorded error.
                ProgressDialogHelper.dismissProgress();
                releaseTaskThread();
                changeDataUI();
                VideoLog.logInfo("onPostExecute>>");
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onFragmentShow() {
        VideoLog.logInfo("VideoMainActivity 7>>>>>");
    }

    /**
     * Opens the list for a tapped channel icon. Nothing is opened when offline.
     */
    @Override
    public void onIconOnClick(VideoChanelData data) {
        if(!NetworkUtils2.isNetworkAvailable(mContext)){
            Toast.makeText(mContext,mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        }else {
            VideoLog.logInfo("onIconOnClick data.NavId>>" + data.ID);
            VideoLog.logInfo("onIconOnClick data.title>>" + data.name);
            Class targetActivity = VideoItemListActivity.class;
            // The id 500020 is routed to the live activity; every other id opens the item list.
            if (data.ID == 500020) {
                targetActivity = VideoLiveActivity.class;
            }

            Intent intent = new Intent(mContext,targetActivity);

            VideoLog.logInfo("titleId>>>>>>>>"+data.ID);
            // The target activity receives the channel id and name and "0" as the isVip extra.
            intent.putExtra("titleId",data.ID);
            intent.putExtra("titleName",data.name);
            intent.putExtra("isVip","0");
            mContext.startActivity(intent);

        }
    }

    /**
     * Stores a snapshot, replacing any earlier one for the same navi id.
     */
    private void storeSubPageData(VideoSubPageData subPageData){
        // Walking from the end lets elements be removed by index without skipping the one that
        // follows.
        for (int i = mSubPageDataList.size() - 1; i >= 0; i--) {
            if (mSubPageDataList.get(i).naviId == subPageData.naviId) {
                mSubPageDataList.remove(i);
            }
        }
        mSubPageDataList.add(subPageData);
    }

    //Sub page start
    private void showMainTitle(){
        VideoLog.logInfo("NEW__ showMainTitle>> navi>>"+PAGE_MAIN_NAVI_ID);
        mVideoCardHeader.setIconsVisible(true);

        // Only banners and cards are kept in a snapshot. The icons and tabs stay as the last
        // main-page parse left them.
        for (VideoSubPageData subPageData : mSubPageDataList) {
            if (subPageData.naviId != PAGE_MAIN_NAVI_ID) {
                continue;
            }
            VideoLog.logInfo("NEW__ showMainTitle>> subPageData.naviId == PAGE_MAIN_NAVI_ID>>");

            mVideoCardDataList.clear();
            mVideoCardDataList.addAll(subPageData.cardDataList);

            mTopBannerDataList.clear();
            mTopBannerDataList.addAll(subPageData.bannerDataList);

            mVideoCardDataChanged = true;
            mTopVideoDataListChanged = true;

            mLoadingState = 2;

            mHandler.sendEmptyMessage(1);
            break;
        }
    }

    /**
     * Requests one sub tab's page and stores it as that tab's snapshot. The live lists were
     * already emptied by getSubTitleData, and null icon and title lists make the parser fill only
     * banners and cards.
     */
    private void getSubTitleDataServer() {
        VideoLog.logInfo("getSubTitleDataServer mCurNaviId>>"+mCurNaviId);
        String URL = VideoApiUrls.indexActivityUrl();
        VideoLog.logInfo("getSubTitleDataServer URL>>" + URL);
        Map<String, String> map = new HashMap<>();
        // No start offset is sent, only the tab id and a limit of 20.
        map.put("navId", String.valueOf(mCurNaviId));
        map.put("limit", "20");
        ApiUtils.postJsonMap(URL, map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                VideoLog.logInfo("getSubTitleDataServer jsonObject>>" + jsonObject);
                mLoadingState = 2;
                ApiResponse<VideoMainDataMsg> result = new ApiResponse<>(jsonObject, new TypeToken<VideoMainDataMsg>() {
                });
                VideoLog.logInfo("getSubTitleDataServer result>>>>" + result.getSuccess());
                if (!result.getSuccess()) {
                    mLoadingState = -1;
                    sendError(result.getMessage());
                } else {
                    mLoadingState = 2;
                    VideoDataParser.parseMainPageData(result.getData(), mTopBannerDataList, null, mVideoCardDataList, null);
                    VideoLog.logInfo("getSubTitleDataServer mTopBannerDataList>>>>" + mTopBannerDataList.size());
                    VideoLog.logInfo("getSubTitleDataServer mVideoCardDataList>>>>" + mVideoCardDataList.size());

                    // The snapshot is stored under mCurNaviId as it reads when the response
                    // arrives.
                    VideoSubPageData subPageData = new VideoSubPageData();
                    subPageData.naviId = mCurNaviId;
                    subPageData.bannerDataList = new ArrayList<>();
                    subPageData.bannerDataList.addAll(mTopBannerDataList);
                    subPageData.cardDataList = new ArrayList<>();
                    subPageData.cardDataList.addAll(mVideoCardDataList);

                    VideoLog.logInfo("NEW__ showMainTitle>> mSubPageDataList.add>>"+mCurNaviId);
                    storeSubPageData(subPageData);

                    mTopVideoDataListChanged = true;
                    mVideoCardDataChanged = true;
                }
                // Message 1 is sent on both success and failure, so changeDataUI shows the data or
                // the error and unlocks the tabs.
                mHandler.sendEmptyMessage(1);
                ProgressDialogHelper.dismissProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error skips changeDataUI. The state is reset here, and the toast goes
                // through Handler message 2.
                mLoadingState = 0;
                mTitleView.setCanClick(true);
                showError(mContext.getString(R.string.error_network_timeout));
                ProgressDialogHelper.dismissProgress();
            }
        }, "VideoLiveCard getType", 1);
    }

    /**
     * Starts a fetch for the selected sub tab when the network is up and no load is running. When
     * offline, message 1 resets the state and unlocks the tabs.
     */
    private void getSubTitleData(){
        VideoLog.logInfo("getSubTitleData >>>>>");
        if(!NetworkUtils2.isNetworkAvailable(mContext)){
            Toast.makeText(mContext,mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            mHandler.sendEmptyMessage(1);
        }else {
            // While another load is running, this request only shows a toast and nothing is
            // fetched.
            if (mLoadingState != 0){
                Toast.makeText(mContext,mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            }else{
                mLoadingState = 1;
                mTitleView.setCanClick(false);
                // The old tab's banners and cards are removed and the adapter is notified, so the
                // list is blank until the new page arrives.
                mTopBannerDataList.clear();
                mVideoCardDataList.clear();
                mVideoCardAdapter.notifyDataSetChanged();
                ProgressDialogHelper.dismissProgress();
                // The dialog is closed by the success or error callback in getSubTitleDataServer.
                ProgressDialogHelper.showProgress(mContext, null, "获取数据", false,
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface diaLogV) {
                            }
                        });
                // The request is issued from a new thread, and its results come back to the UI
                // through the Handler.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        VideoLog.logInfo("getSubTitleData  mLoadingState>>" + mLoadingState);
                        getSubTitleDataServer();
                    }
                }, "getSubPageDataServer");
                thread.start();
            }
        }
    }

    /**
     * Shows a sub tab. The header icons are hidden, and a stored snapshot for this id is restored
     * with state 2 and message 1. When no snapshot exists, the page is fetched from the server.
     */
    private void showSubTile(int navi){
        VideoLog.logInfo("NEW__ showSubTile>> navi>>"+navi);
        mVideoCardHeader.setIconsVisible(false);
        for (VideoSubPageData subPageData : mSubPageDataList) {
            if (subPageData.naviId != navi) {
                continue;
            }
            VideoLog.logInfo("NEW__ showSubTile>> subPageData.naviId == navi");

            mVideoCardDataList.clear();
            mVideoCardDataList.addAll(subPageData.cardDataList);

            mTopBannerDataList.clear();
            mTopBannerDataList.addAll(subPageData.bannerDataList);

            mVideoCardDataChanged = true;
            mTopVideoDataListChanged = true;

            mLoadingState = 2;

            mHandler.sendEmptyMessage(1);
            return;
        }
        //not found need to Get it
        getSubTitleData();
    }

    /**
     * mCurNaviId is set first because showSubTile, refresh and paging all read it.
     */
    @Override
    public void OnSelectChanged(int index, int navID, String name) {
        mCurNaviId = navID;
        VideoLog.logInfo("NEW__ OnSelectChanged>> id>>"+navID);
        VideoLog.logInfo("NEW__ OnSelectChanged>> name>>"+name);
        if (navID == PAGE_MAIN_NAVI_ID){
            showMainTitle();
        }else{
            showSubTile(navID);
        }
    }
    //Sub page end
    @Override
    public void startChanelActivity(Intent intent) {
        ((VideoMainActivity)(getActivity())).startChanelActivity(intent);
    }

    /**
     * Opens the list screen for a card's navigation id, using the same 500020 routing and extras
     * as an icon tap.
     */
    private void enterFilterActivity(VideoCardData data){
        VideoLog.logInfo("enterFilterActivity data.NavId>>"+data.navId);
        VideoLog.logInfo("enterFilterActivity data.title>>"+data.title);
        Class targetActivity = VideoItemListActivity.class;
        if (data.navId == 500020) {
            targetActivity = VideoLiveActivity.class;
        }

        Intent intent = new Intent(mContext,targetActivity);
        intent.putExtra("titleId",data.navId);
        intent.putExtra("titleName",data.title);
        intent.putExtra("isVip","0");
        mContext.startActivity(intent);

    }

    /**
     * Card filter taps do nothing but show a toast while offline.
     */
    @Override
    public void enterFilter(VideoCardData DATA) {
        VideoLog.logInfo("enterFilter>>>" + DATA.title);
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        } else {
            enterFilterActivity(DATA);
        }
    }

    /**
     * Pull-to-refresh gesture. Returning true consumes the event so the list does not scroll while
     * the indicator is being pulled.
     */
    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Events that touch a screen edge are ignored and left to the list.
        if (e.getEdgeFlags() != 0) {
            return false;
        }
        // view.getTop() plus the event Y gives a position in the parent's coordinates, used as the
        // anchor for the pull.
        if (e.getAction() == MotionEvent.ACTION_DOWN){
            mMoveY = mDownY = (view.getTop()+e.getY());
        }else if (e.getAction() == MotionEvent.ACTION_MOVE){
            float currentDownY = (view.getTop()+e.getY());
            if (mDownY == -1){
                mDownY = currentDownY;
            }
            if (mMoveY == -1){
                mMoveY = currentDownY;
            }
            // Only a downward move from the anchor can grow the indicator. It appears once the
            // header's top is at 0, meaning the list is scrolled fully up.
            if (currentDownY >= mDownY){
                if (mVideoCardHeader.getTop() == 0){
                    mLoadingHeader.setVisibility(View.VISIBLE);
                }
                if (mLoadingHeader.getVisibility() == View.VISIBLE){
                    ViewGroup.LayoutParams lp = mLoadingHeader.getLayoutParams();
                    // The arrow direction changes only after moving more than 50 px since the last
                    // decision, which stops it flickering on small jitters.
                    if (Math.abs(mMoveY -currentDownY ) > 50){
                        if (mMoveY < currentDownY){
                            mLoadingHeader.showArrowDown();
                        }else{
                            mLoadingHeader.showArrowUp();
                        }
                        mMoveY = currentDownY;
                    }
                    // The indicator grows at half the finger's travel. For example, pulling 300 px
                    // down gives a height of 150 px.
                    lp.height = (int) (currentDownY - mDownY)/2;
                    mLoadingHeader.setLayoutParams(lp);
                    return true;
                }
            }else {
                // Moving above the anchor moves the anchor up with the finger and hides a visible
                // indicator, so a later pull is measured from the new point.
                mDownY = currentDownY;
                if (mLoadingHeader.getVisibility() == View.VISIBLE){
                    mLoadingHeader.setVisibility(View.GONE);
                    return true;
                }
            }
        }else if (e.getAction() == MotionEvent.ACTION_UP){
            float currentDownY = (view.getTop()+e.getY());
            if (mLoadingHeader.getVisibility() == View.VISIBLE){
                // On release, state 1 of the indicator pins it at mHeaderHeight, shows loading,
                // and starts a refresh if idle. Any other state just hides it.
                if (mLoadingHeader.getState() == 1){
                    ViewGroup.LayoutParams lp = mLoadingHeader.getLayoutParams();
                    lp.height = mHeaderHeight;
                    mLoadingHeader.setLayoutParams(lp);
                    mLoadingHeader.showLoading();
                    // A refresh starts only from idle. The indicator still shows loading if a load
                    // is already running.
                    if (mLoadingState == 0){
                        reFlashAllData();
                        mLoadingState = 1;
                        mTitleView.setCanClick(false);
                    }
                }else{
                    mLoadingHeader.setVisibility(View.GONE);
                }
                // Every release clears the anchors, so the next gesture starts fresh.
                mMoveY = mDownY = -1;
                return true;
            }else{
                mMoveY = mDownY = -1;
            }
        }
        return false;
    }

    /**
     * Routes clicks from the settings and history buttons to their handlers.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(mSettingBtn)){
            settingClick();
        }else if (view.equals(mHistoryBtn)){
            historyClick();
        }
    }

    private void settingClick(){
        Intent intent = new Intent(mContext,VideoSettingsActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * History requires a signed-in user. Without one, a short toast is shown and the login screen
     * opens instead.
     */
    private void historyClick(){
        if (AppState.getCurrentUser() != null){
            ZLActivityManager.videoHistory(mContext);
        } else {
            ToastUtils.showShort(mContext, "请先登录");
            ZLActivityManager.userLogin(mContext);
        }
    }
}
