package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.fragment.VideoFavoriteFragment;
import com.teltario.zenlife.video.view.VideoSubtitleLayout;

/**
 * 我的收藏: the favourite videos, and on the second tab the favourite live channels.
 */
public class VideoFavoriteActivity extends Activity implements View.OnClickListener {

    VideoSubtitleLayout subtitleLayout;
    TextView ordinaryTab;
    TextView liveTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        subtitleLayout = (VideoSubtitleLayout) findViewById(R.id.subTitleLayout);
        subtitleLayout.setTitleAndBackListener(getString(R.string.video_favorite), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ordinaryTab = (TextView) findViewById(R.id.tv_favorite_ordinary);
        liveTab = (TextView) findViewById(R.id.tv_favorite_live);
        ordinaryTab.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        showFavorites(false);
    }

    @Override
    public void onClick(View v) {
        showFavorites(v == liveTab);
    }

    private void showFavorites(boolean live) {
        ordinaryTab.setSelected(!live);
        liveTab.setSelected(live);
        VideoFavoriteFragment fragment = new VideoFavoriteFragment();
        fragment.setLive(live);
        getFragmentManager().beginTransaction().replace(R.id.favorite_fragment_container, fragment).commit();
    }
}
