package cn.com.xy.sms.sdk.ui.popu.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.util.StringUtils;

/**
 * Colours and backgrounds the card values ask for. A card gives a colour as "#rrggbb" (or
 * "#aarrggbb"), or as the number of one of the SDK's theme colours ("1010" is
 * duoqu_theme_color_1010); "-1" or nothing means the part's default. A background may also name
 * a drawable.
 */
public class ThemeUtil {

    public static final int THEME_DEFAULT_TEXT_COLOR = R.color.duoqu_theme_color_4010;
    public static final int THEME_DETAULT_BG_COLOR = R.color.duoqu_theme_color_1010;

    private static final String NONE = "-1";

    /** The colour value names, or 0 when it names none. */
    private static int parseColor(Context context, String value) {
        if (StringUtils.isNull(value) || NONE.equals(value)) {
            return 0;
        }
        String v = value.trim();
        try {
            if (v.startsWith("#")) {
                return Color.parseColor(v);
            }
            if (v.matches("\\d+")) {
                int id = context.getResources().getIdentifier("duoqu_theme_color_" + v, "color",
                        context.getPackageName());
                return id == 0 ? 0 : context.getResources().getColor(id);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    private static int colorOr(Context context, String value, int defaultColorRes) {
        int color = parseColor(context, value);
        return color != 0 ? color : context.getResources().getColor(defaultColorRes);
    }

    public static void setTextColor(Context context, TextView textView, String color, int defaultColorRes) {
        if (context == null || textView == null) {
            return;
        }
        textView.setTextColor(colorOr(context, color, defaultColorRes));
    }

    /**
     * The background the card gives: a colour, or a drawable by name. Otherwise defaultRes, which
     * is a colour or a drawable (an ImageView shows a default drawable as its image).
     */
    public static void setViewBg(Context context, View view, String bg, int defaultRes) {
        if (context == null || view == null) {
            return;
        }
        int color = parseColor(context, bg);
        if (color != 0) {
            view.setBackgroundColor(color);
            return;
        }
        int drawableId = ViewUtil.getDrawableId(context, bg);
        if (drawableId != 0 && !NONE.equals(bg)) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(drawableId);
            } else {
                view.setBackgroundResource(drawableId);
            }
            return;
        }
        if ("color".equals(context.getResources().getResourceTypeName(defaultRes))) {
            view.setBackgroundColor(context.getResources().getColor(defaultRes));
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(defaultRes);
        } else {
            view.setBackgroundResource(defaultRes);
        }
    }

    /**
     * The shape drawableRes (rounded corners, for a head or a foot) in the colour the card gives,
     * else in defaultColorRes. borderColorRes, when not -1, colours the shape's edge.
     */
    public static void setViewBg(Context context, View view, String bg, int drawableRes, int borderColorRes,
            int defaultColorRes) {
        if (context == null || view == null) {
            return;
        }
        int color = colorOr(context, bg, defaultColorRes);
        Drawable drawable = context.getResources().getDrawable(drawableRes).mutate();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) drawable;
            shape.setColor(color);
            if (borderColorRes != -1) {
                shape.setStroke(1, context.getResources().getColor(borderColorRes));
            }
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        view.setBackground(drawable);
    }

    /** Text colours for pressed and normal: each the card's colour, else its default resource. */
    public static void setColorStateList(Context context, TextView textView, String pressedColor,
            int pressedColorRes, String normalColor, int normalColorRes) {
        if (context == null || textView == null) {
            return;
        }
        int pressed = colorOr(context, pressedColor, pressedColorRes);
        int normal = colorOr(context, normalColor, normalColorRes);
        textView.setTextColor(new ColorStateList(
                new int[][] {new int[] {android.R.attr.state_pressed}, new int[] {}},
                new int[] {pressed, normal}));
    }
}
