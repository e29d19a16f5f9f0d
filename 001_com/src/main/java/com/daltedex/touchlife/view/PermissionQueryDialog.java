package com.daltedex.touchlife.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.daltedex.touchlife.TouchLife;
import com.daltedex.touchlife.TouchLifePageActivity;
import com.daltedex.utils.IntentUtil;
import com.daltedex.utils.NetworkAccessUtil;

/**
 * Life-service pages go online: before the first one opens the user is asked to allow network
 * access (which the host stores through TouchLife's assist). With access allowed the page opens at
 * once; refused, nothing opens.
 */
public final class PermissionQueryDialog {

    private PermissionQueryDialog() {
    }

    /** Only asks for network access. */
    public static void startNetQuery(Context context) {
        startIntentWithNetQuery(context, null);
    }

    public static void startUrlWithNetQuery(Context context, String title, String url, String from) {
        Intent intent = new Intent(context, TouchLifePageActivity.class);
        intent.putExtra("EXTRA_URL_STRING", url);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_FROM", from);
        startIntentWithNetQuery(context, intent);
    }

    public static void startIntentWithNetQuery(final Context context, final Intent intent) {
        if (NetworkAccessUtil.enableNetworkAccessSwitch()) {
            if (intent != null) {
                IntentUtil.startIntent(context, intent);
            }
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("生活服务需要联网使用，是否允许联网？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TouchLife.getTouchLifeAssist() != null) {
                            TouchLife.getTouchLifeAssist().setNetworkAccessible(true);
                        }
                        if (intent != null) {
                            IntentUtil.startIntent(context, intent);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
