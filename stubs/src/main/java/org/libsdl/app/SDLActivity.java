// Stand-in for the SDL player library (org.libsdl.app.SDLActivity and its natives), which renders
// a cloud app's stream and talks to its game server. No renderer or server is here: the server's
// app-key check always refuses (every well-formed login ends in the app-key error; the app ships no
// key, the player sends "fennoro_appkey_none"); NAT traversal and the stream request succeed for
// well-formed parameters, the stream counts as open
// (and playing) from startApp on, and input events go nowhere.
package org.libsdl.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class SDLActivity {
    /** What the host's handler takes as "stream open". */
    public static final int MSG_OPEN_OK = 1100;
    /** Login answer for missing parameters. */
    public static final int ERR_PARAMS = -22;
    /** Login answer for an app key the server does not accept. */
    public static final int ERR_APPKEY = -3;

    private static SDLActivity current;

    private final Handler handler;
    private SDLSurface surface;
    private volatile boolean playing;
    private boolean opened;

    public SDLActivity(Context context, Handler handler, String serverIp, int debug) {
        this.handler = handler;
        this.surface = new SDLSurface(context);
        current = this;
    }

    public void initRecord(String packageName, String sdkVersion, String deviceId) {
    }

    public void setSDLResolution(int width, int height) {
    }

    public void setSpeedResult(double speed, double drops, double orders) {
    }

    public void setPhoneInfo(int netType, String phone, String os) {
    }

    public void setInternetIp(String ip) {
    }

    public void setLocation(String latitude, String longitude, String city, String province, String bssid) {
    }

    public void setPhoneOperator(int operator, String operatorName) {
    }

    public SDLSurface getSDLSurface() {
        return surface;
    }

    public SDLSurface initSurface(Context context) {
        surface = new SDLSurface(context);
        return surface;
    }

    public void rebuildEventSocket() {
    }

    public int loginToWeb(String ip, int port, String userId, String appKey, int appId, int env,
                          int debug, String boxNo, String slotNo) {
        if (ip == null || ip.length() == 0 || appKey == null || appId <= 0) {
            return ERR_PARAMS;
        }
        return ERR_APPKEY;
    }

    public String getCurrentLGCity() {
        return "local";
    }

    public int udpThroughNat() {
        return 0;
    }

    public int requestTsStream(String appParam) {
        return 0;
    }

    public String getMaintainDuration() {
        return "";
    }

    public boolean isPlaying() {
        return playing;
    }

    public int DropFrame() {
        return 0;
    }

    public void sendPicture(String fileName) {
    }

    public void setExitStatus(int status) {
    }

    public void stopRender() {
        playing = false;
    }

    public void exit() {
        playing = false;
    }

    public void onDestroy() {
        if (current == this) {
            current = null;
        }
    }

    /** The stream starts: the first start tells the host's handler it is open. */
    public static void startApp() {
        SDLActivity player = current;
        if (player == null) {
            return;
        }
        player.playing = true;
        if (!player.opened) {
            player.opened = true;
            player.handler.sendMessage(Message.obtain(player.handler, MSG_OPEN_OK));
        }
    }

    public static void StopRender() {
    }

    public static void nativePause() {
    }

    public static void destroyEgl() {
    }

    public static void initEGL(int major, int minor) {
    }

    public static void SendEventOverTcp(byte[] message, int length) {
    }
}
