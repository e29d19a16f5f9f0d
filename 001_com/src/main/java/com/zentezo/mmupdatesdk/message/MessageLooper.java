package com.zentezo.mmupdatesdk.message;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A message loop of one thread, for threads that are not Android loopers (pool threads): a()
 * prepares it, b() runs it until e() quits it, c() returns the running thread's loop. The loop
 * is dropped from the thread when b() returns, so a pool thread can prepare a new one.
 */
public class MessageLooper {

    private static final ThreadLocal<MessageLooper> current = new ThreadLocal<MessageLooper>();

    private final LinkedBlockingQueue<LocalMessage> queue = new LinkedBlockingQueue<LocalMessage>();
    private volatile boolean quitting;

    /** Prepares a new loop for the calling thread. */
    public static void a() {
        current.set(new MessageLooper());
    }

    /**
     * Runs the calling thread's loop: each message goes to its handler, in the order sent, until
     * e() is called. An interrupt while waiting ends the loop with InterruptedException and
     * leaves the thread's interrupt flag set.
     */
    public static void b() throws InterruptedException {
        MessageLooper looper = current.get();
        if (looper == null) {
            throw new IllegalStateException("No MessageLooper; MessageLooper.a() wasn't called on this thread.");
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
                    msg.target.a(msg);
                }
            }
        } finally {
            current.remove();
        }
    }

    /** The calling thread's loop, or null. */
    public static MessageLooper c() {
        return current.get();
    }

    /** Ends the loop once the message being handled returns; queued messages are dropped. */
    public void e() {
        quitting = true;
        queue.clear();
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
