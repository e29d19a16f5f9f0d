package com.belrozo.myreader.cycleview;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrozo.myreader.R;
import com.belrozo.myreader.bean.BannerResoult;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel with one indicator dot per banner. In cycle mode the views carry a copy of the
 * last banner before the first and of the first after the last, and the pager jumps from a copy
 * to the banner it repeats, so paging never ends. With the wheel on it moves on by itself every
 * setTime milliseconds.
 */
public class CycleViewPager extends Fragment {

	/**
	 * position is the view's index in setData's views; in cycle mode that is one more than the
	 * banner's index in its list.
	 */
	public interface OnBannerClickListener {
		void onBannerClick(BannerResoult info, int position, View imageView);
	}

	private ViewPager viewPager;
	private LinearLayout indicatorLayout;
	private final List<ImageView> indicators = new ArrayList<ImageView>();
	private List<ImageView> views = new ArrayList<ImageView>();
	private List<BannerResoult> infos = new ArrayList<BannerResoult>();
	private OnBannerClickListener listener;
	private CycleViewHandler handler;
	private boolean cycle = false;
	private boolean wheel = false;
	private int time = 5000;
	private int currentPosition = 0;

	private final Runnable wheelRunnable = new Runnable() {
		@Override
		public void run() {
			if (wheel && views.size() > 1 && getActivity() != null) {
				viewPager.setCurrentItem((currentPosition + 1) % views.size(), true);
				handler.postDelayed(this, time);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_cycle_reader_viewpager_contet, container, false);
		viewPager = (ViewPager) view.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
		handler = new CycleViewHandler(getActivity());
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				setIndicator(cycle ? position - 1 : position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// once a jump-over copy has settled, show the banner it repeats in its place
				if (state == ViewPager.SCROLL_STATE_IDLE && cycle && views.size() > 2) {
					if (currentPosition == 0) {
						viewPager.setCurrentItem(views.size() - 2, false);
					} else if (currentPosition == views.size() - 1) {
						viewPager.setCurrentItem(1, false);
					}
				}
			}
		});
		return view;
	}

	public void setIndicatorCenter() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public boolean isCycle() {
		return cycle;
	}

	/**
	 * Shows views (with their copies in cycle mode) for the banners of list.
	 */
	public void setData(List<ImageView> views, List<BannerResoult> list, OnBannerClickListener listener) {
		this.views = views;
		this.infos = list;
		this.listener = listener;
		indicators.clear();
		indicatorLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		for (int i = 0; i < list.size(); i++) {
			View dot = inflater.inflate(R.layout.view_cycle_viewpager_indicator, indicatorLayout, false);
			indicators.add((ImageView) dot.findViewById(R.id.image_indicator));
			indicatorLayout.addView(dot);
		}
		for (int i = 0; i < views.size(); i++) {
			final int position = i;
			views.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CycleViewPager.this.listener == null || infos.isEmpty()) {
						return;
					}
					int index = cycle ? position - 1 : position;
					index = (index + infos.size()) % infos.size();
					CycleViewPager.this.listener.onBannerClick(infos.get(index), position, v);
				}
			});
		}
		viewPager.setAdapter(new BannerPagerAdapter());
		int start = cycle && views.size() > 2 ? 1 : 0;
		currentPosition = start;
		viewPager.setCurrentItem(start, false);
		setIndicator(cycle ? start - 1 : start);
	}

	/**
	 * Turns the automatic paging on or off.
	 */
	public void setWheel(boolean wheel) {
		this.wheel = wheel;
		handler.removeCallbacks(wheelRunnable);
		if (wheel) {
			handler.postDelayed(wheelRunnable, time);
		}
	}

	public void setTime(int time) {
		this.time = time;
	}

	private void setIndicator(int index) {
		for (int i = 0; i < indicators.size(); i++) {
			indicators.get(i).setImageResource(i == index ? R.drawable.icon_point_pre : R.drawable.icon_point);
		}
	}

	@Override
	public void onDestroyView() {
		handler.removeCallbacks(wheelRunnable);
		super.onDestroyView();
	}

	private class BannerPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = views.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
