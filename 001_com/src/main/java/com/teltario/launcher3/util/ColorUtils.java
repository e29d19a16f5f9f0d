/*
 * Colour helpers that recolour the text and image views in a layout, and that tint, fill, darken
 * and measure bitmaps. modifyViewTree drives the view walk. It first asks the ViewModifier whether
 * it handles a whole ViewGroup; otherwise it hands each TextView and ImageView to the modifier.
 * ColorViewModifier always declines groups, so it reaches every leaf. The bitmap helpers read
 * pixels one at a time with getPixel, so their cost grows with width times height. The luma
 * helpers feed getContrastTextColor's choice of black or white. The public static colour fields
 * are mutable and shared by every caller.
 */
package com.teltario.launcher3.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

public class ColorUtils {
    private static String TAG = "ColorUtils";

    public static int DARK_GREY = 0xFF5758A5;
    public static int LIGHT_GREY = 0xFFDC4C6E;
    public static int BLUE_GREY = 0xFF34BDB0;
    public static int ORANGE = 0xFFDC5D40;
    public static int DEEP_GREY = 0xFF255AA0;
    public static int PINK = 0xFFBCD74A;
    public static int WHITE_SMOKE = 0xFFF1C04F;

    /**
     * The defaults copy the palette values when the class loads, so reassigning DARK_GREY or
     * BLUE_GREY later does not change them.
     */
    public static int DEFAULT_TEXT_COLOR = DARK_GREY;
    public static int DEFAULT_ICON_COLOR = DARK_GREY;
    public static int DEFAULT_ACCENT_COLOR = BLUE_GREY;

    /**
     * Recolours views with one foreground colour: the text colour for TextViews, and a MULTIPLY
     * colour filter for an ImageView's image and background drawables.
     */
    public static class ColorViewModifier implements ViewModifier {
        protected Context context;
        protected int backgroundColor;
        protected int foregroundColor;

        protected int colors[];

        /**
         * A call with exactly one extra int binds to the fixed-arity constructor below, so this
         * one runs only with zero, two or more colours. The first colour becomes the foreground;
         * with none it stays opaque white.
         */
        public ColorViewModifier(Context context, int bgColor, int... colors) {
            this.context = context;
            this.backgroundColor = bgColor;
            this.foregroundColor = 0xffffffff;
            this.colors = colors;
            if (this.colors != null && this.colors.length > 0) {
                this.foregroundColor = this.colors[0];
            }
        }

        public ColorViewModifier(Context context, int bgColor, int foreColor) {
            this.context = context;
            this.backgroundColor = bgColor;
            this.foregroundColor = foreColor;
            Log.e(TAG, "mForeColor=" + Integer.toHexString(this.foregroundColor));
        }

        @Override
        public boolean applyToViewGroup(ViewGroup viewGroup) {
            return false;
        }

        @Override
        public void applyToTextView(TextView textView) {
            textView.setTextColor(foregroundColor);
        }

        @Override
        public void applyToImageView(ImageView imageView) {
            Drawable d;
            d = imageView.getDrawable();
            if (d != null) {
                // mutate() gives this drawable its own state, so the filter does not spread to
                // other views sharing the same resource. MULTIPLY turns white pixels into the
                // foreground colour and darkens the rest.
                d.mutate();
                d.setColorFilter(foregroundColor, PorterDuff.Mode.MULTIPLY);
                imageView.setImageDrawable(d);
            }
            d = imageView.getBackground();
            if (d != null) {
                d.mutate();
                d.setColorFilter(foregroundColor, PorterDuff.Mode.MULTIPLY);
                imageView.setBackground(d);
            }
        }
    }

    public static interface ViewModifier {
        boolean applyToViewGroup(ViewGroup viewGroup);

        void applyToTextView(TextView textView);

        void applyToImageView(ImageView imageView);
    }

    public static interface ColorListener {
        void onColorChanged(int oldcolor, int... newColors);
    }


    public static void modifyViewTree(View target, ViewModifier mf) {
        // check params
        if (target == null || mf == null) return;

        // TextView is tested before ImageView, so a TextView subclass such as Button is treated as
        // text. Children of other types are skipped, and only nested ViewGroups recurse.
        if (target instanceof ViewGroup) {
            // if viewgroup already handled
            ViewGroup g = (ViewGroup) target;
            if (mf.applyToViewGroup(g)) return;

            // travel on all child view, if not handled
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c instanceof TextView) {
                    mf.applyToTextView((TextView) c);
                } else if (c instanceof ImageView) {
                    mf.applyToImageView((ImageView) c);
                } else if (c instanceof ViewGroup) {
                    modifyViewTree(c, mf);
                }
            }
        } else if (target instanceof TextView) {
            mf.applyToTextView((TextView) target);
        } else if (target instanceof ImageView) {
            mf.applyToImageView((ImageView) target);
        }
    }

    public static boolean isSolidColor(Bitmap bmp, int color) {
        // if null, return false
        if (bmp == null) return false;

        // Alpha is masked off both sides, so only RGB is compared. Pixels whose RGB is zero are
        // ignored. With color 0x80112233, the pixels 0xFF112233 and 0x00000000 both pass, and
        // 0xFF112234 fails.
        color = 0x00FFFFFF & color;
        for (int i = 0; i < bmp.getWidth(); i++) {
            for (int j = 0; j < bmp.getHeight(); j++) {
                int c = 0x00FFFFFF & bmp.getPixel(i, j);
                if (c != 0 && c != color) return false;
            }
        }
        return true;
    }

    public static Bitmap tintResource(Context context, int resId, int color) {
        return tintResource(context, resId, true, color);
    }

    public static Bitmap tintResource(Context context, int resId, boolean keepAlpha, int color) {
        Bitmap bmp = null;
        try {
            // A drawable that is not a BitmapDrawable throws ClassCastException here; it is caught
            // below, and the method returns null.
            BitmapDrawable drawbale = (BitmapDrawable) context.getResources().getDrawable(resId);
            Bitmap bitmap = drawbale.getBitmap();
            bmp = tintBitmap(bitmap, keepAlpha, color);
        } catch (Exception e) {
            Log.e(TAG, "the drawbale is not BitmapDrawable.", e);
        }
        return bmp;
    }

    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        return tintBitmap(bitmap, true, color);
    }

    // Returns the original bitmap if it cannot be copied
    public static Bitmap tintBitmap(Bitmap bitmap, boolean keepAlpha, int color) {

        if (bitmap == null) return null;
        Bitmap tintedBitmap = bitmap.copy(bitmap.getConfig(), true);

        if (tintedBitmap == null) {
            Log.e(TAG, "createColorBitmap() bitmap copy failed.");
            return bitmap;
        }

        // With keepAlpha, each tinted pixel keeps its own alpha and takes the colour's RGB: pixel
        // 0x80FFFFFF with color 0xFF336699 becomes 0x80336699. Without it, the whole colour, alpha
        // included, is written.
        if (keepAlpha) {
            //set alpha channel to be 0x00
            color = color & 0x00FFFFFF;
        }

        for (int i = 0; i < bitmap.getWidth(); i++)
            for (int j = 0; j < bitmap.getHeight(); j++) {
                // Only pixels exactly equal to 0 are skipped, so transparent black stays as
                // copied. A transparent pixel with non-zero RGB is still tinted, and with
                // keepAlpha it keeps alpha 0.
                if (bitmap.getPixel(i, j) != 0) {
                    if (keepAlpha) {
                        int alpha = 0xFF000000 & bitmap.getPixel(i, j);
                        tintedBitmap.setPixel(i, j, alpha | color);
                    } else {
                        tintedBitmap.setPixel(i, j, color);
                    }
                }
            }

        return tintedBitmap;
    }

    public static Bitmap createScreenBitmap(Context context, int color) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        Bitmap bm = Bitmap.createBitmap(outSize.x, outSize.y, Bitmap.Config.ARGB_8888);

        if (bm != null) {
            // ORing in 0xFF000000 makes the fill opaque whatever alpha the caller passes, e.g.
            // 0x00336699 fills as 0xFF336699. The two solid-fill helpers below do the same.
            bm.eraseColor(0xFF000000 | color);
        }
        return bm;
    }

    public static Bitmap createSolidBitmap(int color, int width, int height) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFF000000 | color);
        return bm;
    }

    public static byte[] createSolidPngBytes(int color, int width, int height) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFF000000 | color);

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the bytes.
        bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }


    // Average luma of all pixels of the bitmap
    public static int averageBrightness(Bitmap bitmap) {
        if (bitmap == null) return 0;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int size = 0;
        double brightness = 0;

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                //get one pixel color
                size++;
                int pixel = bitmap.getPixel(i, j);
                //retrieve color of all channels
                int R = Color.red(pixel);
                int G = Color.green(pixel);
                int B = Color.blue(pixel);

                //RGB Color Equation
                brightness = 0.299 * R + brightness + 0.587 * G + 0.114 * B;
            }
        }
        int avg = (int) (brightness / size);
        return avg;
    }

    /**
     * Calculate the brightness by Y' (luma) instead of Y (luminance)
     */
    public static int brightness(int color) {
        //retrieve color of all channels
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);

        //RGB Color Equation
        double brightness = 0.299 * R + 0.587 * G + 0.114 * B;
        return (int) brightness;
    }

    /**
     * Determine white or black to be fronter color for pure text contrast
     */
    public static int getContrastTextColor(Bitmap bitmap) {
        int brightness = averageBrightness(bitmap);
        // Averages of 0x97 (151) and above get black text, darker ones white. A null bitmap
        // averages 0 and so gets white.
        return (brightness >= 0x97) ? Color.BLACK : Color.WHITE;
    }

    /**
     * Overlay black color in the Bitmap to make the overlaied bitmap to be
     * reduce contrast or fading
     */
    public static Bitmap overlayColor(Bitmap bitmap) {
        return overlayColor(bitmap, 0xff000000);
    }

    /**
     * Overlay color in the Bitmap
     *
     * @param color  to be overlay
     */
    public static Bitmap overlayColor(Bitmap bitmap, int color) {
        // if bitmap is null, return null
        if (bitmap == null) return null;

        // Create another image the same size
        Bitmap overlayBitmap = bitmap.copy(bitmap.getConfig(), true);

        // Create a canvas full of the bitmap
        Canvas c = new Canvas(overlayBitmap);

        Paint alphaPaint = new Paint();
        alphaPaint.setColor(color);
        // setAlpha overrides the alpha of color, so every overlay is drawn at 0x99 (60%) opacity
        // over the copy.
        alphaPaint.setAlpha(0x99);
        c.drawPaint(alphaPaint);

        c.save(Canvas.ALL_SAVE_FLAG);
        c.restore();

        // The input bitmap is recycled here, so callers must use only the returned copy
        // afterwards.
        bitmap.recycle();

        return overlayBitmap;
    }

    public static int colorDistance(int colorOld, int colorLast) {
        //retrieve color of all channels
        int ored = Color.red(colorOld);
        int ogreen = Color.green(colorOld);
        int oblue = Color.blue(colorOld);

        int lred = Color.red(colorLast);
        int lgreen = Color.green(colorLast);
        int lblue = Color.blue(colorLast);
        int red_diff = Math.abs(ored - lred);
        int green_diff = Math.abs(ogreen - lgreen);
        int blue_diff = Math.abs(oblue - lblue);

        //RGB Color Equation
        int averDiff = (red_diff + green_diff + blue_diff) / 3;
        return averDiff;
    }
}
