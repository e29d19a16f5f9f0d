/*
 * Drives the favorites widget on top of BaseControllService, which supplies appWidgetManager and
 * appWidgetIds. updateWidgets builds the whole layout for each widget: the click intents, the
 * remote adapter and the empty-or-grid state. refreshWidgets sends only partial updates. For a
 * signed-in user, it either fetches favorites from the server or just tells the grid to reload
 * from the database. After a fetch, every callback path calls AppWidgetHelper.refreshFavorData
 * with false.
 */
package com.teltario.zenlife.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class ZLMyFavorService extends BaseControllService {

	public static final String TAG = "ZLMyFavorService";

	private Class<?> providerClass = ZLMyFavorProvider.class;
	private int layoutId = R.layout.zl_appwidget_myfavor;

	public ZLMyFavorService() {
		super("ZLMyFavorService");
	}
	
	@Override
	protected Class<?> getProviderClass() {
		return providerClass;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override 
	protected void updateWidgets() {
		for (int appWidgetId : appWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
			remoteViews.setTextViewText(R.id.titleTv, getString(R.string.zl_mine_fav_folder));
			remoteViews.setOnClickPendingIntent(R.id.moreLayout, getClickPendingIntent(appWidgetId, 
						AppWidgetConstants.MORE_MY_FAVOR));
			remoteViews.setOnClickPendingIntent(R.id.noDataTv, getClickPendingIntent(appWidgetId, 
						AppWidgetConstants.REFRESH_MY_FAVOR_DATA));
			
			//For list view
			Intent intent = new Intent(this, ZLMyFavorGvRemoteViewsService.class);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// Using the intent's own URI as its data makes the adapter intent differ per widget.
			// Intent.filterEquals ignores extras, so without this all widgets would share one
			// factory.
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			remoteViews.setRemoteAdapter(R.id.dataGv, intent);
			
			//PendingIntent template
			Intent receiveIntent = ZLActivityManager.getAgentIntent(this);
			remoteViews.setPendingIntentTemplate(R.id.dataGv, PendingIntent.getActivity(this, 
					0, receiveIntent, 0));
			
			//Show default view
			updateEmptyState(remoteViews);
			
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
		}
	}

	/**
	 * Hides the loading layout and picks the contentVf child. Child 1 shows a message when no user
	 * is signed in or the database has no albums; child 0 shows the grid.
	 */
	private void updateEmptyState(RemoteViews remoteViews) {
		//Hide busy indicator
		remoteViews.setViewVisibility(R.id.loadingLayout, View.GONE);

		if (AppState.getCurrentUser() == null) {
			remoteViews.setDisplayedChild(R.id.contentVf, 1);
			remoteViews.setTextViewText(R.id.noDataTv, getString(R.string.login_to_get_content));
		}
		else {
			ArrayList<ZLAlbum> zlAlbums = ZenLifeDatabase.getAlbums(null);
			if (zlAlbums == null || zlAlbums.size() == 0) {
				remoteViews.setDisplayedChild(R.id.contentVf, 1);
				remoteViews.setTextViewText(R.id.noDataTv, getString(R.string.zl_appwidget_nodata));
			}
			else {
				remoteViews.setDisplayedChild(R.id.contentVf, 0);
			}
		}
	}

	@Override
	protected boolean handleIntent(Intent intent) {
		return false;
	}
	
	@Override
	protected void refreshWidgets(boolean refreshData) {
		RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
		//Update loading indicator and empty view
		updateEmptyState(remoteViews);
		
		// Order matters here: updateEmptyState hides the loading layout, and then loadFavorites
		// shows it on the same RemoteViews, so the partial update leaves it visible.
		if (AppState.getCurrentUser() != null) {
			if (refreshData) {
				loadFavorites(remoteViews);
			}
			else {
				//Update list view
				appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.dataGv);
			}
		}
		// A partial update keeps the adapter and click intents that updateWidgets set.
		appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
	}

	private void loadFavorites(final RemoteViews remoteViews) {
		//Cancel any pending request first
		ApiUtils.cancelRequests(TAG);
		
		//Show busy indicator
		remoteViews.setViewVisibility(R.id.loadingLayout, View.VISIBLE);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("withItems", "true");
		ApiUtils.postJsonMap(ZLUrls.getHotWordsUrl(), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
				ApiResponse<ArrayList<ZLAlbum>> ar = new ApiResponse<ArrayList<ZLAlbum>>(response, new TypeToken<ArrayList<ZLAlbum>>(){});
				// Failure, success and network error all end in refreshFavorData(…, false).
				if (!ar.success) {
					AppWidgetHelper.refreshFavorData(ZLMyFavorService.this, false);
				}
				else {
					//Update the last album load time
					AppState.lastAlbumLoadTime = System.currentTimeMillis(); 
					ZenlifePrefs.getInstance().setUserDataUpdateTime(AppState.lastAlbumLoadTime);

					ArrayList<ZLAlbum> myFavorAlbums = ar.getData();
					if (myFavorAlbums != null) {
						for(ZLAlbum zlAlbum: myFavorAlbums) {
							zlAlbum.setMyFavor(true);
							// An album with no poster borrows its first item's poster: a blank
							// poster with items [A, B] takes A's poster. An album with no items
							// stays blank.
							if (NetworkUtils2.isBlank(zlAlbum.getPoster()) && zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
								zlAlbum.setPoster(zlAlbum.getItems().get(0).getPoster());
							}
						}
						
						// A null list saves nothing; the widget is refreshed in every case.
						ZenLifeDatabase.saveAlbums(myFavorAlbums);
					}
					
					AppWidgetHelper.refreshFavorData(ZLMyFavorService.this, false);
				}
			}
		}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	// Any exception from the follow-up call is swallowed, so the error callback itself
            	// never throws.
            	try {
    				AppWidgetHelper.refreshFavorData(ZLMyFavorService.this, false);
            	}
            	catch( Exception e ) {
            	}
            }
        });
	}
}
