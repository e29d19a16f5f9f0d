package com.zentezo.mmupdatesdk.message;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A message loop of one thread, for threads that are not Android loopers (pool threads): prepare()
 * prepares it, loop() runs it until quit() quits it, myLooper() returns the running thread's loop. The loop
 * is dropped from the thread when loop() returns, so a pool thread can prepare a new one.
 */
public class MessageLooper {

    private static final ThreadLocal<MessageLooper> current = new ThreadLocal<MessageLooper>();

    private final LinkedBlockingQueue<LocalMessage> queue = new LinkedBlockingQueue<LocalMessage>();
    private volatile boolean quitting;

    /** Prepares a new loop for the calling thread. */
    public static void prepare() {
        current.set(new MessageLooper());
    }

    /**
     * Runs the calling thread's loop: each message goes to its handler, in the order sent, until
     * quit() is called. An interrupt while waiting ends the loop with InterruptedException and
     * leaves the thread's interrupt flag set.
     */
    public static void loop() throws InterruptedException {
        MessageLooper looper = current.get();
        if (looper == null) {
            throw new IllegalStateException("No MessageLooper; MessageLooper.prepare() wasn't called on this thread.");
        }
        try {
            while (!looper.quitting) {
                LocalMessage msg;
                try {
                    msg = looper.queue.take();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
                if (msg.target != null) {
                    msg.target.handleMessage(msg);
                }
            }
        } finally {
            current.remove();
        }
    }

    /** The calling thread's loop, or null. */
    public static MessageLooper myLooper() {
        return current.get();
    }

    /**
     * Ends the loop once the message being handled returns; queued messages are dropped. A loop
     * idle in take() is woken by a message with no target, which it skips.
     */
    public void quit() {
        quitting = true;
        queue.clear();
        queue.offer(new LocalMessage());
    }

    void enqueue(LocalMessage msg) {
        if (!quitting) {
            queue.offer(msg);
        }
    }

    boolean has(MessageHandler target, int what) {
        for (LocalMessage m : queue) {
            if (m.target == target && m.what == what) {
                return true;
            }
        }
        return false;
    }

    void remove(MessageHandler target, int what) {
        for (Iterator<LocalMessage> it = queue.iterator(); it.hasNext(); ) {
            LocalMessage m = it.next();
            if (m.target == target && m.what == what) {
                it.remove();
            }
        }
    }
}
