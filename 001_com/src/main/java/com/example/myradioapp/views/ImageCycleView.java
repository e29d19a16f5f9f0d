/*
 * Shows a banner of pages in a pager with a row of dots beneath it and moves to the next page
 * every 5 seconds through a shared Handler. Touching the pager cancels the pending move, and
 * lifting the finger or the pager settling to idle schedules a fresh one. Pages 1 to dots.length
 * each light the dot at index page-1, while pages 0 and dots.length+1 have no dot and are ignored.
 * currentPage is shared by the page listener and the timer task, so a manual swipe changes where
 * the next automatic move goes.
 */
package com.example.myradioapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.myradioapp.R;
import com.example.myradioapp.adapter.CycleViewPager;

/**
 * 顶部图片滚动控件<br/>
 */
@SuppressLint("ClickableViewAccessibility")
public class ImageCycleView extends LinearLayout {

	private float density;

	private ViewGroup dotGroup;

	private CycleViewPager pager;

	private ImageView indicator;

	private ImageView[] dots = null;

	private Context context;

	/**
	 * Starts at 1 because page 0 has no dot, and the valid range is 1 to dots.length.
	 */
	private int currentPage = 1;

	private Handler handler = new Handler();

	public ImageCycleView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		density = dm.density;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.item_home_banner_content, this);
		pager = (CycleViewPager) findViewById(R.id.pager_banner);
		pager.setOnPageChangeListener(new PageChangeListener());

		// Every action other than ACTION_UP, including DOWN and MOVE, cancels the timer; returning
		// false leaves the gesture to the pager so swiping still works.
		pager.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						startAutoScroll();
						break;
					default:
						stopAutoScroll();
						break;
				}
				return false;
			}
		});

		dotGroup = (ViewGroup) findViewById(R.id.viewGroup);
	}

	private void startAutoScroll() {
		// Removing the task first keeps at most one pending task, so repeated idle or touch-up
		// events restart the 5 second delay instead of stacking moves.
		stopAutoScroll();
		handler.postDelayed(autoScrollTask, 5000);
	}

	private void stopAutoScroll() {
		handler.removeCallbacks(autoScrollTask);
	}

	private final class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:
					startAutoScroll();
					break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
								   int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int page) {

			// The early return leaves currentPage unchanged, so the next automatic move still
			// starts from the last page that had a dot.
			if (dots == null || page == 0 || page == dots.length + 1) {
				return;
			}
			currentPage = page;

			dots[page-1].setBackgroundResource(R.drawable.icon_point_pre);

			for (int i = 0; i < dots.length; i++) { // 设置未被选中的底部小圆点样式
				if (page-1 != i) {
					dots[i].setBackgroundResource(R.drawable.icon_point);
				}
			}

		}
	}

	private Runnable autoScrollTask = new Runnable() {

		@Override
		public void run() {
			if (dots != null) {
				// The page wraps after the last dot: with 3 dots, currentPage 3 becomes 4, which
				// equals dots.length+1, so it resets to 1.
				if (++currentPage == dots.length + 1) {
					currentPage = 1;
				}
				pager.setCurrentItem(currentPage);
			}
		}
	};

}
