/*
 * Header for the video list that combines a banner carousel and a strip of channel icons, both
 * inflated from one layout. initView registers this view as the banner's click listener, turns
 * swapping on and hides banner info by default. The public setters pass data, listeners and
 * visibility straight to the banner or the icon strip. Hiding either one uses GONE, so the hidden
 * child takes no space in the layout.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoTopBannerData;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoBannerView;
import com.teltario.zenlife.video.view.VideoSubIconLay;

import java.util.ArrayList;
import java.util.List;

/**
 * Header
 * 
 */
public class VideoCardHeader extends RelativeLayout implements
        VideoBannerView.BannerClickListener {

    private final String TAG = "ZED>>VideoBannerView";

    private Context context;
    private VideoBannerView bannerView;
    private VideoSubIconLay iconLayout;

    public VideoCardHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoCardHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCardHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        VideoLog.logWithTag(TAG, "initView>>");
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.video_card_header, this);
        bannerView = (VideoBannerView) findViewById(R.id.VideoBannerView);
        bannerView.setBannerListener(this);

        // These are defaults only; setIfSwap can change swapping later through the same banner
        // call.
        bannerView.setIfSwap(true);
        bannerView.setIfShowInfo(false);
        iconLayout = (VideoSubIconLay) findViewById(R.id.VideoSubIconLay);
    }
    
    public void setIfSwap(boolean ifSwap){
        bannerView.setIfSwap(ifSwap);
    }

    @Override
    public void onClick(String videoUrl) {

    }

    /**
     * The list goes to the icon strip unchanged; this header keeps no copy of it.
     */
    public void setIconDataList(ArrayList<VideoChanelData> list) {
        iconLayout.setIconDataList(list);
    }

    public void setIconOnClickListener(VideoSubIconLay.IconLayListener iconLayListener) {
        iconLayout.setIconOnClickListener(iconLayListener);
    }

    public void setBannerData(List<VideoTopBannerData> bannerDataList) {
        bannerView.setBannerData(bannerDataList);
    }

    /**
     * GONE rather than INVISIBLE, so the banner can take up the space the icons leave.
     */
    public void setIconsVisible(boolean ifVis) {
        iconLayout.setVisibility(ifVis ? View.VISIBLE : View.GONE);
    }

    public void setBannerVisible(boolean ifVis) {
        bannerView.setVisibility(ifVis ? View.VISIBLE : View.GONE);
    }
}
