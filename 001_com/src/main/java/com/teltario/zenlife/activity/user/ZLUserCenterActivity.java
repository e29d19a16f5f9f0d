/*
 * Shows the user-center screen by inflating its layout; it sends no requests and holds no state.
 */
package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.os.Bundle;

import com.teltario.zenlife.R;

/**
 * 个人中心
 */
public class ZLUserCenterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_user_center);
    }
}
