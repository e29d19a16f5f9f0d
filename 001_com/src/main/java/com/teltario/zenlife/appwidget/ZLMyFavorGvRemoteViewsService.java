/*
 * Supplies the cells of the favorites grid in a widget. The system passes in the adapter intent
 * built by ZLMyFavorService, which carries the widget id. The factory reloads albums from
 * ZenLifeDatabase on each onDataSetChanged and renders at most three of them. Each cell's fill-in
 * intent is merged with the grid's pending-intent template, so a tap carries the chosen album.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class ZLMyFavorGvRemoteViewsService extends RemoteViewsService {

	/**
	 * getCount returns min(3, albums.size()): 5 saved albums show 3 cells, and 2 albums show 2.
	 */
	private final int maxCount = 3;

	private Handler handler = new Handler();
	private AppWidgetManager appWidgetManager;

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		return (new MyFavorViewsFactory(intent));
	}

	private class MyFavorViewsFactory implements RemoteViewsFactory {

		private int appWidgetId = 0;
		private ArrayList<ZLAlbum> albums = new ArrayList<ZLAlbum>();

		public MyFavorViewsFactory(Intent intent) {
			appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		}

		@Override
		public int getCount() {
			if (albums != null) {
				return Math.min(maxCount, albums.size());
			}
			else {
				return 0;
			}
		}

		@Override
		public long getItemId(int idx) {
			return idx;
		}

		@Override
		public RemoteViews getLoadingView() {
			// Returning null lets the system show its default loading view.
			return null;
		}

		@Override
		public RemoteViews getViewAt(int idx) {
			RemoteViews rowRv = new RemoteViews(getPackageName(), 
					R.layout.zl_appwidget_flow_item_for_big_poster);

			if (albums != null && albums.size() != 0) {
				// idx stays below getCount, so it is at most 2 and within albums.
				ZLAlbum zlAlbum = albums.get(idx);		

				Intent receiveIntent = ZLActivityManager.getAgentIntent(ZLMyFavorGvRemoteViewsService.this, 
						AppWidgetConstants.OPEN_CARD_ITEM_FOR_MY_FAVOR);
				receiveIntent.putExtra("zlInfo", zlAlbum);
				receiveIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				rowRv.setOnClickFillInIntent(R.id.itemLayout, receiveIntent);

				rowRv.setTextViewText(R.id.titleTv, zlAlbum.getTitle());
				rowRv.setViewVisibility(R.id.subtitleTv, View.GONE);
				// The bundled placeholder stays in place when there is no poster URL or no bitmap
				// can be obtained.
				rowRv.setImageViewResource(R.id.posterIv, AppState.nextPosterLargeResId());
				
				// Load the poster dynamically
				String poster = zlAlbum.getPoster();
				if (!NetworkUtils2.isBlank(poster)) {
					// Cache first, then a download on a miss. A downloaded bitmap is cached under
					// its URL, so later refreshes skip the network.
					Bitmap bmp = ImageCacheManager.getInstance().getBitmap(poster, true);
					if (bmp == null) {
						bmp = ZLUtils.getBmpByUrl(poster);
						if (bmp != null) {
							ImageCacheManager.getInstance().putBitmap(poster, bmp, true);
						}
					}
					if (bmp != null) {
						rowRv.setImageViewBitmap(R.id.posterIv, bmp);
					}
				}
			}

			return rowRv;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public void onCreate() {
		}

		@Override
		public void onDataSetChanged() {
			// Replaces the list each time the data is marked changed, and sets myFavor on every
			// album before it goes into the click intents.
			albums = ZenLifeDatabase.getAlbums(null);
			if (albums != null && albums.size() > 0) {
				for (ZLAlbum album : albums) {
					album.setMyFavor(true);
				}
			}
		}

		@Override
		public void onDestroy() {
			if (albums != null && albums.size() > 0) {
				albums.clear();
			}
		}
	}
}
