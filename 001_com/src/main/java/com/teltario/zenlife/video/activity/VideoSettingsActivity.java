/*
 * Video settings screen with a back-enabled title bar, a switch bound to the wifi-only preference,
 * and a button that clears the app caches through AppState. The switch shows the inverse of the
 * stored value: checked means wifi-only is off, and each click writes the inverse back. Page views
 * and resume/pause are reported to Umeng analytics.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ui.video.SwitchButton;
import com.teltario.zenlife.video.view.VideoSubtitleLayout;
import com.umeng.analytics.MobclickAgent;

public class VideoSettingsActivity extends Activity {

    SwitchButton wifiOnlySwitch;
    Button cleanButton;
    TextView cacheSizeTv;

    VideoSubtitleLayout subtitleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        subtitleLayout = (VideoSubtitleLayout) this.findViewById(R.id.subTitleLayout);
        subtitleLayout.setTitleAndBackListener(getString(R.string.title_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wifiOnlySwitch = (SwitchButton) findViewById(R.id.wifiOnlyBtn);
        // Animation is set to zero while the initial state is applied, so the switch appears
        // already in place instead of sliding, then restored to 250.
        wifiOnlySwitch.setAnimationDuration(0);
        // Inverted mapping: a stored wifi-only value of true leaves the switch unchecked.
        wifiOnlySwitch.setChecked(!(ZenlifePrefs.getInstance().getWifiOnly()));
        wifiOnlySwitch.setAnimationDuration(250);
        wifiOnlySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the inverse of the switch's checked state, keeping the same inversion
                // used when it was initialized.
                ZenlifePrefs.getInstance().setWifiOnly(!wifiOnlySwitch.isChecked());
            }
        });

        cleanButton = (Button) findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs on every tap with no confirmation, and no label on this screen is
                // updated afterward.
                AppState.clearCaches();
            }
        });

        cacheSizeTv = (TextView) this.findViewById(R.id.cacheSizeTv);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_SETTINGS);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_SETTINGS);
        MobclickAgent.onPause(this);
    }
}
