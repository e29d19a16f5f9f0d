/*
 * Shows a full-screen banner image; each tap calls askForUpdateIfDue and then stores the tap count
 * modulo 3 under AutoUpdateReceiver_HasNewApkFlag.
 */
package com.teltario.zenlife.autoupdate.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;

/**
 * 升级提示用户的服务
 */

public class AutoUpAskService extends Activity {
    private Context context;
    /**
     * Counts taps since onCreate last ran and restarts at 0 whenever the activity is created
     * again.
     */
    private int clickCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        this.clickCount = 0;

        ImageView textView = new ImageView(this);
        textView.setImageResource(R.drawable.zl_user_banner_02);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoUpdateUtil.askForUpdateIfDue(context);
                AutoUpAskService.this.clickCount++;
                // Taps 1, 2, 3, 4 store 1, 2, 0, 1; the write happens after askForUpdateIfDue
                // returns.
                PrivateDataPrefs.setInt(context
                        , "AutoUpdateReceiver_HasNewApkFlag"
                        , AutoUpAskService.this.clickCount % 3);

            }
        });
        setContentView(textView);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
