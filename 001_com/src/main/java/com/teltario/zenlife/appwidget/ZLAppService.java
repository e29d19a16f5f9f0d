/*
 * Keeps the recommended-apps widgets in step with their stored cards. updateWidgets builds the
 * full layout for each widget whose card has a category: the title, the more and retry click
 * intents, the remote grid adapter and its click template. It then calls updateWidget, which
 * fetches the recommended list, picks the grid or the empty child of the view flipper and toggles
 * the loading layout through a partial update. When apps finish loading, the listener refreshes
 * every widget id again. handleIntent answers the check-update action by refreshing all widgets.
 */
package com.teltario.zenlife.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.models.CategoryCard;

import java.util.List;

public class ZLAppService extends BaseControllService {
	private Class<?> providerClass = ZLAppProvider.class;
	private int layoutId = R.layout.zl_appwidget_apps;
	
	public ZLAppService() {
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
			CategoryCard card = AppWidgetHelper.loadCardData(this, appWidgetId);
			if(card==null){//不需要管
			}else{
				if(card.getCategory()==null){//不需要管
				}else{
					// 创建RemoteViews对象
					RemoteViews rv = new RemoteViews(getPackageName(), layoutId);

					rv.setTextViewText(R.id.titleTv, card.getTitle());

					// The card's category picks the action for the more button, which
					// IntentActivity turns into app center argument 1 or 2.
					final String id = "".equals(card.getCategory().id)?"moreApps":"moreGames";
					rv.setOnClickPendingIntent(R.id.moreLayout, getClickPendingIntent(appWidgetId, id));
					// Tapping the no-data text sends the check-update action, which IntentActivity
					// forwards as a default widget refresh.
					rv.setOnClickPendingIntent(R.id.noDataTv, 
						getClickPendingIntent(appWidgetId, "com.teltario.zenlife.appwidget.check_update_apps"));
					
					// GridView
					Intent adapterIntent = new Intent(this, ZLAppGvRemoteViewsService.class);
					adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
					// Writing the intent into its own data URI makes each widget's adapter intent
					// distinct, because extras alone do not make two intents unequal.
					adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));

					rv.setRemoteAdapter(R.id.dataGv, adapterIntent);
					
					// Each row's fill-in intent from ZLAppGvRemoteViewsService completes this
					// template.
					final Intent itemClickableIntent = ZLActivityManager.getAgentIntent(this);
					rv.setPendingIntentTemplate(
						R.id.dataGv,
						PendingIntent.getActivity(this, 0, itemClickableIntent, 0));
					
					// The full update installs the layout first; updateWidget then patches it with
					// a partial update.
					appWidgetManager.updateAppWidget(appWidgetId, rv);
					updateWidget(appWidgetId, card);
				}
			}
		}
		
	}
	
	// 当请求更新Widget的特定操作时, 就更新Widget
	@Override
	protected boolean handleIntent(Intent intent) {
		boolean handled = true;
		final String action = intent.getAction();
		if ("com.teltario.zenlife.appwidget.check_update_apps".equals(action)) {
			refreshWidgets(true);
		} else {
			handled = false;
		}
		
		return handled;
	}
	
	// 更新Widget
	@Override
	protected void refreshWidgets(boolean forData) {
		for (int appWidgetId : appWidgetIds) {
			CategoryCard card = AppWidgetHelper.loadCardData(this, appWidgetId);
			updateWidget(appWidgetId, card);
		}
	}
	
	/* 更新单个Widget */
	private void updateWidget(int appWidgetId, CategoryCard card) {
		if(card!=null && card.getCategory()!=null){
			RemoteViews rv = new RemoteViews(getPackageName(), layoutId);
			int category = "".equals(card.getCategory().id)?1:2;
			List<ZlAppInfo> list = AppInfoUtils.getRecommendApps(category, new AppInfoUtils.AppLoadListener(){
				@Override
				public void onLoad(String category, List<ZlAppInfo> result) {
					AppWidgetHelper.refreshAppWidgetIds(getApplicationContext(), appWidgetIds); 
				}
			}, new AppInfoUtils.AppErrorListener() {
				@Override
				public void onError(String ids, List<ZlAppInfo> orginData) {
				}
			});
			updateAdapterView(rv, list, true);

			// A null list shows the loading layout; any non-null list, even an empty one, hides
			// it.
			if (list == null) {
				rv.setViewVisibility(R.id.loadingLayout, View.VISIBLE);
			} else {
				rv.setViewVisibility(R.id.loadingLayout, View.GONE);
			}
			
			appWidgetManager.partiallyUpdateAppWidget(appWidgetId, rv);
		}
	}

	private void updateAdapterView(RemoteViews rv, List<ZlAppInfo> recentItems,
			boolean dataChanged) {
		if (recentItems != null && recentItems.size() > 0) {
			rv.setDisplayedChild(R.id.contentVf, 0);
			if (dataChanged) {
				// The notification goes to every widget id held by the service, so each grid
				// factory reruns onDataSetChanged.
				appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.dataGv);
			}
		} else {
			// Child 1 is the empty view, shown for example when the list is null or has zero size.
			rv.setDisplayedChild(R.id.contentVf, 1);
		}
	}
}
