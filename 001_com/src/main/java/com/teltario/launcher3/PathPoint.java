package com.teltario.launcher3;

import android.graphics.PointF;

/**
 * A point taken from a device profile, with an associated value.
 */
class PathPoint {
    float x;
    float y;
    float value;
    PointF position;

    DeviceProfile source;

    /**
     * x, y and position are copies taken now. Later changes to the profile do not reach them.
     */
    PathPoint(DeviceProfile profile, float v) {
        this.x = profile.x;
        this.y = profile.y;
        this.value = v;
        position = new PointF(x, y);

        source = profile;
    }
}
