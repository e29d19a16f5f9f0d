/*
 * Binds SubVideo entries from the inherited list to rows showing a short name, a detail text and a
 * network thumbnail. Each row's views are found once and kept in a holder tag for reuse. For the
 * thumbnail it scans the entry's images for one with ratio 4, otherwise uses the first image, and
 * loads it through the shared image cache's loader.
 */
package com.teltario.zenlife.appvideoplayer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.video.data.JasonVideoImage;
import com.teltario.zenlife.video.data.SubVideo;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class VideoAdapter extends BaseListAdapter<SubVideo> {

    public VideoAdapter(Context context, int recommendType) {
        super(context);
    }

    public VideoAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int pos, View row, ViewGroup parent) {
        VideoViewHolder holder = null;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.video_item, null);
            holder = new VideoViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (VideoViewHolder) row.getTag();
        }
        SubVideo subVideoInfo = getList().get(pos);

        holder.name.setText(subVideoInfo.getShortName());
        holder.intro.setText(subVideoInfo.getDetail());

        // Clearing the URL first keeps a recycled row from showing the previous entry's picture
        // when this entry has no images.
        holder.icon.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));
        if (subVideoInfo.getImages() != null && subVideoInfo.getImages().size() > 0) {

            // Prefer the image with ratio 4, otherwise fall back to the first image
            String url = "";
            for (JasonVideoImage imagesInfo : subVideoInfo.getImages()) {
                if (imagesInfo.ratio == 4) {
                    url = imagesInfo.url;
                    break;
                }
            }
            // An empty URL after the loop covers both cases: no ratio-4 image, and a ratio-4 image
            // whose URL is empty. For example, ratios [2, 4] pick the second image, while ratios
            // [2, 3] fall back to the first.
            if (StringUtils2.isEmpty(url))
                url = subVideoInfo.getImages().get(0).url;

            Log.d("VideoAdapter", url);
            holder.icon.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader(true));
        }


        return row;
    }

    static class VideoViewHolder {
        ZLNetworkImageView icon;
        TextView name;
        TextView intro;

        public VideoViewHolder(View row) {
            icon = (ZLNetworkImageView) row.findViewById(R.id.video_icon);
            name = (TextView) row.findViewById(R.id.videoname_id);
            intro = (TextView) row.findViewById(R.id.videointr_id);
        }
    }

}
