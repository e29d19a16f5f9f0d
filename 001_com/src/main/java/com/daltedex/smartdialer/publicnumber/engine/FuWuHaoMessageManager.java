package com.daltedex.smartdialer.publicnumber.engine;

import org.json.JSONObject;

/**
 * Takes the service-account messages that arrive by push; each {grpid, content} counts as unread.
 */
public final class FuWuHaoMessageManager {

    private static FuWuHaoMessageManager sInst;

    public static synchronized FuWuHaoMessageManager getInst() {
        if (sInst == null) {
            sInst = new FuWuHaoMessageManager();
        }
        return sInst;
    }

    public void receiveMessage(JSONObject message, String from) {
        String grpid = message.optString("grpid", null);
        if (grpid != null) {
            FuWuHaoGuidePointManager.getInst().messageArrived(grpid, message.optString("content"));
        }
    }
}
