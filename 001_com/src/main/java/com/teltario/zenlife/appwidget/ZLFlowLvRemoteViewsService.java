/*
 * Supplies the rows of the flow widget's cardLv collection from cached data. ZLFlowService points
 * cardLv at this service and passes the widget id in the intent. Each onGetViewFactory call
 * creates a new factory for that intent. On every onDataSetChanged the factory reads the widget's
 * CategoryCard, loads the album cached under "cardAlbum" plus the category id, and adjusts it.
 * getViewAt then turns that album into one row of up to three item views, downloading posters that
 * are not already in the image cache.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class ZLFlowLvRemoteViewsService extends RemoteViewsService {
	private AppWidgetManager appWidgetManager;

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		return new ZLFlowLvViewsFactory(intent);
	}

	private class ZLFlowLvViewsFactory implements RemoteViewsFactory{
		private int appWidgetId = 0;

		public ZLFlowLvViewsFactory(Intent intent) {
			// Falls back to 0 when the extra is absent. Whatever id results is used for every card
			// lookup and click intent in this factory.
			appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		}

		@Override
		public void onCreate() {
		}

		/**
		 * Holds at most one album, because onDataSetChanged adds only the single cached album.
		 * getCount therefore returns 0 or 1.
		 */
		private ArrayList<ZLAlbum> albums = new ArrayList<ZLAlbum>();

		@Override
		public void onDataSetChanged() {
			// Cleared first so that a missing card or cache entry leaves the list empty instead of
			// showing the previous album.
			albums.clear();
			CategoryCard categoryCard = AppWidgetHelper.loadCardData(ZLFlowLvRemoteViewsService.this, appWidgetId);
			if (categoryCard != null) {
				String categoryId = categoryCard.getCategory().id;
				// Uses the same key format ZLFlowService uses to save and check the cache; for
				// example, category id X gives "cardAlbumX".
				String key = String.format("%s%s", "cardAlbum", categoryId);
				Cache cache = ZenLifeDatabase.getCache(key);
				if (cache != null && cache.content != null) {
					ZLAlbum zlAlbum = new Gson().fromJson(cache.content, ZLAlbum.class);
					albums.add(zlAlbum);
				}
				for (ZLAlbum zlAlbum : albums) {
					// For one specific channel value, two fixed category ids get fixed replacement
					// titles. Every other album keeps its own title.
					if ("SiChuanCmcc".equals(AppState.umengChannel)) {
						if ("AI3".equals(zlAlbum.getCategoryId())) {
							zlAlbum.setTitle("和阅读");
						} else if ("AI2".equals(zlAlbum.getCategoryId())) {
							zlAlbum.setTitle("和视界");
						}
					}
					// The card's layout sets the row shape in getViewAt: 1 gives the small-poster
					// list, 2 gives the card grid, and any other value gives the big-poster grid.
					zlAlbum.setLayout(categoryCard.getLayout());
					if (zlAlbum.getItems() != null) {
						// Items are stamped with an album id so that their click intents carry it.
						// The album's own id wins; the card's albumId is used only when the album
						// has none.
						if (zlAlbum.getId() != null) {
							for (ZLItem zlItem : zlAlbum.getItems()) {
								zlItem.setZlAlbumId(zlAlbum.getId());
							}
						} else {
							CategoryCard card = AppWidgetHelper.loadCardData(ZLFlowLvRemoteViewsService.this, appWidgetId);
							if (card != null && card.getAlbumId() != null) {
								for (ZLItem zlItem : zlAlbum.getItems()) {
									zlItem.setZlAlbumId(card.getAlbumId());
								}
							}
						}
					}
				}
			}
		}

		@Override
		public void onDestroy() {
			if (albums != null && albums.size() > 0) {
				albums.clear();
			}
		}

		@Override
		public int getCount() {
			return (albums != null && albums.size() > 0) ? albums.size() : 0;
		}

		@Override
		public RemoteViews getViewAt(int position) {
			// A new RemoteViews is built on each call, so nothing from an earlier row carries
			// over. With no albums, the bare layout is returned.
			RemoteViews rowRv = new RemoteViews(getPackageName(), R.layout.zl_appwidget_flow_single);
			if (albums == null || albums.size() == 0) {
				return rowRv;
			}

			ZLAlbum zlAlbum = albums.get(position);
			rowRv.setTextViewText(R.id.titleTv, zlAlbum.getTitle());

			int layout = zlAlbum.getLayout();

			int viewId = R.id.dataGv;
			int childViewId = R.layout.zl_appwidget_flow_item_for_big_poster;
			// Caps the items shown at three, or two for layout 1. For example, 5 items with layout
			// 1 gives min(3,5)=3, then min(2,3)=2. A null item list gives 0.
			int childCount = zlAlbum.getItems() == null ? 0 : Math.min(3, zlAlbum.getItems().size());
			if (layout == 1) {
				childCount = Math.min(2, childCount);
			}

			// News albums get a visible refresh button and their own "more" target. Other albums
			// send the whole album with "openCardItem" when "more" is tapped.
			if (zlAlbum.isCategoryNews()) {
				rowRv.setViewVisibility(R.id.refreshLayout, View.VISIBLE);
				Intent agentIntent = ZLActivityManager.getAgentIntent(ZLFlowLvRemoteViewsService.this, "refCardNewsData");
				agentIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				rowRv.setOnClickFillInIntent(R.id.refreshLayout, agentIntent);

				agentIntent = ZLActivityManager.getAgentIntent(ZLFlowLvRemoteViewsService.this, "newsSubject");
				agentIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				rowRv.setOnClickFillInIntent(R.id.moreLayout, agentIntent);

			} else {
				Intent intent = ZLActivityManager.getAgentIntent(ZLFlowLvRemoteViewsService.this, "openCardItem");
				intent.putExtra("zlInfo", zlAlbum);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				rowRv.setOnClickFillInIntent(R.id.moreLayout, intent);
			}
			if (layout == 2) {
				viewId = R.id.dataGv;
				childViewId = R.layout.zl_appwidget_flow_item_for_big_poster_for_card;
			} else if (layout == 1) {
				viewId = R.id.dataLv;
				childViewId = R.layout.zl_appwidget_flow_item_for_small_poster;
			}
			rowRv.setViewVisibility(viewId, View.VISIBLE);
			// Empties the chosen container before the loop so that it shows only the generated
			// item views.
			rowRv.removeAllViews(viewId);
			for (int i = 0; i < childCount; i++) {
				ZLItem zlItem = zlAlbum.getItems().get(i);

				RemoteViews itemView = new RemoteViews(getPackageName(), childViewId);
				Intent intent = ZLActivityManager.getAgentIntent(ZLFlowLvRemoteViewsService.this, "openCardItem");
				intent.putExtra("zlInfo", zlItem);
				// Like the row's own targets, this fill-in intent is merged into the template that
				// ZLFlowService sets on cardLv.
				intent.setData(Uri.parse(zlItem.getId()));
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				itemView.setOnClickFillInIntent(R.id.itemLayout, intent);
				itemView.setTextViewText(R.id.titleTv, zlItem.getTitle());
				itemView.setTextViewText(R.id.subtitleTv, "album".equals(zlItem.getType()) ? zlItem.getOwner() : zlItem.getSubtitle());

				// A placeholder poster is set first, so a blank URL, a failed download or an
				// exception still leaves an image in place.
				itemView.setImageViewResource(R.id.posterIv, AppState.nextPosterResId());
				if (!NetworkUtils2.isBlank(zlItem.getPoster())) {
					try {
						final String url = zlItem.getPoster();
						// Checks the image cache first, then downloads synchronously inside
						// getViewAt and stores the result so later rows reuse it. Any exception is
						// swallowed and the placeholder stays.
						Bitmap bmp = ImageCacheManager.getInstance().getBitmap(url, true);
						if (bmp == null) {
							bmp = ZLUtils.getBmpByUrl(url);
							if (bmp != null) {
								ImageCacheManager.getInstance().putBitmap(url, bmp, true);
							}
						}
						if (bmp != null) {
							itemView.setImageViewBitmap(R.id.posterIv, bmp);
						}
					} catch (Exception e) {
					}
				}
				rowRv.addView(viewId, itemView);
			}
			return rowRv;
		}

		@Override
		public RemoteViews getLoadingView() {
			// Null asks the host to use its default loading view.
			return null;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public long getItemId(int position) {
			// Row positions serve as ids, so with one album the only id is 0.
			return position;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}
	}
}
