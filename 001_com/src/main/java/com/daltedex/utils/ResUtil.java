package com.daltedex.utils;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the host app's package, so that the SDK carries no R
 * class of its own at run time. 0 when the name is unknown.
 */
public final class ResUtil {

    private ResUtil() {
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getColorId(Context context, String name) {
        return getId(context, name, "color");
    }

    /** The id of a view ("id" type). */
    public static int getTypeId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static String getString(Context context, String name) {
        int id = getStringId(context, name);
        return id == 0 ? "" : context.getString(id);
    }
}
