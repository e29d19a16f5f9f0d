/*
 * Builds blurred, downsampled backgrounds from a drawable or a bitmap. Each path flattens the
 * input to a bitmap, shrinks it through a JPEG round trip decoded with a sample size, optionally
 * crops it to the screen's aspect ratio, then blurs it with RenderScript and wraps it in a
 * BitmapDrawable. If decoding fails, scaleBitmap returns its input and blurBitmap then recycles
 * it; for a BitmapDrawable or the bitmap argument, that input is the caller's own bitmap.
 * saveBitmap separately writes a bitmap out as a JPEG file.
 */
package com.teltario.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class ImageUtils2 {
    private static final int SCALE_FACTOR = 8;
    private static final String STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * The sample size is the whole-number width ratio times SCALE_FACTOR. A 2160px image on a
     * 1080px screen gives 2 * 8 = 16, while an image narrower than the screen gives 0, which
     * BitmapFactory treats as 1.
     */
    private static int calculateSampleSize(int screenWidth, int imageWidth) {
        int sampleSize = imageWidth / screenWidth;
        return sampleSize * SCALE_FACTOR;
    }

    /**
     * Cuts the image toward the screen's width-to-height ratio, with fixed caps for very tall or
     * very wide images; when the ratios are equal, the full image is kept.
     */
    private static Bitmap cropToScreenRatio(Bitmap src, int screenWidth, int screenHeight) {
        int imageWidth = src.getWidth();
        int imageHeight = src.getHeight();
        int cropX = 0, cropY = 0, cropWidth = imageWidth, cropHeight = imageHeight;

        float screenRatio = (float) screenWidth / (float) screenHeight;
        float imageRatio = (float) imageWidth / (float) imageHeight;

        if (screenRatio > imageRatio) {
            // crop parts of the image in Y axis.
            if ((float) imageHeight / (float) imageWidth > 1.8f) {
                // An image taller than 9:5 is cut to exactly width*9/5 and centred; for example,
                // 500x1000 keeps 900 rows starting at row 50.
                int croppedImageHeight = imageWidth * 9 / 5;
                // Taller than 5:9
                cropY = (imageHeight - croppedImageHeight) / 2;
                cropHeight = croppedImageHeight;
            } else {
                // Otherwise the height is fitted to the screen ratio and the bottom of the image
                // is kept. For example, a 1000x1000 image on a 1920x1080 screen gives cropHeight
                // 1000*1080/1920 = 562 and cropY 438.
                cropHeight = imageWidth * screenHeight / screenWidth;
                cropY = imageHeight - cropHeight;
            }
        } else if (screenRatio < imageRatio) {
            // crop parts of the image in X axis.
            if ((float) imageHeight / (float) imageWidth < 0.625f) {
                // For an image wider than 8:5, cropX centres a slice of height*8/5, while the
                // width itself always comes from the screen ratio below. For example, 2000x1000 on
                // a 1080x1920 screen gives cropX 200 and cropWidth 562.
                int croppedImageWidth = imageHeight * 8 / 5;
                // Shorter than 5:8
                cropX = (imageWidth - croppedImageWidth) / 2;
            }
            cropWidth = imageHeight * screenWidth / screenHeight;
        }

        return Bitmap.createBitmap(src, cropX, cropY, cropWidth, cropHeight);
    }

    public static void saveBitmap(Bitmap bitmap, String path, String bitName) {
        File file = new File(path, bitName);
        FileOutputStream out = null;

        try {
            // The file is created if absent and overwritten at JPEG quality 100 if present. Errors
            // are only printed, so callers cannot tell whether the write succeeded.
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cropping runs on the already downsampled bitmap, so the ratio math uses the reduced
     * dimensions.
     */
    public static Drawable createBlurredDrawable(final Context context, Drawable drawable,
            int screenWidth, int screenHeight) {
        Bitmap src = drawableToBitmap(drawable);
        src = cropToScreenRatio(scaleBitmap(src, calculateSampleSize(screenWidth, src.getWidth())),
                screenWidth, screenHeight);
        src = blurBitmap(context, src);

        return new BitmapDrawable(context.getResources(), src);
    }

    /**
     * Like createBlurredDrawable but without cropping, so the blurred result keeps the image's own
     * aspect ratio.
     */
    public static Drawable createScaledDrawable(final Context context, Drawable drawable,
            int screenWidth, int screenHeight) {
        Bitmap src = drawableToBitmap(drawable);
        src = scaleBitmap(src, calculateSampleSize(screenWidth, src.getWidth()));
        src = blurBitmap(context, src);

        return new BitmapDrawable(context.getResources(), src);
    }

    /**
     * This path skips drawableToBitmap, so the given bitmap itself is compressed, and it is the
     * one recycled if decoding fails.
     */
    public static Drawable createBlurredBitmapDrawable(final Context context, Bitmap src,
            int screenWidth) {
        src = scaleBitmap(src, calculateSampleSize(screenWidth, src.getWidth()));
        src = blurBitmap(context, src);

        BitmapDrawable stdWallpaper = new BitmapDrawable(context.getResources(), src);
        return stdWallpaper;
    }

    private static Bitmap blurBitmap(final Context context, Bitmap srcBitmap) {
        Bitmap overlay = null;
        RenderScript rs = null;

        // The ARGB_8888 output matches the four-byte U8_4 element the blur script is created with.
        overlay = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        rs = RenderScript.create(context);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation in = Allocation.createFromBitmap(rs, srcBitmap);
        Allocation out = Allocation.createFromBitmap(rs, overlay);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        float blurRadius = 25f;
        script.setRadius(blurRadius);
        script.setInput(in);
        script.forEach(out);
        out.copyTo(overlay);
        // The input bitmap is recycled here, so callers must not draw it afterwards; the
        // RenderScript context is created and destroyed on every call.
        srcBitmap.recycle();
        rs.destroy();

        return overlay;
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            bitmap = bmpDrawable.getBitmap();

        } else {
            // Other drawables are rendered at their intrinsic size. Translucent ones get an alpha
            // channel, and opaque ones use the smaller RGB_565 format.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(width, height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    // Make bitmap 1/size scale; returns the source bitmap if decoding fails.
    private static Bitmap scaleBitmap(Bitmap src, int size) {
        Bitmap result = src;
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream bais = null;

        try {
            baos = new ByteArrayOutputStream();
            // The JPEG round trip lets BitmapFactory apply inSampleSize, which only takes effect
            // while decoding; any transparency is lost because JPEG has no alpha.
            src.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = size;
            bais = new ByteArrayInputStream(baos.toByteArray());
            result = BitmapFactory.decodeStream(bais, null, options);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (baos != null)
                    baos.close();
                if (bais != null)
                    bais.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
