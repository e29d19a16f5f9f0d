/*
 * Build identification values held as string constants for other code to read.
 */
package com.daltedex.pref;

public class BuildConstants {
    public static final String BUILD_TIMESTAMP = "1481544138";

    public static final String BUILD_NUMBER = "20161212200218";

    public static final String BUILD_VERSION = "54030";
}
