/*
 * Shows a paged list of apps for the category passed in the launch intent, with an "all" button
 * plus one button per subcategory across the top. Picking a button stores its tag as the active
 * category name, resets the paging fields and calls loadNextPage, which asks loadCategoryPage for
 * 20-item pages. Each response appends to the adapter's list in place and records the server's
 * total. A footer flipper shows loading (child 0), retry (child 1) or no-data (child 2); stopping
 * the scroll at the footer or tapping the retry footer requests more. When a category is present,
 * onCreate also registers two broadcast receivers, which onDestroy removes, and they patch
 * download progress and install state into the listed items.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.adapter.AppListAdapter;
import com.teltario.zenlife.appcenter.model.App;
import com.teltario.zenlife.appcenter.model.AppsRank;
import com.teltario.zenlife.appcenter.model.Category;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.ui.ZLCustomLinearLayout;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.JsonResult;
import com.teltario.zenlife.appcenter.utils.WandoujiaUrls;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import will.common.download.models.DownloadInfo;
import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyViewFlipper;

public class ZLAppCategoryListActivity extends Activity {

    ZLSubTitleLayout titleLayout;

    ZLCustomLinearLayout categoryLayout;
    ZLLoadingLayout loadingLayout;

    ListView appListView;

    AppListAdapter appAdapter;

    TextView noDataText;
    private MyViewFlipper footerFlipper;

    /**
     * Launch category; when it is null, onCreate skips all list, adapter, footer and receiver
     * setup.
     */
    private Category category;
    private boolean isWdjCategory;

    private String categoryName;

    /**
     * Set only by loadAppPage on an empty page, and cleared when a category button is picked.
     */
    private boolean noMoreData = false;
    /**
     * Total app count the server reported for the current category name; -1 means no page has
     * arrived since the last reset, which makes loadNextPage restart at page 1 and makes the next
     * response clear the list.
     */
    private int totalCount = -1;
    /**
     * 1-based number of the last page requested; a failed request decrements it again so a retry
     * asks for the same page.
     */
    private int currentPage = 0;
    /**
     * True while a request is in flight; the footer click handler checks it before starting
     * another request.
     */
    private boolean loading = false;

    /**
     * ListView position of the last visible row, footer included, as recorded by onScroll.
     */
    private int lastVisibleIndex = 0;

    /**
     * Looks up views from the layout, so it must run after setContentView; the click listener
     * reads appAdapter and footerFlipper, which onCreate creates afterwards.
     */
    void initViews() {
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.appTitleLayout);
        categoryLayout = (ZLCustomLinearLayout) findViewById(R.id.appCategoryLayout);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.zlLoadingLayout);

        appListView = (ListView) findViewById(R.id.appLv);
        appListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The footer sits right after the adapter's items, so its position equals the item
                // count: with 20 apps, position 20 is the footer. A tap there retries only while
                // the flipper shows child 1, the state a failed request leaves.
                int size = appAdapter.getCount();
                if (footerFlipper != null && footerFlipper.getVisibility() == View.VISIBLE
                        && position == size && footerFlipper.getDisplayedChild() == 1) {
                    if (!loading) {
                        loadNextPage();
                        // loadNextPage may start nothing (empty category name or all items
                        // loaded), so the flipper goes back to loading only if a request really
                        // began.
                        if (loading) {
                            footerFlipper.setDisplayedChild(0);
                        }
                    }
                } else if (position < size) {
                    ZLActivityManager.openZLAppDetail(ZLAppCategoryListActivity.this, appAdapter.getList().get(position));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());

        setContentView(R.layout.zl_app_list_category_activity);
        initViews();

        ZLUtils.setTitlebarStyle2(this, titleLayout);

        Intent intent = getIntent();
        // Without this Serializable extra the activity shows only its layout and title styling.
        category = (Category) intent.getSerializableExtra("app_category_key");
        isWdjCategory = intent.getBooleanExtra("is_wdj_app_category_key", true);

        if (category != null) {
            addCategoryButtons();
            appAdapter = new AppListAdapter(this, true);
            appAdapter.setActionListener(new AppListAdapter.OnActionClickListener() {
                @Override
                public void onActionClick(ZlAppInfo info) {
                    ZLActivityManager.openZLCenterApp(ZLAppCategoryListActivity.this, info);
                }
            });
            titleLayout.setTitleAndBack(category.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleLayout.setAction(null,R.drawable.zl_btn_search_white_selector, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZLActivityManager.searchApp(ZLAppCategoryListActivity.this);
                }
            });
            // The footer is inflated once and added before setAdapter; the request callbacks
            // switch its three children by index.
            footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
            noDataText = (TextView) footerFlipper.findViewById(R.id.noDataTv);
            noDataText.setText(R.string.zl_find_nodata);
            appListView.addFooterView(footerFlipper);
            // Starts from an empty list that the request callbacks fill in place through
            // getList().
            appAdapter.setList(new ArrayList<ZlAppInfo>());
            appListView.setAdapter(appAdapter);
            appListView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    // When scrolling stops with the footer's position (equal to the item count) as
                    // the last visible one, the next page is requested; e.g. 20 items with
                    // position 20 visible asks for page 2.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        int itemsLastIndex = appAdapter.getCount() - 1; // 数据集最后一项的索引
                        // 判断滚动停止时是否拉到了整个数据的底部
                        int lastIndex = itemsLastIndex + 1;
                        if (lastVisibleIndex == lastIndex) {
                            loadNextPage();
                        }
                        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Last visible position is first plus count minus 1; first 12 with 9 visible
                    // gives 20.
                    lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
                }

            });

            // Download broadcasts use a custom action string that downloadReceiver checks again
            // when one arrives.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.teltario.zenlife.download.action");
            registerReceiver(downloadReceiver, filter);

            IntentFilter installFilter = new IntentFilter();
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would not match them.
            installFilter.addDataScheme("package");
            installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            installFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            registerReceiver(packageReceiver, installFilter);

            // Starts on the parent category, matching the "all" button at child index 0, and
            // fetches page 1 because totalCount is still -1.
            categoryName = category.getName();
            selectCategoryButton(0);
            loadNextPage();
        }
    }

    /**
     * Adds one button per subcategory, with index -1 producing the leading "all" button; each tag
     * holds the category name sent to the server, which for "all" is the parent's name. A button's
     * child index is i + 1, which its click handler passes to selectCategoryButton. When
     * subcategories are null no buttons are added.
     */
    void addCategoryButtons() {
        if (category.getSubCategories() != null) {
            for (int i = -1; i < category.getSubCategories().size(); i++) {
                Button categoryBtn = new Button(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                categoryBtn.setLayoutParams(params);
                String name, s;
                if (i == -1) {
                    name = getString(R.string.zl_app_all);
                } else {
                    name = category.getSubCategories().get(i).getName();
                }
                s = (i == -1) ? category.getName() : category.getSubCategories().get(i).getName();
                categoryBtn.setText(name);
                categoryBtn.setTag(s);
                categoryBtn.setTextAppearance(this, R.style.zl_app_sub_title);
                categoryBtn.setBackground(getResources().getDrawable(R.drawable.zl_app_btn_category_selector));
                categoryBtn.setSelected(false);
                final int position = i;
                categoryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting totalCount to -1 makes loadNextPage restart at page 1 and makes
                        // the response replace the previous category's items instead of appending
                        // to them.
                        selectCategoryButton(position + 1);
                        categoryName = (String) view.getTag();
                        currentPage = 0;
                        totalCount = -1;
                        noMoreData = false;
                        loadNextPage();
                    }
                });
                categoryLayout.addView(categoryBtn);
            }
        }
    }

    /**
     * Selects only the child at position; a position outside the child range leaves every button
     * deselected.
     */
    private void selectCategoryButton(int position) {
        for (int i = 0; i < categoryLayout.getChildCount(); i++) {
            Button item = (Button) categoryLayout.getChildAt(i);
            item.setSelected(i == position ? true : false);
        }
    }

    /**
     * Picks the page to fetch: page 1 after a reset (totalCount < 0), otherwise the next page
     * while fewer items are loaded than the server's total. E.g. total 45 with 40 loaded and
     * currentPage 2 requests page 3. Nothing happens for an empty category name, a total of 0, or
     * once all items are loaded.
     */
    void loadNextPage() {
        if (!StringUtils2.isEmpty(categoryName)) {
            if (totalCount < 0) {
                currentPage = 1;
                loadCategoryPage(currentPage);
            } else if (totalCount > 0 && appAdapter.getCount() < totalCount) {
                currentPage++;
                loadCategoryPage(currentPage);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            if (footerFlipper != null) {
                footerFlipper.onDetachedFromWindow();
            }
        } catch (Exception e) {

        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page started here is ended under the same name in onPause.
        MobclickAgent.onPageStart("ZLAppListByCategoryPage");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZLAppListByCategoryPage");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests using the same activity object that each request call received
        // as its last argument.
        ApiUtils.cancelRequests(this);
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    /**
     * Fetches a page as a JSON array of rank groups, flattens every group's apps into one list,
     * converts them and fills in their download state. Page 1 replaces the list, and an empty page
     * sets noMoreData and shows the no-data footer. Failure is handled as in loadCategoryPage.
     */
    private void loadAppPage(int loadPage) {
        footerFlipper.setVisibility(View.VISIBLE);
        footerFlipper.setDisplayedChild(0);
        loading = true;
        final int mPage = loadPage;
        ApiUtils.getArrayRequest(
                WandoujiaUrls.categoryAppsUrl(categoryName, mPage),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        loading = false;
                        Log.w("ZLApiUtils", response.toString());
                        JsonResult<List<AppsRank>> result = new JsonResult<List<AppsRank>>(response, new TypeToken<List<AppsRank>>() {
                        });
                        List<App> appList = new ArrayList<App>();
                        for (AppsRank appsRank : result.getValue()) {
                            appList.addAll(appsRank.getApps());
                        }

                        if (mPage == 1) {
                            appAdapter.getList().clear();
                        }

                        if (appList.size() > 0) {
                            ArrayList<ZlAppInfo> appInfos = AppInfoUtils.toZlAppInfos(appList);
                            AppInfoUtils.fillDownloadStatus(ZLAppCategoryListActivity.this, appInfos);
                            appAdapter.getList().addAll(appInfos);
                            footerFlipper.setVisibility(View.GONE);
                            appAdapter.notifyDataSetChanged();
                        } else {
                            noMoreData = true;
                            if (noDataText != null) {
                                noDataText.setText(R.string.zl_find_nodata_2);
                            }
                            footerFlipper.setDisplayedChild(2);
                            appAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading = false;
                        currentPage--;

                        footerFlipper.setDisplayedChild(1);
                        NetworkUtils2.showToast(ZLAppCategoryListActivity.this, getString(R.string.error_network_timeout));
                    }
                },
                this
        );
    }

    /**
     * Posts the category name with a 20-item window, start = (page - 1) * 20, so page 3 asks for
     * items from 40 on. The footer shows its loading child until the response decides what to
     * show.
     */
    private void loadCategoryPage(int loadPage) {
        footerFlipper.setVisibility(View.VISIBLE);
        footerFlipper.setDisplayedChild(0);
        loading = true;
        final int mPage = loadPage;

        Map<String, String> map = new HashMap<>();
        map.put("category", categoryName);
        map.put("start", "" + (mPage - 1) * 20);
        map.put("limit", "20");

        ApiUtils.postRequest(
                AppCenterUrls.storeAppsUrl(categoryName, mPage),
                map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading = false;
                        Log.w("ZLApiUtils", response.toString());
                        ApiResponse<PageResult<ZlAppInfo>> result = new ApiResponse<PageResult<ZlAppInfo>>(response, new TypeToken<PageResult<ZlAppInfo>>() {
                        });
                        // On a failed result only the server message is shown; the list,
                        // totalCount and footer stay as they were.
                        if (!result.success) {
                            NetworkUtils2.showToast(ZLAppCategoryListActivity.this, result.getMessage());
                        } else {
                            PageResult<ZlAppInfo> pageResult = result.getData();
                            List<ZlAppInfo> list = pageResult.getList();

                            // totalCount is still -1 only for the first response after a reset, so
                            // this is where the previous category's items are dropped.
                            if (totalCount == -1) {
                                appAdapter.getList().clear();
                            }
                            totalCount = pageResult.getTotal();

                            // Download status is filled in before the items reach the adapter, so
                            // rows render with current progress.
                            if (list.size() > 0) {
                                AppInfoUtils.fillDownloadStatus(ZLAppCategoryListActivity.this, list);
                                appAdapter.getList().addAll(list);

                                // With items present, the footer is hidden unless the page count
                                // from the total at 20 per page is 0, in which case child 2 is
                                // shown.
                                int pageCount = CommonUtils.countPages(totalCount, 20);
                                if (pageCount == 0) {
                                    footerFlipper.setDisplayedChild(2);
                                } else {
                                    footerFlipper.setVisibility(View.GONE);
                                }
                            }else{
                                // An empty page switches to the second no-data text and shows it
                                // in footer child 2.
                                if (noDataText != null) {
                                    noDataText.setText(R.string.zl_find_nodata_2);
                                }
                                footerFlipper.setDisplayedChild(2);
                            }
                            appAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stepping currentPage back lets the retry tap, through loadNextPage,
                        // request the same page again; child 1 is the retry state the click
                        // handler looks for.
                        loading = false;
                        currentPage--;
                        footerFlipper.setDisplayedChild(1);
                        NetworkUtils2.showToast(ZLAppCategoryListActivity.this, getString(R.string.error_network_timeout));
                    }
                },
                this
        );
    }

    /**
     * Applies download broadcasts to the matching app row: the int extra "type" selects the change
     * and "downloadInfo" carries the reported state. Broadcasts whose extra is not a DownloadInfo
     * or whose extraction throws are ignored, as are types other than "app", missing file ids, and
     * ids the adapter cannot place in the list.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.teltario.zenlife.download.action".equals(intent.getAction())) {
                int type;
                DownloadInfo notifyInfo;
                try {
                    type = intent.getIntExtra("type", -1);
                    Object extra = intent.getSerializableExtra("downloadInfo");
                    if (!(extra instanceof DownloadInfo)) {
                        return;
                    }
                    notifyInfo = (DownloadInfo) extra;
                } catch (RuntimeException e) {
                    return;
                }
                if (appAdapter == null || notifyInfo.getType() == null
                        || !notifyInfo.getType().equalsIgnoreCase("app")
                        || notifyInfo.getFileId() == null) {
                    return;
                }
                // The position is checked against both ends of the list before any get() below.
                int position = appAdapter.getPositionById(notifyInfo.getFileId());
                if (position >= appAdapter.getList().size()) {
                    return;
                }
                if (position < 0) {
                    return;
                }
                DownloadInfo locInfo;
                switch (type) {
                    //downloading
                    case 0:
                        // Copies progress into the row's existing DownloadInfo so its other fields
                        // are kept; a row without one adopts the broadcast object.
                        locInfo = appAdapter.getList().get(position).getDownloadInfo();
                        if (locInfo != null) {
                            locInfo.setDownloadPercent(notifyInfo.downloadPercent);
                            locInfo.setDownloadSize(notifyInfo.downloadSize);
                            locInfo.setTotalSize(notifyInfo.totalSize);
                        } else {
                            appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                        }
                        appAdapter.notifyDataSetChanged();
                        break;
                    //completed
                    case 1:
                        locInfo = appAdapter.getList().get(position).getDownloadInfo();
                        if (locInfo != null) {
                            // Both branches leave the row's DownloadInfo with status 2.
                            locInfo.setStatus(2);
                        } else {
                            notifyInfo.setStatus(2);
                            appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                        }
                        appAdapter.notifyDataSetChanged();
                        break;
                    //failed
                    case 3:
                        locInfo = appAdapter.getList().get(position).getDownloadInfo();
                        if (locInfo != null) {
                            // A non-empty error already on the row is shown as a toast before the
                            // status is set to 1.
                            if (!StringUtils2.isEmpty(locInfo.error)) {
                                locInfo.setError(locInfo.error);
                                NetworkUtils2.showToast(context, "" + locInfo.error);
                            }
                            locInfo.setStatus(1);
                        } else {
                            notifyInfo.setStatus(1);
                            appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                        }
                        appAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        // Drops the row's download state, redrawing only if it had one.
                        locInfo = appAdapter.getList().get(position).getDownloadInfo();
                        if (locInfo != null) {
                            appAdapter.getList().get(position).setDownloadInfo(null);
                            appAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 5:
                        locInfo = appAdapter.getList().get(position).getDownloadInfo();
                        // An existing DownloadInfo is set to status 0, while a row without one
                        // adopts the broadcast with status 1.
                        if (locInfo != null) {
                            locInfo.setStatus(0);
                        } else {
                            notifyInfo.setStatus(1);
                            appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                        }
                        appAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        // The broadcast replaces the row's DownloadInfo only when it reports
                        // status 0 or 1.
                        if (notifyInfo.getStatus() == 1 || notifyInfo.getStatus() == 0) {
                            appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                            appAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * For install and removal broadcasts the data URI's scheme-specific part is the package name;
     * the first item whose package name matches, ignoring case, is marked installed for ADDED and
     * not installed for REMOVED, and the loop stops there.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if (intent != null) {
                Uri data = intent.getData();
                String pkg = data.getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    for (int i = 0; i < appAdapter.getList().size(); i++) {
                        if (appAdapter.getList().get(i).getPackageName().equalsIgnoreCase(pkg)) {
                            boolean status = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) ? true : false;
                            appAdapter.getList().get(i).setInstallStatus(status);
                            appAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                }
            }
        }
    };

}
