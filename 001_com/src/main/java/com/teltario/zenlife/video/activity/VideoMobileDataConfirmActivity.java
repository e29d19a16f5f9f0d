/*
 * Shows a two-button confirm or cancel screen and reports the choice on the default EventBus:
 * confirm posts code 446 and cancel posts 445. The activity also registers itself, so a 445 or 446
 * posted by any sender, its own buttons included, closes it. If it closes without a confirmation,
 * onDestroy posts 445, so listeners get a cancel however the screen goes away.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Event;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class VideoMobileDataConfirmActivity extends Activity{

    Button cancelBtn;
    Button commitBtn;

    boolean confirmed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setClickable(false);
        setContentView(R.layout.activity_video_mobile_data_confirm);

        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        commitBtn = (Button) findViewById(R.id.commitBtn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmed stays false on this path, so onDestroy posts a second 445 after this
                // one.
                EventBus.getDefault().post(new Event<>(445));
                finish();
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before posting. Being registered, this activity also receives its own 446 in
                // onEvent, which sets the same flag.
                confirmed = true;
                EventBus.getDefault().post(new Event<>(446));
                finish();
            }
        });
        EventBus.getDefault().register(this);
    }
    /**
     * Handles codes 445 and 446, whoever posts them. A 446 marks the screen confirmed so onDestroy
     * does not post a cancel.
     */
    public void onEvent(Event<Object> event) {
        if (event.getRequestCode() == 445) {
            finish();
        } else if (event.getRequestCode() == 446) {
            confirmed = true;
           finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first means the 445 posted below is not delivered back to this activity.
        EventBus.getDefault().unregister(this);
        // leaving without confirming counts as a cancel
        if (!confirmed) {
            EventBus.getDefault().post(new Event<>(445));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_MOBILE_DATA_CONFIRM);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_MOBILE_DATA_CONFIRM);
        MobclickAgent.onPause(this);
    }

}
