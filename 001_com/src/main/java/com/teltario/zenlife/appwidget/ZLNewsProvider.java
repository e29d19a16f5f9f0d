/*
 * News widget provider that runs ZLNewsService. Only when running inside the package it names, it
 * stores a fixed CategoryCard, serialized with Gson under CARD_DATA_KEY, in each widget's options.
 * It does this before calling ZLFlowProvider.onUpdate. The three lifecycle overrides are empty, so
 * the base versions do not run.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.CategoryCard;
import com.google.gson.Gson;

public class ZLNewsProvider extends ZLFlowProvider {

	private Class serviceClass = ZLNewsService.class;
	
	@Override
	protected Class getServiceClass() {
		return serviceClass;
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		if ("com.teltario.zenlife".equals(context.getPackageName())) {
			CategoryCard cardObj = new CategoryCard();
			cardObj.setLayout(1);
			// This category code matches the cache key cardAlbumAI7 used by ZLNewsService.
			cardObj.setCategory(new CategoryCard.Category("AI7", context.getString(R.string.zl_news)));
			cardObj.setTitle(context.getString(R.string.zl_news));
			cardObj.setAlbumId("ff8080814a66351b014a666794be795f");
			Bundle option = new Bundle();
			option.putString(AppWidgetConstants.CARD_DATA_KEY, new Gson().toJson(cardObj));
			for (int i = 0; i < appWidgetIds.length; i++) {
				AppWidgetManager.getInstance(context).updateAppWidgetOptions(appWidgetIds[i], option);
			}
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
	
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
    		int appWidgetId, Bundle newOptions) {
    }
    
    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
