/*
 * Shows a modal Holo-light alert asking the user to log in, with the caller's message as its body;
 * the positive button starts ZLUserLoginActivity from the given context.
 */
package com.teltario.zenlife.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.teltario.zenlife.activity.user.ZLUserLoginActivity;

public class LoginPromptDialog {

    public static void showLoginPrompt(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("登录提示");
        builder.setMessage(msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The parameter is copied into a final local so the anonymous click listener can capture
        // it.
        final Context loginContext = context;
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(loginContext, ZLUserLoginActivity.class);
                loginContext.startActivity(intent);
            }
        });
        // show() builds and displays the dialog at once, so the context must be able to host a
        // window at call time.
        builder.show();
    }

    public static void showLoginPromptWithCancel(Context context, String msg, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("登录提示");
        builder.setMessage(msg);
        // The caller's listener runs on the negative button, whereas in the first variant that
        // button only closes the dialog.
        builder.setNegativeButton("取消", cancelListener);
        final Context loginContext = context;
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(loginContext, ZLUserLoginActivity.class);
                loginContext.startActivity(intent);
            }
        });
        builder.show();
    }
}
