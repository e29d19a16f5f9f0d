package com.teltario.zenlife.app.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.app.model.AppInfo2;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

/**
 * Web app rows: the title comes from name, the subtitle from description, and the icon from
 * iconUrl.
 */
public class WebAppAdapter extends BaseListAdapter<AppInfo2> {

    public WebAppAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        WebAppHolder holder = null;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_app_center_classify_detail_lv_item, null);
            holder = new WebAppHolder(row);
            row.setTag(holder);
        } else {
            holder = (WebAppHolder) row.getTag();
        }

        AppInfo2 app = getList().get(position);
        holder.title.setText(app.name);
        holder.desc.setText(app.description);
        // The icon loads through the round loader, with iconUrl used as the image URL. The
        // drawable copied into app right after may still be the recycled row's old image, or null
        // until loading ends.
        holder.icon.setImageUrl(app.iconUrl, ImageCacheManager.getInstance().getRoundImageLoader(false));
        // 将icon保存到 app
        app.icon = (BitmapDrawable) holder.icon.getDrawable();
        return row;
    }

    static class WebAppHolder {
        NetworkImageView icon;
        TextView title;
        TextView desc;

        private void bindViews(View view) {
            icon = (NetworkImageView) view.findViewById(R.id.appCenterClassifyDetailWebAppNetIcon);
            title = (TextView) view.findViewById(R.id.appCenterClassifyDetailWebAppTitle);
            desc = (TextView) view.findViewById(R.id.appCenterClassifyDetailWebAppDesc);
        }

        WebAppHolder(View view) {
            bindViews(view);
        }
    }
}
