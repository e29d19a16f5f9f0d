/*
 * Compile-time build constants; APPLICATION_ID differs from PACKAGE_NAME, and permission names in
 * PermissionConstants are built from APPLICATION_ID.
 */
package com.teltario.zenlife;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.appcloud_launcher.sc.cmcc";
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.teltario.zenlife";
    public static final boolean DEBUG = false;
    public static final String CHANNEL = "ScCMCC";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "5.1.53";
}
