// Stand-in for the 3D video SDK's device profile: every device has the plain weave type 0.
package com.peldavex.mobile;

import android.content.Context;

public class DeviceProfile {
    public static class DisplayConfig {
        public int weaveType;
    }

    private final DisplayConfig displayConfig = new DisplayConfig();

    public DeviceProfile(Context context) {
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }
}
