/*
 * Coordinates a collapsible header with a content view below it inside a RelativeLayout. Vertical
 * drags change the header's LayoutParams height between 0 and its full measured height, and the
 * content's top margin follows. The caller must supply the header, the content, an optional
 * fade-in view and a scroll detector through the setters; without a header or content, touches
 * pass straight to the children. On release, a half-open header animates to the nearer end. The
 * fade-in view's alpha and the header's updateHeaderUI follow the open ratio.
 */
package com.daltedex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltedex.utils.debug.TLog;

public class PushShrinkLayout extends RelativeLayout {

    /**
     * Path length in event pixels that a gesture must exceed before it may move the header; it
     * also decides whether ACTION_UP is intercepted.
     */
    private static final float MIN_MOVE_DISTANCE = 20.f;
    private static final int ANIMATION_DURATION = 200;

    private PushShrinkHeader mHeader;
    private View mContentView;
    private View mFadeInContentView;
    private ContentScrollDetector mContentScrollDetector;

    private float mTouchDownY;
    private float mTouchDownX;
    /**
     * Total path length since ACTION_DOWN, summed from each move's straight-line step, and reset
     * on each down.
     */
    private float mMoveDistance;

    /**
     * Full header height; it stays 0 until measured, and the ratios divide by it.
     */
    private int mHeaderHeight;
    private int mFadeInContentHeight;
    /**
     * Content top margin when the header is fully open: the header height minus the fade-in
     * height, or the header height when there is no fade-in view.
     */
    private int mContentMaxTopMargin;
    /**
     * True while the content margin is below its maximum, meaning the header is not fully open.
     */
    private boolean mHeaderShrink;
    private boolean mHasMeasured;

    public PushShrinkLayout(Context context) {
        super(context);
    }

    public PushShrinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushShrinkLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is read only until a non-zero value is found; after that, later size changes
        // must go through changeHeaderHeight.
        if (mHeaderHeight == 0 && !mHasMeasured) {
            if (mHeader != null && mHeader.getView() != null) {
                mHeaderHeight = mHeader.getView().getMeasuredHeight();
            }
            updateContentTopMargin();
            TLog.i("hercule", "mHeaderHeight:" + mHeaderHeight + "|mContentMaxTopMargin:" + mContentMaxTopMargin + "|mFadeInContentHeight:" + mFadeInContentHeight );
            if (mHeaderHeight != 0) {
                mHasMeasured = true;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isConsume = true;
        if (mHeader == null
                || mHeader.getView() == null
                || mContentView == null) {
            isConsume = super.dispatchTouchEvent(ev);
        } else {
            RelativeLayout.LayoutParams headerLP
                    = (RelativeLayout.LayoutParams) mHeader.getView().getLayoutParams();

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchDownY = ev.getY();
                    mTouchDownX = ev.getX();
                    mMoveDistance = 0;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mContentScrollDetector != null) {
                        mContentScrollDetector.setContentEnable(true);
                    }
                    // Only a header left between closed and fully open needs to snap.
                    if (headerLP.height < mHeaderHeight && headerLP.height > 0) {
                        correctHeaderAndContentPosition();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = ev.getY();
                    float currentX = ev.getX();
                    float moveY = currentY - mTouchDownY;
                    float moveX = currentX - mTouchDownX;
                    // The previous point is updated on every move, so moveY is the change since
                    // the last event; for example, 300 then 290 gives -10, an upward drag.
                    mTouchDownY = currentY;
                    mTouchDownX = currentX;
                    mMoveDistance += Math.sqrt(Math.abs(moveX) * Math.abs(moveX)
                            + Math.abs(moveY) * Math.abs(moveY));
                    RelativeLayout.LayoutParams contentLP
                            = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();


                    boolean consumeOffset;
                    // An upward drag moves the header only while it is still open. A downward drag
                    // moves it only while it is below full height and the detector reports content
                    // at the top; with no detector, downward drags never open it.
                    if (moveY <= 0) {
                        consumeOffset = (headerLP.height > 0);
                    } else {
                        consumeOffset = (headerLP.height < mHeaderHeight
                                && mContentScrollDetector != null
                                && mContentScrollDetector.isScrolledToTop());
                    }

                    if (mMoveDistance > MIN_MOVE_DISTANCE && consumeOffset) {
                        if (mMoveDistance > MIN_MOVE_DISTANCE) {
                            // makes button not pressed
                            dispatchSetPressed(false);
                        }
                        if (mContentScrollDetector != null) {
                            mContentScrollDetector.setContentEnable(false);
                        }
                        // Rounds the delta, so 7.6 gives 8. The event is then consumed and never
                        // reaches the children.
                        int offset = (int) (0.5f + moveY);
                        headerLP.height = headerLP.height + offset;
                        updateCurrentUI(headerLP, contentLP, offset);
                        return true;
                    } else {
                        if (mContentScrollDetector != null) {
                            mContentScrollDetector.setContentEnable(true);
                        }
                    }

                    break;
            }
            // every event not consumed by the header move still reaches the children
            isConsume = super.dispatchTouchEvent(ev);
        }
        return isConsume;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts ACTION_UP after a drag past the threshold, so the children do not treat the
        // release as a click.
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (mMoveDistance > MIN_MOVE_DISTANCE) {
                    intercept = true;
                }
                break;
        }
        return intercept;
    }

    /**
     * Without a fade-in view, the margin shifts by the header's offset. With one, the margin is
     * the header height minus the fade-in height scaled by the open ratio: with full 200, fade-in
     * 50 and current 100, the result is 100 - 25 = 75. The result is then clamped to the range
     * from 0 to mContentMaxTopMargin.
     */
    private int calculateContentTopMargin(int offset, int currentHeaderHeight, int currentContentTopMargin) {
        int result;
        if (mFadeInContentView == null) {
            result = currentContentTopMargin + offset;
        } else {
            float ratio = currentHeaderHeight * 1.0f / mHeaderHeight;
            result = (int) (currentHeaderHeight - mFadeInContentHeight * ratio);
        }
        result = Math.min(Math.max(0, result), mContentMaxTopMargin);
        TLog.e("nick", "result " + result);
        return result;
    }

    private void setFadeInContentAlpha(float ratio) {
        // Alpha is applied only while the fade-in view is visible.
        if (mFadeInContentView == null || mFadeInContentView.getVisibility() != View.VISIBLE) {
            return;
        }

        mFadeInContentView.setAlpha(ratio);
    }

    private void correctHeaderAndContentPosition() {
        RelativeLayout.LayoutParams headerLP
                = (RelativeLayout.LayoutParams) mHeader.getView().getLayoutParams();
        // With a full height of 200, a height of 100 opens to 200 and 99 closes to 0; the half
        // uses integer division.
        int targetHeight = (headerLP.height >= mHeaderHeight / 2) ? mHeaderHeight : 0;
        animateHeaderMove(targetHeight);
    }

    public void expandHeader() {
        if (isHeaderShrink()) {
            animateHeaderMove(mHeaderHeight);
        }
    }

    public void shrinkHeader() {
        if (!isHeaderShrink()) {
            animateHeaderMove(0);
        }
    }

    private void animateHeaderMove(int targetHeight) {
        final RelativeLayout.LayoutParams headerLP
                = (RelativeLayout.LayoutParams) mHeader.getView().getLayoutParams();
        final RelativeLayout.LayoutParams contentLP
                = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();

        // Each frame passes the change since the previous frame as the offset, so the margin path
        // without a fade-in view tracks the header.
        ValueAnimator offsetAnim = ValueAnimator.ofInt(headerLP.height, targetHeight);
        offsetAnim.setDuration(ANIMATION_DURATION);
        offsetAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int oldHeight = headerLP.height;
                headerLP.height = (int) animation.getAnimatedValue();
                updateCurrentUI(headerLP, contentLP, headerLP.height - oldHeight);
            }
        });
        offsetAnim.start();
    }

    private void updateCurrentUI(LayoutParams headerLP, LayoutParams contentLP, int offset) {
        // Clamps the height to the range from 0 to the full height before the margin is computed;
        // mHeaderShrink is then derived from the margin.
        headerLP.height = Math.min(mHeaderHeight, Math.max(headerLP.height, 0));
        contentLP.topMargin = calculateContentTopMargin(offset, headerLP.height,
                contentLP.topMargin);
        mHeaderShrink = (contentLP.topMargin < mContentMaxTopMargin);

        // The ratio is 1 when fully open and 0 when closed; the fade-in alpha is its inverse, so
        // that view appears as the header shrinks.
        float ratio = headerLP.height * 1.0f / mHeaderHeight;
        setFadeInContentAlpha(1 - ratio);
        mHeader.updateHeaderUI(ratio);
        requestLayout();
    }

    private void updateContentTopMargin() {
        if (mFadeInContentView != null) {

            // Measures at most the layout's width with unbounded height, to get the view's natural
            // height.
            mFadeInContentView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST)
                    , MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mContentMaxTopMargin = mHeaderHeight - mFadeInContentView.getMeasuredHeight();
            mFadeInContentHeight = mFadeInContentView.getMeasuredHeight();
            mFadeInContentView.setAlpha(1.0f);
        } else {
            mContentMaxTopMargin = mHeaderHeight;
        }
        if (mContentView != null) {
            RelativeLayout.LayoutParams contentLP =
                    (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            // The margin is reset only when the header is not shrunk, so a resize while shrunk
            // keeps the current position.
            if (!mHeaderShrink) {
                contentLP.topMargin = mContentMaxTopMargin;
            }
        }
    }

    public void setHeader(PushShrinkHeader header) {
        mHeader = header;
    }

    public void setContent(View content) {
        mContentView = content;
    }

    public void setFadeInContent(View fadeInContent) {
        mFadeInContentView = fadeInContent;
        // When the header height is not known yet, this waits for the first measure.
        if (mHeaderHeight != 0) {
            updateContentTopMargin();
        }
    }

    public void changeHeaderHeight(int newHeaderHeight) {
        mHeaderHeight = newHeaderHeight;
        updateContentTopMargin();
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public void setContentScrollDetector(ContentScrollDetector detector) {
        mContentScrollDetector = detector;
    }

    public boolean isHeaderShrink() {
        // A missing header counts as shrunk.
        return mHeader == null || mHeaderShrink;
    }

    /**
     * getView returns the view whose LayoutParams height is driven; updateHeaderUI receives the
     * open ratio, from 0 to 1.
     */
    public interface PushShrinkHeader {

        View getView();

        void updateHeaderUI(float shrinkRatio);
    }

    /**
     * isScrolledToTop gates opening by a downward drag. setContentEnable(false) is called while a
     * drag moves the header, and true on release or when a move is not consumed.
     */
    public interface ContentScrollDetector {
        boolean isScrolledToTop();
        void setContentEnable(boolean enable);
    }
}
