/*
 * Adapter for sorted app entries of two kinds. Hidden entries show their own label and use count
 * as a drawable resource id. Other entries take label and icon from the installed package; the
 * icon is wrapped in a state drawable whose bitmap AppLoader keeps in a per-package cache.
 * clearBitmapCache recycles and drops all cached bitmaps.
 */
package com.teltario.zenlife.app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.app.model.SortableApp;
import com.teltario.zenlife.app.stats.AppLoader;

import java.util.ArrayList;
import java.util.HashMap;

import will.utils.widget.BaseListAdapter;

public class MineTopAdapter extends BaseListAdapter<SortableApp> {

    /**
     * Passed to AppLoader.createCachedStateDrawable with the package id as key. Entries stay until
     * clearBitmapCache.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    public MineTopAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        MineTopHolder holder = null;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_app_center_mine_top_item, null);
            holder = new MineTopHolder(row);
            row.setTag(holder);
        } else {
            holder = (MineTopHolder) row.getTag();
        }
        SortableApp app = getList().get(position);
        if (app.hidden) {
            holder.name.setText(app.label);
            // For hidden entries count is passed as a drawable resource id, not read as a number.
            holder.icon.setImageResource(app.count);
        } else {
            PackageManager pm = mContext.getPackageManager();
            holder.name.setText(AppLoader.getAppLabel(pm, app.packageId));
            try {
                // If building the icon throws, the error is printed and the row keeps the icon it
                // showed before, which for a recycled row belongs to another entry.
                holder.icon.setImageDrawable(AppLoader.createCachedStateDrawable(AppLoader.getAppIcon(pm, app.packageId), bitmapCache,
                        app.packageId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return row;
    }

    /**
     * Only delegates; a new list does not clear the cache, so bitmaps of earlier packages stay
     * until clearBitmapCache.
     */
    @Override
    public void setList(ArrayList<SortableApp> list) {
        super.setList(list);
    }

    /**
     * Recycles each cached bitmap not already recycled, then empties the map so the next bind for
     * a package builds a new bitmap.
     */
    public void clearBitmapCache() {
        if (bitmapCache != null && !bitmapCache.isEmpty()) {
            for (String key : bitmapCache.keySet()) {
                Bitmap bitmap = bitmapCache.get(key);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            bitmapCache.clear();
        }
    }

    static class MineTopHolder {
        ImageView icon;
        TextView name;

        private void bindViews(View view) {
            icon = (ImageView) view.findViewById(R.id.imgApp);
            name = (TextView) view.findViewById(R.id.nameTvAppCenter);
        }

        MineTopHolder(View view) {
            bindViews(view);
        }
    }
}
