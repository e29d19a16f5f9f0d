package com.daltedex.phoneservice.netservice;

import android.content.Context;

import com.daltedex.phoneservice.netservice.cmd.HttpCmdBase;

import java.util.LinkedList;

/**
 * Commands to send to the server later: insertCmd queues one (sending at once when asked), send
 * runs the queue on a worker thread (CmdSender does so on each timer tick).
 */
public class PostProcesser {

    private static PostProcesser sInst;

    private final Context mContext;
    private final String mDirPath;
    private final LinkedList<HttpCmdBase> mQueue = new LinkedList<HttpCmdBase>();

    private PostProcesser(Context context, String dirPath) {
        mContext = context;
        mDirPath = dirPath;
    }

    public static synchronized void initialize(Context context, String dirPath) {
        if (sInst == null) {
            sInst = new PostProcesser(context, dirPath);
        }
    }

    public static synchronized void deinitialize() {
        sInst = null;
    }

    public static PostProcesser getInst() {
        return sInst;
    }

    public void insertCmd(HttpCmdBase cmd, boolean sendNow) {
        synchronized (mQueue) {
            mQueue.add(cmd);
        }
        if (sendNow) {
            send(0);
        }
    }

    /** Runs the queued commands after delayMillis, one after another. */
    public void send(final long delayMillis) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (delayMillis > 0) {
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                while (true) {
                    HttpCmdBase cmd;
                    synchronized (mQueue) {
                        cmd = mQueue.poll();
                    }
                    if (cmd == null) {
                        return;
                    }
                    cmd.execute();
                }
            }
        }, "daltedex-postprocess").start();
    }
}
