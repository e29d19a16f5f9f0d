/*
 * Shows a paged ranking list of either apps (recommendType 1) or games (recommendType 2) inside
 * the app-center home, with install and download state kept current on each row. initialize
 * inflates the layout, builds the list and footer, and opens the preference editors that loadData
 * and the response handler share. loadData first tries a day-old cached first page plus a stored
 * total, and otherwise calls loadMore. loadMore chooses the next page from the total and page
 * fields, loadRankPage posts the request, and its listeners append rows or step the page back. The
 * two broadcast receivers patch rows in place between registerReceivers and unregisterReceivers.
 */
package com.teltario.zenlife.appcenter.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.adapter.AppRankAdapter;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlAppTypeM;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.common.download.models.DownloadInfo;
import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyViewFlipper;

public class AppRankingLayout extends ZLAppHomeBaseLayout {
    /**
     * Chooses which ranking this layout serves: 1 uses the "appRank" name, cache key 6 and the
     * "total" preferences; 2 uses "gameRank", key 7 and "gameTotal". Any other value makes
     * loadData and loadMore do nothing.
     */
    int recommendType;
    ZLSubTitleLayout subTitleLayout;
    ListView listView;
    AppRankAdapter adapter;
    ZLLoadingLayout loadingLayout;
    ZlAppTypeM appType;
    /**
     * Footer row added after the adapter rows. The code uses child 0 while a request is running,
     * child 1 after a request error (tapping it retries), and child 2 when no more rows are shown.
     */
    private MyViewFlipper footerFlipper;
    private ArrayList<ZlAppInfo> appInfos;
    private List<ZlAppInfo> pageApps;
    private TextView noDataText;
    private SharedPreferences.Editor totalEditor, gameEditor;// 总数
    /**
     * A value of -1 means no server total is known yet, so loadMore restarts at page 1. A value of
     * 0 stops paging, because loadMore only asks for more while the total is above 0 and above the
     * row count.
     */
    private int appTotal = -1, gameTotal = -1;
    /**
     * Last page requested for each ranking. loadMore increments it before a request and the error
     * listener decrements it, so a failed page is asked for again on the next try.
     */
    private int  appPage = -1, gamePage = -1;
    private TextView loadingText;
    private TextView footerLoadingText;
    private ProgressBar progressBar;

    /**
     * Set when a request starts and cleared in both listeners. The footer click handler checks it
     * so that one tap does not start a second request while the first is still running.
     */
    private boolean loading = false;
    /**
     * Updated by onScroll and read when scrolling stops, so the idle check uses the last row that
     * was on screen.
     */
    private int lastVisibleIndex = 0;
    Handler handler = new Handler();

    public AppRankingLayout(Context context, int recommendType) {
        super(context);
        this.recommendType = recommendType;
    }

    /**
     * Needs the inflated zl_app_ranking layout, so initialize calls it only after inflate. The
     * adapter starts with an empty list that loadData and the response handler later fill in
     * place.
     */
    void initViews() {
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.zlLoadingLayout);
        listView = (ListView) findViewById(R.id.appRecommendLv);
        adapter = new AppRankAdapter(mContext);
        adapter.setList(new ArrayList<ZlAppInfo>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the footer's position equals the adapter count:
                // with 12 rows, position 12 is the footer and 0..11 are apps.
                int size = adapter.getCount();

                if(footerFlipper != null && footerFlipper.getVisibility() == View.VISIBLE && (position == size)) {
                    // Only the error state (child 1) reacts to a tap, which works as a manual
                    // retry. Taps during loading (child 0) or at the end (child 2) are ignored.
                    if(footerFlipper.getDisplayedChild()==1) {
                        if (!loading) {
                            loadMore();
                            // loadMore may send nothing, for example when the known total is
                            // already reached. The footer is only switched back to the spinner
                            // when a request really started.
                            if (loading) {
                                footerFlipper.setDisplayedChild(0);
                            }
                        }
                    }

                } else if (position < size) {
                    ZLActivityManager.openZLAppDetail(mContext, adapter.getList().get(position));

                    // Records the tap by package name through StatisticeUtil, passing null for the
                    // other fields.
                    StatisticeUtil.saveClickNum(null,adapter.getList().get(position).getPackageName(),null,null,null);
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Paging is only checked when scrolling stops, not on every onScroll callback.
                // This keeps a fling past the end from starting many requests.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int itemsLastIndex = adapter.getCount() - 1;    //数据集最后一项的索引
                    int lastIndex = itemsLastIndex + 1;             //加上底部的loadMoreView项

                    // lastIndex is the footer's position. Example: 12 rows and a footer, first
                    // visible 5 and 8 visible, gives 5+8-1 = 12, so loadMore runs.
                    if (lastVisibleIndex  == lastIndex) {
                        //如果是自动加载,可以在这里放置异步加载数据的代码
                        loadMore();
                    }
                    if (absListView.getLastVisiblePosition() == absListView.getCount()-1) {
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });

        adapter.setActionListener(new AppRankAdapter.OnAppActionListener() {
            @Override
            public void onAppAction(ZlAppInfo info) {
                // The row's action button goes through ZLActivityManager with the tapped item,
                // separate from the item click that opens the detail page.
                ZLActivityManager.openZLCenterApp(mContext, info);
            }
        });

        // Inflated with a null parent because ListView.addFooterView attaches it below. The second
        // lookup of R.id._loading inside the footer is a different view from loadingText, which is
        // found in the main layout.
        footerFlipper = (MyViewFlipper) LayoutInflater.from(mContext).inflate(R.layout.zl_list_footer, null);
        noDataText = (TextView) footerFlipper.findViewById(R.id.noDataTv);
        loadingText=(TextView)findViewById(R.id._loading);
        footerLoadingText= (TextView) footerFlipper.findViewById(R.id._loading);
        progressBar = (ProgressBar) footerFlipper.findViewById(R.id.progressBar);
        noDataText.setText(R.string.zl_find_nodata);
        listView.addFooterView(footerFlipper);
    }

    void onSetup() {
    }
    @Override
    public void initialize(Context context) {
        super.initialize(context);
        // Must come before initViews, whose findViewById calls need these views.
        inflate(context, R.layout.zl_app_ranking, this);
        appInfos = new ArrayList<>();
        initViews();
        SharedPreferences mySharedPreferences= mContext.getSharedPreferences("total",
                Activity.MODE_PRIVATE);
        SharedPreferences GameSharedPreferences= mContext.getSharedPreferences("gameTotal",
                Activity.MODE_PRIVATE);
       // These editors write to the same "total" and "gameTotal" files that loadData reads, so the
       // total saved with page 1 comes back on the next start.
       totalEditor = mySharedPreferences.edit();
        gameEditor = GameSharedPreferences.edit();

    }

    @Override
    public void loadData() {
        super.loadData();
        Log.i("data", "ZLAppRankingLayout");
        // Reset each time, so a cached list from an earlier call is not reused. The response
        // handler later replaces it with each downloaded page.
        pageApps = new ArrayList<>();

        if(recommendType ==1){
            // Read before the cache check. Its default of 0 means that, if only the cache
            // survives, paging stops after the cached page.
            int totalNums=mContext.getSharedPreferences("total", Activity.MODE_PRIVATE).getInt("totalNum", 0);
            Cache appCache = ZenLifeDatabase.getCache(AppInfoUtils.getRecommendCacheKey(6));
            // 缓存一天内有效
            if(appCache != null&& (System.currentTimeMillis() - appCache.time <= 86400000L)){
                if(appCache!=null&&appCache.content!=null){
                    pageApps = new Gson().fromJson(appCache.content, new TypeToken<ArrayList<ZlAppInfo>>() {}.getType());
                    if(pageApps.size() > 0){
                        adapter.getList().clear();
                        AppInfoUtils.fillDownloadStatus(mContext, pageApps);
                        adapter.getList().addAll(pageApps);
                        // The cached page counts as page 1 with the saved total. A later scroll
                        // then asks for page 2 instead of refetching page 1.
                        appTotal = totalNums;
                        appPage=1;
                    }else{
                        // A cached but empty list counts as a miss. appTotal is still -1 here, so
                        // loadMore fetches page 1.
                        loadMore();
                    }
                    // The refresh is posted 400 ms later on the handler instead of running now.
                    // This also covers the empty-cache path, where the rows come later from the
                    // response.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 400);
                }
            }else{
                // With a stale or missing cache and no network, no request is made. The spinner is
                // hidden and the failure text takes its place until loadData runs again.
                if(NetworkUtils2.isNetworkAvailable(mContext)){
                    loadingText.setVisibility(View.GONE);
                    loadMore();
                }else{
                    progressBar.setVisibility(View.INVISIBLE);
                    loadingText.setVisibility(View.VISIBLE);
                    footerLoadingText.setVisibility(View.GONE);
                    loadingText.setText(""+mContext.getString(R.string.zl_load_fail));
                }
            }
        }
        else if(recommendType == 2)  {
            // Same flow as the app branch but with the game preference file, key and counters.
            // Here loadMore runs before the loading text is hidden.
            int gametotalNums=mContext.getSharedPreferences("gameTotal", Activity.MODE_PRIVATE).getInt("gameTotalNum", 0);
            Cache appCache = ZenLifeDatabase.getCache(AppInfoUtils.getRecommendCacheKey(7));
            if(appCache!=null&&(System.currentTimeMillis() - appCache.time <= 86400000L)){
                if(appCache!=null&&appCache.content!=null){
                    pageApps = new Gson().fromJson(appCache.content, new TypeToken<ArrayList<ZlAppInfo>>() {}.getType());
                    if(pageApps.size() > 0) {
                        adapter.getList().clear();
                        AppInfoUtils.fillDownloadStatus(mContext, pageApps);
                        adapter.getList().addAll(pageApps);
                        gameTotal = gametotalNums;
                        gamePage=1;
                    }else{
                        loadMore();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 400);
                }
            }else{
                if(NetworkUtils2.isNetworkAvailable(mContext)){
                    loadMore();
                    loadingText.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.INVISIBLE);
                    loadingText.setVisibility(View.VISIBLE);
                    footerLoadingText.setVisibility(View.GONE);
                    loadingText.setText(""+mContext.getString(R.string.zl_load_fail));

                }
            }
        }
    }

    private void loadMore() {

        // Page choice example: with appTotal 30 and 24 rows shown, appPage goes from 2 to 3. With
        // 30 rows shown, or a total of 0, nothing is requested.
        if (recommendType == 1){
            if (appTotal < 0) {
                appPage=1;
                loadRankPage("appRank",appPage);
            } else  if (appTotal > 0 && adapter.getCount() < appTotal){
                appPage++;
                loadRankPage("appRank", appPage);}

        }
        else if (recommendType == 2){
            if(gameTotal <0 ){
                gamePage=1;
                loadRankPage("gameRank", gamePage);
            }else  if(gameTotal> 0 && adapter.getCount() < gameTotal )
            { gamePage++;
              loadRankPage("gameRank", gamePage);}
        }
    }


    /**
     * type picks both the server list and which counters the listeners update. Any value other
     * than "appRank" is handled as the game ranking.
     */
    private void loadRankPage(final String type, final int loadPage) {
        // The footer may have been hidden after an earlier page. It is shown again in the spinner
        // state while this request runs.
        footerFlipper.setVisibility(View.VISIBLE);
        footerFlipper.setDisplayedChild(0);
        loading =true;
        Log.i("devzzzz",""+ AppCenterUrls.appRankUrl(type, loadPage));
        Map<String, String> map = new HashMap<>();
        map.put("name", type);
        // Offset-based paging of 12 rows: page 1 gives start 0, page 3 gives start 24, each with
        // limit 12.
        map.put("start", "" + (loadPage - 1) * 12);
        map.put("limit", "12");
        // The final this argument is handed to ApiUtils along with the two listeners.
        ApiUtils.postJsonMap(AppCenterUrls.appRankUrl(type, loadPage), map ,new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                // Cleared before parsing, so a failed result still allows the next tap or scroll
                // to retry.
                loading =false;
                ApiResponse<PageResult<ZlAppInfo>> result = new ApiResponse<PageResult<ZlAppInfo>>(response, new TypeToken<PageResult<ZlAppInfo>>() {}) ;
                // A server-side failure only shows the message. Unlike a network error, the page
                // counter is not stepped back.
                if (!result.success) {
                    NetworkUtils2.showToast(mContext,result.getMessage());
                }else {
                    if (type.equalsIgnoreCase("appRank")) {
                        PageResult<ZlAppInfo> pageResult= result.getData();
                        pageApps= pageResult.getList();
                        appTotal =pageResult.getTotal();
                        // Only the first page is cached, under the same key loadData reads, and
                        // the total is committed with it so both are restored together.
                        if (loadPage == 1) {
                            ZenLifeDatabase.saveCache(AppInfoUtils.getRecommendCacheKey(6), "",
                                    new Gson().toJson(pageApps), System.currentTimeMillis());
                            totalEditor.putInt("totalNum", appTotal);
                            totalEditor.commit();
                        }
                        // Checks the total just received, so the list is cleared only when the
                        // server itself reports -1. Otherwise pages are appended to the existing
                        // rows.
                        if (appTotal == -1) {
                            adapter.getList().clear();
                        }
                        if(pageApps.size()>0){
                            AppInfoUtils.fillDownloadStatus(mContext, pageApps);
                            adapter.getList().addAll(pageApps);
                            // The 20 passed here is separate from the 12-row request size. When
                            // countPages returns 0 the footer switches to child 2, otherwise it is
                            // hidden until the next loadRankPage shows it.
                            int pageCount = CommonUtils.countPages(appTotal, 20);
                            if (pageCount == 0) {
                                footerFlipper.setDisplayedChild(2);
                            } else {
                                footerFlipper.setVisibility(View.GONE);
                            }
                        }else{
                            if(noDataText!=null)
                                noDataText.setText(R.string.zl_find_nodata_2);
                            footerFlipper.setDisplayedChild(2);
                        }
                        // Also runs after the empty-page branch, so the footer change and any
                        // cleared rows show up.
                        adapter.notifyDataSetChanged();
                    } else {
                        // Mirrors the app branch, using the game cache key 7, the "gameTotalNum"
                        // preference and gameTotal.
                        PageResult<ZlAppInfo> pageResult = result.getData();
                        pageApps = pageResult.getList();
                        gameTotal = pageResult.getTotal();
                        if (loadPage == 1) {
                            ZenLifeDatabase.saveCache(AppInfoUtils.getRecommendCacheKey(7), "",
                                    new Gson().toJson(pageApps), System.currentTimeMillis());
                            gameEditor.putInt("gameTotalNum", gameTotal);
                            gameEditor.commit();
                        }
                        if (gameTotal == -1) {
                            adapter.getList().clear();
                        }
                        if(pageApps.size()>0){
                            AppInfoUtils.fillDownloadStatus(mContext, pageApps);
                            adapter.getList().addAll(pageApps);
                            int pageCount = CommonUtils.countPages(gameTotal, 20);
                            if (pageCount == 0) {
                                footerFlipper.setDisplayedChild(2);
                            } else {
                                footerFlipper.setVisibility(View.GONE);
                            }
                        }else{
                            if(noDataText!=null)
                                noDataText.setText(R.string.zl_find_nodata_2);
                            footerFlipper.setDisplayedChild(2);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading =false;
                if (type.equalsIgnoreCase("appRank")) {
                    // Undoes the increment done in loadMore. Example: page 3 fails, appPage
                    // returns to 2, and the next loadMore asks for 3 again.
                    appPage--;
                } else {
                    gamePage--;
                }
                // Child 1 is the state the item-click handler treats as a tap-to-retry footer.
                footerFlipper.setDisplayedChild(1);
                NetworkUtils2.showToast(mContext, mContext.getString(R.string.error_network_timeout));
            }
        }, this);
    }
  @Override
  public void refreshData() {
   super.refreshData();
  }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Must be paired with unregisterReceivers. Each call registers both receivers again on
     * mContext.
     */
    public void registerReceivers() {
        Log.d("dev123", "apprank registerBrodcast");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltario.zenlife.download.action");
        mContext.registerReceiver(downloadReceiver, filter);
        IntentFilter intentFilter = new IntentFilter();
        // Package broadcasts carry a package: data URI, and without this scheme the filter would
        // not match them.
        intentFilter.addDataScheme("package");
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mContext.registerReceiver(packageReceiver, intentFilter);


    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered. Each call is therefore wrapped, so an extra or early call only prints a stack
     * trace.
     */
    public void unregisterReceivers() {
        if (downloadReceiver != null) {
            try {
                mContext.unregisterReceiver(downloadReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            mContext.unregisterReceiver(packageReceiver);
        } catch (Exception e) {
        e.printStackTrace();
         }

    }

    private void refreshApps(List<ZlAppInfo> zlApps) {
    }

    private void refreshData2() {
    }

    /**
     * Only acts while the inherited showing flag is set, and only for downloads whose type is
     * "app". Updates go to the row with the same file id; ids not in the list are ignored.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.teltario.zenlife.download.action") && showing) {
                // Event code picking the branch below. Codes not handled (2, or -1 when the extra
                // is missing) leave the row unchanged.
                int type = intent.getIntExtra("type", -1);
                DownloadInfo notifyInfo = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
                if (notifyInfo.getType().equalsIgnoreCase("app")) {
                    int position = adapter.indexOfId(notifyInfo.getFileId());

                    if (position >= 0) {
                        switch (type) {
                            case 0:
                                //下载文件变动,刷新
                                DownloadInfo locInfo = adapter.getList().get(position).getDownloadInfo();
                                // Copies progress into the row's existing DownloadInfo so the
                                // object the adapter already holds is kept. The broadcast copy is
                                // only attached when the row has none.
                                if (locInfo != null) {
                                    locInfo.setDownloadPercent(notifyInfo.downloadPercent);
                                    locInfo.setDownloadSize(notifyInfo.downloadSize);
                                    locInfo.setTotalSize(notifyInfo.totalSize);
                                } else {
                                    adapter.getList().get(position).setDownloadInfo(notifyInfo);
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                DownloadInfo locInfo2 = adapter.getList().get(position).getDownloadInfo();
                                if (locInfo2 != null) {
                                    // Code 1 marks the row with status 2, either on its own
                                    // DownloadInfo or on the broadcast copy.
                                    locInfo2.setStatus(2);
                                } else {
                                    notifyInfo.setStatus(2);
                                    adapter.getList().get(position).setDownloadInfo(notifyInfo);
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            case 3:
                                //下载文件错误
                                DownloadInfo locInfo3 = adapter.getList().get(position).getDownloadInfo();
                                if (locInfo3 != null) {
                                    // The error text and toast are only applied when the broadcast
                                    // carries a non-empty message. The row is set to status 1 in
                                    // both cases.
                                    if (!StringUtils2.isEmpty(notifyInfo.error)) {
                                        locInfo3.setError(notifyInfo.error);
                                        NetworkUtils2.showToast(context, "" + notifyInfo.error);
                                    }
                                    locInfo3.setStatus(1);
                                } else {
                                    notifyInfo.setStatus(1);
                                    adapter.getList().get(position).setDownloadInfo(notifyInfo);
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            case 5:
                                DownloadInfo locInfo4 = adapter.getList().get(position).getDownloadInfo();
                                // An existing DownloadInfo gets status 0, but a row without one
                                // takes the broadcast copy set to status 1.
                                if (locInfo4 != null) {
                                    locInfo4.setStatus(0);
                                } else {
                                    notifyInfo.setStatus(1);
                                    adapter.getList().get(position).setDownloadInfo(notifyInfo);
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            case 6:
                                // The broadcast info fully replaces the row's, but only for
                                // statuses 0 and 1. Other statuses are ignored here.
                                if (notifyInfo.getStatus() == 1 || notifyInfo.getStatus() == 0) {
                                    adapter.getList().get(position).setDownloadInfo(notifyInfo);
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case 4:
                                // Removes download info from the row. The list is only refreshed
                                // when there was something to remove.
                                DownloadInfo locInfo5 = adapter.getList().get(position).getDownloadInfo();
                                if (locInfo5 != null) {
                                    adapter.getList().get(position).setDownloadInfo(null);
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        }
    };

    private BroadcastReceiver packageReceiver  = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                // The scheme-specific part of a package: URI is the bare package name, which is
                // matched against each row without regard to case.
                String packageName = intent.getData().getSchemeSpecificPart();

                if(Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())|| Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())){
                    // Stops at the first matching row. If the same package appears more than once,
                    // later rows keep their old install status.
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        if (adapter.getList().get(i).getPackageName().equalsIgnoreCase(packageName)) {
                            // Added sets the row as installed and removed sets it as not
                            // installed. Other actions are already filtered out above.
                            boolean status = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
                            adapter.getList().get(i).setInstallStatus(status);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    };

}
