package com.zentezo.mmupdatesdk.urlloader;

import android.os.PowerManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool that holds a partial wake lock while any of its tasks runs, so loads finish
 * with the screen off.
 */
public class WakeLockThreadPool extends ThreadPoolExecutor {

    private final PowerManager.WakeLock wakeLock;
    private int running;

    public WakeLockThreadPool(PowerManager.WakeLock wakeLock, int corePoolSize, int maximumPoolSize,
            long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.wakeLock = wakeLock;
        wakeLock.setReferenceCounted(false);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        synchronized (this) {
            if (running++ == 0) {
                wakeLock.acquire();
            }
        }
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        synchronized (this) {
            if (--running == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
