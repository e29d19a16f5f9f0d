/*
 * A card view that shows category filter rows above a paged list of videos for one navigation
 * page. setPageData starts the work when the page's titleId changes: it clears the filters and
 * selections, shows the shared progress dialog, and starts two background requests. One fetches
 * the category tree, which buildFilters turns into filter rows; the other fetches the first page
 * of results. Picking a filter or pressing the all button calls reloadResults, and stopping a slow
 * scroll at the bottom appends the next page. categoryLoading and resultLoading together decide
 * when the dialog is dismissed, and requestGeneration makes responses to an earlier query be
 * ignored.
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

public class VideoVipCard extends RelativeLayout implements View.OnClickListener, AbsListView.OnScrollListener, VideoFilterAdapter.OnFilterSelectListener, VideoSearchResultAdapter.OnVideoClickListener, VideoExpandView.OnStateChangedListener {
    private Context context;
    private VideoPageData pageData;
    private TextView titleView;
    private TextView allButton;
    private ListView filterList;
    private ListView resultList;
    private VideoFilterAdapter filterAdapter;
    private ArrayList<VideoFilterData> filters;
    private VideoExpandView expandView;
    private ImageView titleIcon;
    private VideoSearchResultAdapter resultAdapter;
    private ArrayList<VideoDetailItem> results;
    private VideoLoadingFooter loadingFooter;
    private ArrayList<VideoFilterData> pendingFilters;
    private FilterListener filterListener;
    /**
     * Starts at 0, so a first setPageData whose titleId is also 0 loads nothing.
     */
    private int currentTitleId;
    /**
     * While true, onFilterSelected still records a selection but does not reload, so resetFilters
     * issues exactly one reloadResults at its end.
     */
    private boolean resetting = false;
    /**
     * Holds the previous scroll state, so onScrollStateChanged can tell an idle that ends a fling
     * from one that ends a touch scroll.
     */
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Set when the dialog is shown and cleared only by its dismiss listener, which stops a second
     * dialog from opening while one is up.
     */
    private boolean dialogShowing = false;
    private boolean categoryLoading = false;
    private boolean resultLoading = false;
    /**
     * Bumped by reloadResults; result responses from an earlier value are ignored.
     */
    private int requestGeneration = 0;
    /**
     * One slot per main filter row, indexed by the row's position, so a row index of 4 or more
     * would overflow. A name of "全部" means the row does not restrict results, and only the first
     * three rows are ever sent to the server.
     */
    private int[] selectedIds = new int[4];
    private String[] selectedNames = new String[4];

    public VideoVipCard(Context context) {
        this(context, null, 0);
    }

    public VideoVipCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoVipCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.video_view_filter, this);
        this.titleIcon = (ImageView) this.findViewById(R.id.VideoFilterTitleIcon);
        this.titleIcon.setOnClickListener(this);
        this.allButton = (TextView) this.findViewById(R.id.VideoFilterAllBtn);
        this.allButton.setOnClickListener(this);
        this.titleView = (TextView) this.findViewById(R.id.VideoFilterTitleName);
        this.filterList = (ListView) this.findViewById(R.id.VideoFilterList);
        this.resultList = (ListView) this.findViewById(R.id.VideoResultList);
        this.expandView = (VideoExpandView) this.findViewById(R.id.VideoFilterExpand);
        // The expand control takes its starting state from the filter list's visibility in the
        // layout, and onStateChanged keeps the two in step afterwards.
        if (filterList.getVisibility() == View.GONE) {
            this.expandView.setExpandState(false);
        } else {
            this.expandView.setExpandState(true);
        }
        this.expandView.setStateChangedListener(this);
        this.filterAdapter = new VideoFilterAdapter(context);
        this.filterAdapter.setFilterSelectListener(this);
        this.filters = new ArrayList<VideoFilterData>();
        this.pendingFilters = new ArrayList<VideoFilterData>();
        this.filterAdapter.setFilters(this.filters);
        this.filterList.setAdapter(this.filterAdapter);
        this.resultAdapter = new VideoSearchResultAdapter(context);
        this.resultAdapter.setListener(this);
        this.results = new ArrayList<VideoDetailItem>();
        this.resultAdapter.setVideos(this.results);
        this.resultList.setAdapter(this.resultAdapter);
        this.loadingFooter = new VideoLoadingFooter(context);
        this.loadingFooter.setVisibility(View.GONE);
        // The footer stays in the list but is hidden until a load-more starts; the list's item
        // count includes it.
        this.resultList.addFooterView(this.loadingFooter);
        this.resultList.setOnScrollListener(this);
        this.currentTitleId = 0;
    }

    private void resetFilters() {
        // Moving the filters out to pendingFilters and back keeps the same entries in the same
        // order, but gives the adapter a fresh notify so its rows redraw with no selection.
        resetting = true;
        pendingFilters.addAll(filters);
        filters.clear();
        filters.addAll(pendingFilters);
        pendingFilters.clear();
        filterAdapter.notifyDataSetChanged();
        // Every slot goes back to "全部" with id 0 before the single reload, so the request sends no
        // filter keys.
        for (int i = 0; i < selectedNames.length; ++i) {
            selectedNames[i] = "全部";
            selectedIds[i] = 0;
        }
        reloadResults();
        resetting = false;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this.titleIcon)) {
            if (filterListener != null) {
                filterListener.onFilterRequested();
            }
        } else if (v.equals(this.allButton)) {
            resetFilters();
        }
    }

    @Override
    public void onVideoClick(int relId) {
        VideoLog.logInfo("onSelect>>>" + relId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int newState) {
        // 停止滚动且已到列表底部时加载更多
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // The list's count includes the footer, so the bottom is reached when the footer is
            // the last visible row. For example, 21 results plus the footer give a count of 22,
            // and the condition holds when the last visible position is 21. resultLoading stops a
            // second page request while one is in flight.
            if (!resultLoading && view.getLastVisiblePosition() == view.getCount() - 1) {
                loadingFooter.setVisibility(VISIBLE);
                getMoreFilterResult();
            }
        }
        this.scrollState = newState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface FilterListener {
        void onFilterRequested();
    }

    public void setFilterListener(FilterListener listener) {
        filterListener = listener;
    }

    /**
     * Each main category becomes one row whose first choice is "全部" with ID -1, followed by its
     * subcategories in server order. Rows are appended and never cleared here, so callers clear
     * filters first, and a null categoryTree or subCategoryList throws.
     */
    private void buildFilters(JasonDataCateMsg jasonMsg) {
        for (JasonDataCateMain jasonDataCateMain : jasonMsg.categoryTree) {
            VideoFilterData data = new VideoFilterData();
            data.name = jasonDataCateMain.category.catName;
            data.list = new ArrayList<VideoChanelData>();
            VideoChanelData icon = new VideoChanelData();
            icon.name = "全部";
            icon.ID = -1;
            data.list.add(icon);
            for (JasonDataCateSub jasonDataCateSub : jasonDataCateMain.subCategoryList) {
                VideoChanelData icon1 = new VideoChanelData();
                icon1.name = jasonDataCateSub.catName;
                icon1.ID = jasonDataCateSub.id;
                data.list.add(icon1);
            }
            filters.add(data);
        }
        filterAdapter.notifyDataSetChanged();
    }

    private void handleCategoryResponse(JSONObject jsonObject) {
        VideoLog.logInfo("proResultJason>>" + jsonObject);
        ApiResponse<JasonDataCateMsg> result = new ApiResponse<JasonDataCateMsg>(jsonObject,
                new TypeToken<JasonDataCateMsg>() {
                });
        // On failure no rows are added, and the server's message is shown in a toast.
        if (result.getSuccess()) {
            buildFilters(result.getData());
        } else {
            Toast.makeText(context, "获取分类失败:" + result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void getMoreFilterResult() {
        // Unlike reloadResults, this keeps the generation and the current results, so the new page
        // is appended after the existing items.
        resultLoading = true;
        fetchFilterResults();
    }

    private void fetchFilterResults() {
        // The generation is captured when the request is made; the callbacks compare it with the
        // field so that only the latest query may change the list or the loading flags.
        final int generation = requestGeneration;
        final Thread mCategoryTree = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread reads pageData, so setPageData must have run first or this throws.
                String ResId = String.valueOf(pageData.titleId);
                String URL = VideoApiUrls.listUrl();
                Map<String, String> map = new HashMap<String, String>();
                map.put("navId", ResId);
                // The offset is the number of items already held. For example, after two full
                // pages of 21, start is 42.
                map.put("start", String.valueOf(results.size()));
                map.put("limit", "21");
                // Only the first three rows are sent. Each row that is not on "全部" adds a key
                // named after the row's category name, with the chosen entry's name as the value.
                for (int i = 0; i < Math.min(3, filters.size()); ++i) {
                    if (!selectedNames[i].equals("全部")) {
                        map.put(filters.get(i).name, selectedNames[i]);
                    }
                }
                ApiUtils.postJsonMap(URL, map, new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleFilterResponse((JSONObject) o);
                    }

                    public void handleFilterResponse(JSONObject jsonObject) {
                        VideoLog.logInfo("startGetFilterResult onResponse>>" + jsonObject);
                        // A response from before the latest reloadResults is dropped untouched,
                        // leaving the loading flags as the newer request set them.
                        if (generation != requestGeneration) {
                            return;
                        }
                        ApiResponse<JasonResultData> result = new ApiResponse<JasonResultData>(jsonObject,
                                new TypeToken<JasonResultData>() {
                                });
                        if (result.getSuccess()) {
                            JasonResultData jasonResultData = result.getData();
                            // A null body or an empty list gives only a toast, which is also what
                            // happens when paging runs past the last item.
                            if (jasonResultData == null || jasonResultData.vcVideoInfoList == null || jasonResultData.vcVideoInfoList.size() <= 0) {
                                Toast.makeText(context, "没有获取到资源", Toast.LENGTH_LONG).show();
                            } else {
                                VideoDataParser.parseVideoCards(jasonResultData.vcVideoInfoList, 1, results, -1);
                                resultAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(context, "没有获取到资源:" + result.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Every outcome of a current request clears the flag before
                        // hideLoadingDialog, so the dialog can close once the category request is
                        // done too.
                        resultLoading = false;
                        hideLoadingDialog();
                        loadingFooter.setVisibility(GONE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        Toast.makeText(context, "没有获取到资源", Toast.LENGTH_LONG).show();
                        resultLoading = false;
                        hideLoadingDialog();
                        loadingFooter.setVisibility(GONE);
                    }
                }, "getVipCategoryUrl", 1);
            }
        });
        mCategoryTree.start();
    }

    public void reloadResults() {
        VideoLog.logInfo("startGetFilterResult Enter>>");

        // The steps run in this order: the generation is bumped before the list is cleared, so an
        // older in-flight page cannot be appended to the emptied list. The fetch then starts at
        // offset 0.
        showLoadingDialog();
        resultLoading = true;
        requestGeneration++;
        results.clear();
        resultAdapter.notifyDataSetChanged();
        fetchFilterResults();
    }

    private void fetchCategoryTree() {
        // Category responses carry no generation check, so whichever response arrives appends its
        // rows to filters.
        categoryLoading = true;
        final Thread mCategoryTree = new Thread(new Runnable() {
            @Override
            public void run() {
                String ResId = String.valueOf(pageData.titleId);
                String URL = VideoApiUrls.categoryTreeUrl();
                Map<String, String> map = new HashMap<String, String>();
                map.put("navId", ResId);
                ApiUtils.postJsonMap(URL, map, new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleCategoryTreeResponse((JSONObject) o);
                    }

                    public void handleCategoryTreeResponse(JSONObject jsonObject) {
                        VideoLog.logInfo("startGetCategoryTree onResponse>>");
                        handleCategoryResponse(jsonObject);
                        categoryLoading = false;
                        hideLoadingDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(context, "获取分类失败", Toast.LENGTH_LONG).show();
                        categoryLoading = false;
                        hideLoadingDialog();
                    }
                }, "getVipCategoryTreeUrl", 1);
            }
        });
        mCategoryTree.start();
    }

    private void loadCategoryTree() {
        VideoLog.logInfo("startGetCategoryTree Enter>>");
        fetchCategoryTree();
    }

    public void setPageData(VideoPageData data) {
        VideoLog.logInfo("VideoFilterView setPageData>>");
        // A call with the same titleId does nothing, so filters and results survive repeated calls
        // for the same page.
        if (currentTitleId != data.titleId) {
            currentTitleId = data.titleId;
            // pageData is assigned before either request starts, because both threads read
            // pageData.titleId.
            pageData = data;
            titleView.setText(pageData.titleName);
            filters.clear();
            filterAdapter.notifyDataSetChanged();
            for (int i = 0; i < selectedNames.length; ++i) {
                selectedNames[i] = "全部";
                selectedIds[i] = 0;
            }
            // The dialog is shown before both requests start; the second show inside reloadResults
            // is skipped by the dialogShowing guard.
            showLoadingDialog();
            loadCategoryTree();
            reloadResults();
        }
    }

    private void hideLoadingDialog() {
        // The dialog closes only after both the category request and the result request have
        // finished, whichever of them ends last.
        if (!categoryLoading && !resultLoading) {
            ProgressDialogHelper.dismissProgress();
        }
    }

    private void showLoadingDialog() {
        if (!dialogShowing) {
            dialogShowing = true;
            ProgressDialogHelper.showProgress(context, null, "获取数据", true,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface diaLogV) {
                            dialogShowing = false;
                        }
                    });
        }
    }

    @Override
    public void onStateChanged(boolean state) {
        filterList.setVisibility(state ? VISIBLE : GONE);
    }

    @Override
    public void onFilterSelected(int main, int sub, final String name) {
        VideoLog.logInfo("VideoFilterView OnIconSelect>>" + main + "," + sub + "," + name);
        // Picking the entry that is already selected in a row does nothing. Otherwise the row's
        // slot is updated and the list reloads, unless a reset is in progress.
        if (selectedIds[main] != sub) {
            selectedNames[main] = name;
            selectedIds[main] = sub;
            if (!resetting) {
                reloadResults();
            }
        }
    }

    @Override
    public void onStartChanelActivity(Intent it) {

    }
}
