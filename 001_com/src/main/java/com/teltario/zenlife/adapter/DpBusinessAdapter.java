/*
 * Lists businesses as rows showing a poster, name, address, formatted distance and a rating image.
 * getView reuses the DpBusinessHolder kept in a recycled row's tag, or inflates the row layout and
 * binds one. It then fills every view from the DpBusiness at that position. The poster and rating
 * image both load by URL through the shared ImageCacheManager, with the poster using a frame
 * drawable as its default.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.DpBusiness;

import will.utils.GeoUtils;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class DpBusinessAdapter extends BaseListAdapter<DpBusiness> {

    public DpBusinessAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        DpBusinessHolder holder;

        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.zl_dpbusiness_loc_lv_item, null);
            holder = new DpBusinessHolder(v);
            v.setTag(holder);
        } else {
            holder = (DpBusinessHolder) v.getTag();
        }

        DpBusiness dpBusiness = getList().get(position);

        // The default is set before the URL so that the frame drawable is what shows while the
        // poster loads.
        holder.poster.setDefaultImageResId(R.drawable.zl_bg_frame_selector);
        holder.poster.setImageUrl(dpBusiness.photo_url,
                ImageCacheManager.getInstance().getImageLoader(true));

        holder.nameText.setText(dpBusiness.name);
        holder.addressText.setText(dpBusiness.address);
        holder.distanceText.setText(GeoUtils.formatDistance(dpBusiness.distance));

        holder.ratingImage.setImageUrl(dpBusiness.rating_s_img_url,
                ImageCacheManager.getInstance().getImageLoader(false));

        return v;
    }

    static class DpBusinessHolder {
        NetworkImageView poster;
        TextView nameText;
        TextView addressText;
        TextView distanceText;
        View divider;
        NetworkImageView ratingImage;

        /**
         * The holder looks up all row views once per inflated row, so scrolling does not repeat
         * findViewById.
         */
        DpBusinessHolder(View v) {
            poster = (NetworkImageView) v.findViewById(R.id.posterIv);
            nameText = (TextView) v.findViewById(R.id.nameTv);
            addressText = (TextView) v.findViewById(R.id.addressTv);
            distanceText = (TextView) v.findViewById(R.id.distanceTv);
            divider = v.findViewById(R.id.divider);
            ratingImage = (NetworkImageView) v.findViewById(R.id.ratingIv);
        }
    }
}
