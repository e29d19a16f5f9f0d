package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.ShareAdapter;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlAlbumUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.widget.MyViewFlipper;

/**
 * Paged list of the current user's shares. Tapping a row opens its album or item. The row action
 * cancels that share after a confirmation.
 */
public class ZLShareItemActivity extends Activity {
    ZLSubTitleLayout subTitleLayout;
    ListView shareItemList;

    private MyViewFlipper footerFlipper;
    private ShareAdapter adapter;

    /**
     * -1 means no page has loaded yet. After a load it holds the server total, and 0 means the
     * list is empty.
     */
    private int totalCount = -1;
    private int currentPage = 1;
    private boolean loading = false;

    private void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        shareItemList = (ListView) findViewById(R.id.shareItemLv);

        shareItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits after the adapter rows, so position == size is the footer and
                // smaller positions are rows.
                int size = adapter.getCount();
                // footer flipper is not showing
                if (footerFlipper == null || footerFlipper.getVisibility() != View.VISIBLE) {
                    // Only rows are opened. A click on the footer while it is not visible does
                    // nothing.
                    if (position < size) { // open the item
                        ZLInfo zlInfo = null;
                        ShareItem shareItem = (ShareItem) parent.getAdapter().getItem(position);
                        // The content type selects which nested object is opened. A type that
                        // matches neither passes null to openItem.
                        if (ZLInfo.TYPE.album.toString().equals(shareItem.getContentType()) ) {
                            zlInfo = shareItem.getAlbum();
                        }
                        if (ZLInfo.TYPE.item.toString().equals(shareItem.getContentType())) {
                            zlInfo = shareItem.getItem();
                        }
                        ZLActivityManager.openItem(ZLShareItemActivity.this, zlInfo, null);
                    }
                } else if (position != size) {
                    if (position < size) { // open the item
                        ZLInfo zlInfo = null;
                        ShareItem shareItem = (ShareItem) parent.getAdapter().getItem(position);
                        if (ZLInfo.TYPE.album.toString().equals(shareItem.getContentType()) ) {
                            zlInfo = shareItem.getAlbum();
                        }
                        if (ZLInfo.TYPE.item.toString().equals(shareItem.getContentType())) {
                            zlInfo = shareItem.getItem();
                        }
                        ZLActivityManager.openItem(ZLShareItemActivity.this, zlInfo, null);
                    }
                // else footer view flipper
                } else if (footerFlipper.getDisplayedChild() == 1) {
                    // if is loading, ignore the click action
                    if (!loading) {
                        loadNextPage();
                        // loadNextPage sets loading only when it actually sends a request. When
                        // every item is already held, nothing is sent and the footer stays as it
                        // was.
                        if (loading == true) {
                            footerFlipper.setDisplayedChild(0);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_album_share);
        initViews();

        adapter = new ShareAdapter(this);
        adapter.setActionListener(new ShareAdapter.ShareActionListener() {
            @Override
            public void onAction(ShareItem shareItem, int position) {
                cancelShare(shareItem, position);
            }
        });
        subTitleLayout.setTitleAndBack(getString(R.string.zl_my_share), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The footer is inflated without a parent and added before setAdapter, so the list
        // includes it as a footer row.
        footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
        TextView noDataTv = (TextView) footerFlipper.findViewById(R.id.noDataTv);
        noDataTv.setText(R.string.zl_find_nodata);
        shareItemList.addFooterView(footerFlipper);
        // The adapter starts with an empty list, and later pages append to it in place.
        adapter.setList(new ArrayList());
        shareItemList.setAdapter(adapter);

        loadNextPage();
    }

    private void cancelShare(final ShareItem shareItem, final int position) {
        if (null != shareItem) {
            NetworkUtils2.showTitledDialog(this, String.format(getString(R.string.zl_confirm_share_cancel), shareItem.getShareName()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ProgressDialogHelper.showProgress(ZLShareItemActivity.this, "", getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener(){
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ApiUtils.cancelRequests(ZLShareItemActivity.this);
                                }
                            });

                            Map<String, String> map = new HashMap<>();
                            map.put("shareId", shareItem.getId());
                            ApiUtils.postJsonMap(ZlAlbumUrls.getShareUrl(shareItem.getId()), map, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProgressDialogHelper.dismissProgress();
                                    ApiResponse<String> result = new ApiResponse<>(response, new TypeToken<String>() {
                                    });
                                    if (!result.success) {
                                        NetworkUtils2.showToast(ZLShareItemActivity.this, result.getMessage());
                                    } else {
                                        NetworkUtils2.showToast(ZLShareItemActivity.this, getString(R.string.zl_share_cancel_succ));
                                        // 刷新
                                        totalCount--;
                                        // position is the adapter row index, so this removes the
                                        // entry from the same list the adapter displays.
                                        adapter.getList().remove(position);
                                        adapter.notifyDataSetChanged();

                                        // 判断是否还有数据
                                        if (totalCount == 0) {
                                            footerFlipper.setDisplayedChild(2);
                                            footerFlipper.setVisibility(View.VISIBLE);
                                        }

                                        // model
                                        AppState.getCurrentUser().opShare(false);
                                        // view
                                        EventBus.getDefault().post(new Event<Object>(114));
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ProgressDialogHelper.dismissProgress();
                                    NetworkUtils2.showToast(ZLShareItemActivity.this, getString(R.string.error_network_timeout));
                                }
                            }, this);
                        }
                    }
            );
        }
    }

    /**
     * The first call (totalCount < 0) loads page 1. Later calls fetch the next page only while
     * fewer items are held than the total. With a total of 0, nothing is requested.
     */
    private void loadNextPage() {
        if (totalCount < 0) {
            currentPage = 1;
            loadPage(currentPage);
        } else if (totalCount > 0) {
            int count = adapter.getList().size();
            if (count < totalCount) {
                currentPage++;
                loadPage(currentPage);
            }
        }
    }

    private void loadPage(final int page) {
        // Shows the loading child and sets loading, which blocks further footer taps until a
        // response or error arrives.
        footerFlipper.setVisibility(View.VISIBLE);
        footerFlipper.setDisplayedChild(0);
        loading = true;

        Map<String, String> map = new HashMap<>();
        // start is derived from the page by CommonUtils.pageOffset, with a fixed page size of 10.
        map.put("start", "" + CommonUtils.pageOffset(page));
        map.put("limit", "10");

        ApiUtils.postJsonMap(ZlAlbumUrls.getPageUrl(page), map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loading = false;
                // The footer returns to load-more before parsing, so a failed page can be retried
                // by tapping it.
                footerFlipper.setDisplayedChild(1);

                List<ShareItem> zlShareItemLvAdapterList = adapter.getList();

                ApiResponse<PageResult<ShareItem>> result = new ApiResponse<>(response, new TypeToken<PageResult<ShareItem>>() {
                });
                if (!result.success) {
                    NetworkUtils2.showToast(ZLShareItemActivity.this, result.getMessage());
                } else {
                    PageResult<ShareItem> pageResult = result.getData();
                    List<ShareItem> list = pageResult.getList();

                    // The first successful response replaces whatever the list held, and later
                    // pages append.
                    if (totalCount == -1) {
                        zlShareItemLvAdapterList.clear();
                    }
                    totalCount = pageResult.getTotal();

                    if (list.size() > 0) {
                        zlShareItemLvAdapterList.addAll(list);
                    }

                    // Zero pages shows the no-data view. Reaching the last page hides the footer,
                    // so no further load is offered.
                    if (pageResult.getPageCount() == 0) {
                        footerFlipper.setDisplayedChild(2);
                    } else if (pageResult.getPageCount() == page) {
                        footerFlipper.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading = false;
                // On a network error the footer returns to load-more so the same page can be
                // retried.
                footerFlipper.setDisplayedChild(1);

                NetworkUtils2.showToast(ZLShareItemActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiUtils.cancelRequests(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_SHARE_CENTER); //统计页面
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_SHARE_CENTER);
        MobclickAgent.onPause(this);
    }
}
