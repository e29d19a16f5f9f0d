package com.teltario.launcher3;

import android.content.Context;

/**
 * Holds the device profile built for the screen the launcher runs on.
 */
public class DynamicGrid {
    private final DeviceProfile profile;

    public DynamicGrid(Context context, int widthPx, int heightPx) {
        profile = new DeviceProfile(context, widthPx, heightPx);
    }

    public DeviceProfile getDeviceProfile() {
        return profile;
    }
}
