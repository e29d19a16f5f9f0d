package com.gg.migumusic.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.gg.migumusic.util.SystemUtils;

/**
 * 所有Activity的基类：入栈（SystemUtils.clearStack 依赖它），沉浸式状态栏，Toast。
 * status tells whether the status bar is translucent; statusHeight is its height in pixels,
 * by which title bars are pushed down.
 */
public class BaseActivity extends FragmentActivity {
    protected Handler mHandler = new Handler();
    protected boolean status;
    protected int statusHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.addStack(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            status = true;
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
    }

    @Override
    protected void onDestroy() {
        SystemUtils.removeStack(this);
        super.onDestroy();
    }

    public boolean isTranslucentStatus() {
        return status;
    }

    public int getStatusHeight() {
        return statusHeight;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
