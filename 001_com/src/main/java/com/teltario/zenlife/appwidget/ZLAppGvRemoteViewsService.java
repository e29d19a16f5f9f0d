/*
 * Supplies the rows of an app widget's grid. onGetViewFactory builds an AppGridFactory for each
 * adapter intent, keyed by the widget id extra. onDataSetChanged loads that widget's card and
 * fetches recommended apps for its category. getViewAt turns each app into a row showing its name,
 * description, icon and cloud badge, with a fill-in intent that IntentActivity handles as
 * checkApp. getCount caps the grid at maxItems rows.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;
import java.util.List;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

/**
 * 根据数据显示对应的view列表
 */
public class ZLAppGvRemoteViewsService extends RemoteViewsService {
	private AppWidgetManager appWidgetManager;
    /**
     * Upper bound on the number of grid rows; for example, ten recommended apps still show as
     * four.
     */
    private final int maxItems = 4;
    private Handler handler = new Handler();

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		return (new AppGridFactory(intent));
	}

	private class AppGridFactory implements RemoteViewsFactory {
		private int widgetId = 0;
		private List<ZlAppInfo> apps = new ArrayList<ZlAppInfo>();

		public AppGridFactory(Intent intent) {
			widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		// 所有的view都是RemoteView对象
		@Override
		public RemoteViews getViewAt(int position) {
			// A row is always returned; when the list is empty the row keeps its layout defaults.
			RemoteViews rowRv = new RemoteViews(ZLAppGvRemoteViewsService.this.getPackageName(),
					R.layout.zl_appwidget_app_item);
			
			if (apps != null && apps.size() != 0) {
				final ZlAppInfo app = apps.get(position);
				// This fill-in intent merges with the grid's pending intent template, adding the
				// app and the widget id so the tap is logged against the card's album.
				Intent appIntent = ZLActivityManager.getAgentIntent(ZLAppGvRemoteViewsService.this, "checkApp");
				
				appIntent.putExtra("zlApp", app);
				appIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
				rowRv.setOnClickFillInIntent(R.id.itemLayout, appIntent);
				rowRv.setTextViewText(R.id.nameTv, app.getTitle());
				rowRv.setTextViewText(R.id.descTv, app.getDescription());
				// The default icon is set first, so a missing or failed download still leaves an
				// icon in place.
				rowRv.setImageViewResource(R.id.appIconIv, R.drawable.zl_app_default_icon);
				// only the first icon of type "icon" is used
				if(app.getZlAppIcons()!=null){
					loop:for (ZlAppIcon item : app.getZlAppIcons()) {
						if(item.getType().equalsIgnoreCase("icon")){
							if(!NetworkUtils2.isBlank(item.getUrl())){
								final String iconPicUrl = item.getUrl();
								// The icon is looked up in the cache first, then downloaded
								// synchronously, and a downloaded bitmap is stored back in the
								// cache.
								Bitmap bmp = ImageCacheManager.getInstance().getBitmap(iconPicUrl, true);
								if(bmp == null){
									bmp = ZLUtils.getBmpByUrl( iconPicUrl);
									if(bmp!=null){
										ImageCacheManager.getInstance().putBitmap(iconPicUrl, bmp, true);
									}
								}
								if(bmp!=null){
									rowRv.setImageViewBitmap(R.id.appIconIv, bmp);
								}
							}
							break loop;
						}
					}
				}
				
				if(app.getZlAppType()!=null){
					// The cloud badge shows only when the app type alias equals web, ignoring
					// case; otherwise the badge is hidden.
					boolean isCloud = app.getZlAppType().getAlias().equalsIgnoreCase("web");
					rowRv.setViewVisibility(R.id.iconCloudIv, isCloud?View.VISIBLE:View.GONE);
				}
			}

			return rowRv;
		}

		// 如果有自定义的loading, 返回null就会显示默认的
		@Override
		public RemoteViews getLoadingView() {
			return null;
		}

		// 几个view类型, view类型数量传1即可
		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public int getCount() {
			// A null list gives zero rows; otherwise the count is min(4, size).
			return apps != null ? Math.min(maxItems, apps.size()) : 0;
		}

		@Override
		public void onCreate() {

		}

		@Override
		public void onDataSetChanged() {
			// The same category test as ZLAppService picks 1 or 2. Both listeners are empty, so
			// the rows come only from the list returned here.
			CategoryCard card = AppWidgetHelper.loadCardData(ZLAppGvRemoteViewsService.this,widgetId);
			int category = "".equals(card.getCategory().id)?1:2;
			apps = AppInfoUtils.getRecommendApps(category, new AppInfoUtils.AppLoadListener(){

				@Override
				public void onLoad(String category, List<ZlAppInfo> result) {
				}
			}, new AppInfoUtils.AppErrorListener() {
				
				@Override
				public void onError(String ids, List<ZlAppInfo> orginData) {
				}
			});
		}

		@Override
		public void onDestroy() {
			if (apps != null && apps.size() > 0) {
				apps.clear();
			}
		}

	}
}
