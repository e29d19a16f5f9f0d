/*
 * Drives the flow card widgets. For each widget whose saved CategoryCard has a category, it binds
 * cardLv to ZLFlowLvRemoteViewsService, installs the click template, and picks the list or the
 * no-data view depending on whether an album is cached under "cardAlbum" plus the category id.
 * When nothing is cached, or a data refresh is requested, fetchCardData posts a request and saves
 * the returned album to that cache. It then starts the flow service again with false for the same
 * widget ids.
 */
package com.teltario.zenlife.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZLFlowService extends BaseControllService {
	protected int layoutId = R.layout.zl_appwidget_flow;
	public static final String TAG = "ZLFlowService";

    private Class<?> providerClass = ZLFlowProvider.class;
    @Override
    protected Class<?> getProviderClass() {
        return providerClass;
    }

	public ZLFlowService() {
		super("ZLFlowService");
	}

	public ZLFlowService(String name) {
		super(name);
	}

	@Override
	protected boolean handleIntent(Intent intent) {
		return false;
	}

	@Override
	protected void updateWidgets() {
		for (int i = 0; i < appWidgetIds.length; i++) {
			int appWidgetId = appWidgetIds[i];
			CategoryCard categoryCard = AppWidgetHelper.loadCardData(ZLFlowService.this, appWidgetId);
			// Widgets with no saved card, or a card with no category, are skipped and keep
			// whatever they last showed.
			if (categoryCard == null || categoryCard.getCategory() == null) continue;

			RemoteViews rv = new RemoteViews(getPackageName(), layoutId);
			rv.setOnClickPendingIntent(R.id.noDataTv, getClickPendingIntent(appWidgetId,
					"AI7".equals(categoryCard.getCategory().id) ? "refCardNewsData" : "refCardFlowData"));

			Intent serviceIntent = new Intent(ZLFlowService.this, ZLFlowLvRemoteViewsService.class);
			serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))); // 关键一步,设置和RemoteViewsFactory一样的data,这样才能保证不同的Service能启动不同的RemoteViewsFactory对象
			rv.setRemoteAdapter(R.id.cardLv, serviceIntent);

			Intent clickIntent = ZLActivityManager.getAgentIntent(ZLFlowService.this);
			PendingIntent clickPendingIntent = PendingIntent.getActivity(this, 0, clickIntent, 0); /** 这个也是关键：设置每一项的点击跳转，这个一定要使用模板*/
			rv.setPendingIntentTemplate(R.id.cardLv, clickPendingIntent);

			// Passing true lets setupCardViews start a fetch when the cache is empty.
			setupCardViews(categoryCard, appWidgetId, rv, true);

			appWidgetManager.updateAppWidget(appWidgetId, rv);
		}
	}

	protected void setupCardViews(final CategoryCard categoryCard, int appWidgetId, final RemoteViews rv, final boolean getData) {
		// Loading is hidden by default and made visible again only when a fetch is started below.
		rv.setViewVisibility(R.id.loadingLayout, View.GONE);

		// get data
		boolean existCahce = false;
		if (categoryCard != null) {
			String categoryId = categoryCard.getCategory().id;
			String key = String.format("%s%s", "cardAlbum", categoryId);
			Cache cache = ZenLifeDatabase.getCache(key);
			if (cache != null && cache.content != null) {
                existCahce = true;
            }
		}

		// update UI
		if (existCahce) {
			// Child 0 is shown when a cached album exists; otherwise child 1 is shown, and a fetch
			// starts only when getData is true and a card was given.
			rv.setDisplayedChild(R.id.contentVf, 0);
		} else {
			if (getData && categoryCard != null) {
				rv.setViewVisibility(R.id.loadingLayout, View.VISIBLE);
				fetchCardData(categoryCard);
			}
			rv.setDisplayedChild(R.id.contentVf, 1);
		}
	}

	protected void fetchAllCards() {
		// Deduplicates by category id so that widgets sharing a category cause a single request.
		// For example, widgets on categories X, X and Y give two fetches.
		ArrayList<CategoryCard> categoryCards = new ArrayList<CategoryCard>();
		for (int i = 0; i < appWidgetIds.length; i++) {
			int appWidgetId = appWidgetIds[i];
			CategoryCard categoryCard = AppWidgetHelper.loadCardData(ZLFlowService.this, appWidgetId);
			if (categoryCard != null && categoryCard.getCategory() != null) {
				boolean exists = false;
				for (CategoryCard cc : categoryCards) {
					if (cc.getCategory().id.equals(categoryCard.getCategory().id)) {
						exists = true;
						break;
					}
				}
				if (!exists) {
					categoryCards.add(categoryCard);
				}
			}
		}
		for (final CategoryCard categoryCard : categoryCards) {
			fetchCardData(categoryCard);
		}
	}

	@Override
	protected void refreshWidgets(boolean refreshData) {
		if (refreshData) {
			RemoteViews rv = new RemoteViews(getPackageName(), layoutId);
			rv.setViewVisibility(R.id.loadingLayout, View.VISIBLE);
			// Only the loading overlay changes here. partiallyUpdateAppWidget keeps the rest of
			// each widget's last views, including the adapter and click template.
			appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, rv);

			Log.d("CardWidget", "CardWidget: ZLFlowProvider start refresh");

			fetchAllCards();
		} else {
			for (int i = 0; i < appWidgetIds.length; i++) {
				int appWidgetId = appWidgetIds[i];
				final CategoryCard categoryCard = AppWidgetHelper.loadCardData(ZLFlowService.this, appWidgetId);
				if (categoryCard == null || categoryCard.getCategory() == null) continue;

				RemoteViews rv = new RemoteViews(getPackageName(), layoutId);
				// Passing false redraws from the cache without starting another request.
				setupCardViews(categoryCard, appWidgetId, rv, false);
				appWidgetManager.partiallyUpdateAppWidget(appWidgetId, rv);
				// Makes each widget's collection call onDataSetChanged on its factory, so the list
				// rereads the cache.
				appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.cardLv);
			}
		}
	}

	protected void fetchCardData(final CategoryCard categoryCard) {
		// The same card object is passed here to cancelRequests and below as the request tag,
		// which ties each fetch to earlier ones for that card.
		ApiUtils.cancelRequests(categoryCard);
		String url = ZLUrls.getStoreAppsUrl(categoryCard);
		Map<String, String> body = new HashMap<String, String>();
		body.put("id", categoryCard.getId());
		body.put("categoryId", categoryCard.getCategory().id);
		// Captures the array the field holds now, so the callbacks use these widget ids even if
		// the field is reassigned later.
		final int[] ids = appWidgetIds;
		ApiUtils.postJsonMap(url, body, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				ApiResponse<ZLAlbum> apiResponse = new ApiResponse<ZLAlbum>(response, new TypeToken<ZLAlbum>() {
				});
				if (apiResponse.success) {
					ZLAlbum album = apiResponse.getData();
					// Items are stamped with the album id before saving, so the cached JSON
					// already carries it.
					if (album.getItems() != null) {
						for (ZLItem item : album.getItems()) {
							item.setZlAlbumId(album.getId());
						}
					}
					String key = String.format("%s%s", "cardAlbum", categoryCard.getCategory().id);
					// Writes under the same key that setupCardViews checks and the list factory
					// reads.
					ZenLifeDatabase.saveCache(key, album.getId(), new Gson().toJson(album), System.currentTimeMillis());
				}
				// Runs after any response, including one whose success flag is false. The error
				// listener makes the same call, so every finished request leads to the same
				// restart with false.
				AppWidgetHelper.startFlowService(ZLFlowService.this, false, ids);
				Log.d("CardWidget", "CardWidget: ZLFlowProvider got data and start refresh widget:" + categoryCard.getTitle());

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					AppWidgetHelper.startFlowService(ZLFlowService.this, false, ids);
				} catch (Exception ignored) {
				}
			}
		}, categoryCard, 1);
	}
}
