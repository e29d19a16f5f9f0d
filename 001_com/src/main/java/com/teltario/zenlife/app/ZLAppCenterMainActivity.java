package com.teltario.zenlife.app;

import android.app.Activity;
import android.os.Bundle;

import com.teltario.zenlife.R;
import com.teltario.zenlife.fragment.ZLMagicBaseFragment;

/**
 * Entry screen; all of its content comes from the inflated layout, whose app-centre fragment is
 * shown as the current tab.
 */
public class ZLAppCenterMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_app_center_activity_main);
        ((ZLMagicBaseFragment) getFragmentManager().findFragmentById(R.id.appCenterFragment)).onShow();
    }
}
