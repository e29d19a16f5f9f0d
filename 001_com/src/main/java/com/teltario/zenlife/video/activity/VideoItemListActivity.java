/*
 * Shows the item list for one video channel by passing the channel ID, name and VIP flag from the
 * intent to a VideoFilterView. That view calls back into this class through FilterListener for its
 * back action.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.adapter.VideoChanelAdapter;
import com.teltario.zenlife.video.card.VideoFilterView;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class VideoItemListActivity extends Activity implements VideoFilterView.FilterListener {

    private Context context;

    private ImageView titleIcon;

    private ListView chanelList;
    private VideoChanelAdapter adapter;
    private ArrayList<VideoChanelData> chanels;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        context = this;

        setContentView(R.layout.video_activity_list);

        VideoFilterView filterView = (VideoFilterView) findViewById(R.id.VideoFilterViewX);
        filterView.setFilterListener(this);

        Intent intent = getIntent();

        int titleId = intent.getIntExtra("titleId", -1);
        VideoLog.logInfo("titleId>>>>>>>>" + titleId);
        // finish only schedules the close, so the rest of onCreate still runs and passes "-1" on
        // to the filter view.
        if (titleId == -1) {
            finish();
        }
        String titleName = intent.getStringExtra("titleName");

        String isVip = intent.getStringExtra("isVip");

        // The ID is passed as a string, e.g. 12 becomes "12". isVip is already a string, and it is
        // "0" when opened from VideoChanelActivity.
        filterView.setPageData(String.valueOf(titleId), titleName, isVip);

    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void startChanelActivity(Intent intent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_ITEM_LIST);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_ITEM_LIST);
        MobclickAgent.onPause(this);
    }
}
