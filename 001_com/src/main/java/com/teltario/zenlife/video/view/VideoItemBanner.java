/*
 * Wraps a VideoBannerView with name and info text and a VIP icon inflated from a layout. It
 * registers itself as the banner's click listener and hands banner data straight to the carousel.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.VideoTopBannerData;

import java.util.List;

/**
 * Item Banner
 */
public class VideoItemBanner extends RelativeLayout implements VideoBannerView.BannerClickListener{

    private VideoBannerView bannerView;
    private TextView nameView;
    private TextView infoView;
    private ImageView vipIcon;

    private Context context;

    public VideoItemBanner(Context context) {
        super(context);
        init(context);
    }

    public VideoItemBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoItemBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(context,R.layout.video_view_item_banner,this);
        bannerView = (VideoBannerView)findViewById(R.id.VideoBannerLay);
        // Its onClick body is empty, so a banner click leads to no action here.
        bannerView.setBannerListener(this);
        nameView = (TextView)findViewById(R.id.VideoBannerName);
        infoView = (TextView)findViewById(R.id.VideoBannerInfo);
        vipIcon = (ImageView)findViewById(R.id.VideoVipIcon);
    }

    @Override
    public void onClick(String url) {
    }

    public void bindBannerData(List<VideoTopBannerData> dataList){

        // The list is passed on unchanged. An empty list makes the banner show its placeholder
        // image.
        bannerView.setBannerData(dataList);
    }
}
