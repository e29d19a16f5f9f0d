/*
 * Grid adapter for the apps of one category. Each cell shows the app's name and its icon looked up
 * by package name, wrapped by AppLoader in a pressed-state drawable. The bitmaps collected for
 * those drawables sit in one list that recycleBitmaps releases in a single step.
 */
package com.teltario.zenlife.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.app.stats.AppLoader;

import java.util.ArrayList;

import will.utils.widget.BaseListAdapter;

public class ClassifyDetailAdapter extends BaseListAdapter<AppInfo2> {

    /**
     * Overwritten on every getView call; it refers to the holder of whichever cell was bound last.
     */
    ClassifyDetailHolder holder;
    /**
     * Handed to AppLoader for each icon conversion, then recycled and emptied by recycleBitmaps.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    public ClassifyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New cells are inflated and tagged with their holder; recycled cells reuse the tagged
        // holder, so the view lookups run once per cell view.
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_app_center_classify_detail_gv_item, null);
            holder = new ClassifyDetailHolder(row);
            row.setTag(holder);
        } else {
            holder = (ClassifyDetailHolder) row.getTag();
        }
        AppInfo2 app = getList().get(position);
        holder.name.setText(app.name);
        // The icon is fetched through the PackageManager by package name on every bind; this
        // adapter keeps no per-package cache.
        Drawable icon = AppLoader.getAppIcon(mContext.getPackageManager(), app.packageName);
        holder.icon.setImageDrawable(AppLoader.createPressedStateDrawable(icon, bitmaps));
        return row;
    }

    /**
     * Recycles every bitmap gathered so far and empties the list, so binds after this call start a
     * new collection.
     */
    public void recycleBitmaps() {
        AppLoader.recycleBitmaps(bitmaps);
        bitmaps.clear();
    }

    static class ClassifyDetailHolder {
        ImageView icon;
        TextView name;

        private void bindViews(View view) {
            icon = (ImageView) view.findViewById(R.id.classificationDetailIconIvAppCenter);
            name = (TextView) view.findViewById(R.id.classificationDetailNameTvAppCenter);
        }

        ClassifyDetailHolder(View view) {
            bindViews(view);
        }
    }
}
