package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.ShareAdapter;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlAlbumUrls;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.widget.MyViewFlipper;

/**
 * This screen shows a paged list of shared items, either from friends or from the share center,
 * and loads more when the footer is tapped.
 */
public class ZLShareItemCenterActivity extends Activity {

    ZLSubTitleLayout subTitleLayout;

    ListView listView;
    // Footer children: 0 = loading, 1 = tap to load more, 2 = no data
    private MyViewFlipper footerFlipper;

    private ShareAdapter adapter;
    // -1 means the list has to be (re)loaded from the first page
    private int total = -1;
    private int currentPage = 1;
    private boolean loading = false;

    private boolean isFriend = false;

    private void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        listView = (ListView) findViewById(R.id.shareItemLv);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The footer sits right after the adapter's rows, so its list position equals the
                // adapter count.
                int footerPosition = adapter.getCount();
                if (footerFlipper != null && footerFlipper.getVisibility()  == View.VISIBLE
                        && i == footerPosition && footerFlipper.getDisplayedChild() == 1) {
                    if (!loading) {
                        loadMore();

                        // loadMore starts no request when total is 0 or every item is already
                        // shown, so the spinner is shown only if a request really began.
                        if (loading) {
                            footerFlipper.setDisplayedChild(0);
                        }
                    }
                } else if (i < footerPosition){
                    ZLInfo zlInfo = null;
                    ShareItem shareItem = (ShareItem) adapterView.getAdapter().getItem(i);
                    if (ZLInfo.TYPE.album.toString().equals(shareItem.getContentType())) {
                        zlInfo = shareItem.getAlbum();
                    }
                    if (ZLInfo.TYPE.item.toString().equals(shareItem.getContentType())) {
                        zlInfo = shareItem.getItem();
                    }
                    ZLActivityManager.openItem(ZLShareItemCenterActivity.this, zlInfo, null);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_album_share);

        initViews();

        // This extra picks both the title and whether the feed or the comments URL is paged.
        isFriend = getIntent().getBooleanExtra("userIsFriend", false);

        adapter = new ShareAdapter(this);
        adapter.setMine(false);
        adapter.setShareActionListener(new ShareAdapter.ShareActionListener() {
            @Override
            public void onAction(ShareItem shareItem, int position) {
                submitShareItem(shareItem);
            }
        });

        subTitleLayout.setTitleAndBack(getString(isFriend ? R.string.zl_share_friend : R.string.zl_share_center), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
        TextView noDataTv = (TextView) footerFlipper.findViewById(R.id.noDataTv);
        noDataTv.setText(R.string.zl_find_nodata);
        // The footer is added before setAdapter, as older ListView versions require.
        listView.addFooterView(footerFlipper);

        // Starting with an empty list keeps getList() non-null for loadMore and for the click
        // handler's count.
        adapter.setList(new ArrayList<ShareItem>());
        listView.setAdapter(adapter);
        loadMore();
    }

    private void submitShareItem(ShareItem shareItem) {
        if (shareItem != null) {
            ProgressDialogHelper.showProgress(this, "", getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ApiUtils.cancelRequests(this);
                }
            });

            ApiUtils.getRequest(ZlUserUrls.getProfileUrl(), new Response.Listener() {
                @Override
                public void onResponse(Object o) {
                    onPageResponse((JSONObject) o);
                }

                public void onPageResponse(final JSONObject response) {
                    ProgressDialogHelper.dismissProgress();
                    final ApiResponse<String> result = new ApiResponse<String>(response, new TypeToken<String>() {});
                    if (!result.success) {
                        NetworkUtils2.showToast(ZLShareItemCenterActivity.this, result.getMessage());
                    } else {
                        // Resetting total to -1 makes loadMore start again at page 1 and makes
                        // loadPage clear the list when the answer arrives.
                        total = -1;
                        adapter.getList().clear();
                        adapter.notifyDataSetChanged();
                        loadMore();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ProgressDialogHelper.dismissProgress();
                    NetworkUtils2.showToast(ZLShareItemCenterActivity.this, getString(R.string.error_network_timeout));
                }
            }, this);
        }
    }

    private void loadMore() {
        // total < 0 restarts from page 1. total == 0 means the server reported nothing, so no
        // request is made. total > 0 fetches the next page until every item is shown.
        if (total < 0) {
            currentPage = 1;
            loadPage(currentPage);
        } else if (total > 0) {
            int count = adapter.getList().size();
            // For example, with total 25 and 20 items shown, currentPage moves from 2 to 3. At 25
            // items nothing is requested.
            if (count < total) {
                currentPage++;
                loadPage(currentPage);
            }
        }
    }

    private void loadPage(final int page) {
        footerFlipper.setVisibility(View.VISIBLE);
        footerFlipper.setDisplayedChild(0);
        loading = true;

        ApiUtils.getRequest(isFriend ? ZlAlbumUrls.getFeedUrl(page) : ZlAlbumUrls.getCommentsUrl(page), new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                onPageResponse((JSONObject) o);
            }

            public void onPageResponse(final JSONObject response) {
                // The footer goes back to "tap to load more" before parsing, so a failed answer
                // still leaves a way to retry.
                loading = false;
                footerFlipper.setDisplayedChild(1);

                List<ShareItem> list = adapter.getList();
                ApiResponse<PageResult<ShareItem>> result = new ApiResponse<PageResult<ShareItem>>(response, new TypeToken<PageResult<ShareItem>>() {});
                if (!result.success) {
                    NetworkUtils2.showToast(ZLShareItemCenterActivity.this, result.getMessage());
                } else {
                    final PageResult<ShareItem> pageResult = result.getData();
                    final List<ShareItem> newList = pageResult.getList();

                    // The list is cleared only on a fresh load, and only once the new page has
                    // arrived.
                    if (total == -1) {
                        list.clear();
                    }
                    total = pageResult.getTotal();

                    if (newList.size() > 0) {
                        list.addAll(newList);
                    }

                    // A page count of 0 means there is no data. Reaching the last page hides the
                    // footer, which also stops footer taps from loading more.
                    if (pageResult.getPageCount() == 0) {
                        footerFlipper.setDisplayedChild(2);
                    } else if (pageResult.getPageCount() == page){
                        footerFlipper.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The footer returns to the tap state so the user can retry.
                loading = false;
                footerFlipper.setDisplayedChild(1);
                NetworkUtils2.showToast(ZLShareItemCenterActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are tagged with this activity, so cancelling them here keeps callbacks from
        // touching views after destroy.
        ApiUtils.cancelRequests(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_FRIENDS);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_FRIENDS);
        MobclickAgent.onPause(this);
    }

}
