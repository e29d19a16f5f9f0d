package cn.com.xy.sms.sdk.ui.popu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that reports its taps, long presses and scrolling to one listener, and scrolls
 * only while the listener allows it.
 */
public class DuoquScrollViewX extends ScrollView {

    public interface OnScrollListener {
        /** False keeps the view from scrolling (its content fits). */
        public boolean isCanScrollable();

        public void onScrollChangedEvent(int x, int y, int oldx, int oldy);

        public void onLongClickEvent(android.view.View v);

        public void onClickEvent(android.view.View v);
    }

    private OnScrollListener mListener = null;
    private final GestureDetector mGestureDetector;

    public DuoquScrollViewX(Context context) {
        this(context, null);
    }

    public DuoquScrollViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null) {
                    mListener.onClickEvent(DuoquScrollViewX.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mListener != null) {
                    mListener.onLongClickEvent(DuoquScrollViewX.this);
                }
            }
        });
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll()) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) {
            mListener.onScrollChangedEvent(x, y, oldx, oldy);
        }
    }

    private boolean canScroll() {
        return mListener == null || mListener.isCanScrollable();
    }
}
