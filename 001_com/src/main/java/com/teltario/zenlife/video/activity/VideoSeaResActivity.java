/*
 * Shows the video search result layout and only reports page start, end, resume and pause to Umeng
 * analytics under PAGE_VIDEO_SEA_RES.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.os.Bundle;

import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.umeng.analytics.MobclickAgent;

public class VideoSeaResActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_search_result);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the onPageEnd call in onPause so each visit is counted as one page view.
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_SEA_RES);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_SEA_RES);
        MobclickAgent.onPause(this);
    }
}
