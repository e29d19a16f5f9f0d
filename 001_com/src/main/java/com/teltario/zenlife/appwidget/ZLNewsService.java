/*
 * Keeps a two-item news card for the news widget. fetchNews sends the last known news timestamp to
 * the topic API and saves new items with saveNewsItemForWidget. saveAlbumWithItems then copies
 * stored items into the cached album under cardAlbumAI7 and advances a saved offset, so repeated
 * calls rotate through the stored items. When no news arrives and no switch is forced, control
 * passes to startFlowService instead of startNewsService. Only fetchAllCards forces a switch.
 */
package com.teltario.zenlife.appwidget;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.NewsAlbum;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NewsUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZLNewsService extends ZLFlowService {

	public static final String TAG2 = "ZLNewsService";
	
	private Class<?> providerClass2 = ZLNewsProvider.class;
	final int maxItems;
	
	public ZLNewsService() {
		super("ZLNewsService");
		maxItems = 2;
	}
	
	@Override
	protected Class<?> getProviderClass() {
		return providerClass2;
	}
	
	private ZLAlbum loadCachedAlbum() {
		ZLAlbum zlCachedAlbum = null;
		// The key formats to cardAlbumAI7, the same key saveAlbumWithItems writes. Returns null
		// when there is no cache row or content.
		String cacheKey = String.format("%s%s", "cardAlbum", "AI7");
		
		Cache cache = ZenLifeDatabase.getCache(cacheKey);
		if (cache != null && cache.content != null) {
			zlCachedAlbum = new Gson().fromJson(cache.content, ZLAlbum.class);
		}
		
		return zlCachedAlbum;
	}

	@Override
	protected boolean handleIntent(Intent intent) {
		boolean handled = false;
		String action = intent.getAction();
		
		if (AppWidgetConstants.ACTION_CHECK_UPDATE_NEWS.equals(action)) {
			fetchNews(false);
			handled = true;
		}
		else {
			handled = super.handleIntent(intent);
		}
		
		return handled;
	}

	private void fetchNews(final boolean forceSwitchNews) {
		//Cancel any pending requests first
		ApiUtils.cancelRequests(TAG2);
		
		// Kept in a final local so the callbacks, which run later, use the array from the time of
		// the request.
		final int [] widgetIds = appWidgetIds;
		
		final long lastestTime = ZenlifePrefs.getInstance().getLastestNewsTimeForWidget();
		String api = NewsUrls.getTopicUrl(String.valueOf(lastestTime));
		Map<String, String> params = new HashMap<String, String>();
		params.put("ts", String.valueOf(lastestTime));
		ApiUtils.postJsonMap(api, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
				ApiResponse<NewsAlbum> ar = new ApiResponse<NewsAlbum>(response, new TypeToken<NewsAlbum>(){});
				if (!ar.getSuccess()) {
					AppWidgetHelper.startFlowService(ZLNewsService.this, false, widgetIds);
				}
				else {
					NewsAlbum newsAlbum = ar.getData();
					// Proceeds when there are new items, or when forceSwitchNews is set. A forced
					// call with an empty list saves nothing new and only rotates the cached items.
					if ((newsAlbum.list != null && newsAlbum.list.size() != 0) || forceSwitchNews) {
						ZLAlbum zlCachedAlbum = loadCachedAlbum();
						int newsItemOffset = ZenlifePrefs.getInstance().getNewsItemOffsetForWidget();
						
						long timestamp = newsAlbum.timestamp;
						String moreLink = newsAlbum.moreLink;
						ZenlifePrefs.getInstance().setMoreNewsUrl(moreLink);
						ZLItem item = null;
							
						if (newsAlbum.list != null && newsAlbum.list.size() > 0) {
							// If no album is cached yet, one is built from the first new item's
							// category and the more link.
							if (zlCachedAlbum == null) {
								item = newsAlbum.list.get(0);
								zlCachedAlbum = new ZLAlbum();
								zlCachedAlbum.setCategory(item.getCategory());
								zlCachedAlbum.setCategoryId(item.getCategoryId());
								zlCachedAlbum.setTitle(item.getCategory());
								zlCachedAlbum.setSource(moreLink);
								zlCachedAlbum.setType(3);
							}
						
							ZenlifePrefs.getInstance().setLastestNewsTimeForWidget(timestamp);
							
							//Re-save the remaining cached items with the current time
							ArrayList<ZLItem> cachedItems = ZenLifeDatabase.getNewsItemsForWidget(100, newsItemOffset);
							if (cachedItems != null && cachedItems.size() > 0) {
								for (int i = cachedItems.size() - 1; i >= 0; i--) {
									item = cachedItems.get(i);
									ZenLifeDatabase.saveNewsItemForWidget(
											item.getId(), String.valueOf(System.currentTimeMillis()),
											new Gson().toJson(item));
								}
							}
							
							// New items are saved from last to first with the server timestamp.
							// Any item whose id is already among the cached album's items is
							// skipped.
							for (int i = newsAlbum.list.size() - 1; i >= 0; i--) {
								item = newsAlbum.list.get(i);
								boolean didPost = true;
								if (zlCachedAlbum.getItems() != null) {
									for (ZLItem curItem: zlCachedAlbum.getItems()) {
										if (curItem.getId().equals(item.getId())) {
											didPost = false;
											break;
										}
									}
								}
								if (didPost) {
									ZenLifeDatabase.saveNewsItemForWidget(item.getId(), String.valueOf(timestamp), new Gson().toJson(item));
								}
							}
							// Resetting to 0 makes the saveAlbumWithItems call below read from
							// offset 0 right after the new news is saved.
							newsItemOffset = 0;
						}

						saveAlbumWithItems(zlCachedAlbum, newsItemOffset);
						AppWidgetHelper.startNewsService(ZLNewsService.this, false, widgetIds);
					}
					else {
						AppWidgetHelper.startFlowService(ZLNewsService.this, false, widgetIds);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network error, the cached items still rotate using the stored offset before
				// the news service starts.
				ZLAlbum zlCachedAlbum = loadCachedAlbum();
				int newsItemOffset = ZenlifePrefs.getInstance().getNewsItemOffsetForWidget();
				saveAlbumWithItems(zlCachedAlbum, newsItemOffset);
				
				AppWidgetHelper.startNewsService(ZLNewsService.this, false, widgetIds);				
			}
		}, TAG2, 1);
	}

	/**
	 * With a null album, nothing is saved and the stored offset is unchanged. Otherwise the items
	 * read at the offset go ahead of the album's items, the list is cut to two, and the offset
	 * advances by 2. Example: a read at offset 6 returns nothing, so the offset resets to 0 and
	 * the read is repeated. Two items there are shown and offset 2 is saved; if that read is also
	 * empty, the album is saved unchanged with offset 0.
	 */
	private void saveAlbumWithItems(ZLAlbum zlCachedAlbum, int newsItemOffset) {
		if (zlCachedAlbum != null) {
			ArrayList<ZLItem> newsItems = ZenLifeDatabase.getNewsItemsForWidget(2, newsItemOffset);
			if (newsItems == null || newsItems.size() == 0) {
				if (newsItemOffset > 0) {
					newsItemOffset = 0;
					newsItems = ZenLifeDatabase.getNewsItemsForWidget(2, newsItemOffset);
				}
			}
			if (newsItems != null && newsItems.size() > 0) {
				if (zlCachedAlbum.getItems() == null) {
					zlCachedAlbum.setItems(new ArrayList<ZLItem>());
				}
				// Inserting at index 0 from the end keeps the order: [x, y] placed before [a, b]
				// gives [x, y, a, b], which is then trimmed to [x, y].
				for (int i = newsItems.size() - 1; i >= 0; i--) {
					zlCachedAlbum.getItems().add(0, newsItems.get(i));
				}
				while (zlCachedAlbum.getItems().size() > 2) {
					zlCachedAlbum.getItems().remove(zlCachedAlbum.getItems().size() - 1);
				}
				newsItemOffset = newsItemOffset + 2;
			}
			
			String cacheKey = String.format("%s%s", "cardAlbum", "AI7");
			ZenLifeDatabase.saveCache(cacheKey, zlCachedAlbum.getId(), 
					new Gson().toJson(zlCachedAlbum), System.currentTimeMillis());
			ZenlifePrefs.getInstance().setNewsItemOffsetForWidget(newsItemOffset);
		}
	}
	
	/**
	 * A full refresh forces a switch, so the card rotates even when no new news arrives.
	 */
	@Override
	protected void fetchAllCards() {
		fetchNews(true);
	}
	
	@Override
	protected void fetchCardData(CategoryCard cardObj) {
		fetchNews(false);
	}
}
