/*
 * Keeps tasks in a locked list and runs the head task once per dispatch. Dispatch starts when a
 * post finds the list empty, and after each task runs, scheduleNext arranges the following one.
 * Idle tasks are marked by a wrapper, which routes their dispatch through an idle handler instead
 * of a message. Each task carries an int type so a whole group can be dropped at once, and runAll
 * drains the list synchronously on the calling thread.
 */
package com.teltario.launcher3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Pair;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * A serial task queue. Tasks run one at a time on the creating thread's looper;
 * idle tasks wait until the message queue is idle.
 */
public class TaskQueue {
    private LinkedList<Pair<Runnable, Integer>> tasks
        = new LinkedList<Pair<Runnable, Integer>>();
    private MessageQueue idleQueue;
    private DispatchHandler handler;

    /**
     * Must be constructed on a thread that has a Looper, because both Looper.myQueue and the
     * Handler bind to the current thread.
     */
    public TaskQueue() {
        idleQueue = Looper.myQueue();
        handler = new DispatchHandler();
    }

    public void post(Runnable task) {
        post(task, 0);
    }

    public void post(Runnable task, int type) {
        synchronized (tasks) {
            tasks.add(new Pair<Runnable, Integer>(task, type));
            // Only an add to an empty list starts dispatch; any other task is reached through
            // scheduleNext after the earlier ones run.
            if (tasks.size() == 1) {
                scheduleNext();
            }
        }
    }

    public void postIdle(Runnable task) {
        postIdle(task, 0);
    }

    /**
     * Put the task into the idle queue
     */
    public void postIdle(Runnable task, int type) {
        Runnable top = new IdleTaskWrapper(task);
        post(top, type);
    }

    public void remove(Runnable task) {
        synchronized(tasks) {
            ListIterator<Pair<Runnable, Integer>> iter = tasks.listIterator();
            while (iter.hasNext()) {
                // Matches by identity. A task given to postIdle is stored as its wrapper, so
                // passing the original runnable does not remove it.
                if (iter.next().first == task) {
                    iter.remove();
                }
            }
        }
    }

    public void removeByType(int type) {
        synchronized (tasks) {
            ListIterator<Pair<Runnable, Integer>> iter = tasks.listIterator();
            while (iter.hasNext()) {
                Pair<Runnable, Integer> p = iter.next();
                // Unboxes the stored Integer, so this is a value comparison.
                if (p.second == type) {
                    iter.remove();
                }
            }
        }
    }

    public void clear() {
        synchronized(tasks) {
            tasks.clear();
        }
    }

    /**
     * Runs all queued tasks immediately.
     */
    public void runAll() {
        LinkedList<Pair<Runnable, Integer>> tmp = new LinkedList<Pair<Runnable, Integer>>();
        synchronized(tasks) {
            tmp.addAll(tasks);
            tasks.clear();
        }
        // Runs outside the lock so tasks can post again, and idle tasks run at once here as well.
        for (Pair<Runnable, Integer> p : tmp) {
            p.first.run();
        }
    }

    /**
     * Both callers hold the tasks lock. Only the head is examined, so an idle task at the front
     * holds back the ordinary tasks queued behind it.
     */
    void scheduleNext() {
        if (tasks.size() > 0) {
            Pair<Runnable, Integer> head = tasks.getFirst();
            if (head.first instanceof IdleTaskWrapper) {
                // Let the UI catch up
                idleQueue.addIdleHandler(handler);
            }
            else{
                // Yield to the scheduler, run the task
                handler.sendEmptyMessage(1);
            }
        }
    }

    private class IdleTaskWrapper implements Runnable {
        Runnable task;
        IdleTaskWrapper(Runnable r) {
            task = r;
        }

        @Override
        public void run() {
            task.run();
        }
    }

    private class DispatchHandler
        extends Handler
        implements MessageQueue.IdleHandler
    {

        @Override
        public void handleMessage(Message msg) {
            Runnable task;
            synchronized (tasks) {
                if (tasks.size() == 0) {
                    return;
                }

                // The task is removed before it runs so that remove and clear cannot affect it,
                // and the lock is released while it runs.
                Pair<Runnable, Integer> head = tasks.removeFirst();
                task = head.first;
            }

            task.run();
            synchronized (tasks) {
                scheduleNext();
            }
        }

        @Override
        public boolean queueIdle() {
            // Run the next task and unregister this idle handler
            handleMessage(null);
            // Returning false unregisters this idle handler, so each idle task registers it again
            // through scheduleNext; the null message is never read.
            return false;
        }
    }
}
