package com.zentezo.mmupdatesdk.message;

/**
 * Handles the messages of the MessageLooper of the thread that creates it. Subclasses override
 * handleMessage(LocalMessage).
 */
public class MessageHandler {

    private final MessageLooper looper;

    public MessageHandler() {
        looper = MessageLooper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Can't create a MessageHandler on a thread without MessageLooper.prepare()");
        }
    }

    /** Handles one message; does nothing by default. */
    public void handleMessage(LocalMessage msg) {
    }

    /** A new message with this handler as its target. */
    public LocalMessage obtainMessage(int what) {
        LocalMessage msg = new LocalMessage();
        msg.what = what;
        msg.setTarget(this);
        return msg;
    }

    /** Removes the queued messages of this handler with that code. */
    public void removeMessages(int what) {
        looper.remove(this, what);
    }

    /** Whether a message of this handler with that code is queued. */
    public boolean hasMessages(int what) {
        return looper.has(this, what);
    }

    void send(LocalMessage msg) {
        looper.enqueue(msg);
    }
}
