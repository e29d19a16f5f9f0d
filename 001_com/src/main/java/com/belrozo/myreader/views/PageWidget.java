package com.belrozo.myreader.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * Shows a page and turns to the next one. The turn starts at a corner: from the right edge the
 * shown page (front) slides away to the left and uncovers the new page (back); from the left
 * edge the new page slides in over it. A turn follows the finger and, once released, finishes
 * on its own.
 */
public class PageWidget extends View {
	private static final int TURN_DURATION = 400;

	private final int width;
	private final int height;
	private final Scroller scroller;
	private final Paint shadowPaint = new Paint();

	private Bitmap frontBitmap;
	private Bitmap backBitmap;
	/** The page shown while no turn runs. */
	private Bitmap shownBitmap;
	private float cornerX;
	private float touchX;
	private boolean turning;

	public PageWidget(Context context, int width, int height) {
		super(context);
		this.width = width;
		this.height = height;
		this.scroller = new Scroller(context);
		shadowPaint.setColor(Color.argb(80, 0, 0, 0));
	}

	/**
	 * front is the page being left and back the page being turned to; the front is shown until a
	 * turn starts.
	 */
	public void setBitmaps(Bitmap front, Bitmap back) {
		frontBitmap = front;
		backBitmap = back;
		shownBitmap = front;
	}

	/**
	 * Chooses the corner the next turn starts from: the left one for x in the left half, which
	 * turns back, else the right one.
	 */
	public void calcCorner(float x, float y) {
		cornerX = x <= width / 2 ? 0 : width;
		touchX = cornerX;
	}

	public boolean isTurningBack() {
		return cornerX == 0;
	}

	/**
	 * Follows the finger from ACTION_DOWN; on ACTION_UP the turn finishes by itself.
	 */
	public boolean doTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			turning = true;
			touchX = event.getX();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchX = event.getX();
			startAnimation();
			break;
		}
		return true;
	}

	/** Turns the page from the corner at (x, y) with no finger, as for a key press. */
	public void startTurnAnimation(int x, int y) {
		turning = true;
		touchX = x;
		startAnimation();
	}

	/** Ends a running turn at once, showing the page turned to. */
	public void abortAnimation() {
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
		if (turning) {
			finishTurn();
		}
	}

	/** Drops a turn in progress without showing it, so the next page appears flat. */
	public void clearTurnEffect() {
		scroller.forceFinished(true);
		turning = false;
	}

	private void startAnimation() {
		int endX = isTurningBack() ? width : 0;
		scroller.startScroll((int) touchX, 0, endX - (int) touchX, 0, TURN_DURATION);
		invalidate();
	}

	private void finishTurn() {
		turning = false;
		shownBitmap = backBitmap;
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (!turning) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			touchX = scroller.getCurrX();
			postInvalidate();
			if (scroller.isFinished()) {
				finishTurn();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!turning) {
			if (shownBitmap != null) {
				canvas.drawBitmap(shownBitmap, 0, 0, null);
			}
			return;
		}
		if (isTurningBack()) {
			// the new page comes in from the left over the shown one
			float left = Math.min(0, touchX - width);
			canvas.drawBitmap(frontBitmap, 0, 0, null);
			canvas.drawRect(left + width, 0, left + width + 12, height, shadowPaint);
			canvas.drawBitmap(backBitmap, left, 0, null);
		} else {
			// the shown page slides away to the left over the new one
			float left = Math.min(0, touchX - width);
			canvas.drawBitmap(backBitmap, 0, 0, null);
			canvas.drawBitmap(frontBitmap, left, 0, null);
			canvas.drawRect(left + width, 0, left + width + 12, height, shadowPaint);
		}
	}
}
