/*
 * Builds one page view per VideoPageData and serves those views to a ViewPager. setData stores the
 * list, and notifyDataChanged discards the old views, creates a VideoLiveCard or a VideoCardList
 * for each entry, and tells the pager to refresh. getCount reads the data list while
 * instantiateItem indexes the view list, so the two must stay the same length: call
 * notifyDataChanged after every setData. Call setCallback before it as well, because the callback
 * reaches each VideoCardList only when that list is created.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.zenlife.video.card.VideoBasePage;
import com.teltario.zenlife.video.card.VideoCardList;
import com.teltario.zenlife.video.card.VideoLiveCard;
import com.teltario.zenlife.video.data.VideoPageData;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;

public class VideoPageAdapter extends PagerAdapter {


    private Context mContext;
    /**
     * Page views in the same order as mPageDataList. notifyDataChanged rebuilds them all, and
     * instantiateItem attaches them to the pager.
     */
    private ArrayList<VideoBasePage> mPageViewList = new ArrayList<VideoBasePage>();
    private ArrayList<VideoPageData> mPageDataList;
    private VideoCardList.EnterFilterCallback mCardListCallback;
    public VideoPageAdapter(Context context) {
        mContext = context;
    }

    public ArrayList<VideoBasePage> getViews() {
        return mPageViewList;
    }

    public ArrayList<VideoPageData> getDataList() {
        return mPageDataList;
    }

    public void setData(ArrayList<VideoPageData> dataL) {
        mPageDataList = dataL;
    }

    public void notifyDataChanged() {
        mPageViewList.clear();
        int i = 0;
        if (null != mPageDataList && mPageDataList.size() > 0) {
            for (VideoPageData data : mPageDataList) {
                VideoLog.logInfo("VideoPageAdapter  data.titleId>>>" + data.titleId);
                // the live page gets its own card
                if (data.titleId == 500020) {
                    // Unlike the list pages, the live card gets neither the page data nor the
                    // filter callback.
                    VideoLiveCard liveCard = new VideoLiveCard(mContext);
                    mPageViewList.add(liveCard);
                } else {
                    VideoCardList listView = new VideoCardList(mContext);
                    listView.setData(data);
                    listView.setCallback(mCardListCallback);
                    mPageViewList.add(listView);
                }
                i++;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // notifyDataChanged replaces every page object, so returning POSITION_NONE makes the pager
        // destroy and re-instantiate all pages instead of keeping the old views.
        return POSITION_NONE;
    }

    public VideoPageData getItem(int position) {
        // Null for positions past the end or before any data is set. Negative positions are not
        // checked.
        return mPageDataList == null || position >= mPageDataList.size() ? null
                : mPageDataList.get(position);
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VideoLog.logInfo("UpdateDataTask instantiateItem>>" + position);
        // Null when notifyDataChanged has not yet built any views.
        if (null == mPageViewList || mPageViewList.size() == 0)
            return null;
        VideoBasePage v = mPageViewList.get(position);
        // A page can still be in the container here. addView throws
        // if the child already has a parent, so it is removed first.
        if (v.getParent() != null) {
            container.removeView(v);
        }
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VideoLog.logInfo("UpdateDataTask instantiateItem add>>" + v);
        return v;
    }


    public void setCallback(VideoCardList.EnterFilterCallback cardListCallback) {
        this.mCardListCallback = cardListCallback;
    }


}
