package com.daltedex.touchlife.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daltedex.utils.IntentUtil;
import com.daltedex.utils.LoginUtil;

/**
 * The login step before a page that needs an account (the VoIP center): when the user is signed
 * in it goes on to target_intent (started as target_intent_type: 0 activity, 1 broadcast);
 * otherwise it says that signing in is needed, which happens through the account app.
 */
public class YPLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginUtil.isLogged()) {
            Intent target = getIntent().getParcelableExtra("target_intent");
            if (target != null) {
                IntentUtil.startIntent(this, target, getIntent().getIntExtra("target_intent_type", 0));
            }
            finish();
            return;
        }
        TextView message = new TextView(this);
        message.setText("请先登录账号后再使用该功能");
        setContentView(message);
    }
}
