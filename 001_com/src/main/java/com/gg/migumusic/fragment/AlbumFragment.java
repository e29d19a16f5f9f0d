/*
 * Shows a list of MusicItems handed in through the fragment arguments, under a title taken from
 * the same arguments, with a back button. The view is inflated in onCreateView and kept in a
 * field; init then looks up its children, fills an AlbumAdapter from the "list" argument and sets
 * up the title bar. When the inherited isTranslucentStatus() check passes, the title bar gets top
 * padding. Pressing back asks MainActivity to hide this fragment.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.AlbumAdapter;
import com.gg.migumusic.bean.MusicItems;
import com.gg.migumusic.util.LogUtil;

import java.util.ArrayList;

public class AlbumFragment extends BaseFragment implements View.OnClickListener {

	private View view;
	private ImageView back;
	private ListView listview;
	MainActivity mainActivity;
	private AlbumAdapter adapter;
	TextView tv_title;
	RelativeLayout rl_recently_titile_bg;
	ArrayList<MusicItems> newMusiclist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast means the fragment can only be hosted by MainActivity; any other host throws
		// ClassCastException here.
		mainActivity = (MainActivity) getActivity();
		// Inflated with no parent, so the root's layout_ attributes are not resolved against
		// container.
		view = LayoutInflater.from(mainActivity).inflate(
				R.layout.fragment_recently, null);
		// A clickable root consumes touches on its empty areas, so they do not reach views
		// underneath it.
		view.setClickable(true);
		return view;
	}

	/**
	 * 初始化
	 */
	@Override
	protected void init() {
		LogUtil.e("", "RecentlylFragment intit");
		back = (ImageView) view.findViewById(R.id.back);
		listview = (ListView) view.findViewById(R.id.listview);
		rl_recently_titile_bg = (RelativeLayout) view
				.findViewById(R.id.rl_recently_titile_bg);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		// The arguments must be set and must hold a "title" string and a serializable "list"; with
		// no arguments the next line throws NullPointerException.
		Bundle bundle = getArguments();
		String name = bundle.getString("title");
		// Unchecked cast: the stored value must really be an ArrayList of MusicItems, or reading
		// items from the adapter fails later.
		newMusiclist = (ArrayList<MusicItems>) bundle.getSerializable("list");
		tv_title.setText(name);
		adapter = new AlbumAdapter(mainActivity, newMusiclist);
		listview.setAdapter(adapter);
		if (isTranslucentStatus()) {
			setImmersion();
		}
	}

	/**
	 * 沉浸式
	 */
	private void setImmersion() {
		// Moves the title bar contents down by the inherited height value, leaving room above
		// them.
		rl_recently_titile_bg.setPadding(0, height, 0, 0);
	}

	/**
	 * 监听器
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
		case R.id.back:
			mainActivity.hideAlbumFragment();
			break;

		default:
			break;
		}
	}
}
