/*
 * Builds the personal page. Four rows for local, recent, collected and downloaded music each show
 * a song count, and the header shows a circular avatar from a saved image file plus the user's
 * phone. Tapping a row asks MainActivity to open the matching fragment. The public update methods
 * rewrite a row's count text once the view exists.
 */
package com.gg.migumusic.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.util.CoverLoader;
import com.gg.migumusic.util.ImageUtils;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.ScreenUtils;

import java.io.File;

/**
 * 我的fragment
 * 
 */
public class SelfFragment extends Fragment implements View.OnClickListener {
	MainActivity mainActivity;
	View view;
	RelativeLayout rl_local_music, rl_recently_play, rl_my_collect,rl_my_download;
	TextView tv_local_music_size, tv_recentplay, tv_collect,tv_my_download;
	ImageView picture;

	NativeFragment native_fra;
	ImageView native_back;
	TextView tv_username;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		view = LayoutInflater.from(mainActivity).inflate(
				R.layout.fragment_self, null);
		rl_local_music = (RelativeLayout) view.findViewById(R.id.rl_local_music);
		rl_recently_play = (RelativeLayout) view.findViewById(R.id.rl_recently_play);
		rl_my_collect = (RelativeLayout) view.findViewById(R.id.rl_my_collect);
		rl_my_download = (RelativeLayout) view.findViewById(R.id.rl_my_download);

		tv_local_music_size = (TextView) view.findViewById(R.id.tv_local_music_size);
		tv_recentplay = (TextView) view.findViewById(R.id.tv_recentplay);
		tv_collect = (TextView) view.findViewById(R.id.tv_collect);

		tv_my_download = (TextView) view.findViewById(R.id.tv_my_download);

		picture=(ImageView) view.findViewById(R.id.picture);

		tv_username = (TextView) view.findViewById(R.id.tv_username);
		rl_local_music.setOnClickListener(this);
		rl_recently_play.setOnClickListener(this);
		rl_my_collect.setOnClickListener(this);
		rl_my_download.setOnClickListener(this);
		// Counts are read from MainActivity's static play lists when the view is created; later
		// changes appear only when an update method is called again.
		updataLocalSize(MainActivity.nativePlayList.size());
		updataRecentlySize(MainActivity.recentLyPlayList.size());
		updataCollectSize(MainActivity.collectPlayList.size());
		updatDownloadSize(MainActivity.downloadPlayList.size());
		updateHeader();
		// The name line shows the phone of AppState's current person.
		tv_username.setText(AppState.getInstance().person.getPhone());

		return view;
	}

	/**
	 * The isVisible check only gates the log line; the text is always set, so tv_local_music_size
	 * must already exist from onCreateView.
	 */
	public void updataLocalSize(int size) {
		if(isVisible()){
			LogUtil.e("updataLocalSize",""+size);
		
		}
		tv_local_music_size.setText(size+ "首歌曲");
	}

	@Override
	public void onClick(View v) {
		// Each row hands navigation to MainActivity; any other id matches no case and does
		// nothing.
		switch (v.getId()) {

			case R.id.rl_local_music:
				mainActivity.showNativeFragment();
				break;
			case R.id.rl_recently_play:
				mainActivity.showRecentlyFragment();
				break;
			case R.id.rl_my_collect:
				mainActivity.showCollectFragment();

				break;

			case R.id.rl_my_download:

				mainActivity.showDownloadFragment();
				break;
		}

	}

	/**
	 * Of the four count setters only this one checks its TextView for null, so it can be called
	 * before onCreateView without effect.
	 */
	public void updataRecentlySize(int size) {
		if(tv_recentplay!=null){
			LogUtil.e("updataRecentlySize",""+size);
			// Unary plus keeps size an int before concatenation, so 12 gives "12首歌曲".
			tv_recentplay.setText( +size + "首歌曲");
		}

	}

	/**
	 * Has no null check, so it needs onCreateView to have run; the same holds for
	 * updatDownloadSize.
	 */
	public void updataCollectSize(int size) {
		LogUtil.e("updataCollectSize",""+size);
		tv_collect.setText( +size + "首歌曲");
	}

	public void updatDownloadSize(int size) {
		LogUtil.e("updatDownloadSize",""+size);
		tv_my_download.setText( +size + "首歌曲");
	}

	/**
	 * Reads head.png from the app's external files directory, passing half the screen width to
	 * loadBitmap. When no bitmap comes back the layout's own image stays; otherwise ImageUtils
	 * crops it to a circle.
	 */
	public void updateHeader(){
		// 加载头像
		File sdFile = new File(mainActivity.getApplicationContext().getExternalFilesDir(null)
			.getAbsolutePath() + File.separator + "head.png");
		Bitmap bitmap = CoverLoader.getInstance().loadBitmap(sdFile.getAbsolutePath(), ScreenUtils.getScreenWidth() / 2);
		if (bitmap != null) {
			picture.setImageBitmap(ImageUtils.createCircleImage(bitmap));
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Only the local count is refreshed on stop; the other three keep their last values.
		updataLocalSize(MainActivity.nativePlayList.size());
	}
}
