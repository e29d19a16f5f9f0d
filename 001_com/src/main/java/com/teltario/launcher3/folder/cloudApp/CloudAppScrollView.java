/*
 * A ScrollView that works inside an outer scroller: each touch-down asks the parent not to
 * intercept, so this view gets the drag. After setLongClickState(true), the next move hands
 * interception back to the parent and clears the flag.
 */
package com.teltario.launcher3.folder.cloudApp;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class CloudAppScrollView extends ScrollView {

	private PullToRefreshScrollView parentScrollView;
    private boolean longClickState;
	
	public CloudAppScrollView(Context context) {
		super(context);
	}

	public CloudAppScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CloudAppScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final int action = MotionEventCompat.getActionMasked(event);
		switch(action) {
			// The flag is cleared on every move, so only the first move after a long click
			// releases the parent; the request made at touch-down stays in force for the rest of
			// the gesture.
			case MotionEvent.ACTION_MOVE:
				if(longClickState) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				longClickState = false;
				break;
			case MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
		}
		return super.onInterceptTouchEvent(event);
	}
	
	public void setParentScrollView(PullToRefreshScrollView parent) {
		parentScrollView = parent;
	}
	
	public void setLongClickState(boolean state) {
	    longClickState = state;
    }

}
