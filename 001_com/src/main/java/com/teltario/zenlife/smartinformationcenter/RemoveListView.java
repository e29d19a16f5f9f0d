package com.teltario.zenlife.smartinformationcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A list whose rows are removed by swiping them sideways; the screen holding it (when it is an
 * OnItemRemovedListener) hears which row went and which way.
 */
public class RemoveListView extends ListView {

    public enum SwipeDirection {
        LEFT, RIGHT
    }

    public interface OnItemRemovedListener {
        void onItemRemoved(SwipeDirection direction, int position);
    }

    private float downX;
    private int downPosition = INVALID_POSITION;
    private final int touchSlop;

    public RemoveListView(Context context) {
        this(context, null);
    }

    public RemoveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (downPosition != INVALID_POSITION && Math.abs(dx) > getWidth() / 3f
                        && Math.abs(dx) > touchSlop && getContext() instanceof OnItemRemovedListener) {
                    ((OnItemRemovedListener) getContext()).onItemRemoved(dx > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT, downPosition);
                    downPosition = INVALID_POSITION;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
