package com.daltedex.alarm;

/**
 * A job run on each tick of the SDK's timer (see TimerUtil). execute runs on a worker thread.
 */
public interface ITimerObserver {
    void execute();
}
