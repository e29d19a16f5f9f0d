package will.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.teltario.zenlife.zlweather.entity.FastBlur;

/**
 * Bitmap shapes and conversions: rounding, scaling, masking, blurring.
 */
public class BitmapUtils {

    /** Corners rounded with the radius; a radius of half the side or more gives a circle. */
    public static Bitmap getRoundedBitmap(Bitmap bitmap, float radius) {
        if (bitmap == null) return null;
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float r = Math.min(radius, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /** Scaled so that its longer side is size pixels. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float size) {
        if (bitmap == null) return null;
        float scale = size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The image cut to the mask's shape (the mask's opaque part), scaled to the mask's size. */
    public static Bitmap applyMask(Context context, Bitmap image, Bitmap mask, boolean recycleImage) {
        Bitmap out = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap scaled = Bitmap.createScaledBitmap(image, mask.getWidth(), mask.getHeight(), true);
        canvas.drawBitmap(scaled, 0, 0, paint);
        if (scaled != image) scaled.recycle();
        if (recycleImage) image.recycle();
        return out;
    }

    public static Bitmap convertBitmap(Bitmap bitmap, Bitmap.Config config) {
        return bitmap.copy(config, true);
    }

    /** A blurred copy, drawn small and blurred, in the given pixel format. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, Bitmap.Config config) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 4),
                Math.max(1, bitmap.getHeight() / 4), true).copy(Bitmap.Config.ARGB_8888, true);
        return FastBlur.doBlur(small, 8, true).copy(config, true);
    }
}
