/*
 * Shows a purchase summary for a VideoPrice passed in the intent, optionally with the user's
 * current VideoUserPackage. A tap on confirm hands both to ZLActivityManager.videoPayConfirm. The
 * activity registers on the default EventBus so that an event with code 447 from elsewhere closes
 * it, and it unregisters in onDestroy.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.video.data.VideoPrice;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.teltario.zenlife.video.view.VideoSubtitleLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class VideoPayActivity extends Activity {

    TextView accountTv;
    TextView payNameTv;
    TextView payTimeTv;
    TextView payCountTv;
    TextView payByTv;
    VideoSubtitleLayout subtitleLayout;
    Button confirmBtn;
    TextView moreTv;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_pay);
        subtitleLayout = (VideoSubtitleLayout) findViewById(R.id.subTitleLayout);
        accountTv = (TextView) findViewById(R.id.tv_account);
        payNameTv = (TextView) findViewById(R.id.payNameTv);
        payTimeTv = (TextView) findViewById(R.id.payTimeTv);
        payCountTv = (TextView) findViewById(R.id.payCountTv);
        payByTv = (TextView) findViewById(R.id.payByTv);
        moreTv = (TextView) findViewById(R.id.moreTv);

        // Both extras are Serializable. videoUserPackage may be absent, while price must be
        // present for the summary and the confirm button to be set up.
        final VideoPrice price = (VideoPrice) getIntent().getSerializableExtra("price");
        final VideoUserPackage videoUserPackage = (VideoUserPackage) getIntent().getSerializableExtra("videoUserPackage");

        subtitleLayout.setTitleAndBackListener(videoUserPackage == null ? "" : "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a price the text fields stay empty and confirmBtn is never looked up or given a
        // listener.
        if (price != null) {
            accountTv.setText(AppState.getCurrentUser().getNickname());
            payTimeTv.setText(price.getPayTime());
            payCountTv.setText((price.getActualPrice() / 100) + "");
            // A null remark is replaced before display.
            moreTv.setText(price.getRemark() == null ? "" : price.getRemark());
            payNameTv.setText(price.getPackageName());
            confirmBtn = (Button) findViewById(R.id.confirmBtn);
            // With an existing package the button gets different text, but the tap handler is the
            // same in both cases.
            if (videoUserPackage != null) {
                confirmBtn.setText("");
            }
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both values are passed through as received, and videoUserPackage may be
                    // null.
                    ZLActivityManager.videoPayConfirm(VideoPayActivity.this, price, videoUserPackage);
                }
            });
        }
        // Registration happens even when no price was given, so a 447 can still close the screen.
        EventBus.getDefault().register(this);
    }

    public void onEvent(Event<Object> event) {
        // Only code 447 is acted on; other events are ignored.
        if (event.getRequestCode() == 447) {
            finish();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_PAY);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_PAY);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
