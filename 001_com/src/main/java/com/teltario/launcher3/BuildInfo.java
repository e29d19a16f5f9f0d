/*
 * Chooses which BuildInfo to use: either a plain instance or an instance of a subclass that is
 * named at runtime and created by reflection. The base class exposes only isDebugBuild, which here
 * always reports false.
 */
package com.teltario.launcher3;

import android.text.TextUtils;
import android.util.Log;

/**
 * Properties of a build, such as whether it is a debug build.
 */
public class BuildInfo {

    private static final String TAG = "BuildInfo";
    private static final boolean DEBUG = false;

    public boolean isDebugBuild() {
        return DEBUG;
    }

    public static BuildInfo createBuildInfo(String customClass) {
        BuildInfo result = null;
        if (TextUtils.isEmpty(customClass)) {
            result = new BuildInfo();
        } else {
            try {
                Class<?> clazz = Class.forName(customClass);
                // The named class needs an accessible no-argument constructor, and a class that is
                // not a BuildInfo raises ClassCastException and falls through to the default
                // below.
                result = (BuildInfo) clazz.newInstance();
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "Bad BuildInfo class", e);
            } catch (InstantiationException e) {
                Log.e(TAG, "Bad BuildInfo class", e);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Bad BuildInfo class", e);
            } catch (ClassCastException e) {
                Log.e(TAG, "Bad BuildInfo class", e);
            }
            // Each of the four caught failures leaves result null, so replacing it here makes a
            // bad class name still yield a plain BuildInfo.
            if (result == null) {
                result = new BuildInfo();
            }
        }
        return result;
    }
}
