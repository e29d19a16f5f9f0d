/*
 * Feeds a ViewPager whose first page is a fixed ListView, inflated once in the constructor, and
 * whose other pages are VideoFilterView instances, one per channel after the first. setData stores
 * the channel list, and notifyDataChanged must follow it to rebuild the filter views. getCount
 * uses the channel list while instantiateItem reads the views built there. Pager position p above
 * 0 maps to filter view p-1.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.card.VideoFilterView;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;

public class VideoVipPagerAdapter extends PagerAdapter {
    public interface OnPageSelectedListener {
        public void onPageSelected(int newChannelID);
    }

    private Context mContext;
    private ListView mMainPageView;
    private ArrayList<VideoFilterView> mPageViewList;
    private ArrayList<VideoChanelData> mPageDataList;
    private LayoutInflater mFactory;

    public VideoVipPagerAdapter(Context context) {
        mContext = context;
        // Null until setData is called, and getCount then reports zero pages.
        mPageDataList = null;
        mPageViewList = new ArrayList<VideoFilterView>();
        mFactory = LayoutInflater.from(context);
        mMainPageView = (ListView) mFactory.inflate(R.layout.video_view_vip_mainpage, null);
    }

    public ListView getMainPage() {
        return mMainPageView;
    }

    public void setData(ArrayList<VideoChanelData> dataL) {
        mPageDataList = dataL;
    }

    public void notifyDataChanged() {
        mPageViewList.clear();
        // 创建一个新的Viewpage
        for (int i = 1; i < mPageDataList.size(); i++) {
            VideoFilterView view = new VideoFilterView(mContext);
            mPageViewList.add(view);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        VideoLog.logInfo("VIP>>> getItemPosition>>" + object);
        // notifyDataChanged recreates the filter views, so every page is rebuilt rather than
        // reused.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mPageDataList == null ? 0 : mPageDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public VideoFilterView getVideoFilterView(int pagePos) {
        // pagePos is a pager position, not a list index: 1 maps to the first filter view, and 0 is
        // not valid here.
        return mPageViewList.get(pagePos - 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VideoLog.logInfo("VIP>>> instantiateItem>>" + position);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View v = null;
        // The same main ListView object is returned every time position 0 is instantiated.
        if (position == 0) {// main page
            v = mMainPageView;
        } else {
            v = mPageViewList.get(position - 1);
        }
        // A view being shown again may still be attached, so it is removed from its parent
        // before addView.
        if (v.getParent() != null) {
            container.removeView(v);
        }
        container.addView(v, lp);
        VideoLog.logInfo("UpdateDataTask instantiateItem add>>" + v);

        return v;
    }
}
