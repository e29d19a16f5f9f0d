/*
 * Shows a filterable, paged list of videos for one nav id. A category tree fetched from the server
 * becomes rows of filter options, and the options picked in those rows become parameters of a list
 * request whose results fill the lower list. setPageData or setChanelData starts both requests,
 * each on a new thread, and showLoading plus hideLoadingIfIdle keep one progress dialog up until
 * both categoryLoading and resultLoading are cleared. Picking a filter or pressing the all button
 * calls refreshFilterResults, which bumps requestGeneration and clears the list, while scrolling
 * to the bottom calls requestFilterResults to append the next page. Back presses and channel
 * launches are handed to the FilterListener.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.adapter.VideoFilterAdapter;
import com.teltario.zenlife.video.adapter.VideoSearchResultAdapter;
import com.teltario.zenlife.video.data.JasonDataCateMain;
import com.teltario.zenlife.video.data.JasonDataCateMsg;
import com.teltario.zenlife.video.data.JasonDataCateSub;
import com.teltario.zenlife.video.data.JasonResultData;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoFilterData;
import com.teltario.zenlife.video.data.VideoPageData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoExpandView;
import com.teltario.zenlife.video.view.VideoLoadingFooter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own listener for the title icon, the all button, result scrolling, filter picks,
 * result clicks and the expand toggle, so each user action lands in one of the methods below.
 */
public class VideoFilterView extends RelativeLayout implements View.OnClickListener, AbsListView.OnScrollListener, VideoFilterAdapter.OnFilterSelectListener, VideoSearchResultAdapter.OnVideoClickListener, VideoExpandView.OnStateChangedListener {
    private Context context;
    private RelativeLayout titleLayout;
    private View titleLine;
    private ImageView titleIcon;
    private TextView allButton;
    private TextView titleNameView;
    private RelativeLayout resultLayout;
    private VideoExpandView expandView;
    private ListView filterList;
    private VideoFilterAdapter filterAdapter;
    private ArrayList<VideoFilterData> filterData;
    private ListView resultList;
    private VideoSearchResultAdapter resultAdapter;
    /**
     * Shared with resultAdapter by reference; refreshFilterResults clears it and parseVideoCards
     * appends to it, and its size is the start offset of the next page request.
     */
    private ArrayList<VideoDetailItem> resultItems;
    private VideoLoadingFooter loadingFooter;
    /**
     * 1 while a scroll-triggered page request is in flight, 0 otherwise; onScrollStateChanged
     * starts a request only at 0, and both response handlers set it back to 0.
     */
    private int loadingMore = 0;

    private final String KEY_CATEGORY = "category";
    private final String KEY_REGION = "region";
    private final String KEY_YEAR = "year";

    /**
     * Parallel to filterNames: a category name at index i is sent under filterKeys[i] by
     * toFilterKey.
     */
    private final String[] filterKeys = {KEY_CATEGORY, KEY_REGION, KEY_YEAR};

    private final String NAME_TYPE = "类型";
    private final String NAME_AREA = "地区";
    private final String NAME_YEAR = "年代";

    private final String[] filterNames = {NAME_TYPE, NAME_AREA, NAME_YEAR};

    private String pageTitle;

    /**
     * Only a temporary holder inside resetFilters; it is empty outside that method.
     */
    private ArrayList<VideoFilterData> backupFilterData;
    private String navId;
    private VideoPageData pageData;
    private FilterListener filterListener;
    private boolean isVip;

    /**
     * True only during resetFilters, so onFilterSelected records picks without starting a refresh
     * of its own.
     */
    private boolean resetting = false;

    public VideoFilterView(Context context) {
        this(context, null, 0);
    }

    public VideoFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Finds the position of name in filterNames and returns the request key at the same position.
     * If no name matches, the loop ends with index 3 and null is returned; for example, the third
     * name gives index 2 and KEY_YEAR.
     */
    private String toFilterKey(String name) {
        int index = 0;
        for (String nameDate : filterNames) {
            if (nameDate.equals(name)) {
                break;
            }
            index++;
        }
        if (index >= 3) {
            return null;
        }
        return filterKeys[index];
    }

    /**
     * Set when showLoading opens the dialog and cleared by the dialog's dismiss listener, so
     * repeated showLoading calls do not stack dialogs.
     */
    private boolean dialogShowing = false;

    private void initView(Context context) {
        this.context = context;
        inflate(this.context, R.layout.video_view_filter, this);
        titleLayout = (RelativeLayout) findViewById(R.id.VideoFilterTitle);
        titleLine = findViewById(R.id.VideoTitleLine);

        titleIcon = (ImageView) findViewById(R.id.VideoFilterTitleIcon);
        titleIcon.setOnClickListener(this);

        allButton = (TextView) findViewById(R.id.VideoFilterAllBtn);
        allButton.setOnClickListener(this);

        titleNameView = (TextView) findViewById(R.id.VideoFilterTitleName);

        resultLayout = (RelativeLayout) findViewById(R.id.VideoFilterResult);

        filterList = (ListView) findViewById(R.id.VideoFilterList);
        resultList = (ListView) findViewById(R.id.VideoResultList);
        expandView = (VideoExpandView) findViewById(R.id.VideoFilterExpand);
        // Starts the expand control in the state that matches whether the filter rows are visible
        // in the inflated layout.
        if (filterList.getVisibility() == GONE) {
            expandView.setExpandState(false);
        } else {
            expandView.setExpandState(true);
        }
        expandView.setStateChangedListener(this);

        // The adapters are given filterData and resultItems themselves, so later changes to these
        // lists only need notifyDataSetChanged.
        filterAdapter = new VideoFilterAdapter(this.context);
        filterAdapter.setFilterSelectListener(this);
        filterData = new ArrayList<VideoFilterData>();
        backupFilterData = new ArrayList<VideoFilterData>();

        filterAdapter.setFilters(filterData);
        filterList.setAdapter(filterAdapter);

        resultAdapter = new VideoSearchResultAdapter(this.context);
        resultAdapter.setListener(this);
        resultItems = new ArrayList<VideoDetailItem>();
        resultAdapter.setVideos(resultItems);
        resultList.setAdapter(resultAdapter);

        // The footer counts as the last list row, which onScrollStateChanged relies on when it
        // compares the last visible position with getCount() - 1.
        loadingFooter = new VideoLoadingFooter(this.context);
        loadingFooter.setVisibility(GONE);
        resultList.addFooterView(loadingFooter);
        resultList.setOnScrollListener(this);
        loadingMore = 0;
    }

    /**
     * Current pick for each filter row, indexed by the type passed to onFilterSelected. Only the
     * first three are sent in requests, and the value 全部 adds no parameter for that row.
     */
    private String[] selectedValues = new String[4];
    private int[] selectedSubIds = new int[4];

    /**
     * Re-adds the same filter rows through backupFilterData so the adapter redraws them, puts
     * every row back on 全部 with sub id 0, then runs a single refreshFilterResults.
     */
    private void resetFilters() {
        resetting = true;
        backupFilterData.addAll(filterData);
        filterData.clear();
        filterData.addAll(backupFilterData);
        backupFilterData.clear();
        filterAdapter.notifyDataSetChanged();
        for (int i = 0; i < selectedValues.length; i++) {
            selectedValues[i] = "全部";
            selectedSubIds[i] = 0;
        }
        refreshFilterResults();
        resetting = false;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(titleIcon)) {
            if (filterListener != null) {
                filterListener.onBack();
            }
        } else if (v.equals(allButton)) {
            resetFilters();
        }
    }

    @Override
    public void onVideoClick(int position) {
        VideoLog.logInfo("onSelect>>>" + position);
    }

    /**
     * resultLoading covers the result request and categoryLoading the category request;
     * hideLoadingIfIdle dismisses the dialog only when both are false.
     */
    private boolean resultLoading = false;
    private boolean categoryLoading = false;
    /**
     * Bumped by refreshFilterResults; result responses from an earlier value are ignored.
     */
    private int requestGeneration = 0;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so this holds when the footer row is on screen after
        // scrolling stops. loadingMore blocks a second page request until the first one answers.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (loadingMore == 0) {
                loadingFooter.setVisibility(VISIBLE);
                getMoreFilterResult();
                loadingMore = 1;
            }
        }
    }

    public void setFilterListener(FilterListener listener) {
        filterListener = listener;
    }

    private void bindCategoryTree(JasonDataCateMsg jasonMsg) {
        // An empty tree hides the result area; otherwise each main category becomes one filter
        // row.
        if (jasonMsg.categoryTree.size() <= 0) {
            resultLayout.setVisibility(View.GONE);
        } else {
            resultLayout.setVisibility(View.VISIBLE);
        }
        for (JasonDataCateMain jasonDataCateMain : jasonMsg.categoryTree) {
            // Each row starts with a 全部 option with ID -1, followed by the subcategories in server
            // order. Rows are appended to filterData, so callers clear it first when the nav id
            // changes.
            VideoFilterData data = new VideoFilterData();
            data.name = jasonDataCateMain.category.catName;
            data.list = new ArrayList<VideoChanelData>();
            VideoChanelData icon = new VideoChanelData();
            icon.name = "全部";
            icon.ID = -1;
            data.list.add(icon);
            for (JasonDataCateSub jasonDataCateSub : jasonDataCateMain.subCategoryList) {
                VideoChanelData typeData = new VideoChanelData();
                typeData.name = jasonDataCateSub.catName;
                typeData.ID = jasonDataCateSub.id;
                data.list.add(typeData);
            }
            filterData.add(data);
        }
        filterAdapter.notifyDataSetChanged();
    }

    private void handleCategoryResponse(JSONObject response) {
        VideoLog.logInfo("proResultJason>>" + response);
        ApiResponse<JasonDataCateMsg> apiResponse = new ApiResponse<>(response, new TypeToken<JasonDataCateMsg>() {
        });
        // On failure the result area is hidden and the server message is shown.
        if (apiResponse.getSuccess()) {
            resultLayout.setVisibility(View.VISIBLE);
            JasonDataCateMsg jasonMsg = apiResponse.getData();
            bindCategoryTree(jasonMsg);
        } else {
            resultLayout.setVisibility(View.GONE);
            showToast("获取分类失败:" + apiResponse.getMessage());
        }
    }

    private void getMoreFilterResult() {
        requestFilterResults();
    }

    // Result list item type for the current nav id
    private int getType() {
        VideoLog.logInfo("getType>>>>"+pageTitle+">>>>"+navId);
        // Nav ids 1005 and 1006 give type 1, 500020 gives type 5, and any other id or a null id
        // gives 0; the value goes to the result adapter and to parseVideoCards.
        int type = 0;
        if (navId != null) {
            if (navId.equals("1005") || navId.equals("1006")) {
                type = 1;
            } else if (navId.equals("500020")) {
                type = 5;
            }
        }
        return type;
    }

    private void requestFilterResults() {
        // Captures the generation at call time so the callbacks can tell whether
        // refreshFilterResults ran while this request was in flight.
        final int generation = requestGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String URL;
                if (isVip) {
                    URL = VideoApiUrls.vipListUrl();
                } else {
                    URL = VideoApiUrls.listUrl();
                }
                final Map<String, String> map = new HashMap<String, String>();
                map.put("navId", navId);
                // The offset is the number of items already shown; for example, after one full
                // page of 21 items the next request asks from start 21.
                map.put("start", String.valueOf(resultItems.size()));
                map.put("limit", "21");
                // Only filter rows that are not on 全部 add a parameter, under the key toFilterKey
                // finds for the row name; a row whose name has no key adds nothing.
                for (int i = 0; i < Math.min(3, filterData.size()); i++) {
                    if (!selectedValues[i].equals("全部")) {
                        String type = toFilterKey(filterData.get(i).name);
                        VideoLog.logInfo("startGetResultThread SET type>>>" + type);
                        if (type != null) {
                            map.put(type, selectedValues[i]);
                        }
                        VideoLog.logInfo("startGetResultThread SET>>>" + filterData.get(i).name + "=" + selectedValues[i]);
                    }
                }
                ApiUtils.postJsonMap(URL, map, new Response.Listener() {
                    @Override
                    public void onResponse(Object responseTemp) {
                        proResultJason((JSONObject) responseTemp);
                    }

                    public void proResultJason(JSONObject response) {
                        VideoLog.logInfo("startGetFilterResult onResponse>>" + response);
                        // A response from an earlier generation is dropped without touching the
                        // list, the flags or the footer, since a newer request owns them. For
                        // example, a page request started at generation 3 that answers after a
                        // filter change moved it to 4 returns here.
                        if (generation != requestGeneration) {
                            return;
                        }
                        ApiResponse<JasonResultData> apiResponse = new ApiResponse<>(response, new TypeToken<JasonResultData>() {
                        });
                        if (apiResponse.getSuccess()) {
                            JasonResultData jasonResultData = apiResponse.getData();
                            if (jasonResultData != null && jasonResultData.vcVideoInfoList != null && jasonResultData.vcVideoInfoList.size() > 0) {
                                // Appends the parsed cards to resultItems using the item type
                                // getType gives for the current nav id.
                                VideoDataParser.parseVideoCards(jasonResultData.vcVideoInfoList, getType(), resultItems, -1);
                                resultAdapter.notifyDataSetChanged();
                            } else {
                                // The message depends on whether the list already holds items:
                                // with items it reports no more data, with none it reports nothing
                                // found.
                                if (resultAdapter.getCount() != 0) {
                                    showToast("已无更多资源");
                                } else {
                                    showToast("没有获取到资源");
                                }
                            }
                        } else {
                            if (resultAdapter.getCount() != 0) {
                                showToast("已无更多资源");
                            } else {
                                showToast("没有获取到资源");
                            }
                        }
                        // Clears every loading state whatever the outcome, so the next scroll to
                        // the bottom can request again.
                        resultLoading = false;
                        hideLoadingIfIdle();
                        loadingFooter.setVisibility(GONE);
                        loadingMore = 0;
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        showToast("没有获取到资源");
                        resultLoading = false;
                        hideLoadingIfIdle();
                        loadingFooter.setVisibility(GONE);
                        loadingMore = 0;
                    }
                }, "startGetFilterResult", 1);
            }
        }).start();
    }

    /**
     * Bumps the generation before clearing the list, so any page still in flight is ignored and
     * the new request starts at offset 0.
     */
    public void refreshFilterResults() {
        VideoLog.logInfo("startGetFilterResult Enter>>");
        showLoading();
        resultLoading = true;
        requestGeneration++;
        resultItems.clear();
        resultAdapter.notifyDataSetChanged();
        requestFilterResults();
    }

    private void requestCategoryTree() {
        // Set before the thread starts, so the flag is already true when refreshFilterResults runs
        // next in setPageData and setChanelData.
        categoryLoading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String URL = VideoApiUrls.categoryTreeUrl();
                final Map<String, String> map = new HashMap<String, String>();
                map.put("navId", navId);
                ApiUtils.postJsonMap(URL, map, new Response.Listener() {
                    @Override
                    public void onResponse(Object responseTemp) {
                        proVideoTree((JSONObject) responseTemp);
                    }

                    public void proVideoTree(JSONObject response) {
                        VideoLog.logInfo("startGetCategoryTree onResponse>>");
                        handleCategoryResponse(response);
                        // Cleared only after the tree is bound, so the dialog stays up while the
                        // result request is still open.
                        categoryLoading = false;
                        hideLoadingIfIdle();
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("获取分类失败");
                        categoryLoading = false;
                        hideLoadingIfIdle();
                    }
                }, "startGetCategoryTree", 1);

            }
        }).start();
    }

    private void loadCategoryTree() {
        VideoLog.logInfo("startGetCategoryTree Enter>>");
        requestCategoryTree();
    }

    public void setPageData(String navId, String title, String showStyle) {
        VideoLog.logInfo("VideoFilterView setPageData>>");
        this.navId = navId;
        this.pageTitle = title;
        // Only a show style of exactly 1 selects the VIP list URL; null or any other value selects
        // the normal one.
        this.isVip = showStyle != null && showStyle.equals("1");
        titleNameView.setText(pageTitle);
        // Old rows are cleared here because bindCategoryTree appends.
        filterData.clear();
        for (int i = 0; i < selectedValues.length; i++) {
            selectedValues[i] = "全部";
        }
        VideoLog.logInfo("TYPE>>> setPageData>>TYPE>>" + getType());
        resultAdapter.setType(getType());
        showLoading();
        loadCategoryTree();
        refreshFilterResults();
    }

    public void setChanelData(VideoChanelData data) {
        VideoLog.logInfo("VIP>> setChanelData >>"+data);
        // Acts only while no filter rows are loaded, so later calls leave the current channel in
        // place; it also hides the title bar and its line.
        if (filterData.size() == 0) {
            titleLayout.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
            filterData.clear();
            navId = String.valueOf(data.ID);
            pageTitle = data.name;
            this.isVip = data.showStyle != null && data.showStyle.equals("1");
            for (int i = 0; i < selectedValues.length; i++) {
                selectedValues[i] = "全部";
            }
            resultAdapter.setType(getType());
            showLoading();
            loadCategoryTree();
            refreshFilterResults();
        }
    }

    private void hideLoadingIfIdle() {
        if (!categoryLoading && !resultLoading) {
            ProgressDialogHelper.dismissProgress();
        }
    }

    private void showLoading() {
        if (!dialogShowing) {
            dialogShowing = true;
            ProgressDialogHelper.showProgress(context, null, "获取数据", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
        }
    }

    @Override
    public void onStateChanged(boolean expand) {
        filterList.setVisibility(expand ? VISIBLE : GONE);
    }

    @Override
    public void onFilterSelected(int type, int id, String value) {
        VideoLog.logInfo("VideoFilterView OnIconSelect>>" + type + "," + id + "," + value);
        // Re-picking the option already selected in a row changes nothing and sends no request.
        if (selectedSubIds[type] != id) {
            selectedValues[type] = value;
            selectedSubIds[type] = id;
            if (!resetting) {
                refreshFilterResults();
            }
        }
    }

    @Override
    public void onStartChanelActivity(Intent intent) {
        if (filterListener != null) {
            filterListener.startChanelActivity(intent);
        }
    }

    public interface FilterListener {
        public void onBack();

        public void startChanelActivity(Intent intent);
    }

    /**
     * Posts to the view's message queue, so the Toast is shown on the UI thread even when called
     * from a request thread or callback.
     */
    private void showToast(final String text) {
        post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }

}
