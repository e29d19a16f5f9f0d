package com.example.myradioapp.cycleview;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.myradioapp.R;
import com.example.myradioapp.bean.BannerResoult;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel with dot indicators. In infinite loop the views come padded: the last slide
 * first and the first slide last (C,A,B,C,A for A,B,C), and the pager jumps from a pad to the slide
 * it copies.
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

	public interface OnBannerClickListener {
		void onBannerClick(BannerResoult info, int position, View imageView);
	}

	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<BannerResoult> infos = new ArrayList<BannerResoult>();
	private ImageView[] indicators = new ImageView[0];
	private LinearLayout indicatorLayout;
	private ViewPager viewPager;
	private OnBannerClickListener listener;
	private final Handler handler = new Handler();
	private int interval = 5000;
	private int currentPosition = 0;
	private boolean infiniteLoop = false;
	private boolean autoScroll = false;
	private boolean dragging = false;

	private final PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = imageViews.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	};

	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			if (autoScroll && imageViews.size() > 1 && !dragging && viewPager != null) {
				viewPager.setCurrentItem((currentPosition + 1) % imageViews.size());
			}
			if (autoScroll) {
				handler.postDelayed(this, interval);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_cycle_viewpager_contet, container, false);
		viewPager = (ViewPager) view.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
		return view;
	}

	public void init() {
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
	}

	public void setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
	}

	/** Whether the views are padded for the loop, so that a page position is one past its slide. */
	public boolean isPlayable() {
		return infiniteLoop;
	}

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		handler.removeCallbacks(scrollTask);
		if (autoScroll) {
			handler.postDelayed(scrollTask, interval);
		}
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setData(List<ImageView> views, List<BannerResoult> list, OnBannerClickListener listener) {
		this.imageViews = views;
		this.infos = list;
		this.listener = listener;
		indicatorLayout.removeAllViews();
		int count = infiniteLoop ? Math.max(views.size() - 2, 0) : views.size();
		indicators = new ImageView[count];
		for (int i = 0; i < count; i++) {
			View dot = LayoutInflater.from(getActivity()).inflate(R.layout.view_cycle_viewpager_indicator, indicatorLayout, false);
			indicators[i] = (ImageView) dot.findViewById(R.id.image_indicator);
			indicatorLayout.addView(dot);
		}
		for (final ImageView view : views) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int slide = slideOf(currentPosition);
					if (CycleViewPager.this.listener != null && slide >= 0 && slide < infos.size()) {
						CycleViewPager.this.listener.onBannerClick(infos.get(slide), currentPosition, v);
					}
				}
			});
		}
		adapter.notifyDataSetChanged();
		currentPosition = infiniteLoop && views.size() > 2 ? 1 : 0;
		viewPager.setCurrentItem(currentPosition, false);
		setIndicator(slideOf(currentPosition));
	}

	private int slideOf(int position) {
		return infiniteLoop ? position - 1 : position;
	}

	private void setIndicator(int slide) {
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(i == slide ? R.drawable.icon_point_pre : R.drawable.icon_point);
		}
	}

	@Override
	public void onPageSelected(int position) {
		int max = imageViews.size() - 1;
		currentPosition = position;
		if (infiniteLoop && max > 1) {
			if (position == 0) {
				currentPosition = max - 1;
			} else if (position == max) {
				currentPosition = 1;
			}
		}
		setIndicator(slideOf(currentPosition));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
		if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != currentPosition) {
			viewPager.setCurrentItem(currentPosition, false);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(scrollTask);
	}
}
