package com.teltario.launcher3;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtils {

    /** Rounded to the nearest pixel. */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
