/*
 * Hosts two child pages, downloaded and downloading, in a NoScrollViewPager built on the child
 * fragment manager. Each page has a header tab showing a count: the downloaded count comes from
 * MainActivity.downloadPlayList and the downloading count from DownloadService.downloadTasks. An
 * indicator line half the screen wide slides with page scrolling. Tapping a header selects its
 * page, and onPageSelected recolours both headers. The public update methods forward refreshes to
 * the child fragments and rewrite the counts. On detach, the child fragment manager field is
 * cleared by reflection.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.FragmentAdapter;
import com.gg.migumusic.service.DownloadService;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.ScreenUtils;
import com.gg.migumusic.views.NoScrollViewPager;

import java.lang.reflect.Field;

public class DownloadFragment extends BaseFragment implements View.OnClickListener {

	private NoScrollViewPager viewPager;
	private View view;
	private RelativeLayout back;
	MainActivity mainActivity;
	DownloadedFragment downloadedFragment;
	DownloadingFragment downloadingFragment;
	LinearLayout ll_tabar_line;
	RelativeLayout rl_download_titile_bg;
	TextView tv_downloaded, tv_downloading;
	/**
	 * Set in initTabLineWidth and read in onPageScrolled; it stays 0 until init has run.
	 */
	int screenWidth;

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		view = LayoutInflater.from(mainActivity).inflate(
				R.layout.fragment_download, null);
		view.setClickable(true);
		return view;
	}

	/**
	 * 初始化
	 */
	@Override
	protected void init() {
		LogUtil.e("", "DownloadFragment intit");
		back = (RelativeLayout) view.findViewById(R.id.rl_back);
		rl_download_titile_bg = (RelativeLayout) view
				.findViewById(R.id.rl_download_titile_bg);
		viewPager = (NoScrollViewPager) view.findViewById(R.id.vp_downdoad);
		ll_tabar_line = (LinearLayout) view.findViewById(R.id.ll_tabar_line);
		tv_downloaded = (TextView) view.findViewById(R.id.tv_downloaded);
		tv_downloading = (TextView) view.findViewById(R.id.tv_downloading);
		initTabLineWidth();
		downloadedFragment = new DownloadedFragment();
		downloadingFragment = new DownloadingFragment();
		// Pages are added in order, so index 0 is downloaded and index 1 is downloading, as
		// onPageSelected and onClick assume.
		FragmentAdapter mFragmentAdapter = new FragmentAdapter(
				getChildFragmentManager());
		mFragmentAdapter.addFragment(downloadedFragment);
		mFragmentAdapter.addFragment(downloadingFragment);
		// 适配器
		viewPager.setAdapter(mFragmentAdapter);
		// A limit of 1 keeps the one neighbouring page alive, so with two pages both stay created.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setCurrentItem(0);
		// Both counts are read once here and are only rewritten by update and updateDownloading.
		tv_downloaded.setText("已下载(" + MainActivity.downloadPlayList.size() + ")");
		tv_downloading.setText("下载中(" + DownloadService.downloadTasks.size()
				+ ")");
	}

	/**
	 * 分离时通过反射清空子FragmentManager的引用
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Reads the support Fragment's private field by its declared name. If the field is
			// missing, the exception is rethrown unchecked and detaching fails.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	// tabline 和 pageradapter相关联
	private void initTabLineWidth() {
		screenWidth = ScreenUtils.getScreenWidth(mainActivity);
		LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) ll_tabar_line
				.getLayoutParams();
		// Half the screen width, one slot for each of the two tabs.
		lp.width = screenWidth / 2;
		ll_tabar_line.setLayoutParams(lp);
	}

	/**
	 * 沉浸式
	 */
	private void setImmersion() {
		rl_download_titile_bg.setPadding(0, height, 0, 0);
	}

	/**
	 * 监听器
	 */
	@Override
	protected void setListener() {
		back.setOnClickListener(this);
		tv_downloaded.setOnClickListener(this);
		tv_downloading.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			// 返回当前切换到的页面的位置，可利用此参数对切换时的页面动画进行相应的处理
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					tv_downloaded.setTextColor(mainActivity.getResources()
							.getColor(R.color.item_title_));
					tv_downloading.setTextColor(mainActivity.getResources()
							.getColor(R.color.item_titile_black));
					break;
				case 1:
					tv_downloaded.setTextColor(mainActivity.getResources()
							.getColor(R.color.item_titile_black));
					tv_downloading.setTextColor(mainActivity.getResources()
							.getColor(R.color.item_title_));
					break;
				}
			}

			@Override
			// 页面滚动时触发，参数positionOffset 是当前页面偏移的百分比，positionOffsetPixels则是偏移的像素值
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) ll_tabar_line
						.getLayoutParams();
				// Example with screenWidth 1080: halfway from page 0 to page 1,
				// positionOffsetPixels is 540, so leftMargin is 540 / 2 + 0 = 270. Resting on page
				// 1 gives 0 + 540 * 1 = 540.
				lp.leftMargin = positionOffsetPixels / 2
						+ screenWidth / 2 * position;
				ll_tabar_line.setLayoutParams(lp);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_back:
			((MainActivity) getActivity()).hideDownloadFragment();
			break;
		case R.id.tv_downloaded:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_downloading:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	/**
	 * Refreshes both pages and both counts; downloadedFragment and downloadingFragment exist only
	 * after init, so calling this earlier throws NullPointerException.
	 */
	public void update() {
		downloadedFragment.update();
		tv_downloaded.setText("已下载(" + MainActivity.downloadPlayList.size() + ")");
		downloadingFragment.update();
		LogUtil.e("下载中", DownloadService.downloadTasks.size() + "");
		tv_downloading.setText("下载中(" + DownloadService.downloadTasks.size()
				+ ")");
	}

	/**
	 * Forwards per-task progress, keyed by downloadid, to the downloading page only.
	 */
	public void updateHolder(String downloadid, long totlelengeth,
			long nowlength) {
		downloadingFragment.updateHolder(downloadid, totlelengeth, nowlength);
	}

	public void updateCurrMusic() {
		downloadedFragment.updateCurrMusic();
	}

	/**
	 * Touches only the downloading page and its count, leaving the downloaded tab as it was.
	 */
	public void updateDownloading() {
		downloadingFragment.update();
		tv_downloading.setText("下载中(" + DownloadService.downloadTasks.size()
				+ ")");
	}

}
