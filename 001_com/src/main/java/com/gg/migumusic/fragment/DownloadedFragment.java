/*
 * Shows the downloaded songs held in the static MainActivity.downloadPlayList and lets the user
 * play them all or clear them. onCreateView inflates the layout and caches the host MainActivity.
 * init then looks up the views and binds an OnlineListAdapter to that same static list, and
 * setListener wires the buttons to onClick. Both of these read the view field, so they depend on
 * onCreateView having run first.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.OnlineListAdapter;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.util.LogUtil;

public class DownloadedFragment extends BaseFragment implements View.OnClickListener {

	private View view;
	private ListView listview;
	OnlineListAdapter adapter;
	RelativeLayout rl_downloaded_play_all;
	TextView tv_play_all,tv_clear_all;
	 MainActivity mainActivity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The activity is reached through the parent fragment, so this fragment only works when
		// nested inside another fragment whose activity is a MainActivity.
		mainActivity=(MainActivity) getParentFragment().getActivity();
		view=LayoutInflater.from(mainActivity).inflate(R.layout.fragment_downloaded, null);
		// A clickable root consumes touches, so taps on empty space do not reach views lying
		// underneath this fragment.
		view.setClickable(true);
		return view;
	}
	@Override
	protected void init() {
		LogUtil.e("", "DownloadedFragment intit");
		listview=(ListView) view.findViewById(R.id.listview);
		rl_downloaded_play_all=(RelativeLayout) view.findViewById(R.id.rl_downloaded_play_all);
		tv_play_all=(TextView) view.findViewById(R.id.tv_play_all);
		tv_clear_all=(TextView) view.findViewById(R.id.tv_clear_all);

		// The adapter is handed the static list itself rather than a copy of its contents, so
		// removing a Music in onDelete changes what is shown once notifyDataSetChanged runs.
		adapter=new OnlineListAdapter(mainActivity, MainActivity.downloadPlayList, 3, new OnlineListAdapter.SetDeleteListener() {
			
			@Override
			public void onDelete(Music music) {
				MainActivity.downloadPlayList.remove(music);
				adapter.notifyDataSetChanged();
			}
		});
		// Runs before setAdapter; adapter is already non-null here, so the current-song marker is
		// prepared on the new adapter.
		updateCurrMusic();
		listview.setAdapter(adapter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_downloaded_play_all:
			
			break;
		case R.id.tv_play_all:
			// An empty list shows a toast instead, so playAt(0) is never asked for a song that
			// does not exist.
			if(MainActivity.downloadPlayList.size()>0){
				LogUtil.e("", "rl_downloaded_play_all");
				mainActivity.getPlayService().setMusicList(MainActivity.downloadPlayList);
				mainActivity.getPlayService().playAt(0);
			}else{
				showToast("播放列表为空");
			}
			
			break;
		case R.id.tv_clear_all:
			mainActivity.clearNativeMusic();
			// update only redraws rows; it shows whatever clearNativeMusic left in the shared
			// list.
			update();
			break;

		default:
			break;
		}
	}
	@Override
	protected void setListener() {
		rl_downloaded_play_all.setOnClickListener(this);
		tv_play_all.setOnClickListener(this);
		tv_clear_all.setOnClickListener(this);
	}
	public void update(){
		adapter.notifyDataSetChanged();
	}
	public void updateCurrMusic(){
		// adapter exists only after init, so calls that arrive earlier are ignored.
		if(adapter!=null){
			adapter.updateCurrHolder();
		}
	}
}
