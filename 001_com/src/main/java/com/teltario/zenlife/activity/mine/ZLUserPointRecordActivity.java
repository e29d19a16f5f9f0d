/*
 * Shows the user's point records in a ListView that loads another page when scrolling stops with
 * the footer row in view. onCreate sets up the adapter and footer and calls loadNextPage. The
 * scroll listener calls it again on each such stop. loadNextPage decides from total whether to
 * request a page, show the end-of-list toast or show the empty footer. requestPage sends the
 * request, and its callbacks update the adapter's list, total, reachedEnd and loading. page is
 * raised before each follow-up request and lowered again on failure, so a failed page is retried.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.PointRecordAdapter;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLPointRecord;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.CommonUtils;
import will.utils.widget.MyViewFlipper;

/* 用户钱包-积分记录 */
public class ZLUserPointRecordActivity extends Activity {

    ZLSubTitleLayout titleLayout;
    ListView recordList;
    PointRecordAdapter adapter;

    private MyViewFlipper footerFlipper;
    /**
     * -1 before any successful response, then the server's total. loadNextPage branches on whether
     * it is negative, zero or positive.
     */
    private int total = -1;
    /**
     * One-based page number, raised before each follow-up request and lowered again if that
     * request fails.
     */
    private int page = 1;
    private boolean loading = false;
    /**
     * Set when a page comes back empty. This stops further requests even if the loaded count is
     * still below total.
     */
    private boolean reachedEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_point_record);

        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        recordList = (ListView) findViewById(R.id.recordLv);

        adapter = new PointRecordAdapter(this);
        footerFlipper = (MyViewFlipper)LayoutInflater.from(this).inflate(R.layout.zl_list_footer,null);
        TextView noDataTv = (TextView) footerFlipper.findViewById(R.id.noDataTv);
        noDataTv.setText(R.string.zl_point_record_no_item);
        adapter.setList(new ArrayList<ZLPointRecord>());
        recordList.setAdapter(adapter);
        recordList.addFooterView(footerFlipper);

        // 标题
        titleLayout.setTitleAndBack(getString(R.string.zl_point_record),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        
        ZLUtils.setTitlebarStyle2(this, titleLayout);

        // 滚动监听
        setupScrollListener();

        // 加载数据
        loadNextPage();
    }

    private void setupScrollListener() {
        recordList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // getCount includes the footer row, so this fires when scrolling stops with
                    // the footer in view.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Does nothing while a request is in flight. For example, with total 23 and 20 rows loaded at
     * page 2, it requests page 3; once 23 are loaded, it only shows the end-of-list toast.
     */
    private void loadNextPage() {
        if (!loading) {
            int curCount = adapter.getList().size();
            if (total > 0) {
                if (curCount < total && !reachedEnd) {
                    page++;
                    requestPage();
                }
                else {
                    // 滚动到底
                    NetworkUtils2.showToast(ZLUserPointRecordActivity.this,
                            getString(R.string.zl_scroll_at_last));
                }
            }
            else if (total < 0) {
                // No successful response yet, so the load starts over from page 1.
                page = 1;
                requestPage();
            }
            else {
                // Reached only when the server reported a total of 0, so the empty child is shown.
                footerFlipper.setVisibility(View.VISIBLE);;
                footerFlipper.setDisplayedChild(2);
            }
        }
    }

    private void requestPage() {
        footerFlipper.setVisibility(View.VISIBLE);;
        footerFlipper.setDisplayedChild(0);
        loading = true;

        Map<String, String> params = new HashMap<String, String>();
        // The offset comes from CommonUtils.pageOffset for the current page. The limit is fixed at
        // 10 rows per request.
        params.put("start", "" + CommonUtils.pageOffset(page));
        params.put("limit", "" + 10);

        ApiUtils.postRequest(ZlUserUrls.getPageListUrl(page), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading = false;
                        footerFlipper.setVisibility(View.GONE);;

                        List<ZLPointRecord> list = adapter.getList();
                        ApiResponse<PageResult<ZLPointRecord>> res = new ApiResponse<PageResult<ZLPointRecord>>(
                                response,
                                new TypeToken<PageResult<ZLPointRecord>>() {});

                        if (res.success) {
                            PageResult<ZLPointRecord> pageResult = res.getData();
                            List<ZLPointRecord> newPage = pageResult.getList();
                            // On the first successful load the list is cleared, so it holds only
                            // rows from the server.
                            if (total == -1) {
                                list.clear();
                            }

                            total = pageResult.getTotal();
                            if (newPage.size() > 0)
                                list.addAll(newPage);
                            else
                                reachedEnd = true;

                            // The footer was hidden on entry to this callback, so a page count of
                            // zero must make it visible again before showing the empty child.
                            if (pageResult.getPageCount() == 0) {
                                footerFlipper.setVisibility(View.VISIBLE);
                                footerFlipper.setDisplayedChild(2);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            NetworkUtils2.showToast(ZLUserPointRecordActivity.this,
                                    res.getMessage());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading = false;
                        footerFlipper.setVisibility(View.GONE);;
                        // Undoes the increment from loadNextPage so the next scroll retries the
                        // same page. After a failed first load, page drops to 0 while total stays
                        // -1, so the next attempt resets page to 1.
                        if (page > 0)
                            page--;
                        NetworkUtils2.showToast(ZLUserPointRecordActivity.this,
                                getString(R.string.error_network_timeout));
                    }
                }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消网络请求
        ApiUtils.cancelRequests(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_USER_POINT_RECORD);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_POINT_RECORD);
        MobclickAgent.onPause(this);
    }

}
