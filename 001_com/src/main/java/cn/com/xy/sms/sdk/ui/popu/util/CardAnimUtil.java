/*
 * Plays a two-phase 3D card flip between two views. The public applyItemRotation shows hiddenView,
 * hides showView and turns hiddenView from start to end over 200 ms, speeding up. When that ends,
 * it swaps visibility and calls the private overload. That overload turns showView the rest of the
 * way over 500 ms, slowing down, and finally sets the rotating tag to false on both views.
 */
package cn.com.xy.sms.sdk.ui.popu.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import cn.com.xy.sms.sdk.R;

public class CardAnimUtil {

    /**
     * animType is a short, so these byte values widen when compared. CARD_ACTION_NO_ANIM is not
     * tested here: any value other than CARD_ACTION_CHANGE_TO_FACE takes the 90-to-0 branch.
     */
    public static final byte CARD_ACTION_NO_ANIM = 0; // 不播放动画

    public static final byte CARD_ACTION_CHANGE_TO_FACE = 1; // 正过来

    public static final byte CARD_ACTION_CHANGE_TO_BACK = 2; // 翻过去

    // 执行卡片翻转动画
    public static void applyItemRotation(final View showView, final View hiddenView, float start,
            float end, float centerX, float centerY, final short animType) {

        hiddenView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);

        // Final copies so the end listener can pass the pivot on to the second phase.
        final float center_x = centerX;
        final float center_y = centerY;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation;
        // 310 is the depth passed for both phases, so the second half turns at the same distance.
        rotation = new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        rotation.setDuration(200);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                hiddenView.clearAnimation();
                hiddenView.setVisibility(View.GONE);
                showView.setVisibility(View.VISIBLE);
                applyItemRotation(showView, hiddenView, center_x, center_y, animType);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        hiddenView.startAnimation(rotation);
    }

    private static void applyItemRotation(final View showView, final View hiddenView, float centerX,
            float centerY, final short animType) {

        // Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,float centerY, float
        // depthZ, boolean reverse)
        final Rotate3dAnimation rotation;
        // Facing: 270 to 360 degrees. Otherwise: 90 to 0 degrees. Each finishes the turn from
        // edge-on back to flat.
        if (animType == CARD_ACTION_CHANGE_TO_FACE) {
            rotation = new Rotate3dAnimation(270.0f, 360.0f, centerX, centerY, 310.0f, false);
        } else {
            rotation = new Rotate3dAnimation(90.0f, 0.0f, centerX, centerY, 310.0f, false);
        }

        hiddenView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        rotation.setDuration(500);
        rotation.setInterpolator(new DecelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                // Both views are tagged only once the second phase ends.
                hiddenView.setTag(R.id.tag_card_action_is_rotating, false);
                showView.setTag(R.id.tag_card_action_is_rotating, false);
                showView.clearAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        showView.startAnimation(rotation);
    }
}
