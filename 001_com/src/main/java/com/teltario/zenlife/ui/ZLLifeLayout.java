/*
 * Shows a grid of nearby life apps under a title that names the current location. At construction
 * the grid is filled from the shared AppState.lifeApps list, or from the "lifeApps" database cache
 * when that list is empty. loadLifeApps either starts a one-shot location request when the last
 * fix is stale, or uses the stored location and the cached apps. A new location, or a retry, calls
 * fetchLifeApps. A successful fetch rewrites the cache, replaces the shared list, notifies the
 * LifeAppListener and refills the adapter, capped at maxShow. Requests are tagged with this view
 * and cancelled when it leaves the window.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.adapter.LifeAppAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.models.LocLife;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NearbyUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.location.MyLocationListener;
import will.utils.widget.MultiGridView;

public class ZLLifeLayout extends FrameLayout {

    public static interface OnLocationUpdatedListener {
        public void onLocationUpdated();
    }

    ZLBlockTitleLayout titleLayout;
    ZLLoadingLayout loadingLayout;
    MultiGridView gridView;
    private LifeAppAdapter adapter;
    private LifeAppListener lifeAppListener;

    private void findViews() {
        titleLayout = (ZLBlockTitleLayout) findViewById(R.id.lifeTitleLayout);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.lifeLoadingLayout);
        gridView = (MultiGridView) findViewById(R.id.lifeGv);
    }

    public ZLLifeLayout(Context context) {
        super(context);
        initView();
    }

    public ZLLifeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZLLifeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.zl_life, this);
        findViews();
        adapter = new LifeAppAdapter(getContext());
        gridView.setAdapter(adapter);
        // Any failure while reading or opening the clicked item is caught and ignored, so a bad
        // tap does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try{
                    LifeApp lifeApp = (LifeApp) adapter.getItem(position);
                    ZLActivityManager.openLifeApp(getContext(), lifeApp);
                } catch (Exception e) {

                }
            }
        });
        // Keeps the grid from taking focus away from its parent.
        gridView.setFocusable(false);

        if(AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
            Cache cache = ZenLifeDatabase.getCache("lifeApps");
            if(cache != null && cache.content != null) {
                // The cached content is the raw JSON that fetchLifeApps saved under the same
                // "lifeApps" key.
                LocLife data = new Gson().fromJson(cache.content, LocLife.class);
                AppState.lifeApps.addAll(data.list);
            }
        }
    }

    private OnLocationUpdatedListener locationListener;
    /**
     * Remembered so that the location callback, which has no argument for it, can fetch with the
     * same limit.
     */
    private int maxShow;

    public void loadLifeApps(int maxShow) {
        this.maxShow = maxShow;

        // A location fix older than 600000 ms (ten minutes) is refreshed. For example, a fix taken
        // 11 minutes ago gives 660000 > 600000, so a location request starts.
        if(System.currentTimeMillis() - LocationManager2.getInstance().getMyLocation().timestamp > 600000) {
            requestLocation();
        } else {
            //用缓存信息就够了
            updateLocationTitle(false);
            if(AppState.lifeApps.size() == 0) {
                fetchLifeApps(maxShow);
            } else {
                adapter.setListWithLimit(AppState.lifeApps, maxShow);
            }
        }

        // Cached apps are shown at once, even while a location request or fetch is still running.
        if(AppState.lifeApps.size() > 0) {
            adapter.setListWithLimit(AppState.lifeApps, maxShow);
        }
        titleLayout.setTitleIcon(R.drawable.zl_icon_road);
    }

    public void cancelRequests() {
        ApiUtils.cancelRequests(this);
    }

    public void requestLocation() {
        // Does nothing unless the prompt has been agreed to and the network is available, so the
        // title then keeps its old text.
        if(ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            updateLocationTitle(true);
            LocationManager2.getInstance().start();
            // Removing before adding keeps the callback from being registered twice when
            // requestLocation is called again.
            LocationManager2.getInstance().removeListener(locationCallback);
            LocationManager2.getInstance().addListener(locationCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelRequests();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void resetTitle() {
        titleLayout.setActionVisible(false);
    }

    public void setTitleAction(String action, int moreBtnResId, OnClickListener moreBtnClickListener) {
        titleLayout.setAction(action, moreBtnResId, moreBtnClickListener);
    }

    public void setMoreBtn(OnClickListener moreClickListener) {
        titleLayout.setMoreBtn(moreClickListener);
    }

    /**
     * While locating, the place name is followed by the locating string, for example "<place>
     * <locating>". With no place name, only the locating string is shown.
     */
    private void updateLocationTitle(boolean locting) {
        MyLocation location = LocationManager2.getInstance().getMyLocation();
        String locStr = CommonUtils.getLocationName(location);
        if(locStr != null) {
            titleLayout.setTitle(locting ? String.format("%s %s", locStr, getContext().getString(R.string.zl_locating)) : locStr);
        } else {
            titleLayout.setTitle(getContext().getString(R.string.zl_locating));
        }
    }

    /**
     * One-shot: after the first fix or error it unregisters itself and stops the location manager,
     * so a new update needs another requestLocation.
     */
    private MyLocationListener locationCallback = new MyLocationListener() {
        @Override
        public void onLocationChanged(MyLocation myLocation) {
            updateLocationTitle(false);
            fetchLifeApps(maxShow);
            if(locationListener != null) {
                locationListener.onLocationUpdated();
            }
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            showError(null);
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }
    };

    private void showError(String message) {
        // With no apps shown, the loading layout switches to its content child; otherwise it hides
        // and shows a toast, using the default failure text when the message is null.
        if(adapter.getList() == null || adapter.getList().size() == 0) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showErrorToast(message);
        }
    }

    public static interface LifeAppListener {
        public void refresh();
    }

    public void setLifeAppListener(LifeAppListener lifeAppListener) {
        this.lifeAppListener = lifeAppListener;
    }

    private void fetchLifeApps(final int maxShow) {
        // The retry listener calls this method again with the same limit; the loading layout
        // passes the click on only when it is not on its loading child.
        loadingLayout.showLoading(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLifeApps(maxShow);
            }
        });
        // Passing this view as the request tag lets cancelRequests drop the request when the view
        // is detached.
        ApiUtils.postRequest2(NearbyUrls.getBaseUrl(), new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject response) {
                loadingLayout.hide();
                ApiResponse<LocLife> apiResponse = new ApiResponse<LocLife>(response, new TypeToken<LocLife>(){});
                if (!apiResponse.getSuccess()) {
                    showError(apiResponse.getMessage());
                } else {
                    // The raw JSON is saved before the shared list is replaced, so a later
                    // construction can rebuild the list from the cache.
                    ZenLifeDatabase.saveCache("lifeApps", null, apiResponse.getRawJson(), System.currentTimeMillis());
                    AppState.lifeApps.clear();
                    AppState.lifeApps.addAll(apiResponse.getData().list);
                    if(lifeAppListener != null) {
                        lifeAppListener.refresh();
                    }
                    adapter.setListWithLimit(AppState.lifeApps, maxShow);
                    loadingLayout.hide();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Exceptions thrown while showing the error are caught and ignored, so a failed
                // request cannot crash the callback.
                try {
                    showError(null);
                } catch (Exception e) {
                }
            }
        }, this, 2);
    }

}
