/*
 * Runs the hot-videos tab: a strip of channel titles kept in step with a ViewPager of channel
 * pages, plus a filter icon that opens the item list for the current page. resetPage fills both
 * from a channel list. Because that data can arrive before onCreateView, a changed-flag defers the
 * rebuild until the views exist. Strip taps, page swipes and filter results all resolve to a page
 * index; the current page decides whether the filter icon shows. enterThePage stores a pending
 * request that onFragmentShow consumes once, and the back key first closes an open filter view.
 */
package com.teltario.zenlife.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.VideoMainActivity;
import com.teltario.zenlife.video.activity.VideoItemListActivity;
import com.teltario.zenlife.video.adapter.VideoPageAdapter;
import com.teltario.zenlife.video.card.VideoBasePage;
import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.card.VideoCardList;
import com.teltario.zenlife.video.card.VideoFilterView;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoPageData;
import com.teltario.zenlife.video.data.VideoTopBannerData;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoBannerView;
import com.teltario.zenlife.video.view.VideoTitleListViewTemp;

import java.util.ArrayList;

import will.utils.NetworkUtils2;

public class VideoHotFragment extends BaseVideoFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, VideoMainActivity.ChanelResultListener, VideoCardList.EnterFilterCallback,
        VideoFilterView.FilterListener, VideoTitleListViewTemp.SelectListener {

    private final String TAG = "VideoHotFragment";

    private LinearLayout mRootView;

    /**
     * Set when resetPage replaces the channel data. If the view is not built yet, onCreateView
     * rebuilds the strip and pages and clears this flag.
     */
    private boolean mIconDataListChanged = false;
    private VideoTitleListViewTemp mHotSubIdView;

    private boolean mTopVideoDataListChanged = false;
    private VideoBannerView mBannerView;
    private ArrayList<VideoTopBannerData> mTopBannerDataList = new ArrayList<VideoTopBannerData>();


    private ViewPager mHotSubPageLay;
    private VideoPageAdapter mVideoPageAdapter;
    private int mLoadingState = 0;
    /**
     * Channel list behind the title strip. Index i here matches page i in mVideoPageDataList,
     * because resetPage fills both in the same loop.
     */
    private ArrayList<VideoChanelData> mIconDataList = new ArrayList<VideoChanelData>();
    private ArrayList<VideoCardData> mVideoCardDataListTmp;
    private boolean mVideoCardDataChanged = false;
    private ArrayList<VideoPageData> mVideoPageDataList = new ArrayList<VideoPageData>();


    private Context mContext;


    private ImageView mVideoFilterIcon;
    private VideoFilterView mVideoFilterView;
    private RelativeLayout mVideoHotShowView;


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoLog.logWithTag(TAG, "onCreate>>");
        mContext = getContext();
        View view = inflater.inflate(R.layout.video_frament_hot, container, false);
        mRootView = (LinearLayout) view.findViewById(R.id.VideoHotRootView);

        //banner start
        mBannerView = (VideoBannerView) view.findViewById(R.id.VideoHotBannerView);
        //banner end

        //list 选择条 start
        mHotSubIdView = (VideoTitleListViewTemp) view.findViewById(R.id.VideoHotSubIdSC);
        // resetPage later clears and refills these same list objects rather than replacing them,
        // then asks the views to rebuild.
        mHotSubIdView.setData(mIconDataList);
        mHotSubIdView.setOnSelectChangedListener(this);
        //list 选择条 end


        //list show start
        mHotSubPageLay = (ViewPager) view.findViewById(R.id.VideoHotSubPageLay);
        mVideoPageAdapter = new VideoPageAdapter(mContext);
        mVideoPageAdapter.setCallback(this);
        mVideoPageAdapter.setData(mVideoPageDataList);
        mHotSubPageLay.setAdapter(mVideoPageAdapter);
        mHotSubPageLay.addOnPageChangeListener(this);
        //list show end

        //filter
        mVideoFilterIcon = (ImageView) view.findViewById(R.id.VideoFilterIcon);
        mVideoFilterIcon.setOnClickListener(this);
        mVideoHotShowView = (RelativeLayout) view.findViewById(R.id.VideoHotShowView);
        mVideoFilterView = (VideoFilterView) view.findViewById(R.id.VideoFilterView);
        mVideoFilterView.setFilterListener(this);

        //数据刷新
        mLoadingState = 0;
        // Applies channel data that resetPage received before this view existed.
        if (mIconDataListChanged) {
            mHotSubIdView.rebuildViews();//重构
            mVideoPageAdapter.notifyDataChanged();
            mIconDataListChanged = false;
        }
        // From here on, resetPage rebuilds the views immediately instead of leaving it to this
        // method.
        haveCreated = true;
        return view;
    }

    private void notifyDataChanged() {
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Rebuilds pages from a channel list, skipping its first entry. Four channels give three
     * titles and three empty pages, whose NavId, titleId and titleName come from ResId, ID and
     * name. data must not be null, since its size is read first.
     */
    public void resetPage(ArrayList<VideoChanelData> data) {
        mVideoPageDataList.clear();
        mIconDataList.clear();
        mIconDataListChanged = true;
        int flags = 0;
        VideoLog.logWithTag("UpdateDataTask", " mIconDataList size>>" + data.size());
        for (VideoChanelData chanelData : data) {
            if (flags == 0) {//跳过第一个
                flags++;
                continue;
            }
            mIconDataList.add(chanelData);
            VideoPageData vpd = new VideoPageData();
            vpd.getState = 0;
            vpd.NavId = chanelData.ResId;
            vpd.titleId = chanelData.ID;
            vpd.titleName = chanelData.name;
            vpd.isVip = false;
            vpd.mVideoCardDataList = new ArrayList<VideoCardData>();
            mVideoPageDataList.add(vpd);
        }
        if (haveCreated) {
            mHotSubIdView.rebuildViews();//重构
            mVideoPageAdapter.notifyDataChanged();
            mIconDataListChanged = false;
        }
    }


    @Override
    public void onResume() {
        VideoLog.logWithTag(TAG, "onResume mLoadingState>>" + mLoadingState);
        super.onResume();
    }

    private String updateMainDataError;

    public void sendError(String string) {
        updateMainDataError = string;
    }


    @Override
    public void OnSelectChanged(int curIndex, int curChanelId, String titleName) {
        VideoLog.logWithTag(TAG, " OnSelectChanged>>" + curChanelId);
        int curItem = 0;
        for (int i = 0; i < mIconDataList.size(); i++) {
            VideoChanelData data = mIconDataList.get(i);
            if (data.ID == curChanelId) {
                curItem = i;
                break;
            }
        }
        VideoLog.logWithTag(TAG, " setCurrentItem>>" + curItem);
        // When the page actually changes, ViewPager also calls onPageSelected, which syncs the
        // strip and the filter icon.
        mHotSubPageLay.setCurrentItem(curItem);
    }

    /**
     * The host activity must be a VideoMainActivity, otherwise the cast fails.
     */
    @Override
    public void startChanelActivity(Intent intent) {
        ((VideoMainActivity) getActivity()).startChanelActivity(intent, VideoHotFragment.this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Index of the shown page, read by showCurPage and enterFilterActivity.
     */
    private int curPageID = 0;

    @Override
    public void onPageSelected(int position) {
        VideoLog.logWithTag(TAG, "onPageSelected>>" + position);
        curPageID = position;
        mHotSubIdView.setCurSelect(position);
        showCurPage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void goThePage() {
        enterFilterActivity();
    }

    /**
     * A position stored by enterThePage opens the list activity once, for curPageID, and is then
     * cleared back to -100. Otherwise the current page's filter icon is refreshed.
     */
    @Override
    public void onFragmentShow() {
        VideoLog.logInfo(TAG + " onFragmentShow>>");
        if (ThePage != -100) {
            goThePage();
            ThePage = -100;
        } else {
            showCurPage();
        }
    }

    private boolean haveCreated = false;


    /**
     * Hides the filter icon when the current page's view reports ready and shows it otherwise. The
     * size check skips pages whose views are not built yet, and without network only a toast is
     * shown.
     */
    private void showCurPage() {
        VideoLog.logInfo("HOT showCurPage>>");
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            if (mVideoPageAdapter.getViews() != null
                    && mVideoPageAdapter.getViews().size() > curPageID) {
                boolean ready = mVideoPageAdapter.getViews().get(curPageID).isReady();
                mVideoFilterIcon.setVisibility(ready ? View.GONE : View.VISIBLE);
            }
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        VideoLog.logWithTag(TAG, "onHiddenChanged >>" + hidden);
        if (!hidden) {
            showCurPage();
        }
    }

    /**
     * Opens VideoItemListActivity for the current page, passing its title id, its name and the VIP
     * flag as the string "1" or "0". It returns silently when curPageID has no page data.
     */
    private void enterFilterActivity() {
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            return;
        }
        if (mVideoPageDataList == null || mVideoPageDataList.size() <= curPageID) {
            return;
        }
        VideoPageData vpd = mVideoPageDataList.get(curPageID);
        Intent intent = new Intent();
        intent.setClass(mContext, VideoItemListActivity.class);
        intent.putExtra("titleId", vpd.titleId);
        intent.putExtra("titleName", vpd.titleName);
        intent.putExtra("isVip", vpd.isVip ? "1" : "0");
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mVideoFilterIcon)) {
            enterFilterActivity();
        }

    }

    /**
     * Closes the filter view, shows the main content again and refreshes the filter icon.
     */
    private void hideFilterResult() {
        mVideoFilterView.setVisibility(View.GONE);
        mVideoHotShowView.setVisibility(View.VISIBLE);
        showCurPage();
    }

    @Override
    public void onBack() {
        hideFilterResult();
    }

    @Override
    public boolean onBackKeyPress() {
        // Consumes the back key only to close an open filter view; otherwise it returns false and
        // leaves the key to the caller.
        if (mVideoFilterView.getVisibility() == View.VISIBLE) {
            hideFilterResult();
            return true;
        }
        return false;
    }

    /**
     * A value of -100 means no page is pending from enterThePage.
     */
    private int ThePage = -100;

    public void enterThePage(int position) {
        VideoLog.logInfo("enterThePage>>" + position);
        ThePage = position;
    }

    @Override
    public void enterFilter() {
        VideoLog.logInfo("enterFilter>>>>");
        enterFilterActivity();
    }

    @Override
    public void dealResult(int id) {
        int curItem = 0;
        for (int i = 0; i < mIconDataList.size(); i++) {
            VideoChanelData data = mIconDataList.get(i);
            if (data.ID == id) {
                curItem = i;
                break;
            }
        }
        VideoLog.logWithTag(TAG, " setCurrentItem>>" + curItem);
        mHotSubPageLay.setCurrentItem(curItem);
    }
}
