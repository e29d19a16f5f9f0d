package com.teltario.zenlife.utils;

import android.app.Activity;
import android.content.Intent;

import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.share.ShareQueryActivity;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.umeng.socialize.UMShareAPI;

/**
 * Sharing: the third-party share API the screens pass their results to, and sharing an item
 * through the apps on the device that take text.
 */
public class ShareHelper {

    public static UMShareAPI shareApi;

    public static void init(Activity activity) {
        shareApi = UMShareAPI.get(activity);
    }

    /** Offers the item's title and link to the apps that share text and reports the share; the callback hears it went out. */
    public static void shareWithQuery(Activity activity, ZLInfo info, ShareQueryActivity.ResultCallback callback) {
        if (shareApi == null) init(activity);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        String url = info.getSource();
        send.putExtra(Intent.EXTRA_TEXT, url == null ? info.getTitle() : info.getTitle() + " " + url);
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
        UserLogUtils.logShareClick(info.getId(), activity);
        if (callback != null) callback.onResult(false);
    }
}
