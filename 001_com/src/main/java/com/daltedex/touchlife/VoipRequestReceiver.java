package com.daltedex.touchlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltedex.eden.Activator;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.LoginUtil;

/**
 * Requests of the VoIP app and the pages: open the personal center or an address, take a cookie
 * or a login secret, log out.
 */
class VoipRequestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("com.daltedex.smartdialer.action.launchUrl")
                || action.equals("com.daltedex.smartdialer.action.launchPersonalCenter")) {
            String url = intent.getStringExtra("url");
            if (url != null && TouchLife.isInitialized()) {
                Intent page = new Intent(context, TouchLifePageActivity.class);
                page.putExtra("EXTRA_URL_STRING", url);
                page.putExtra("EXTRA_FROM", "voip");
                page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(page);
            }
        } else if (action.equals("com.daltedex.smartdialer.action.setCookie")) {
            String cookie = intent.getStringExtra("cookie");
            if (cookie != null) {
                Activator.setCookie(cookie);
            }
        } else if (action.equals("com.daltedex.smartdialer.action.setLoginSecret")) {
            String secret = intent.getStringExtra("secret");
            if (secret != null) {
                LoginUtil.setSecret(secret);
            }
        } else if (action.equals("com.daltedex.smartdialer.action.logout")) {
            LoginUtil.eraseLoginKeys();
            PrefUtil.setKey("back_with_refresh", true);
        }
    }
}
