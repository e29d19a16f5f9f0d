/*
 * Shows a paged list of video cards for one navigation page and fetches further cards from the
 * server ten at a time. A load starts from isReady, from scrolling to the end of the list, or from
 * releasing a pull-down gesture, and always runs through getPageData. getPageData shows a progress
 * dialog and starts an AsyncTask whose background thread posts the request via requestCardData,
 * then blocks on loadLatch until a Volley listener counts it down. onPostExecute then dismisses
 * the dialog, clears leftovers and calls refreshCards. loadState gates the entry points so a new
 * load starts only while it is 0.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.adapter.VideoCardAdapter;
import com.teltario.zenlife.video.data.VideoMainDataMsg;
import com.teltario.zenlife.video.data.VideoPageData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoLoadingFooter;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class VideoCardList extends VideoBasePage implements View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener {

    private EnterFilterCallback callback;
    private Context mContext;
    private ListView listView;
    private VideoCardAdapter cardAdapter;
    private VideoLoadingFooter footerLoading;
    private VideoLoadingFooter headerLoading;

    /**
     * Created with a count of one for each load; a Volley listener counts it down so the waiting
     * background thread in getPageData's task can return and let onPostExecute run.
     */
    private CountDownLatch loadLatch;
    /**
     * Each instance has its own task slot. cancelPendingLoad cancels only this instance's task.
     */
    private AsyncTask loadTask;

    /**
     * 0 means idle and is the only value in which a new load may start; 1 is set just before a
     * load, 2 after a successful response, -1 after a network error, and refreshCards puts it back
     * to 0.
     */
    private int loadState = 0;
    /**
     * Set once the server returns no subjects; after that, reaching the list end no longer loads,
     * and a footer click goes to the callback instead.
     */
    private boolean allCardsLoaded = false;
    /**
     * Must be set through setData before isReady or any load, because those read its card list,
     * titleId, isVip and titleName without a null check.
     */
    private VideoPageData pageData;
    private final boolean pendingRefresh = false;

    /**
     * Touch positions in the parent's coordinates (view top plus event y); -1 marks that no
     * gesture is in progress.
     */
    private float startY;
    private float lastY;

    /**
     * Base pixel height of the pull-down header; a drag adds half the pulled distance to it.
     */
    private int headerHeight;
    /**
     * Kept so that an idle state reached straight after a fling does not load more cards.
     */
    private int lastScrollState = 0;
    /**
     * True while a downward drag is stretching the header; decides what an upward move and
     * ACTION_UP do.
     */
    private boolean headerShown = false;

    private TextView titleView;

    public VideoCardList(Context context) {
        super(context);
        init(context);
    }

    public VideoCardList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoCardList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passes the page's card list to the adapter and redraws; later loads append to pageData's
     * list, so setData has to come first.
     */
    public void setData(VideoPageData pageData) {
        this.pageData = pageData;
        cardAdapter.setCards(pageData.mVideoCardDataList);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when a load finishes or is abandoned: hides the footer spinner unless it is showing the
     * end-of-list state, drops the pull header, redraws, and reopens loadState so the next load
     * can start.
     */
    public void refreshCards() {
        VideoLog.logInfo("VideoCard>>  notifyDataSetChanged>>");
        if (!allCardsLoaded) {
            footerLoading.setVisibility(GONE);
        }
        hideHeader();
        cardAdapter.notifyDataSetChanged();
        loadState = 0;
    }

    /**
     * The footer stays visible in its all-loaded look, and onClick then treats a footer click as a
     * request for the callback.
     */
    private void showEndOfList() {
        VideoLog.logInfo("updatePageData setGetAllCard>>>>>>>>>>>");
        allCardsLoaded = true;
        footerLoading.setVisibility(VISIBLE);
        footerLoading.showLoadAll();
    }

    /**
     * Shared by all three constructors. The footer is attached to the list here, while the header
     * is only created; showHeader attaches it and hideHeader detaches it.
     */
    private void init(Context inContext) {
        mContext = inContext;
        inflate(mContext, R.layout.video_view_cardlist, this);
        listView = (ListView) findViewById(R.id.VideoRootListView);

        // cardAdapter
        cardAdapter = new VideoCardAdapter(inContext);
        listView.setAdapter(cardAdapter);
        // footer

        footerLoading = new VideoLoadingFooter(mContext);
        footerLoading.setVisibility(GONE);
        listView.addFooterView(footerLoading);
        footerLoading.setOnClickListener(this);
        // header
        headerLoading = new VideoLoadingFooter(mContext);
        headerLoading.setVisibility(GONE);
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.video_header_height);
        headerLoading.showArrowDown();

        listView.setOnScrollListener(this);
        setBackgroundColor(mContext.getResources().getColor(R.color.video_list_back));

        // Both start at -1 so the first ACTION_MOVE without a preceding ACTION_DOWN takes its own
        // position as the start.
        lastY = -1;
        startY = -1;

    }

    private void showHeader() {
        headerLoading.setVisibility(VISIBLE);
        headerLoading.showArrowDown();
        listView.addHeaderView(headerLoading);
        VideoLog.logInfo("VideoCard>> addHeaderView>>");

    }

    /**
     * removeHeaderView returns false when the header is not attached, so calling this with no
     * header only logs false and clears headerShown.
     */
    private void hideHeader() {
        headerLoading.setVisibility(GONE);
        boolean result = listView.removeHeaderView(headerLoading);
        VideoLog.logInfo("VideoCard>> removeHeaderView>>" + result);

        headerShown = false;
    }


    public void notifyAdapter() {
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Always returns false. With cards present it only redraws; with an empty list and no load
     * running it starts the first load.
     */
    @Override
    public boolean isReady() {
        if (pageData.mVideoCardDataList.size() != 0) {
            notifyAdapter();
        } else {
            if (loadState == 0) {
                loadState = 1;
                getCurCard();
            }
        }
        return false;
    }

    /**
     * Without a network it shows a toast and resets loadState from 1 back to 0, so a later isReady
     * call can try again.
     */
    private void getCurCard() {
        VideoLog.logInfo("HOT getCurCard>>");
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            loadState = 0;
            return;
        } else {
            getPageData();
        }
    }


    /**
     * Shows the footer spinner first; the request's start offset is the current card count, so the
     * next page follows the cards already shown.
     */
    private void getMoreCard() {
        footerLoading.setVisibility(VISIBLE);
        getPageData();
    }

    /**
     * Clearing the list makes the request start at offset 0 and makes updateCardData treat the
     * reply as a first page, which it caches.
     */
    private void reloadCards() {
        pageData.mVideoCardDataList.clear();
        getPageData();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        VideoLog.logInfo("VideoCard>> onScrollStateChanged>>");
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            VideoLog.logInfo("VideoCard>> onScrollStateChanged getLastVisiblePosition()>>" + view.getFirstVisiblePosition());
            if (!allCardsLoaded) {
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    if (lastScrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                        if (loadState == 0) {
                            loadState = 1;
                            getMoreCard();
                        }
                    }
                }
            }
        }
        lastScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * The err text is not shown; the toast chosen depends only on whether a network is available,
     * giving a server error if it is and a no-network message if not.
     */
    private void showError(String err) {
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.NoSever), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs before each new load and again at the end of each task. It releases the latch so a
     * waiting background thread can finish, cancels an unfinished task, and cancels Volley
     * requests tagged with the page's titleName.
     */
    private void cancelPendingLoad() {

        if (loadLatch != null) {
            for (int i = 0; i < loadLatch.getCount(); i++) {
                loadLatch.countDown();
            }
            loadLatch = null;
        }
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
        ApiUtils.cancelRequests(pageData.titleName);
    }

    /**
     * The only call in this class passes fromCache as false. A failed response shows a toast, and
     * an empty or missing subject list marks the end of the list. Otherwise parsed cards are added
     * to the shared list, all cards are stamped with the page's navId, and a first page is saved
     * to the cache.
     */
    private void updateCardData(JSONObject jsonObject, boolean fromCache) {
        VideoLog.logInfo("updatePageData onResponse>>>>" + jsonObject);
        VideoLog.logInfo("VideoCard>> updateCardData onResponse>>>>" + jsonObject);
        ApiResponse<VideoMainDataMsg> result = new ApiResponse<VideoMainDataMsg>(jsonObject, new TypeToken<VideoMainDataMsg>() {
        });
        VideoLog.logInfo("updatePageData onResponse result>>>>" + result.getSuccess());
        if (!result.getSuccess()) {
            showError(result.getMessage());
        } else {
            VideoMainDataMsg msg = result.getData();
            VideoLog.logInfo("updatePageData onResponse msg>>>>" + msg);
            if (msg == null || msg.subjectList == null || msg.subjectList.size() <= 0) {
                showEndOfList();
            } else {
                // The size is read before and after parsing so the cache step can tell a first
                // page from a later one.
                int preCardSize = pageData.mVideoCardDataList.size();

                VideoDataParser.parseSubjects(msg.subjectList, pageData.mVideoCardDataList, 1);

                int curCardSize = pageData.mVideoCardDataList.size();
                if (curCardSize > 0) {
                    // Every card is stamped with the page's titleId as its navId, including cards
                    // from earlier pages.
                    for (VideoCardData cardData : pageData.mVideoCardDataList) {
                        cardData.navId = pageData.titleId;
                    }
                }

                // Only a fresh first page is cached. For example, preCardSize 0 and curCardSize 10
                // saves the JSON, while a later page with preCardSize 10 does not; VIP and normal
                // pages use separate keys.
                if (!fromCache && preCardSize == 0 && curCardSize > 0) {
                    VideoLog.logInfo("updatePageData onResponse saveCache>>>>" + jsonObject);
                    if (pageData.isVip) {
                        ZenLifeDatabase.saveCache(VideoApiUrls.subVipPageKey(pageData.titleId), null, jsonObject.toString(), System.currentTimeMillis());
                    } else {
                        ZenLifeDatabase.saveCache(VideoApiUrls.subPageKeyFor(pageData.titleId), null, jsonObject.toString(), System.currentTimeMillis());
                    }

                }
            }
        }
    }

    private void releaseResources() {

    }

    /**
     * Posts navId, start and limit; with 20 cards already loaded, start is 20 and limit 10 asks
     * for the next ten. The request is tagged with titleName so cancelPendingLoad can cancel it.
     */
    private void requestCardData() {
        Map<String, String> map = new HashMap<>();
        String URL;
        if (pageData.isVip) {
            URL = VideoApiUrls.vipRecommendSubjectListUrl();
        } else {
            URL = VideoApiUrls.recommendSubjectUrl();
        }
        map.put("navId", String.valueOf(pageData.titleId));
        map.put("start", String.valueOf(pageData.mVideoCardDataList.size()));
        map.put("limit", "10");
        VideoLog.logInfo("VideoCard>> updateCardData URL>>>>" + URL);
        VideoLog.logInfo("updateCardData navId>>>>" + String.valueOf(pageData.titleId));
        ApiUtils.postJsonMap(URL, map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        VideoLog.logInfo("VideoCard>> updateCardData onResponse>>>>" + jsonObject);
                        // Stays 2 until onPostExecute calls refreshCards, which keeps other entry
                        // points from starting a second load meanwhile.
                        loadState = 2;
                        updateCardData(jsonObject, false);
                        // Counting down wakes doInBackground; without it the task would wait
                        // forever and the dialog would stay up.
                        loadLatch.countDown();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any exception raised while handling the error is logged rather than
                        // thrown.
                        try {
                            VideoLog.logInfo("VideoCard>>  HOT onErrorResponse>>" + error);
                            loadState = -1;
                            showError(error.toString());
                            loadLatch.countDown();
                        } catch (Exception ex) {
                            VideoLog.logInfo("HOT onErrorResponse Exception>>" + ex);
                        }
                    }
                }, pageData.titleName, 1);
    }

    /**
     * Without a network, refreshCards resets the footer, header and loadState so the gesture or
     * scroll that started the load can be retried.
     */
    private void getPageData() {
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            refreshCards();
            return;
        }

        int start = pageData.mVideoCardDataList.size();
        VideoLog.logInfo("VideoCard>> getPageData start>>" + start);

        cancelPendingLoad();
        ProgressDialogHelper.dismissProgress();
        // The previous dialog is dismissed first so each load shows exactly one progress dialog.
        ProgressDialogHelper.showProgress(mContext, null, "获取数据", true,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface diaLogV) {
                        VideoLog.logInfo("VideoCard>> onDismiss>>");
                    }
                }
        );
        // The latch has to exist before the task starts, because both the background thread and
        // the response listeners use it.
        loadLatch = new CountDownLatch(1);

        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        loadTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                requestCardData();
                try {
                    // The request itself is asynchronous, so this wait is what holds onPostExecute
                    // back until a response or error arrives; cancel(true) interrupts it, and a
                    // cancelled task gets no onPostExecute call.
                    loadLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                VideoLog.logInfo("HOT doInBackground end>>");
                return null;
            }

            // Runs on the main thread after the response has been handled, so refreshCards sees
            // the updated card list.
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                VideoLog.logInfo("VideoCard>>   updateCardData>>");
                ProgressDialogHelper.dismissProgress();
                cancelPendingLoad();
                refreshCards();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onClick(View view) {
        VideoLog.logInfo("onClick>>  View>>>" + view);
        // Only a footer click counts, and only after all cards are loaded; before that the footer
        // is just a spinner.
        if (view.equals(footerLoading)) {
            VideoLog.logInfo("onClick  ifGetAllCard>>>>>" + allCardsLoaded);
            if (allCardsLoaded) {
                VideoLog.logInfo("onClick  mCallback>>>>>" + callback);
                if (callback != null) {
                    callback.enterFilter();
                }
            }
        }
    }

    /**
     * Receives footer clicks once the list has no more cards to load.
     */
    public interface EnterFilterCallback {
        void enterFilter();
    }

    public void setCallback(EnterFilterCallback callback) {
        this.callback = callback;
    }

    /**
     * Drives the pull-down gesture for events with no edge flags, returning true when the header
     * used the event. ACTION_DOWN records the start, ACTION_MOVE stretches or hides the header,
     * and ACTION_UP either reloads or hides it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent e) {

        boolean eventConsumed = false;

        if (e.getEdgeFlags() == 0) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                lastY = startY = view.getTop() + e.getY();
                headerShown = false;
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float y = view.getTop() + e.getY();
                if (startY == -1) {
                    startY = y;
                }
                if (lastY == -1) {
                    lastY = y;
                }
                VideoLog.logInfo("getScrollY>>>>>>>>>>>" + getTop());
                // Stretching happens only while the header is visible and at the very top of its
                // parent.
                if (y >= startY) {
                    if (headerLoading.getVisibility() == VISIBLE && headerLoading.getTop() == 0) {
                        headerShown = true;
                        ViewGroup.LayoutParams lp = headerLoading.getLayoutParams();
                        // The arrow flips only after more than 50 pixels of travel since the last
                        // flip, which keeps small jitters from toggling it.
                        if (Math.abs(lastY - y) > 50) {
                            if (lastY < y) {
                                headerLoading.showArrowDown();
                            } else {
                                headerLoading.showArrowUp();
                            }
                            lastY = y;
                        }

                        // The cast applies to the pulled distance before halving; with
                        // headerHeight 100 and a pull of 81.6, the height becomes 100 + 81/2 =
                        // 140.
                        lp.height = headerHeight + (int) (y - startY) / 2;
                        headerLoading.setLayoutParams(lp);

                        eventConsumed = true;
                    }
                } else {
                    // Moving the start up to the current point means a later downward pull is
                    // measured from this new low point.
                    startY = y;
                    if (headerShown) {
                        eventConsumed = true;
                        hideHeader();
                    }
                }
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                float y = view.getTop() + e.getY();
                lastY = -1;
                startY = -1;
                if (headerShown) {
                    // State 1 shrinks the header back to its base height, shows its spinner and
                    // reloads from offset 0 when idle; any other state just removes the header.
                    if (headerLoading.getState() == 1) {
                        ViewGroup.LayoutParams lp = headerLoading.getLayoutParams();
                        lp.height = headerHeight;
                        headerLoading.setLayoutParams(lp);
                        headerLoading.showLoading();
                        VideoLog.logInfo("VideoCard>> mLoadingState>>>>>" + loadState);
                        if (loadState == 0) {
                            loadState = 1;
                            reloadCards();
                        }
                    } else {
                        hideHeader();
                    }
                    eventConsumed = true;
                } else {
                    hideHeader();
                }
            }
        }
        return eventConsumed;
    }
}
