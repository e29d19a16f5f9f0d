/*
 * Moves a target view sideways by whole-pixel layout offsets while a finger drags it, then brings
 * it back to the left edge stored in originalBounds. A caller starts a session with beginDrag,
 * which captures the view's rectangle, then feeds each move to drag and recordDrag. On release,
 * startReturnAnimation runs a decelerating animator. Its update callbacks, handled here, step the
 * view back toward originalBounds.left, and the last frame closes any remaining gap. A new touch
 * can interrupt that return through pauseAnimation and then finishAnimation. The direction flag
 * pullingLeft, set by drag, decides which side of the original left edge the view may sit on and
 * which way each later return moves it.
 */
package com.teltario.launcher3.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.Animator.AnimatorPauseListener;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.teltario.launcher3.util.TraceLog;

@SuppressLint("NewApi")
/**
 * 用于来回拖拽
 */
public class PullBackAnimator implements AnimatorListener, AnimatorPauseListener, AnimatorUpdateListener {
    private static final String TAG = PullBackAnimator.class.getSimpleName();
    /**
     * Return-animation durations in milliseconds: the long one is used when position is above 2,
     * and also for the bounce.
     */
    private static final int ANIM_DURATION_SHORT = 900;
    private static final int ANIM_DURATION_LONG = 1000;
    /**
     * It is set on animation start and cleared on end and on cancel.
     */
    private static final int HARDWARE_LAYER_TYPE = View.LAYER_TYPE_HARDWARE;
    /**
     * Latest signed per-event drag delta, from recordDrag or setCurrentDelta; every reset sets it
     * to 0.
     */
    private int currentDelta = 0;
    private ValueAnimator animator;
    private ValueAnimator translateAnimator;
    private boolean pullingLeft;
    /**
     * Animated value seen on the previous frame; each frame's step is derived from the change
     * since then.
     */
    private float lastAnimatedValue = 0;
    /**
     * -1 means no drag session is open; beginDrag adopts the first position it is given.
     */
    private int position = -1;
    /**
     * Sum of the absolute drag deltas in this session; drag zeroes it whenever the view reaches
     * the original edge.
     */
    private int dragDistance;
    public View targetView;

    //记录View的初始位置
    private Rect originalBounds = new Rect();

    public boolean canDrag = false;

    public PullBackAnimator(View view) {
        this.targetView = view;
    }

    /**
     * 设置当前拖拽距离
     */
    public void setCurrentDelta(int delta) {
        this.currentDelta = delta;
    }

    public int getCurrentDelta() {
        return currentDelta;
    }

    /**
     * 偏移距离
     */
    public int getOffsetDistance() {
        // A left of 0 covers three cases: a rectangle never captured, a cleared one, or a view
        // that really starts at x = 0. In all of them the accumulated drag distance stands in for
        // the measured offset. Otherwise, for example, an origin of 100 and a current left of 140
        // give 40.
        if(originalBounds.left == 0){
            return dragDistance;
        }else {
            return Math.abs(targetView.getLeft() - originalBounds.left);
        }
    }

    /**
     * Clears only the per-frame tracking and keeps the animator and position, so a paused
     * animation can still be ended by finishAnimation.
     */
    private void resetDeltas() {
        lastAnimatedValue = 0;
        currentDelta = 0;
    }

    /**
     * Ends the session: position goes back to -1, so the next beginDrag takes a new position. The
     * animator reference is dropped without cancelling it, and originalBounds is kept.
     */
    private void resetState() {
        dragDistance = 0;
        currentDelta = 0;
        lastAnimatedValue = 0;
        animator = null;
        position = -1;
    }

    /**
     *手指滑动到一个位置，暂停属性动画
     */
    public void pauseAnimation() {
        // Only a running return animation is paused; with nothing in flight, the session state is
        // simply cleared.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }else {
            resetState();
        }
    }

    /**
     *动画暂停后，需要手动结束动画，却不需要执行任何动画效果
     *还原归位
     */
    public void finishAnimation() {
        // With no return animation, the view may still be off its original edge, so it is moved
        // back at once.
        if (animator == null) {
            TraceLog.logDebug(TAG, "mAnimator == null,完成动画");
            snapBack();
        } else if (animator != null && animator.isPaused()) {
            TraceLog.logDebug(TAG, "mAnimator != null,完成动画");
            animator.end();
            animator = null;
            resetState();
        }
    }

    /**
     * 结束属性动画，直接还原
     */
    private void snapBack() {
        int deltaX = 0;
        // When pullingLeft is set, the view sits right of the origin, so it moves left by the gap;
        // a left of 130 with an origin of 100 gives an offset of -30.
        if(pullingLeft){
            //如果当前位置小于原位置,不需要还原
            if (targetView.getLeft() < originalBounds.left)
                return;
            deltaX = Math.abs(targetView.getLeft() - originalBounds.left);
            TraceLog.logDebug(TAG, "deltaX:" + deltaX);
            targetView.offsetLeftAndRight(-deltaX);
        }else{
            //如果当前位置不大于原位置,直接右移还原
            if (targetView.getLeft() <= originalBounds.left) {
                // The right-side case only restores a view at or left of the origin; a view right
                // of it is left in place.
                TraceLog.logDebug(TAG, "deltaX:" + deltaX);
                deltaX = Math.abs(targetView.getLeft() - originalBounds.left);
                targetView.offsetLeftAndRight(deltaX);
            }
        }
    }

    /**
     *记录移动距离
     * @param dragedDistance 移动距离
     */
    public void recordDrag(int dragedDistance) {
        // Keeps the latest signed delta and adds its magnitude to the total; deltas of -5 then 8
        // give a dragDistance of 13.
        currentDelta = dragedDistance;
        dragDistance += Math.abs(dragedDistance);
    }

    public int getLastDelta() {
        return this.currentDelta;
    }

    public void beginDrag(int position) {
        // Only the first call of a session resets state and stores the position; later calls with
        // a different position are ignored until resetState runs.
        if (this.position < 0) {
            resetState();
            this.position = position;
        }

        // Captured once and never cleared by the resets, so later sessions return to the same
        // edge. A view not yet laid out has an empty rectangle and is captured again on the next
        // call.
        if (originalBounds.isEmpty()) {
            TraceLog.logWarn(TAG, "初始化View的矩形结构");
            originalBounds.set(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
        }
    }

    /**
     * 回弹动画
     * @param isPullingLeft　用于控制左右消失的不同动画效果
     * @param bumpDistance　偏移距离
     * @param position　位置
     */
    public void playBounceAnimation(final boolean isPullingLeft, int bumpDistance, int position) {
        // Animates translationX from 0 out to the bump and back to 0, linearly over
        // ANIM_DURATION_LONG. translationX is separate from the layout left that the return logic
        // compares with originalBounds. The position is only logged.
        if(isPullingLeft){
            TraceLog.logDebug(TAG, "开始动画，动画距离:" + bumpDistance + ",位置:" + position);
            translateAnimator = ObjectAnimator.ofFloat(targetView, "translationX", new float[]{
                    0, bumpDistance, 0 });
        }else{
            TraceLog.logDebug(TAG, "开始动画，动画距离:" + bumpDistance + ",位置:" + position);
            translateAnimator = ObjectAnimator.ofFloat(targetView, "translationX", new float[]{
                    0,-bumpDistance,0 });
        }

        AnimatorListener translateListenter = new  AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) {}

        };

        translateAnimator.setDuration(ANIM_DURATION_LONG);
        translateAnimator.addListener(translateListenter);
        translateAnimator.setInterpolator(new LinearInterpolator());
        translateAnimator.start();
    }

    /**
     * 创建还原动画
     */
    public void startReturnAnimation() {
        // An early return leaves the animator field unchanged, so finishAnimation then behaves as
        // if no new animation was started.
        int offsetDistance = 0;
        if(pullingLeft){
            //左移的偏移
            if (targetView.getLeft() < originalBounds.left) {
                //【左移Left】如果当前view自左的位置，小于View复位后的位置，则不执行动画
                return;
            }
            offsetDistance = Math.abs(targetView.getLeft() - originalBounds.left);
            TraceLog.logWarn(TAG, "开始动画，偏移量:" + offsetDistance + ",位置:" + position);
            // For pullingLeft the value runs from 0 down to -offset; onAnimationUpdate uses only
            // the changes between frames, never the values themselves.
            animator = ObjectAnimator.ofFloat(this, "mDeltaX", new float[]{0, -offsetDistance});
        }else{
            //右移的偏移
            if (targetView.getLeft() > originalBounds.left) {
                //【右移Right】如果当前view自左的位置，大于View复位后的位置，则不执行动画
                return;
            }
            offsetDistance = Math.abs(targetView.getLeft() - originalBounds.left);
            TraceLog.logWarn(TAG, "开始动画，偏移量:" + offsetDistance + ",位置:" + position);
            // For the right side the value runs from offset down to 0, so it stays positive until
            // the last frame. The right branch of onAnimationUpdate relies on that.
            animator = ObjectAnimator.ofFloat(this, "mDeltaX", new float[]{offsetDistance, 0});
        }

        // Positions 0 to 2 (and -1) return in 900 ms; higher positions take 1000 ms.
        if (position > 2) {
            animator.setDuration(ANIM_DURATION_LONG);
        } else {
            animator.setDuration(ANIM_DURATION_SHORT);
        }
        // Decelerating timing makes the early frames take the largest steps.
        animator.setInterpolator(new DecelerateInterpolator());

        // All movement happens in onAnimationUpdate; the end, pause and start callbacks handle the
        // layer type and the state resets.
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.addPauseListener(this);
        animator.start();
    }

    /**
     * 手动拖拽的滑动
     */
    public boolean drag(int deltaX, boolean pullingLeft) {
        // The direction is stored even when the move is refused, because snapBack and
        // startReturnAnimation read it afterwards.
        this.pullingLeft = pullingLeft;
        if(pullingLeft){
            //是左滑
            if (deltaX >= 0) {
                // While pullingLeft, non-negative deltas push the view right without any limit.
                targetView.offsetLeftAndRight(deltaX);
                TraceLog.logWarn(TAG, "开始拖动:" + deltaX + ",位置:" + position);
            }else {
                //不应该继续左移动,已经是最左端了
                if (targetView.getLeft() <= originalBounds.left) {
                    // The view is already at or past the origin, so a further leftward move is
                    // refused.
                    dragDistance = 0;
                    return false;
                }
                //deltaX值为负,当前View距离原位置的长度小于当前位移,则直接回到原位置
                int mdLength = targetView.getLeft() - originalBounds.left;
                // Clamps at the origin. With a left of 110, an origin of 100 and a delta of -15,
                // the gap of 10 is smaller than 15, so the view moves -10 and false is returned.
                if (mdLength < Math.abs(deltaX)) {
                    targetView.offsetLeftAndRight(-mdLength);
                    dragDistance = 0;
                    return false;
                } else {
                    targetView.offsetLeftAndRight(deltaX);
                }
            }
        }else{
            //是右滑
            if (deltaX > 0) {
                //不应该继续右移动,已经是最右一端了
                if (targetView.getLeft() >= originalBounds.left) {
                    // Mirror of the left case: a view already at or right of the origin cannot
                    // move further right.
                    dragDistance = 0;
                    return false;
                }
                //deltaX值为正,当前View距离原位置的长度不大于当前位移,则直接回到原位置
                int mdLength = originalBounds.left - targetView.getLeft();
                // Uses <= where the left case uses <. With a left of 80, an origin of 100 and a
                // delta of 20, the gap of 20 equals the delta, so the view lands exactly on the
                // origin and false is returned.
                if (mdLength <= Math.abs(deltaX)) {
                    targetView.offsetLeftAndRight(mdLength);
                    dragDistance = 0;
                    return false;
                }else{
                    targetView.offsetLeftAndRight(deltaX);
                }
            }else{
                // Negative deltas on the right side move the view left without any limit.
                targetView.offsetLeftAndRight(deltaX);
                TraceLog.logWarn(TAG, "开始拖动:" + deltaX + ",位置:" + position);
            }
        }
        // true means the view moved by the full delta; false means it stopped at the original edge
        // or did not move.
        return true;
    }

    /**
     * 属性动画事件监听对象
     */

    @Override
    public void onAnimationPause(Animator animation) {
        // Zeroing lastAnimatedValue makes the right-side branch treat its next frame as a first
        // frame and only record the value.
        resetDeltas();
    }

    @Override
    public void onAnimationResume(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation != null) {
            // On the final frame any gap left by rounding is closed one pixel at a time. For
            // example, an origin of 100 and a left of 97 on the right side give three offsets of
            // +1.
            if (animation.getAnimatedFraction() == 1.0f) {//每次动画的最后一帧
                int finished = 0;
                if (!pullingLeft) {
                    // A view that ended up on the wrong side of the origin is only logged and left
                    // where it is.
                    if (originalBounds.left < targetView.getLeft()) {
                        TraceLog.logWarn(TAG, "右边回收动画异常,位置:" + position);
                        return;
                    } else {
                        finished = originalBounds.left - targetView.getLeft();
                        TraceLog.logDebug(TAG, "右边回收矫正偏移量:" + finished + ",位置:" + position);
                        for (; finished > 0; finished--) {
                            targetView.offsetLeftAndRight(1);
                        }
                    }
                }else if(pullingLeft){
                    if (targetView.getLeft() < originalBounds.left) {
                        TraceLog.logWarn(TAG, "左边回收动画异常,位置:" + position);
                        return;
                    } else {
                        finished = targetView.getLeft() - originalBounds.left;
                        TraceLog.logDebug(TAG, "左边回收矫正偏移量:" + finished + ",位置:" + position);
                        for (; finished > 0; finished--) {
                            targetView.offsetLeftAndRight(-1);
                        }
                    }
                }
            } else {
                //每次动画不是最后一帧时
                float currentValue = (Float) animation.getAnimatedValue();
                int offset = 0;
                if (!pullingLeft) {
                    //右滑
                    if (lastAnimatedValue > 0) {
                        float delta = currentValue - lastAnimatedValue;
                        offset = Math.abs(Math.round(delta)) + 1;
                        if (targetView.getLeft() < originalBounds.left) {//尚未回到原位置,继续右移
                            int  offsetRight = originalBounds.left - targetView.getLeft();
                            // Clamps the step to the remaining gap, so the +1 per frame can bring
                            // the view home before the animation ends but never past it.
                            if (offsetRight > Math.abs(offset)) {
                                targetView.offsetLeftAndRight(offset);
                            } else {
                                targetView.offsetLeftAndRight(offsetRight);
                            }
                        }
                        lastAnimatedValue = currentValue;
                    } else {
                        lastAnimatedValue = currentValue;
                    }
                } else if (pullingLeft) {
                    //左滑
                    float delta = currentValue - lastAnimatedValue;
                    // No first-frame skip here: lastAnimatedValue starts at 0 and the values start
                    // at 0, so the first step is based on the first value. Going from -10.2 to
                    // -13.9 gives -3.7, which rounds to -4, for a step of 5 pixels.
                    offset = Math.abs(Math.round(delta)) + 1;

                    if (targetView.getLeft() > originalBounds.left) {
                        //尚未回到原位置,继续左移
                        int offsetLeft = targetView.getLeft() - originalBounds.left;
                        // Same clamp as the right side, but moving left.
                        if (offsetLeft > Math.abs(offset)) {
                            targetView.offsetLeftAndRight(-offset);
                            TraceLog.logDebug(TAG, "左边回收偏移量:" + offset +",位置:" + position);
                        } else {
                            targetView.offsetLeftAndRight(-offsetLeft);
                            TraceLog.logDebug(TAG, "左边回收偏移量:" + offsetLeft +",位置:" + position);
                        }
                    }

                    lastAnimatedValue = currentValue;
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if(targetView != null){
            targetView.setLayerType(PullBackAnimator.HARDWARE_LAYER_TYPE, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Closes the session after the return finishes. invalidate redraws the view once the
        // hardware layer is removed.
        resetState();
        if(targetView != null){
            targetView.setLayerType(View.LAYER_TYPE_NONE, null);
            targetView.invalidate();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only the layer type is cleared here; the state reset happens in onAnimationEnd, which
        // Android also delivers after a cancel.
        if(targetView != null){
            targetView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
