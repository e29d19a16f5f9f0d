package com.teltario.launcher3;

/**
 * Told when an AlarmTimer fires.
 */
public interface AlarmCallback {
    void onAlarm(AlarmTimer alarm);
}
