/*
 * Builds a five-tab bottom navigation bar from VideoBottomBtn children inflated from a layout.
 * init gives each button its normal and highlighted icon plus a string label, makes this view
 * their click listener, and highlights home. A click clears every highlight, highlights the button
 * whose id matches, and reports that view id to the OnPageChangeListener. setSelectedPage sets the
 * highlight from an index without notifying anyone.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.util.VideoLog;

/**
 * Video底部导航
 */
public class VideoBottomView extends LinearLayout implements VideoBottomBtn.ButtonClickListener{

    private final String tag = "DEV>>VideoBottomView";

    private VideoBottomBtn homeBtn;
    private VideoBottomBtn hotBtn;
    private VideoBottomBtn vipBtn;
    private VideoBottomBtn searchBtn;
    private VideoBottomBtn myBtn;

    public VideoBottomView(Context context) {
        super(context);
        init(context);
    }

    public VideoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        VideoLog.logWithTag(tag,"initView>>");
        inflate(context,R.layout.video_main_bottom,this);

        homeBtn = (VideoBottomBtn)findViewById(R.id.VideoBottomBtnMain);
        hotBtn = (VideoBottomBtn)findViewById(R.id.VideoBottomBtnHot);
        vipBtn = (VideoBottomBtn)findViewById(R.id.VideoBottomBtnVIP);
        searchBtn = (VideoBottomBtn)findViewById(R.id.VideoBottomBtnSearch);
        myBtn = (VideoBottomBtn)findViewById(R.id.VideoBottomBtnMane);

        //绑定数据
        VideoBottomBtn.ButtonData mainData = new VideoBottomBtn.ButtonData(R.drawable.video_icon_home,R.drawable.video_icon_home_h,getResources().getString(R.string.VideoBottomMain));
        homeBtn.setData(mainData,this);
        VideoBottomBtn.ButtonData tData = new VideoBottomBtn.ButtonData(R.drawable.video_icon_hot_n,R.drawable.video_icon_hot_h_n,getResources().getString(R.string.VideoBottomT));
        hotBtn.setData(tData,this);
        VideoBottomBtn.ButtonData vData = new VideoBottomBtn.ButtonData(R.drawable.video_icon_vip,R.drawable.video_icon_vip_h,getResources().getString(R.string.VideoBottomV));
        vipBtn.setData(vData,this);
        VideoBottomBtn.ButtonData sData = new VideoBottomBtn.ButtonData(R.drawable.video_icon_search,R.drawable.video_icon_search_h,getResources().getString(R.string.VideoBottomS));
        searchBtn.setData(sData,this);
        VideoBottomBtn.ButtonData maneData = new VideoBottomBtn.ButtonData(R.drawable.video_icon_my,R.drawable.video_icon_my_h,getResources().getString(R.string.VideoBottomM));
        myBtn.setData(maneData,this);

        // Home is highlighted from the start, before any click or setSelectedPage call.
        homeBtn.setSelected(true);
    }

    public interface OnPageChangeListener{
        /**
         * vId is the clicked view's resource id, such as R.id.VideoBottomBtnHot, not the 0–4 index
         * that setSelectedPage takes.
         */
        void onPageChanged(int vId);
    }

    private OnPageChangeListener pageListener;

    public void setListener(OnPageChangeListener listener){
        pageListener = listener;
    }

    /**
     * Index 0 is home, 1 hot, 2 VIP, 3 search and 4 my. Any other value leaves all five
     * unhighlighted, and no listener is called.
     */
    public void setSelectedPage(int pos){
        homeBtn.setSelected(pos == 0);
        hotBtn.setSelected(pos == 1);
        vipBtn.setSelected(pos == 2);
        searchBtn.setSelected(pos == 3);
        myBtn.setSelected(pos == 4);
    }

    @Override
    public void onItemClick(View view) {
        // Clearing all five first means exactly one stays highlighted after a match. An unmatched
        // id leaves none highlighted but still notifies the listener.
        homeBtn.setSelected(false);
        hotBtn.setSelected(false);
        vipBtn.setSelected(false);
        searchBtn.setSelected(false);
        myBtn.setSelected(false);

        int viewId = view.getId();
        if(viewId == R.id.VideoBottomBtnMain){
            homeBtn.setSelected(true);
        }else if(viewId == R.id.VideoBottomBtnHot){
            hotBtn.setSelected(true);
        }else if(viewId == R.id.VideoBottomBtnVIP){
            vipBtn.setSelected(true);
        }else if(viewId == R.id.VideoBottomBtnSearch){
            searchBtn.setSelected(true);
        }else if(viewId == R.id.VideoBottomBtnMane){
            myBtn.setSelected(true);
        }

        // The listener is optional. Without one, only the highlight changes.
        if(pageListener != null){
            pageListener.onPageChanged(view.getId());
        }
    }
}
