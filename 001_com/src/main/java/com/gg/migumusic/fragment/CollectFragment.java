/*
 * Lists the collected songs from the static MainActivity.collectPlayList through an
 * OnlineListAdapter in mode 4. Deleting a row and pressing back are both handed to MainActivity.
 * Outside callers use update and updateCurrMusic to refresh the rows after the shared list or the
 * current track changes. The title bar gets top padding when the status bar is translucent.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.OnlineListAdapter;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.util.LogUtil;

public class CollectFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * 布局
	 */
	private View view;
	private RelativeLayout back;
	private OnlineListAdapter adapter;
	private ListView listview;
	MainActivity mainActivity;
	RelativeLayout rl_collect_titile_bg;

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		view = LayoutInflater.from(mainActivity).inflate(
				R.layout.fragment_collect, null);
		view.setClickable(true);
		return view;
	}

	/**
	 * 初始化
	 */
	@Override
	protected void init() {
		LogUtil.e("", "collectlFragment intit");
		back = (RelativeLayout) view.findViewById(R.id.rl_back);
		listview = (ListView) view.findViewById(R.id.listview);
		rl_collect_titile_bg = (RelativeLayout) view
				.findViewById(R.id.rl_collect_titile_bg);
		// The adapter reads the shared static list directly, so changes made elsewhere appear only
		// after update() triggers notifyDataSetChanged.
		adapter = new OnlineListAdapter(getActivity(),
				MainActivity.collectPlayList, 4,
				new OnlineListAdapter.SetDeleteListener() {
					@Override
					public void onDelete(Music music) {
						// Removal is left to MainActivity, which owns the collected list.
						mainActivity.cancelCollectMusic(music);
					}

				});
		updateCurrMusic();
		listview.setAdapter(adapter);
		if (isTranslucentStatus()) {
			setImmersion();
		}
	}

	/**
	 * 沉浸式
	 */
	private void setImmersion() {
		rl_collect_titile_bg.setPadding(0, height, 0, 0);
	}

	/**
	 * 获取数据
	 */
	private void getData() {

	}

	/**
	 * 监听事件
	 */
	@Override
	protected void setListener() {
		back.setOnClickListener(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_back:
			((MainActivity) getActivity()).hideCollectFragment();
			break;
		}
	}

	/**
	 * Only valid after init has created the adapter; before that it throws NullPointerException.
	 */
	public void update() {
		adapter.notifyDataSetChanged();
	}

	public void updateCurrMusic() {
		adapter.updateCurrHolder();
	}
}
