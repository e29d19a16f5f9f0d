package com.daltedex.smartdialer.publicnumber.engine;

import com.daltedex.pref.PrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide points (unread counts) of service-account messages, per account id, told to the
 * registered views. The counts are kept in the "fuwuhao_unread_<grpid>" settings.
 */
public final class FuWuHaoGuidePointManager {

    private static FuWuHaoGuidePointManager sInst;

    private final List<IFuWuHaoGuidePointListener> mListeners = new ArrayList<IFuWuHaoGuidePointListener>();
    private int mUnread;

    public static synchronized FuWuHaoGuidePointManager getInst() {
        if (sInst == null) {
            sInst = new FuWuHaoGuidePointManager();
        }
        return sInst;
    }

    /** Loads the total unread count. */
    public synchronized void loadFuWuHaoGuidePoints() {
        mUnread = PrefUtil.getKeyInt("fuwuhao_unread_total");
    }

    public synchronized void registerGuidePoint(IFuWuHaoGuidePointListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
            listener.onUserChanged(mUnread);
        }
    }

    public synchronized void unregisterGuidePoint(IFuWuHaoGuidePointListener listener) {
        mListeners.remove(listener);
    }

    /** A message of an account arrived: its unread count grows and the views are told. */
    void messageArrived(String grpid, String lastMsg) {
        List<IFuWuHaoGuidePointListener> listeners;
        int count;
        synchronized (this) {
            count = PrefUtil.getKeyInt("fuwuhao_unread_" + grpid) + 1;
            PrefUtil.setKey("fuwuhao_unread_" + grpid, count);
            mUnread++;
            PrefUtil.setKey("fuwuhao_unread_total", mUnread);
            listeners = new ArrayList<IFuWuHaoGuidePointListener>(mListeners);
        }
        for (IFuWuHaoGuidePointListener listener : listeners) {
            listener.onMessageArrive(grpid, lastMsg, count);
        }
    }
}
