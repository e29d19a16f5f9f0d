/*
 * Supplies the rows of the location widget's grid, one per entry of the shared AppState.lifeApps
 * list, capped at eight. onDataSetChanged points the factory at that shared list, and getCount and
 * getViewAt then read from it, so the grid shows whatever ZLLocService has put there. Each row
 * gets a label and a default category icon. A remote icon replaces the default when its bitmap is
 * in the image cache or can be fetched. A fill-in intent carrying the LifeApp and the widget id is
 * merged into the grid's click template.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class ZLLocCategoriesGvRemoteViewsService extends RemoteViewsService {

    private Handler handler = new Handler();
    private AppWidgetManager appWidgetManager;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        return new LocCategoriesFactory(intent);
    }

    /**
     * Caps the grid size: getCount returns 5 for a 5-item list and 8 for a 12-item list.
     */
    private final int maxCount = 8;

    private class LocCategoriesFactory implements RemoteViewsFactory {

        private int appWidgetId = 0;
        private ArrayList<LifeApp> lifeApps = new ArrayList<>();

        public LocCategoriesFactory(Intent intent) {
            // Falls back to 0 when the adapter intent carries no widget id; ZLLocService always
            // puts one in.
            appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        }

        @Override
        public int getCount() {
            return lifeApps != null ? Math.min(maxCount, lifeApps.size()) : 0;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, and hasStableIds reports true for them.
            return position;
        }

        @Override
        public RemoteViews getLoadingView() {
            RemoteViews rv = new RemoteViews(getPackageName(),
                    R.layout.zl_appwidget_loading);
            return rv;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews rowRv = new RemoteViews(getPackageName(),
                    R.layout.zl_appwidget_loc_life_item);
            // Returns an unfilled row instead of calling get on an empty list.
            if (lifeApps == null || lifeApps.size() == 0) {
                return rowRv;
            }
            final LifeApp lifeApp = lifeApps.get(position);
            // An empty name falls back to the category, so the label is never blank while either
            // one is set.
            rowRv.setTextViewText(R.id.nameTv, TextUtils.isEmpty(lifeApp.name) ? lifeApp.category : lifeApp.name);
            // The category icon is looked up by name and set first, so the row has an icon even
            // when the remote bitmap below cannot be loaded.
            rowRv.setImageViewResource(R.id.iconIv, AppState.categoryIconByName.get(lifeApp.name));
            final Intent receiveIntent = ZLActivityManager.getAgentIntent(
                    ZLLocCategoriesGvRemoteViewsService.this, "lifeapp");
            receiveIntent.putExtra("lifeApp", lifeApp);
            receiveIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId);
            // The fill-in intent is merged into the template set with setPendingIntentTemplate in
            // ZLLocService, so one template serves every row.
            rowRv.setOnClickFillInIntent(R.id.itemLayout, receiveIntent);
            if (!NetworkUtils2.isBlank(lifeApp.icon)) {
                String icon = lifeApp.icon;
                Bitmap iconBmp = ImageCacheManager.getInstance().getBitmap(icon, false);
                // On a cache miss the bitmap is fetched and stored, so later rebinds of the same
                // URL reuse the cached copy.
                if (iconBmp == null) {
                    iconBmp = ZLUtils.getBmpByUrl(icon);
                    if (iconBmp != null) {
                        ImageCacheManager.getInstance().putBitmap(icon, iconBmp, false);
                    }
                }
                if (iconBmp != null) {
                    rowRv.setImageViewBitmap(R.id.iconIv, iconBmp);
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
            // The list is shared by reference rather than copied, so clear/addAll in ZLLocService
            // is seen here once notifyAppWidgetViewDataChanged triggers this call.
            this.lifeApps = AppState.lifeApps;
        }

        @Override
        public void onDestroy() {
            // lifeApps is the same object as AppState.lifeApps, so only this factory's reference
            // is replaced and the shared list stays intact.
            if (lifeApps != null && lifeApps.size() > 0) {
                lifeApps = new ArrayList<>();
            }
        }
    }
}
