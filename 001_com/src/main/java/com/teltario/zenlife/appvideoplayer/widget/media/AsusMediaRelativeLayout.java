/*
 * Sizes a video container to the display: in landscape it measures against the full physical
 * display size, and otherwise it records a nonzero size and writes it back to its own layout
 * params. The orientation at construction decides whether that size is recorded at all.
 * getRealWidth and getRealHeight read the display size including system decorations, and getmWidth
 * and getmHeight expose the recorded size.
 */
package com.teltario.zenlife.appvideoplayer.widget.media;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

public class AsusMediaRelativeLayout extends FrameLayout {
    private Context context;
    /**
     * Stays 0 until a layout pass reports nonzero width and height; after both are nonzero it no
     * longer changes.
     */
    private int savedWidth, savedHeight;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Orientation at construction only; configuration changes do not update it.
     */
    private boolean isPortrait;

    public AsusMediaRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public AsusMediaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsusMediaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        if (this.context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (context.getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_LANDSCAPE) {
            // Adding the mode flag to the size builds an AT_MOST spec, so children are bounded by
            // the whole physical display rather than the parent's spec.
            super.onMeasure(getRealWidth(context) + MeasureSpec.AT_MOST, getRealHeight(context) +
                    MeasureSpec.AT_MOST);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (layoutParams == null) {
                layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            }
            if (isPortrait) {
                if (savedWidth == 0 || savedHeight == 0) {
                    // getWidth reflects the previous layout pass, so on the first measure it is 0
                    // and recording waits for a later pass.
                    savedWidth = getWidth();
                    savedHeight = getHeight();
                }
                if (savedWidth != 0 && savedHeight != 0) {
                    if (context.getResources().getConfiguration().orientation != Configuration
                            .ORIENTATION_PORTRAIT) {
                        // Reached only when the orientation is neither landscape nor portrait;
                        // uses the full display size.
                        layoutParams.width = getRealWidth(context);
                        layoutParams.height = getRealHeight(context);
                    } else {
                        // Writes the recorded size back so the view keeps it after returning from
                        // landscape.
                        layoutParams.width = savedWidth;
                        layoutParams.height = savedHeight;
                    }
                }
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * getRealSize includes areas such as the navigation bar, unlike getSize.
     */
    public int getRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        Point point = new Point();
        display.getRealSize(point);
        return point.y;
    }

    /**
     * Reads the platform's internal status_bar_height id by reflection and resolves it to pixels;
     * returns -1 if any step fails.
     */
    private static int getStatusBarHeight(Context context) {
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getRealWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        Point point = new Point();
        display.getRealSize(point);
        return point.x;
    }

    /**
     * Returns the recorded width, 0 if none recorded yet.
     */
    public int getmWidth() {
        return savedWidth;
    }

    public int getmHeight() {
        return savedHeight;
    }
}
