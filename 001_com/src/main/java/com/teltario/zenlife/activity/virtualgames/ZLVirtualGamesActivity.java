/*
 * Shows cloud games in a ListView that loads eight per page and fetches the next page when the
 * user stops scrolling at the footer row. fetchGames builds the request offset from pageIndex,
 * parses the "info" array into game objects and hands them to loadGameList's callbacks, which
 * append them to the adapter or show a retry view. The scroll listener shares lastVisibleIndex,
 * pageIndex and totalCount with the response handler to decide when another page is needed.
 * Tapping a row opens the cloud game by its package name.
 */
package com.teltario.zenlife.activity.virtualgames;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.cardpool.VirtualGameHorAdapter;
import com.teltario.zenlife.models.ZLVirtualGameInfo;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.widget.MyViewFlipper;

public class ZLVirtualGamesActivity extends Activity {
    ZLSubTitleLayout titleLayout;
    VirtualGameHorAdapter gameAdapter;
    ListView gameListView;
    private MyViewFlipper footerView;
    private TextView loadingText;
    private TextView retryText;
    private LinearLayout emptyLayout;
    private ProgressBar loadingProgress;
    private FrameLayout contentFrame;
    /**
     * Written by onScroll and read when scrolling stops. It counts the footer row, because the
     * ListView's item count includes it.
     */
    private int lastVisibleIndex = 0;
    /**
     * One-based page number. fetchGames turns it into an offset of (pageIndex - 1) * 8.
     */
    int pageIndex = 1;
    /**
     * Set from the server's "counts" field on each parsed response. While it is still 0, scrolling
     * treats more pages as available.
     */
    int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(this.getWindow());
        setContentView(R.layout.zl_virtual_game);

        // initViews must come first, since it sets every view reference used below. The content
        // frame and its inner layout start visible as a placeholder, and the loading indicators
        // and retry text start hidden.
        initViews();
        loadingProgress.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        retryText.setVisibility(View.GONE);

        gameAdapter = new VirtualGameHorAdapter(ZLVirtualGamesActivity.this);
        gameAdapter.setList(new ArrayList<ZLVirtualGameInfo>());
        // The list given to setList is the one later appended to, so each page adds to the rows
        // already shown.
        gameListView.setAdapter(gameAdapter);
        gameAdapter.getList().clear();
        gameListView.setFocusable(false);

        ZLUtils.setTitlebarStyle2(this, titleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_virtualgame), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLVirtualGamesActivity.this.finish();
            }
        });
        titleLayout.hideAction();

        // Because onScroll keeps lastVisibleIndex up to date, this only has to check once
        // scrolling is idle whether the footer row is the last visible row.
        gameListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {
                    int itemsLastIndex = gameAdapter.getCount() - 1;
                    int lastIndex = itemsLastIndex + 1;
                    Log.i("VirtualGames",">>>>>>>>>>>>>>>>>>>>lastIndex:"+lastIndex);
                    // The footer sits at position adapter.getCount(), so lastIndex equals
                    // lastVisibleIndex only when the footer is on screen. Loading stops once the
                    // row count reaches totalCount.
                    if (lastVisibleIndex == lastIndex && lastIndex != totalCount) {
                        //如果是自动加载,可以在这里放置异步加载数据的代码
                        loadingProgress.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                        // With 16 games loaded, pageIndex becomes 16 / 8 + 1 = 3, which gives
                        // offset 16. This assumes each earlier page returned all eight items.
                        pageIndex = lastIndex / 8;
                        pageIndex ++;
                        loadGameList();
                    }
                    if (absListView.getLastVisiblePosition() == absListView.getCount()){
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first row 10 with 6 rows visible makes 15 the last visible
                // position.
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });


        loadGameList();
    }

    /**
     * Runs before setAdapter in onCreate. Older ListView versions require addFooterView to be
     * called before an adapter is set.
     */
    private void initViews() {
        contentFrame = (FrameLayout) findViewById(R.id.frameLayout_id);
        emptyLayout = (LinearLayout) findViewById(R.id.layout);
        retryText = (TextView) findViewById(R.id._trycc);
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.appTitleLayout);
        gameListView = (ListView) findViewById(R.id.appRecommendLv);
        footerView = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
        loadingText = (TextView) footerView.findViewById(R.id._loading);
        loadingProgress = (ProgressBar) footerView.findViewById(R.id.progressBar);

        gameListView.addFooterView(footerView);

        gameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position is used directly as an index into the adapter's list. A row
                // whose package name is null does nothing.
                String pkgname = gameAdapter.getList().get(i).getPkgname();
                if (pkgname != null) {
                    ZLActivityManager.openCloudGame(ZLVirtualGamesActivity.this, pkgname);
                }
            }
        });

        // Shows the placeholder again and retries with the current pageIndex, so a failed later
        // page is requested again rather than page 1.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentFrame.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                retryText.setVisibility(View.GONE);

                loadGameList();
            }
        });
    }
    private void loadGameList(){
        fetchGames(new AppInfoUtils.VirtualGameLoadListener() {
            @Override
            public void onLoad(String flag, List<ZLVirtualGameInfo> resultlist) {
                // The success callback only ever passes non-empty lists, so it hides the
                // placeholder and retry views and appends the new rows.
                if (resultlist != null && resultlist.size() > 0) {
                    contentFrame.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    gameAdapter.getList().addAll(resultlist);
                    gameAdapter.notifyDataSetChanged();
                }
            }
        }, new AppInfoUtils.VirtualGameErrorListener() {
            @Override
            public void onError(String errormsg, ArrayList<ZLVirtualGameInfo> gamelist) {
                Log.i("VirtualGames","result:"+gamelist);
                // Only a network error reaches this callback, and the list it receives is still
                // empty, so the footer indicators are hidden. The retry view appears only if no
                // rows have loaded yet, so a failed later page keeps the rows already shown.
                if (gamelist != null && gamelist.size() <= 0) {
                    loadingProgress.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                    if (gameAdapter.getCount() <= 0) {
                        contentFrame.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        retryText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    /**
     * The footer is shown before the request starts and hidden once any non-null response arrives.
     * zlvirGames is filled only by the response handler.
     */
    public void fetchGames(final AppInfoUtils.VirtualGameLoadListener loadListener,
                           final AppInfoUtils.VirtualGameErrorListener errorListener) {
        footerView.setVisibility(View.VISIBLE);
        final ArrayList<ZLVirtualGameInfo> zlvirGames = new ArrayList<ZLVirtualGameInfo>();
        // Requests eight items at offset (pageIndex - 1) * 8; for example, page 2 asks for offset
        // 8.
        ApiUtils.getRequest(AppCenterUrls.cloudGamesUrl(8,(pageIndex-1)*8),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleResponse(response);
                    }

                    public void handleResponse(JSONObject response) {
                        Log.i("virtual", "response:" + response);
                        String error = "";
                        if (response != null) {
                            footerView.setVisibility(View.GONE);
                            try {
                                JSONArray jsonArray = response.getJSONArray("info");
                                // Read fresh on every response, so the end-of-list check in the
                                // scroll listener always uses the latest total from the server.
                                totalCount = response.getInt("counts");
                                Log.i("VirtualGames","bbbbbbbbbbbbbbbb"+totalCount);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                                    // getString throws if a key is missing. The exception skips
                                    // onLoad, so none of the games in that page reach the adapter,
                                    // not even the ones parsed before it.
                                    String name = jsonObj.getString("name");
                                    String pkgname = jsonObj.getString("pkgname");
                                    String icon = jsonObj.getString("icon");
                                    String apklink = jsonObj.getString("apklink");
                                    String desc =jsonObj.getString("desc") ;
                                    ZLVirtualGameInfo zlVirtualGameInfo = new ZLVirtualGameInfo(name, pkgname, icon, apklink,desc);
                                    zlvirGames.add(zlVirtualGameInfo);
                                }
                                // An empty "info" array calls neither listener, so the adapter and
                                // the placeholder stay as they were.
                                if (zlvirGames != null &&
                                        zlvirGames.size() > 0) {
                                    Log.i("virtual", "" + zlvirGames.size());
                                    if (loadListener != null) {
                                        loadListener.onLoad(error, zlvirGames);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Passes the still-empty zlvirGames list, which is what makes the size check in
                // loadGameList's error callback pass.
                if (errorListener != null) {
                    errorListener.onError("", zlvirGames);
                }
            }
        }, Objects.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
