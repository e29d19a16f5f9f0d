/*
 * Shows a bottom action-sheet dialog that lists apps for batch installation with their total
 * download size and the current network type, and downloads all of them on confirm. The dialog,
 * list copy, adapter, confirm button and context are static, so refreshApps can update an open
 * dialog from elsewhere, but only after show has run. A connectivity receiver registered in show
 * keeps the Wi-Fi icon and network text current. It is unregistered by the cancel button and when
 * a download starts. Before downloading, confirm requires a network and checks whether any app
 * costs points while the user is logged out. In that case a login dialog is shown instead.
 */
package com.teltario.zenlife.appcenter.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.appcenter.adapter.InstallsAdapter;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.ui.actionsheet.ActionSheetDialog;
import com.teltario.zenlife.utils.ZlDownloadHelper;

import java.util.ArrayList;
import java.util.List;

import will.common.download.constants.DownloadDirectory;
import will.utils.NetworkUtils2;
import will.utils.widget.MultiGridView;

/**
 * Batch download Alert
 */
public class InstallAlert {

    private final static int MAX_PREVIEW_APPS = 8;
    private static ActionSheetDialog dialog;
    /**
     * Written by buildSizeText as a side effect each time it builds a size text.
     */
    static int installCount;
    static String totalSizeText;
    /**
     * Private copy of the apps to install, so the confirm handler downloads this list even if the
     * caller later changes its own; refreshApps replaces it.
     */
    private static ArrayList<ZlAppInfo> necessaryApps;
    private static InstallsAdapter appAdapter;
    private static Button confirmButton;
    private static String installSummary;
    private static Context appContext;

    /**
     * Reset to true on every confirm click and set false when a login prompt takes over.
     */
    boolean canInstall = true;

    ConnectivityManager connectivityManager;
    private ImageView wifiIcon;
    private TextView networkText;

    /**
     * @param cancelListener invoked when the alert is cancelled
     */
    public Dialog show(final Context appContext, List<ZlAppInfo> mNecessaryApps, final InstallAlert alert,
                       DialogInterface.OnCancelListener cancelListener)
            throws Exception {

        // Must be assigned before registerNetworkReceiver, which registers through this static
        // context.
        InstallAlert.appContext = appContext;
        // Copied one element at a time into a new list.
        necessaryApps = new ArrayList<ZlAppInfo>();
        for (int i = 0; i < mNecessaryApps.size(); i++) {
            necessaryApps.add(mNecessaryApps.get(i));
        }

        dialog = new ActionSheetDialog(appContext, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        FrameLayout dialogLayout = (FrameLayout) inflater.inflate(R.layout.zl_alert_dialog_install_layout, null);
        // A minimum width far above normal screen widths makes the content take all the width the
        // window allows.
        dialogLayout.setMinimumWidth(10000);

        //Network State Icon
        registerNetworkReceiver();
        ImageButton imageCancel = (ImageButton) dialogLayout.findViewById(R.id.cancel_id);
        wifiIcon = (ImageView) dialogLayout.findViewById(R.id.pubCb);
        networkText = (TextView) dialogLayout.findViewById(R.id.netintrdu_id);
        imageCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss() does not fire the OnCancelListener; that listener runs only when the
                // dialog is cancelled.
                unregisterNetworkReceiver();
                dialog.dismiss();
            }
        });

        // Sets the initial network state; with no network at all, the text keeps whatever the
        // layout defines.
        if (NetworkUtils2.isNetworkAvailable(appContext)) {
            boolean isWifi = NetworkUtils2.isWifiConnected(appContext);
            if (isWifi) {
                wifiIcon.setVisibility(View.VISIBLE);
                networkText.setText(appContext.getString(R.string.zl_wifi));
            } else {
                wifiIcon.setVisibility(View.GONE);
                networkText.setText(appContext.getString(R.string.zl_wifi_false));
            }
        }

        // For an empty list buildSizeText returns null, which is what reaches the button format.
        installSummary = buildSizeText(appContext, mNecessaryApps);

        confirmButton = (Button) dialogLayout.findViewById(R.id.cancelBtn);
        confirmButton.setText(String.format(appContext.getString(R.string.zl_num_install), mNecessaryApps.size(), installSummary));
        MultiGridView myGridView = (MultiGridView) dialogLayout.findViewById(R.id.myappGv);
        // The adapter is built with the caller's list, then given a fresh empty list that is
        // filled with the same apps. Its backing list is therefore not the caller's list.
        appAdapter = new InstallsAdapter(appContext, mNecessaryApps);

        appAdapter.setList(new ArrayList<ZlAppInfo>());
        myGridView.setAdapter(appAdapter);
        appAdapter.getList().addAll(mNecessaryApps);
        appAdapter.notifyDataSetChanged();
        // Grid item clicks do nothing.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                canInstall = true;
                boolean logIn = AccountManager.isLoggedIn(appContext);
                // Requires a non-empty list and an available network. An empty list also ends in
                // the no-network toast.
                if (necessaryApps != null && necessaryApps.size() > 0 && NetworkUtils2.isNetworkAvailable(appContext)) {

                    // Stops at the first app with points above 0 while logged out; one such app is
                    // enough to show the login dialog.
                    for (ZlAppInfo appInfo : necessaryApps) {
                        if (appInfo.getPoint() > 0) {
                            if (!logIn) {
                                canInstall = false;
                                // The first listener downloads every app and closes the alert
                                // without logging in. The second starts the login flow and leaves
                                // the alert open.
                                NetworkUtils2.showLoginDialog(appContext, appContext.getString(R.string.zl_app_Login), appContext.getString(R.string.zl_app_NOlogin), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        unregisterNetworkReceiver();
                                        ZlDownloadHelper.downloadApps(appContext, necessaryApps);
                                        dialog.dismiss();
                                    }

                                }, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        ZLActivityManager.userLogin(appContext);
                                    }

                                });
                                break;
                            }
                        }
                    }//end for

                    // Reached with canInstall still true when no app costs points or the user is
                    // logged in, so the download starts at once.
                    if (canInstall) {
                        Log.i("user", canInstall + "");
                        dialog.dismiss();
                        ZlDownloadHelper.downloadApps(appContext, necessaryApps);
                        unregisterNetworkReceiver();
                    }

                } else {
                    NetworkUtils2.showToast(appContext, appContext.getString(R.string.zl_no_network));
                }
            }
        });

        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -1000;
        // BOTTOM gravity anchors the sheet at the bottom edge of the window.
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(layoutParams);

        // Touches outside the sheet do not cancel it; only the cancel button or a cancel event
        // closes it.
        dialog.setCanceledOnTouchOutside(false);
        if (cancelListener != null)
            dialog.setOnCancelListener(cancelListener);
        dialog.setContentView(dialogLayout);
        dialog.show();

        return dialog;
    }

    /**
     * set network listener
     */
    private void registerNetworkReceiver() {
        // Uses the static appContext, so show must have assigned it first.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(networkReceiver, mFilter);
    }

    private void unregisterNetworkReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets cancel and confirm both call this without failing.
        if (networkReceiver != null) {

            try {
                appContext.unregisterReceiver(networkReceiver);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Instance field, so it updates the icon and text of the InstallAlert whose show registered
     * it. Ethernet leaves the display unchanged; other connected types fall through every branch.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager
                        .getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    // 网络是否已经连上
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WIFI网络
                        wifiIcon.setVisibility(View.VISIBLE);
                        networkText.setText(context
                                .getString(R.string.zl_wifi));
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        // 有线网络
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 移动网络
                        wifiIcon.setVisibility(View.GONE);
                        networkText.setText(context
                                .getString(R.string.zl_wifi_false));
                    }
                } else {
                    // 无网络
                    wifiIcon.setVisibility(View.GONE);
                    networkText.setText(context
                            .getString(R.string.zl_no_network));

                }
            }
        }
    };

    public static void refreshApps(List<ZlAppInfo> mlist) {

        // Needs show to have run first; otherwise appContext and confirmButton are null. It
        // replaces the download list and button text but not the grid's contents.
        necessaryApps = new ArrayList<ZlAppInfo>();
        necessaryApps.addAll(mlist);
        installSummary = buildSizeText(appContext, mlist);
        confirmButton.setText(String.format(appContext.getString(R.string.zl_num_install), mlist.size(), installSummary));
    }

    private static String buildSizeText(Context context, List<ZlAppInfo> applys) {
        // Sums getBytes over the list and formats the total. For example, apps of 1,048,576 and
        // 524,288 bytes give 1,572,864 bytes for formatSize. A null or empty list yields null; on
        // null input totalSizeText keeps its previous value.
        installCount = 0;
        if (applys != null) {
            installCount = applys.size();
            long bytes = 0;

            for (ZlAppInfo zlApp : applys) {
                bytes += zlApp.getBytes();

            }

            totalSizeText = DownloadDirectory.formatSize(bytes);

        }

        return (installCount > 0 ? totalSizeText : null);
    }


}
