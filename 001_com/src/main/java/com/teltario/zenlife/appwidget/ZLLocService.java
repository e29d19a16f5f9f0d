/*
 * Drives the location widget: it builds each widget's layout, wires its click targets and binds
 * the grid to ZLLocCategoriesGvRemoteViewsService. The title shows the current location name or a
 * locating or fallback text. The shared AppState.lifeApps list is filled from the database cache
 * or from a network request. handleIntent reacts to relocation, location_done and location_fail
 * actions with partial title updates. requestLifeApps saves the response, replaces the shared list
 * and asks for a widget refresh on success, failure or error. refreshWidgets then decides whether
 * the cached list is stale and tells the grid to reload.
 */
package com.teltario.zenlife.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.LocLife;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NearbyUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;

public class ZLLocService extends BaseControllService {

    /**
     * Also used as the request tag, so cancelRequests in requestLifeApps drops any pending list
     * request before a new one is sent.
     */
    public final static String SERVICE_NAME = "ZLLocService";

    public ZLLocService() {
        super(SERVICE_NAME);
    }

    private Class<?> providerClass = ZLLocProvider.class;

    @Override
    protected Class<?> getProviderClass() {
        return this.providerClass;
    }

    private int layoutId = R.layout.zl_appwidget_loc;

    @Override
    protected void updateWidgets() {
        for (int widgetId : this.appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            // Three click targets send different actions: more, no-data retry and location
            // refresh.
            remoteViews.setOnClickPendingIntent(R.id.moreLayout, getClickPendingIntent(widgetId, "locLifeapps"));
            remoteViews.setOnClickPendingIntent(R.id.noDataTv, getClickPendingIntent(widgetId, "refLifeapp"));
            remoteViews.setOnClickPendingIntent(R.id.refreshLayout, getClickPendingIntent(widgetId, "refLocation"));
            remoteViews.setViewVisibility(R.id.refreshLayout, View.VISIBLE);
            Intent intent = new Intent(ZLLocService.this,
                    ZLLocCategoriesGvRemoteViewsService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // Putting the intent's own URI into its data makes each widget's adapter intent
            // distinct, because intent equality ignores extras. Without it, all widgets would
            // share one factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.dataGv, intent);
            final Intent clickIntent = ZLActivityManager.getAgentIntent(this);
            // Request code 0 and flags 0 give one template for every widget; rows fill in their
            // own extras.
            remoteViews.setPendingIntentTemplate(R.id.dataGv,
                    PendingIntent.getActivity(this, 0, clickIntent, 0));
            // updateViews runs before the full update so the title, content and loading states are
            // in the views that replace the whole layout.
            updateViews(remoteViews);
            this.appWidgetManager.updateAppWidget(widgetId,
                    remoteViews);
        }
    }

    @Override
    protected boolean handleIntent(Intent intent) {
        // Returns false for any action other than the three below.
        boolean handled = false;
        String action = intent.getAction();
        if ("com.teltario.zenlife.appwidget.relocation".equals(action)) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            showLocating(remoteViews);
            // A partial update changes only the title, keeping the click intents and adapter set
            // in updateWidgets.
            this.appWidgetManager.partiallyUpdateAppWidget(appWidgetIds,
                    remoteViews);
            handled = true;
        } else if ("com.teltario.zenlife.appwidget.location_done".equals(action)) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            showLocation(remoteViews);
            this.appWidgetManager.partiallyUpdateAppWidget(appWidgetIds,
                    remoteViews);
            // After a successful fix the list is refreshed as well; a failed fix only restores the
            // title.
            AppWidgetHelper.refreshLocWidgets(this, true);
            handled = true;
        } else if ("com.teltario.zenlife.appwidget.location_fail".equals(action)) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            showLocation(remoteViews);
            this.appWidgetManager.partiallyUpdateAppWidget(appWidgetIds,
                    remoteViews);
            handled = true;
        }
        return handled;
    }

    private void showLocating(RemoteViews remoteViews) {
        AppWidgetHelper.startLocationIfAgreed(this);
        MyLocation myLocation = LocationManager2.getInstance().getMyLocation();
        String locStr = CommonUtils.getLocationName(myLocation);
        // With a known place the title reads the name followed by the locating text; otherwise it
        // reads the locating text alone.
        if (locStr != null) {
            remoteViews.setTextViewText(R.id.titleTv, String.format("%s %s", locStr, getString(R.string.zl_locating)));
        } else {
            remoteViews.setTextViewText(R.id.titleTv, getString(R.string.zl_locating));
        }
    }

    private void updateContent(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.loadingLayout, View.GONE);
        // When the shared list is empty, the last saved response is parsed and copied into it, so
        // the grid can show data before any network reply.
        if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
            Cache cache = ZenLifeDatabase.getCache("lifeApps");
            if (cache != null && cache.content != null) {
                LocLife locLife = new Gson()
                        .fromJson(cache.content, LocLife.class);
                AppState.lifeApps.addAll(locLife.list);
            }
        }
        // Child 0 is shown when there is data and child 1 when the list is still empty.
        if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
            remoteViews.setDisplayedChild(R.id.contentVf, 0);
        } else {
            remoteViews.setDisplayedChild(R.id.contentVf, 1);
        }
    }

    private void showLocation(RemoteViews remoteViews) {
        MyLocation myLocation = LocationManager2.getInstance().getMyLocation();
        String locStr = CommonUtils.getLocationName(myLocation);
        if (!TextUtils.isEmpty(locStr)) {
            remoteViews.setTextViewText(R.id.titleTv, locStr);
        } else {
            remoteViews.setTextViewText(R.id.titleTv, getString(R.string.zl_find_near));
        }
    }

    private void updateViews(RemoteViews remoteViews) {
        // The content is loaded first so that the empty check below sees any cached list before
        // deciding to send a request.
        updateContent(remoteViews);
        showLocation(remoteViews);
        final MyLocation myLocation = LocationManager2.getInstance()
                .getMyLocation();
        // Relocate when the last fix is older than ten minutes
        if (System.currentTimeMillis() - myLocation.timestamp > 10 * 60 * 1000) {
            // A stale fix takes precedence: the title shows locating and no list request is made
            // from here.
            showLocating(remoteViews);
        } else {
            if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
                // The loading view stays visible until a later refresh hides it.
                remoteViews.setViewVisibility(R.id.loadingLayout, View.VISIBLE);
                requestLifeApps();
            }
        }
    }

    @Override
    protected void refreshWidgets(boolean partial) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
        if (partial) {
            // Stale unless a cache entry exists and is younger than the age limit. For example, an
            // entry saved 3 days ago (259200000 ms) is kept, while an entry saved 8 days ago or a
            // missing entry triggers a request.
            boolean hasNewLifeApps = true;
            Cache cache = ZenLifeDatabase.getCache("lifeApps");
            if (cache != null && cache.content != null) {
                long ts = cache.time;
                // The cached list stays valid for a week
                if (System.currentTimeMillis() - ts <= 604800000L) {
                    hasNewLifeApps = false;
                }
            }
            if (hasNewLifeApps) {
                remoteViews.setViewVisibility(R.id.loadingLayout, View.VISIBLE);
                requestLifeApps();
            } else {
                remoteViews.setViewVisibility(R.id.loadingLayout, View.GONE);
            }
            // This makes the factory's onDataSetChanged run so the grid rereads AppState.lifeApps.
            this.appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds,
                    R.id.dataGv);
        } else {
            // The full branch redraws the title and content from current state without a network
            // request.
            showLocation(remoteViews);
            updateContent(remoteViews);
            this.appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds,
                    R.id.dataGv);
        }
        // A partial update so the click intents and adapter binding from updateWidgets survive.
        this.appWidgetManager.partiallyUpdateAppWidget(appWidgetIds,
                remoteViews);
    }

    private void requestLifeApps() {
        ApiUtils.cancelRequests(SERVICE_NAME);
        String url = NearbyUrls.getBaseUrl();
        ApiUtils.postRequest2(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<LocLife> apiResponse = new ApiResponse<LocLife>(
                        response, new TypeToken<LocLife>() {
                        });
                if (apiResponse.getSuccess()) {
                    // The raw JSON and its save time feed both the age check in refreshWidgets and
                    // the fallback in updateContent.
                    ZenLifeDatabase.saveCache("lifeApps", null, apiResponse.getRawJson(), System.currentTimeMillis());
                    // The list is cleared and refilled in place, because the grid factory holds
                    // this same object.
                    AppState.lifeApps.clear();
                    AppState.lifeApps.addAll(apiResponse.getData().list);
                    AppWidgetHelper.refreshLocWidgets(ZLLocService.this, false);
                } else {
                    // Failure also refreshes, so the widgets redraw even when the list did not
                    // change.
                    AppWidgetHelper.refreshLocWidgets(ZLLocService.this, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Any exception from the refresh on a network error is swallowed.
                    AppWidgetHelper.refreshLocWidgets(ZLLocService.this, false);
                } catch (Exception e) {
                    //do nothing
                }
            }
        }, SERVICE_NAME, 1);
    }
}
