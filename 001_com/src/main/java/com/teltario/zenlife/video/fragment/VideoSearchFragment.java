/*
 * Runs the video search screen: a search page with saved history and hot-word lists, and a result
 * list that loads more pages as it is scrolled. History lives in two forms kept in step:
 * mHistoryStrList for the adapter, and the semicolon-joined mHistoryString stored in the cache
 * under "VideoSearchHistory". A search from the input box, a tapped word or the Enter key goes
 * through startGetSearchData. That method records the word and clears old results, then asks a
 * background thread for the first page. Each request carries a generation number, so replies to an
 * older search are dropped. The views must exist from onCreateView before onFragmentShow runs,
 * because it fills the lists.
 */
package com.teltario.zenlife.video.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.adapter.VideoDetailAdapter;
import com.teltario.zenlife.video.adapter.VideoStrLineAdapter;
import com.teltario.zenlife.video.data.JasonDetailData;
import com.teltario.zenlife.video.data.JasonSearchHot;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoLoadingFooter;
import com.teltario.zenlife.video.view.VideoSearchView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class VideoSearchFragment extends BaseVideoFragment implements View.OnClickListener, AbsListView.OnScrollListener, VideoStrLineAdapter.OnStrPressListener, VideoSearchView.SearchListener{

    private final String TAG = "ROE>>VideoSeaFragment";
    private ListView mHistoryListView;
    private ListView mHotListView;
    private ArrayList<String> mHotStrList;
    private ArrayList<String> mHistoryStrList;
    private VideoStrLineAdapter mHistoryAdapter;
    private VideoStrLineAdapter mHotAdapter;
    private TextView mMoreBtn;
    private TextView mClearBtn;
    private String mHistoryString = "";
    private final String VIDEO_SEARCH_HISTORY = "VideoSearchHistory";
    private VideoSearchView mVideoSearchView;
    private Context mContext;
    private ListView mSearchResultLay;
    private VideoDetailAdapter mResultAdapter;
    private ArrayList<JasonDetailData> mResultDataList;
    private RelativeLayout mVideoSearchLay;
    private VideoLoadingFooter footer;
    // 1: search results arrived, 2: search request failed
    private Handler H = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showResultView();
                mResultAdapter.notifyDataSetChanged();
            } else if (msg.what == 2){
                // A failure while the device has a network is blamed on the server (NoSever),
                // otherwise on the connection (NoNet).
                if (NetworkUtils2.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.NoSever), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
                }
                footer.setVisibility(View.GONE);
                // Results from earlier pages stay visible; only a search that has loaded nothing
                // goes back to the search page.
                if (mResultDataList.size()<=0) {
                    hideResultView();
                }
            }

        }
    };
    /**
     * Query of the current search, reused by every later page request until a new search starts.
     */
    private String mTheHotWord;
    /**
     * Incremented by each new search; a request remembers the value it started with and ignores
     * its reply if the value has moved on.
     */
    private int mSearchGen;
    /**
     * True from the moment a page request starts until its current-generation reply arrives;
     * blocks scroll-triggered loads meanwhile.
     */
    private boolean mLoadingPage;
    /**
     * Set when a page comes back empty, which stops further page loads; a new search resets it.
     */
    private boolean mNoMorePage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoLog.logWithTag(TAG, "onCreate>>");
        mContext = getContext();
        View view = inflater.inflate(R.layout.video_frament_search, container, false);

        mVideoSearchView = (VideoSearchView) view.findViewById(R.id.VideoSearchInput);
        mVideoSearchView.setVideoSearchListener(this);
        mVideoSearchView.setFocusable(true);

        mHistoryListView = (ListView) view.findViewById(R.id.VideoSearchHistoryList);
        mHistoryStrList = new ArrayList<String>();
        mHistoryAdapter = new VideoStrLineAdapter(mContext);
        // History starts collapsed to 3 lines; the More button raises the limit to 100 and back.
        mHistoryAdapter.setLineLimit(3);
        mHistoryAdapter.setItems(mHistoryStrList);
        mHistoryListView.setAdapter(mHistoryAdapter);

        mHotListView = (ListView) view.findViewById(R.id.VideoSearchHotList);
        mHotStrList = new ArrayList<String>();
        mHotAdapter = new VideoStrLineAdapter(mContext);
        mHotAdapter.setItems(mHotStrList);
        mHotListView.setAdapter(mHotAdapter);

        mMoreBtn = (TextView) view.findViewById(R.id.VideoSearchHistoryTitleMore);
        mClearBtn = (TextView) view.findViewById(R.id.VideoSearchHistoryTitleClear);
        mMoreBtn.setOnClickListener(this);
        mClearBtn.setOnClickListener(this);

        mHistoryAdapter.setStrPressListener(this);
        mHotAdapter.setStrPressListener(this);

        mVideoSearchLay = (RelativeLayout) view.findViewById(R.id.VideoSearchLay);
        mSearchResultLay = (ListView) view.findViewById(R.id.VideoSearchResultLay);
        mResultDataList = new ArrayList<JasonDetailData>();
        mResultAdapter = new VideoDetailAdapter(mContext);
        mResultAdapter.setItems(mResultDataList);
        mSearchResultLay.setAdapter(mResultAdapter);
        footer = new VideoLoadingFooter(mContext);
        footer.setVisibility(View.GONE);
        // The footer becomes the list's last row, so the end-of-list check in onScrollStateChanged
        // fires when the footer comes into view.
        mSearchResultLay.addFooterView(footer);
        mSearchResultLay.setOnScrollListener(this);

        return view;
    }

    /**
     * Fills mHistoryStrList from the cached string, splitting on ';' and dropping empty pieces,
     * e.g. "b;a;" gives [b, a], while mHistoryString keeps the raw text. It appends, so it is
     * called only while the list is empty.
     */
    private void getHistoryFromCache() {
        Cache cache = ZenLifeDatabase.getCache(VIDEO_SEARCH_HISTORY);
        VideoLog.logInfo("getHistoryFromCache>> START");
        if (cache != null) {
            try {
                if (cache.content != null && cache.content.length() > 0) {
                    VideoLog.logInfo("getHistoryFromCache>> cache.content>>" + cache.content);
                    mHistoryString = cache.content;
                    String[] strings = cache.content.split(";");
                    for (String string : strings) {
                        if (string != null && string.length() > 0) {
                            mHistoryStrList.add(string);
                        }
                    }
                } else {
                    mHistoryString = "";
                }
            } catch (Exception E) {
                VideoLog.logInfo("getHistoryFromCache>> Exception>>" + E);
            }
        }
    }

    /**
     * Parses a hot-word reply and appends each hotWord to mHotStrList. A successful network reply
     * is also written to the "Video_SearchHot" cache; one read back from that cache is not written
     * again.
     */
    private void proSearchHotResponse(JSONObject response, boolean fromCache) {
        final ApiResponse<ArrayList<JasonSearchHot>> result = new ApiResponse<>(response, new TypeToken<ArrayList<JasonSearchHot>>() {});

        VideoLog.logInfo("updateMainData onResponse result>>>>" + result.getSuccess());
        if (result.getSuccess()) {
            if (!fromCache) {
                VideoLog.logInfo("updateMainData onResponse saveCache>>>>" + response);
                ZenLifeDatabase.saveCache("Video_SearchHot", null, response.toString(), System.currentTimeMillis());
            }
            for (JasonSearchHot jasonSearchHot : result.getData()) {
                mHotStrList.add(jasonSearchHot.hotWord);
            }
        }
    }

    /**
     * Requests hot words on a new thread. Errors are ignored, so the list stays empty and
     * getDataIfNeed asks again the next time the fragment is shown.
     */
    private void getHotStrListFromService() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiUtils.postRequest(VideoApiUrls.hotWordUrl(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        onHotResponse((JSONObject) response);
                    }

                    public void onHotResponse(JSONObject response) {
                        VideoLog.logInfo("getHotStrListFromService onResponse>>" + response);
                        proSearchHotResponse(response, false);
                        mHotAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }
        }).start();
    }

    /**
     * Uses the cached hot-word reply when one exists and parses; a missing cache or any parse
     * failure falls back to the network request.
     */
    private void getHotStrList() {
        final Cache cache = ZenLifeDatabase.getCache("Video_SearchHot");
        if (cache != null) {
            try {
                proSearchHotResponse(new JSONObject(cache.content), true);
                mHotAdapter.notifyDataSetChanged();
            } catch (Exception E) {
                VideoLog.logInfo("getHistoryFromCache Exception>>" + E);
                getHotStrListFromService();
            }
        } else {
            getHotStrListFromService();
        }
    }

    /**
     * Each list is loaded only while it is empty, so showing the fragment again does not add
     * duplicates.
     */
    private void getDataIfNeed() {
        if (mHistoryStrList.size() == 0) {
            getHistoryFromCache();
            mHistoryAdapter.notifyDataSetChanged();
        }
        if (mHotStrList.size() == 0) {
            getHotStrListFromService();
        }
    }

    /**
     * Moves theStr to the front of both history forms and persists the string. For example, with
     * "b;a;" and theStr "a", the old entry is cut to give "b;", and the new value is "a;b;". Each
     * stored entry ends with ';'.
     */
    private void saveSearchString(String theStr) {
        if (mHistoryStrList.contains(theStr)) {
            mHistoryStrList.remove(theStr);
            // match whole entries only, so an entry ending with theStr is left intact
            mHistoryString = (";" + mHistoryString).replace(";" + theStr + ";", ";").substring(1);
        }
        mHistoryString = theStr + ";" + mHistoryString;
        mHistoryStrList.add(0, theStr);
        mHistoryAdapter.notifyDataSetChanged();
        VideoLog.logInfo("DBManager.saveCache mHistoryString>>" + mHistoryString);
        ZenLifeDatabase.saveCache(VIDEO_SEARCH_HISTORY, null, mHistoryString, System.currentTimeMillis());
    }

    private void showResultView() {
        mSearchResultLay.setVisibility(View.VISIBLE);
        mVideoSearchLay.setVisibility(View.GONE);
        // state 1: results are shown
        mVideoSearchView.setTheState(1);
        // The loading footer is hidden here because the page it waited for has been applied.
        footer.setVisibility(View.GONE);
    }

    private void hideResultView() {
        mSearchResultLay.setVisibility(View.GONE);
        mVideoSearchLay.setVisibility(View.VISIBLE);
        // State 0 is the search page; the loaded results stay in mResultDataList.
        mVideoSearchView.setTheState(0);
    }

    /**
     * Fetches the next page of mTheHotWord. "start" is the count already loaded, so pages of 21
     * follow on: after two full pages start is 42. The generation and loading flag are taken on
     * the calling thread before the worker starts, so a second scroll cannot begin another
     * request.
     */
    private void startGetSearchDataThread() {
        final int gen = mSearchGen;
        mLoadingPage = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("start", String.valueOf(mResultDataList.size()));
                params.put("limit", "21");
                params.put("hotWord", mTheHotWord);
                ApiUtils.postJsonMap(VideoApiUrls.searchUrl(), params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        onSearchResponse((JSONObject) response);
                    }

                    public void onSearchResponse(JSONObject response) {
                        VideoLog.logInfo("startGetSearchData onResponse>>" + response);
                        // A reply to a search that has since been replaced must not touch the new
                        // search's results or flags.
                        if (gen != mSearchGen) {
                            return;
                        }
                        mLoadingPage = false;
                        ProgressDialogHelper.dismissProgress();
                        final ApiResponse<ArrayList<JasonDetailData>> result = new ApiResponse<>(response, new TypeToken<ArrayList<JasonDetailData>>() {});
                        if (result.getSuccess()) {
                            ArrayList<JasonDetailData> jasonResultData = result.getData();
                            if (jasonResultData != null && jasonResultData.size() > 0) {
                                mResultDataList.addAll(jasonResultData);
                                H.sendEmptyMessage(1);
                                VideoLog.logInfo("startGetSearchData mResultDataList.size();>>" + mResultDataList.size());
                            } else {
                                Toast.makeText(mContext, R.string.VideoSearchNull, Toast.LENGTH_LONG).show();
                                // An empty page means the results are exhausted; this stops
                                // onScrollStateChanged from requesting more.
                                mNoMorePage = true;
                            }
                        } else {
                            Toast.makeText(mContext, "服务器返回错误信息：" + result.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        footer.setVisibility(View.GONE);
                        // With no results at all, the user is returned to the search page rather
                        // than left on an empty list.
                        if (mResultDataList.size()<=0) {
                            hideResultView();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (gen != mSearchGen) {
                            return;
                        }
                        mLoadingPage = false;
                        ProgressDialogHelper.dismissProgress();
                        VideoLog.logInfo("startGetSearchData onErrorResponse>>" + error);
                        H.sendEmptyMessage(2);

                    }
                }, TAG, 1);

            }
        }).start();
    }
    /**
     * The order matters: the generation bump makes any in-flight reply stale, and clearing the
     * list makes the first request use start 0.
     */
    private void startGetSearchData(String theHotWord) {
        mTheHotWord = theHotWord;
        saveSearchString(theHotWord);
        //progress dialog
        ProgressDialogHelper.showProgress(mContext, null, "获取数据", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface diaLogV) {

            }
        });

        mSearchGen++;
        mNoMorePage = false;
        mResultDataList.clear();
        mResultAdapter.notifyDataSetChanged();
        startGetSearchDataThread();
    }

    @Override
    public void onStrPress(String theStr) {
        VideoLog.logInfo("onStrPress>>>" + theStr);
        mVideoSearchView.setText(theStr);
        startGetSearchData(theStr);
    }

    /**
     * Toggles the history limit; any limit under 100 counts as collapsed, so it expands to 100,
     * otherwise it collapses to 3. The button text is changed to match.
     */
    private void showOrHideMoreHistory() {
        VideoLog.logInfo("showOrHideMoreHistory>>" + mHistoryAdapter.getLineLimit());
        if (mHistoryAdapter.getLineLimit() < 100) {
            mHistoryAdapter.setLineLimit(100);
            mHistoryAdapter.notifyDataSetChanged();
            mMoreBtn.setText(getResources().getString(R.string.VideoLess));
        } else {
            mHistoryAdapter.setLineLimit(3);
            mHistoryAdapter.notifyDataSetChanged();
            mMoreBtn.setText(getResources().getString(R.string.VideoMore));
        }
    }

    /**
     * Stores an empty string rather than removing the cache entry, which getHistoryFromCache reads
     * as no history.
     */
    private void clearAllHistory() {
        mHistoryStrList.clear();
        mHistoryString = "";
        ZenLifeDatabase.saveCache(VIDEO_SEARCH_HISTORY, null, mHistoryString, System.currentTimeMillis());
        mHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(mMoreBtn)) {
            showOrHideMoreHistory();
        } else if (view.equals(mClearBtn)) {
            clearAllHistory();
        }
    }

    /**
     * Continues the current search: mTheHotWord and the loaded results are kept, so the next page
     * follows on.
     */
    private void getMoreResult() {
        startGetSearchDataThread();
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when scrolling has stopped with the last row, the footer, in view. No
        // request may be in flight, and the last page must not have come back empty.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1
                && !mLoadingPage && !mNoMorePage) {
            VideoLog.logInfo("onScrollStateChanged>>>>>>>>>>>>>");
            footer.setVisibility(View.VISIBLE);
            getMoreResult();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
    @Override
    public void onBtnPress(int theNewState, String currentString) {
        // state 1: results are shown, the button goes back to the search page
        if (theNewState == 1) {
            hideResultView();
        } else {
            onEnterKey(currentString);
        }
    }

    @Override
    public void onEnterKey(String currentString) {
        // Null or empty input only shows a prompt and starts no search.
        if (currentString != null && currentString.length() > 0) {
            startGetSearchData(currentString);
        } else {
            Toast.makeText(mContext, R.string.VideoInputNull, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFragmentShow() {
        VideoLog.logInfo("VideoSeaFragment CurFragmentSelect>>");
        getDataIfNeed();

        mVideoSearchView.requestFocus();
        mVideoSearchView.showAndFocus();
    }

    @Override
    public boolean onBackKeyPress() {
        VideoLog.logInfo("onBackKeyPress>>>>>");
        if (mSearchResultLay.getVisibility() == View.VISIBLE) {
            VideoLog.logInfo("hideResultView>>>>>");
            hideResultView();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VideoLog.logWithTag(TAG, "onHiddenChanged >>" + hidden);
        if (!hidden) {
            onFragmentShow();
        }
    }
}
