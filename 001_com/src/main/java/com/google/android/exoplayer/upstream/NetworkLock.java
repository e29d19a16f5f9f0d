package com.google.android.exoplayer.upstream;

import java.util.PriorityQueue;

/**
 * Process-wide record of the tasks that want the network, by priority (lower is more
 * important). add adds a task's priority and remove removes it again.
 */
public final class NetworkLock {

    /**
     * The shared instance.
     */
    public static final NetworkLock instance = new NetworkLock();

    private final Object lock = new Object();
    private final PriorityQueue<Integer> queue = new PriorityQueue<>();

    private NetworkLock() {}

    public void add(int priority) {
        synchronized (lock) {
            queue.add(priority);
        }
    }

    public void remove(int priority) {
        synchronized (lock) {
            queue.remove(priority);
        }
    }

}
