/*
 * Represents one message shown to the user. It carries a type code, text fields, time strings and,
 * for system notifications, the StatusBarNotification it came from. getKey gives each message a
 * string identity: notification messages use the notification's own key, and all others use the
 * hashes of title and content. sendSbnIntent replays a notification's tap action and dismisses the
 * notification when it is marked auto-cancel. The sbn field is transient, so a message that is
 * serialized and restored has no notification and falls back to the hash key.
 */
package com.teltario.zenlife.models;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.teltario.zenlife.service.SysNotificationService;

import java.io.Serializable;

public class PushMsg implements Serializable{
    private static final long serialVersionUID = -1L;
    /**
     * Values for type; getKey treats only MSG_TYPE_NOTIFICATION differently.
     */
    public final static int MSG_TYPE_WEB = 0;
    public final static int MSG_TYPE_BUSI = 1;
    public final static int MSG_TYPE_NOTIFICATION = 2;
    public final static int MSG_TYPE_WEATHER = 3;
    public final static int MSG_TYPE_USERGUIDE = 4;
    public final static int MSG_TYPE_SMARTCARD = 5;
    public final static int MSG_TYPE_VIDEOSUB = 6;
    public final static int MSG_TYPE_PUSH = 7;
    private int _id;
    private String title;
    private String content;
    private String icon;
    private int type;
    private String time;
    private String expire;
    private transient StatusBarNotification sbn;
	private boolean smsIsImportant;

    /**
     * For system notifications the key is the status bar notification's key,
     * otherwise it is built from the hashes of title and content.
     */
    public String getKey() {
        String key = "";
        if (type == MSG_TYPE_NOTIFICATION && sbn != null) {
            key = sbnKey(sbn);
        } else try {
            // The absolute hashes are joined with no separator. Title hash -12 and content hash
            // 345 give "12345", and so do hashes 1 and 2345. A null title or content throws inside
            // the try, and the key stays empty.
            key = String.format("%d%d", Math.abs(title.hashCode()),
                    Math.abs(content.hashCode()));
        } catch (Exception e) {}
        return key;
    }
    private String sbnKey(StatusBarNotification sbn) {
        // StatusBarNotification has no getKey before API 20 (KITKAT_WATCH). For those versions the
        // key is built from package, id and tag, and a null tag appears as the text null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
            return sbn.getPackageName() + "|" + sbn.getId() + "|" + sbn.getTag();
        else
            return sbn.getKey();
    }

    /**
     * Requires sbn to be set. The content intent is sent first, and a cancelled PendingIntent is
     * ignored.
     */
    public void sendSbnIntent() {
        PendingIntent pendingIntent = sbn.getNotification().contentIntent;
        if (pendingIntent != null) try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {}
        // Dismissal is requested only when FLAG_AUTO_CANCEL is set and the device runs API 18 or
        // later.
        if ((sbn.getNotification().flags & Notification.FLAG_AUTO_CANCEL) ==Notification.FLAG_AUTO_CANCEL
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            SysNotificationService.dismissNotification(sbn);
        }
    }

    public int get_id(){
        return _id;
    }
    public void set_id(int _id){
        this._id=_id;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time){
        this.time=time;
    }
    public String getExpire() {
        return expire;
    }
    public void setExpire(String expire) {
        this.expire = expire;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public boolean getSmsImportance() {
        return smsIsImportant;
    }
    public void  setSmsImportance(boolean importance) {
        smsIsImportant = importance;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public StatusBarNotification getSbn() {
        return sbn;
    }
    public void setSbn(StatusBarNotification sbn) {
        this.sbn = sbn;
    }
}
