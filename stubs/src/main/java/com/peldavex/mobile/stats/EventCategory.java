// Stand-in for the 3D video SDK's statistics event categories.
package com.peldavex.mobile.stats;

public class EventCategory {
    public static final String SDK_3D = "sdk_3d";
}
