/*
 * Holds fixed build settings as compile-time constants, which the compiler copies into every class
 * that reads them.
 */
package com.teltario.launcher3;

public final class AppConfig {

    public static final String APPLICATION_ID = "com.appcloud_launcher.sc.cmcc";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ScCMCC";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 353;
    public static final String EXTRA_INFO = "";
}
