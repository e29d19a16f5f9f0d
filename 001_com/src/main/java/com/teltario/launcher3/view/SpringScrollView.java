package com.teltario.launcher3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller whose content springs back when dragged past either end. With drag
 * turned off it only scrolls.
 */
public class SpringScrollView extends HorizontalScrollView {
    private final PullBackAnimator pullBack;
    private boolean enableDrag = true;
    private float lastX;

    public SpringScrollView(Context context) {
        this(context, null);
    }

    public SpringScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullBack = new PullBackAnimator(this);
        setHorizontalScrollBarEnabled(false);
    }

    public void setEnableDrag(boolean enable) {
        enableDrag = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enableDrag) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    pullBack.beginDrag((int) lastX);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int delta = (int) (lastX - ev.getX());
                    lastX = ev.getX();
                    boolean atStart = !canScrollHorizontally(-1) && delta < 0;
                    boolean atEnd = !canScrollHorizontally(1) && delta > 0;
                    if (atStart || atEnd) {
                        pullBack.drag(delta, atEnd);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pullBack.startReturnAnimation();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
