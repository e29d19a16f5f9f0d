/*
 * Drives the full-screen now-playing screen. It binds views from the inflated layout and fills
 * them from the current Music through update. Button taps, seek-bar releases and playlist-dialog
 * callbacks go to the play service. Position ticks arrive through updateProcess and move the seek
 * bar, the elapsed label and whichever lyric view is visible. For online tracks, lyrics come from
 * a <musicId>.lrc file in the app's external files directory; if that file is missing they are
 * fetched over HTTP, and mhandle writes the reply to that file and loads it into both lyric views.
 */
package com.gg.migumusic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.LrcInfo;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.service.PlayModeEnum;
import com.gg.migumusic.service.PlayService;
import com.gg.migumusic.util.FileUtil;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.Preferences;
import com.gg.migumusic.util.StringUtil;
import com.gg.migumusic.util.SystemUtils;
import com.gg.migumusic.views.LrcView;
import com.gg.migumusic.views.DownloadQualityDialog;
import com.gg.migumusic.views.PlayListDialog;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;
import com.teltario.ServerSetting;

import java.io.File;

/**
 * Acts as its own click listener, seek-bar listener, download-quality callback and playlist-dialog
 * listener, so both dialogs call straight back into this fragment.
 */
public class PlayFMFragment extends BaseFragment implements
		View.OnClickListener,SeekBar.OnSeekBarChangeListener,DownloadQualityDialog.DownloadCallback, PlayListDialog.PlayListListener {

	MainActivity mainActivity;

	TextView title;
	TextView songer;
	ImageView rl_play_fragment_bg;
	ImageView iv_pic;
	LrcView lrc_view_full;
	LrcView lrc_view_single;
	RelativeLayout rl_lrcview_single;
	TextView tv_current_time;
	TextView tv_total_time;
	SeekBar sb_progress;
	ImageView iv_icon_play_or_pause;
	ImageView iv_icon_left;
	ImageView iv_icon_right;
	ImageView iv_shuf;
	ImageView iv_menu_list;
	ImageView back;
	RelativeLayout title_layout;
	ImageButton ib_download;
	ImageView iv_store;
	/**
	 * Track last passed to update with a non-null value; the collect and download buttons act on
	 * it, so it stays null until such an update happens.
	 */
	Music music;
	/**
	 * Set only when the playlist button opens a dialog; update and the delete and clear callbacks
	 * refresh it when present.
	 */
	PlayListDialog dailogPlayList;
	/**
	 * External files directory captured in onCreateView; lyric files are read from and written to
	 * it as <musicId>.lrc.
	 */
	String fileDir;

	View view;

	public PlayFMFragment() {
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		fileDir = mainActivity.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();

		view = inflater.inflate(R.layout.fragment_play, container, false);
		// A clickable root consumes touches, so taps on empty areas of this screen don't fall
		// through to views underneath.
		view.setClickable(true);

		return view;

	}

	@Override
	protected void init(){
		title = (TextView)view.findViewById(R.id.title);
		songer = (TextView)view.findViewById(R.id.songer);
		rl_play_fragment_bg = (ImageView)view.findViewById(R.id.iv_play_fragment_bg);
		iv_pic = (ImageView)view.findViewById(R.id.iv_pic);
		tv_current_time = (TextView)view.findViewById(R.id.tv_current_time);
		tv_total_time = (TextView)view.findViewById(R.id.tv_total_time);
		sb_progress = (SeekBar)view.findViewById(R.id.sb_progress);
		iv_icon_play_or_pause = (ImageView)view.findViewById(R.id.iv_icon_play_or_pause);
		iv_icon_left = (ImageView)view.findViewById(R.id.iv_icon_left);
		iv_icon_right = (ImageView)view.findViewById(R.id.iv_icon_right);
		iv_shuf = (ImageView)view.findViewById(R.id.iv_shuf);
		iv_menu_list = (ImageView)view.findViewById(R.id.iv_menu_list);
		back = (ImageView)view.findViewById(R.id.back);
		title_layout = (RelativeLayout)view.findViewById(R.id.title_layout);
		lrc_view_full = (LrcView)view.findViewById(R.id.lrc_view_full);
		lrc_view_single = (LrcView)view.findViewById(R.id.lrc_view_single);
		iv_store = (ImageView)view.findViewById(R.id.iv_store);
		ib_download = (ImageButton)view.findViewById(R.id.ib_download);
		rl_lrcview_single = (RelativeLayout)view.findViewById(R.id.rl_lrcview_single);
		// Starts in single-line lyric mode; clicking either lyric view swaps which one is shown.
		lrc_view_full.setVisibility(View.GONE);
		iv_icon_play_or_pause.setSelected(false);
		update(mPlayService.getCurrentMusic());
		if(mPlayService.isPlaying()){
			setPlay(true);
		}else{
			setPlay(false);
		}
		if (mPlayService.getCurrentMusic() != null)
			tv_total_time.setText(SystemUtils.formatTime("mm:ss", mPlayService.getCurrentMusic().getDuration()));
		
		initPlayMode();

		if (isTranslucentStatus()) {
			setImmersion();
		}
	}

	private void setImmersion() {
		// Pads the title bar's top by the inherited height value so its content sits below the
		// translucent status bar.
		title_layout.setPadding(0, height, 0, 0);
	}
	
	/**
	 * Null is ignored and leaves the screen unchanged. The star is cleared first and set again
	 * only if collectPlayList holds a match: LOCAL entries match on the numeric id, ONLINE entries
	 * match on the musicId string. Local tracks get default artwork and loadLrc(null); online
	 * tracks get remote artwork plus a cached or fetched lyric file.
	 */
	public void update(Music music){
		if (music != null) {
			this.music = music;
			iv_store.setSelected(false);

			if(dailogPlayList!=null) {
				dailogPlayList.refreshPosition(mPlayService.getCurrentIndex());
			}
			if(music.getType()== MusicType.LOCAL){
				title.setText(music.getTitle());
				songer.setText(music.getArtist());
				sb_progress.setMax((int)music.getDuration());
				sb_progress.setProgress(0);
				tv_total_time.setText(SystemUtils.formatTime("mm:ss", music.getDuration()));
				rl_play_fragment_bg.setImageResource(R.drawable.bg_play_default);
				iv_pic.setImageResource(R.drawable.bg_play_default);
				loadLrc(null);

				for(int i=0;i<MainActivity.collectPlayList.size();i++){
					if(MainActivity.collectPlayList.get(i).getType()==MusicType.LOCAL && MainActivity.collectPlayList.get(i).getId()==music.getId()){
						iv_store.setSelected(true);
						break;
					}
				}

			}else{
				if(music.getPicUrl()!=null){
					ImageLoader.getInstance().displayImage(music.getPicUrl(),rl_play_fragment_bg,true, R.drawable.bg_play_default);
					title.setText(music.getMusicName());
					// Asks for a larger image by swapping the size token in the URL, e.g.
					// ".../100x100.jpg" becomes ".../500x500.jpg"; a URL without that token is
					// used unchanged.
					String big = music.getPicUrl().replace("100x100","500x500");
					ImageLoader.getInstance().displayImage(big,iv_pic,true, R.drawable.bg_play_default);
				}
				title.setText(music.getMusicName());
				songer.setText(music.getSongerName()==null?"未知":music.getSongerName());
				sb_progress.setMax((int)music.getDuration());
				sb_progress.setProgress(0);
				tv_total_time.setText(SystemUtils.formatTime("mm:ss", music.getDuration()));

				// When no cached file exists, getLrc fetches one asynchronously and nothing is
				// loaded here, so the lyric views keep whatever they last loaded until the reply
				// arrives.
				boolean fileExist = FileUtil.fileExist(mainActivity.getApplicationContext().getExternalFilesDir(null).getAbsolutePath()+File.separator+music.getMusicId()+".lrc");
				LogUtil.e("fileExist",""+fileExist);
				if(!fileExist) {
					getLrc(music.getMusicId());
				}else{
					loadLrc(fileDir+File.separator+music.getMusicId()+".lrc");
				}


				for(int i=0;i<MainActivity.collectPlayList.size();i++){
					if(MainActivity.collectPlayList.get(i).getType()==MusicType.ONLINE && MainActivity.collectPlayList.get(i).getMusicId().equals(music.getMusicId())){
						iv_store.setSelected(true);
						break;
					}
				}
			}

		}
	}
	
	public void setMaxProcess(int max){
		sb_progress.setMax(max);
	}

	/**
	 * Takes a position in the same units as the seek bar's max (the track duration). Only a
	 * visible lyric view is advanced. Any exception is swallowed, so a tick that arrives before
	 * init has bound the views does nothing.
	 */
	public void updateProcess(int process){
		try {
			sb_progress.setProgress(process);
			if(lrc_view_full.getVisibility()!=View.GONE){
				lrc_view_full.updateByTime(process);
			}
			if(rl_lrcview_single.getVisibility()!=View.GONE){
				lrc_view_single.updateByTime(process);
			}
		 	tv_current_time.setText(SystemUtils.formatTime("mm:ss", process));
		}catch(Exception e){
		}
	}
	
	public void setPlay(boolean isPlay){
	    iv_icon_play_or_pause.setSelected(isPlay);
	}

    @Override
    protected void setListener(){
		iv_icon_left.setOnClickListener(this);
		iv_icon_right.setOnClickListener(this);
		iv_icon_play_or_pause.setOnClickListener(this);
		iv_shuf.setOnClickListener(this);
		iv_menu_list.setOnClickListener(this);
		back.setOnClickListener(this);
		lrc_view_full.setOnClickListener(this);
		rl_lrcview_single.setOnClickListener(this);
		iv_store.setOnClickListener(this);
		ib_download.setOnClickListener(this);
		// This anonymous listener is the one actually registered, so drags go through it and not
		// through the fragment's own onStopTrackingTouch; unlike that method, it also moves the
		// visible lyric view to the new position.
		sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Keeps the elapsed label following the thumb while dragging; the player itself
				// only moves on release.
				tv_current_time.setText(SystemUtils.formatTime("mm:ss", seekBar.getProgress()));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if(seekBar == sb_progress) {
					// A seek is forwarded only when a track is loaded (playing or paused);
					// otherwise the bar snaps back to 0.
					if (mPlayService.isPlaying() || mPlayService.isPaused()) {
						int progress = sb_progress.getProgress();
						mPlayService.seekTo(progress);
						if(lrc_view_full.getVisibility()!=View.GONE){
							lrc_view_full.updateByProgress(progress);
						}
						if(rl_lrcview_single.getVisibility()!=View.GONE){
							lrc_view_single.updateByProgress(progress);
						}
					} else {
						sb_progress.setProgress(0);
					}
				}
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// 监听音量变化
		IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
		// Registered with the application context, so it has to be unregistered with that same
		// context, as onDestroy does.
		mainActivity.getApplicationContext().registerReceiver(mVolumeReceiver, filter);
	}
	
	@Override
	public void onDestroy() {
		mainActivity.getApplicationContext().unregisterReceiver(mVolumeReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};

	@Override
	public void onClick(View v) {
		// Playback buttons only ask the service to act; the play/pause icon is not changed here,
		// and setPlay has to be called once the new state is known.
		int id = v.getId();
		if(id==R.id.iv_icon_left){
			mPlayService.playPrevious();
		}else if(id==R.id.iv_icon_right){
			mPlayService.playNext();
		}else if(id==R.id.iv_icon_play_or_pause){
			mPlayService.togglePlayPause();
		}else if(id==R.id.iv_shuf){
			switchPlayMode();
		}else if(id==R.id.iv_menu_list){
			// A new dialog is built from the service's list on every tap, and the reference is
			// kept so update and the delete callback can refresh it.
			dailogPlayList = new PlayListDialog(mainActivity,R.style.Dialog_no_bg,PlayService.getMusicList2());
			dailogPlayList.setPlayListListener(PlayFMFragment.this);
			dailogPlayList.setPlayingPosition(mPlayService.getCurrentIndex());
			dailogPlayList.showDialog();
		}else if(id==R.id.back){
			mainActivity.hidePlayingFragment();
		}else if(id==R.id.rl_lrcview_single){
			lrc_view_full.setVisibility(View.VISIBLE);
			rl_lrcview_single.setVisibility(View.GONE);
		}else if(id==R.id.lrc_view_full){
			rl_lrcview_single.setVisibility(View.VISIBLE);
			lrc_view_full.setVisibility(View.GONE);
		}else if(id==R.id.iv_store){
			// The star's selected state decides the toggle: selected means collected, so a tap
			// removes the track, and otherwise adds it.
			if(!iv_store.isSelected()) {
				iv_store.setSelected(true);
				mainActivity.addCollectMusic(music);
			}else{
				iv_store.setSelected(false);
				mainActivity.cancelCollectMusic(music);
			}
		}else if(id==R.id.ib_download){
			// Only online tracks open the quality dialog; taps on local tracks do nothing.
			if(music.getType()==MusicType.ONLINE){
				DownloadQualityDialog dailogDownloadTishi = new DownloadQualityDialog(
						mainActivity, R.style.Dialog_no_bg,music);
				dailogDownloadTishi.setDownloadCallback(this);
				dailogDownloadTishi.showDialog();
			}
		}
	}
	
	/**
	 * Cycles the stored mode LOOP to SHUFFLE to ONE and back to LOOP, shows a toast for the new
	 * mode, saves it, then refreshes the icon.
	 */
	private void switchPlayMode() {
		PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
		switch (mode) {
		case LOOP:
			mode = PlayModeEnum.SHUFFLE;
			showToast(R.string.mode_shuffle);
			break;
		case SHUFFLE:
			mode = PlayModeEnum.ONE;
			showToast(R.string.mode_one);
			break;
		case ONE:
			mode = PlayModeEnum.LOOP;
			showToast(R.string.mode_loop);
			break;
		}
		Preferences.savePlayMode(mode.value());
		initPlayMode();
	}

	private void initPlayMode() {
		int mode = Preferences.getPlayMode();
		// The stored int is used directly as the drawable level, so the icon's level list picks
		// the image for that mode value.
		iv_shuf.setImageLevel(mode);
	}

	
	

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Same seek rule as the registered listener, but without moving the lyric views.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(seekBar == sb_progress) {
			if (mPlayService.isPlaying() || mPlayService.isPaused()) {
				int progress = sb_progress.getProgress();
				mPlayService.seekTo(progress);
			} else {
				sb_progress.setProgress(0);
			}
		}
	}

	@Override
	public void chosePos(int pos) {
		mPlayService.playAt(pos);
	}

	/**
	 * Runs after the dialog has removed the item at deletePos. An empty list shows the
	 * placeholder. Deleting the current track plays whatever now sits at that index. Deleting an
	 * earlier track shifts the current index down, e.g. current 5 and delete 2 gives 4. Deleting a
	 * later track needs no change.
	 */
	@Override
	public void deletPos(int deletePos) {
		if(dailogPlayList!=null){
			dailogPlayList.updateCountText();
		}
		if(PlayService.getMusicList2().size()==0){
			mPlayService.showEmptyPlaceholder();
		}else if(mPlayService.getCurrentIndex()==deletePos){
			mPlayService.playAt(deletePos);
		}else if(mPlayService.getCurrentIndex()>deletePos){
			mPlayService.decrementCurrentIndex();
		}
	}

	/**
	 * Refreshes the dialog's count, then has the service show the empty placeholder.
	 */
	@Override
	public void clear() {
		if(dailogPlayList!=null){
			dailogPlayList.updateCountText();
		}
		mPlayService.showEmptyPlaceholder();
	}

	@Override
	public void changeMode() {
		initPlayMode();
	}

	/**
	 * Used when the real duration becomes known after playback starts; it also rewinds the bar to
	 * 0.
	 */
	public void updateMax(int dur) {
		sb_progress.setMax(dur);
		sb_progress.setProgress(0);
		tv_total_time.setText(SystemUtils.formatTime("mm:ss", dur));
	}

	/**
	 * Bound to the looper of the thread that built the fragment, so writing the lyric file and
	 * loading it happen there. Message 0 carries the raw JSON in obj and the music id in its data
	 * bundle; the JSON's data.lrc text is saved as <musicid>.lrc and then loaded.
	 */
	Handler mhandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0:
					// 保存歌词文件并加载
					Gson gson = new Gson();
					LrcInfo lrcInfo = gson.fromJson(msg.obj.toString(), LrcInfo.class);
					String musicid = msg.getData().get("musicid").toString();
					String lrc = lrcInfo.getData().getLrc();

					FileUtil.writObjectIntoSDcard2(mainActivity.getApplicationContext(),fileDir,
							musicid + ".lrc", lrc);

					loadLrc(fileDir+File.separator+musicid+".lrc");
					break;
			}
		}
	};

	public void getLrc(String musicid) {
		// The pairs of the query string are sorted on "&" and passed through StringUtil.getSign;
		// the result is appended as sign, after the musicId that follows the URL returned by
		// ServerSetting.url.
		String sign = StringUtil.sortString("key=APP_KEY&phoneNo=135678908&imei=yuyuio7890876&musicId=" + musicid, "&");

		String url = ServerSetting.url("http://203.0.113.10:7777/music/onlineMusic/selectOnlineMusic?key=APP_KEY&phoneNo=135678908&imei=yuyuio7890876&musicId=") + musicid + "&sign=" + StringUtil.getSign(sign);

		RequestManager.getInstance(mainActivity).get(
				url,
				new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						// The musicid captured from the call travels with the message, so the file
						// is named after the requested track even if another track is showing when
						// the reply arrives.
						handleResponse((String) response);
					}

					public void handleResponse(String response) {
						LogUtil.e("lrc info", "" + response);
						//将返回值通过handle机制传递给主线程
						Message msg = new Message();
						msg.what = 0;
						msg.obj = response;

						Bundle bundle = new Bundle();
						bundle.putString("musicid", musicid);
						msg.setData(bundle);

						mhandle.sendMessage(msg);

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Failures are only logged; no file is written, so the next update of this
						// track tries the fetch again.
						LogUtil.e("VolleyError", "" + error);
					}
				});
	}

	/**
	 * Both lyric views always load the same file, so switching between them shows the same lyrics.
	 */
	private void loadLrc(String path) {
		lrc_view_full.loadLrcFile(path);
		lrc_view_single.loadLrcFile(path);
	}

	@Override
	public void download(Music music,int pos) {
		mainActivity.dowdload(music,pos);
	}

}
