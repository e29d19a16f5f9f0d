/*
 * Feeds an endlessly repeating banner carousel: the count has no bound, and each position maps
 * onto the banner list by remainder. getView loads the banner's large thumbnail into a
 * NetworkImageView and tags the view with the banner index. The click handler reads that index
 * back to choose between opening a web page with the user's account and launching a video.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.utils.LoginPromptDialog;
import com.teltario.zenlife.video.data.VideoTopBannerData;
import com.teltario.zenlife.video.util.VideoLauncher;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;

import will.utils.network.images.ImageCacheManager;

public class TopBannerAdapter extends BaseAdapter {
    private Context context;
    /**
     * setBanners replaces this list whole and does not refresh; getBanners hands out this same
     * list.
     */
    private ArrayList<VideoTopBannerData> banners = new ArrayList<>();

    public TopBannerAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<VideoTopBannerData> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<VideoTopBannerData> dataL) {
        this.banners = dataL;
    }

    @Override
    public int getCount() {
        // Has no bound, so the carousel never reaches an end; getView maps every position back
        // into range.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a banner.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View reCovertView, ViewGroup parent) {
        View result = null;
        NetworkImageView image;
        // With no banners there is nothing to show, and an empty image view is returned. Its tag
        // is index 0, as the flow's switch listener reads an index from every page's tag.
        if (banners == null || banners.size() == 0) {
            image = new NetworkImageView(context);
            image.setTag(0);
            return image;
        } else if (reCovertView == null) {
            image = new NetworkImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            image = (NetworkImageView) reCovertView;
        }
        // the count is unbounded, so positions wrap around the banner list
        int index = position % banners.size();
        // With 3 banners, position 7 maps to index 1, whose large thumbnail is loaded through the
        // shared image loader.
        image.setImageUrl(banners.get(index).thumbBig,
                ImageCacheManager.getInstance().getImageLoader(false));
        image.setTag(index);
        // Each bind replaces the listener; it reads the index from the tag at click time, so it
        // follows the latest bind.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                VideoTopBannerData data = banners.get(index);

                int st = VideoLauncher.VIDEO_TYPE;
                // A non-numeric style is logged and leaves the default VIDEO_TYPE.
                try {
                    st = Integer.valueOf(data.style);
                } catch (Exception e) {
                    VideoLog.logWithTag("LEELL>>", "setItems Exception>>" + e);
                }
                // Style 3 opens the banner URL with the account and needs a signed-in user;
                // without one a login prompt is shown instead.
                if (st == 3) {
                    if(AppState.getCurrentUser()==null){
                        LoginPromptDialog.showLoginPrompt(context, "您还没有登录，请先登录");
                    }else {
                        VideoLauncher.openUrlWithAccount(context, data.url);
                    }
                } else {
                    VideoLauncher.openVideoWithPlayType(context, data.realId, st, data.playType);
                }
            }
        });
        result = image;

        return result;
    }

}
