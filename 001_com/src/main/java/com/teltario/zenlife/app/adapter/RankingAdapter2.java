/*
 * List adapter for ranked apps. Each row shows the app's name and description and a round network
 * icon, and getView copies the icon's current drawable back into the app item.
 */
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

public class RankingAdapter2 extends BaseListAdapter<AppInfo2> {

    /**
     * Reassigned on every bind to the holder of the row just bound.
     */
    RankingHolder holder;

    public RankingAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only new rows are inflated and tagged; recycled rows reuse the tagged holder, so the
        // view lookups run once per row view.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_app_center_ranking_item, null);
            holder = new RankingHolder(row);

            row.setTag(holder);
        } else {
            holder = (RankingHolder) row.getTag();
        }
        AppInfo2 app = getList().get(position);

        // Title and description come straight from name and description, and are rewritten on
        // every bind of a recycled row.
        holder.title.setText(app.name);
        holder.desc.setText(app.description);
        // The icon loads through the round loader, with iconUrl used as the URL. The drawable
        // copied into app below may be the recycled row's previous image, or null until loading
        // finishes.
        holder.icon.setImageUrl(app.iconUrl, ImageCacheManager.getInstance().getRoundImageLoader(false));
        // 将icon保存到 app
        app.icon = (BitmapDrawable) holder.icon.getDrawable();

        return row;
    }

    static class RankingHolder {

        NetworkImageView icon;
        TextView title;
        TextView desc;

        private void bindViews(View view) {
            icon = (NetworkImageView) view.findViewById(R.id.netIconRankingLvAppCenter);
            title = (TextView) view.findViewById(R.id.titleRankingTvAppCenter);
            desc = (TextView) view.findViewById(R.id.appCenterRankingDesc);
        }

        RankingHolder(View view) {
            bindViews(view);
        }
    }
}
