/*
 * Shows a paging carousel of VideoTopBannerData entries in a ViewFlow with a circle indicator, and
 * puts the current entry's title and info under it. When the list is empty, a placeholder image
 * shows instead. init wires a TopBannerAdapter to the same banners list that setBannerData later
 * refills in place. ViewFlow reports each page change to onSwitched, which looks up the text by
 * the page's tag. setIfSwap starts or stops automatic paging every 6000 ms, and setIfShowInfo
 * shows or hides both text lines.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.adapter.TopBannerAdapter;
import com.teltario.zenlife.video.data.VideoTopBannerData;

import java.util.ArrayList;
import java.util.List;

import will.utils.widget.viewPager.CircleFlowIndicator;
import will.utils.widget.viewPager.ViewFlow;

/**
 * 滚动图片控件
 */
public class VideoBannerView extends RelativeLayout implements ViewFlow.ViewSwitchListener{

    private final String tag = "DEV>>VideoBannerView";
    private ImageView emptyImage;
    private ViewFlow flowView;

    private TextView titleText;
    private TextView infoText;

    private BannerClickListener listener;

    /**
     * One list instance is shared with the adapter from init onward. It is cleared and refilled,
     * never replaced, so the adapter always sees the current entries.
     */
    private ArrayList<VideoTopBannerData> banners;
    private TopBannerAdapter adapter;
    /**
     * Remembered so setBannerData can restart the timer after new data arrives.
     */
    private boolean autoSwap = false;

    public void setIfSwap(boolean is){
        autoSwap = is;
        // The timer state changes at once, even if no data has been bound yet.
        if(is){
            flowView.startAutoFlowTimer();
        }else {
            flowView.stopAutoFlowTimer();
        }
    }

    public void setIfShowInfo(boolean is){
        titleText.setVisibility(is ? View.VISIBLE : View.GONE);
        infoText.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    public VideoBannerView(Context context) {
        super(context);
        init(context);
    }

    public VideoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.video_view_banner,this);
        emptyImage = (ImageView)findViewById(R.id.VideoBannerImg);
        flowView = (ViewFlow)findViewById(R.id.VideoBannerPager);
        titleText = (TextView)findViewById(R.id.VideoBannerName);
        infoText = (TextView)findViewById(R.id.VideoBannerInfo);

        adapter = new TopBannerAdapter(context);
        banners = new ArrayList<>();
        // The adapter receives the shared list before any data exists, so the list starts empty.
        adapter.setBanners(banners);

        CircleFlowIndicator mBannerIdLay = (CircleFlowIndicator) findViewById(R.id.VideoBannerId);
        flowView.setFlowIndicator(mBannerIdLay);
        // With a 6000 ms time span, the carousel moves on roughly every six seconds while auto
        // paging is on.
        flowView.setTimeSpan(6000);
		flowView.setOnViewSwitchListener(this);
    }

	@Override
	public void onSwitched(View view, int position) {
		// Expects each page's tag to be an Integer index into banners. The size check skips the
		// text update when the index is past the end of the list.
		int real = ((Integer)view.getTag()).intValue();
		if(banners != null && banners.size() > real){
			titleText.setText(banners.get(real).title);
			infoText.setText(banners.get(real).info);
		}
	}

    public void setBannerListener(BannerClickListener listener){
        this.listener = listener;
    }

    /**
     * 点击回调
     */
    public interface BannerClickListener{
        void onClick(String url);
    }

    public static class BannerItem{
        Bitmap image;
        String url;
        public BannerItem(Bitmap bmp,String url){
            image = bmp;
            this.url = url;
        }

        @Override
        public String toString() {
            // Falls back to a fixed label when url is null or empty.
            return url != null && url.length() > 0 ? url : "无URL信息";
        }
    }

    public void setBannerData(List<VideoTopBannerData> dataList){
        // Clearing the shared list before refilling it keeps its identity for the adapter.
        banners.clear();
        banners.addAll(dataList);
        VideoLog.logInfo("Banner bindBannerData>>>>>>>>>" + banners.size());

        if(dataList.size() > 0){
            flowView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);

            flowView.setAdapter(adapter);
            flowView.setmSideBuffer(banners.size());
            // The start position is a whole multiple of the entry count. For example, 3 banners
            // gives 3000, which is 0 modulo 3.
            flowView.setSelection(banners.size()*1000);
            flowView.setShowing(true);
            if(autoSwap){
                flowView.startAutoFlowTimer();
            }
        }else {
            // An empty list hides the pager and shows emptyImage instead.
            flowView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }

    }
}
