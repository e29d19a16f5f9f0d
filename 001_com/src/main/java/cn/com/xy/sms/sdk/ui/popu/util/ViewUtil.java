package cn.com.xy.sms.sdk.ui.popu.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.com.xy.sms.sdk.constant.Constant;
import cn.com.xy.sms.sdk.util.StringUtils;

/**
 * View helpers of the card parts.
 */
public class ViewUtil {

    /** A dimension of the SDK's resources in pixels, or 0 before the SDK has a context. */
    public static float getDimension(int resId) {
        Context context = Constant.getContext();
        return context == null ? 0 : context.getResources().getDimension(resId);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static void setImageSrc(Context context, ImageView imageView, String imgName) {
        setImageSrc(context, imageView, imgName, false);
    }

    /**
     * Shows the drawable the card names (by resource name, with or without its extension).
     * hideWhenMissing: a name with no drawable hides the view; else the view keeps its image.
     */
    public static void setImageSrc(Context context, ImageView imageView, String imgName, boolean hideWhenMissing) {
        if (imageView == null) {
            return;
        }
        int resId = getDrawableId(context, imgName);
        if (resId != 0) {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        } else if (hideWhenMissing) {
            imageView.setVisibility(View.GONE);
        }
    }

    /** The drawable resource named name (an extension is dropped), or 0. */
    public static int getDrawableId(Context context, String name) {
        if (context == null || StringUtils.isNull(name)) {
            return 0;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        return context.getResources().getIdentifier(base, "drawable", context.getPackageName());
    }
}
