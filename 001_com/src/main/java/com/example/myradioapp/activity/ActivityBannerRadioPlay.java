/*
 * Plays and controls the banner station at the shared index NotificationActions.currPlayPos in
 * NotificationActions.list_banner, showing its name and frequency and rotating the disk layout
 * while playback is on. Button clicks call PlayManager directly and broadcast notification_play or
 * notification_pause on notification_action. The registered receiver takes service_to_activity
 * codes on that same action to pause, resume, stop or play the station at the current index.
 * playHandler, added to PlayManager in initPlayer, enables or disables the play/pause button from
 * state messages, and the selected state of playPauseButton stands for playing.
 */
package com.example.myradioapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.soltetro.manager.PlayManager;
import cn.soltetro.utils.LogUtils;

import com.example.myradioapp.R;
import com.example.myradioapp.util.Logger;
import com.example.myradioapp.common.NotificationActions;

public class ActivityBannerRadioPlay extends BaseActivity implements View.OnClickListener {

	RelativeLayout titleLayout;
	TextView titleText ;
	TextView frequencyText ;
	ImageView backButton;

	RelativeLayout diskLayout;
	ImageView leftButton ;
	ImageView rightButton ;
	Button playPauseButton ;

  ToggleButton recToggle ;
  ToggleButton timeToggle ;
  ToggleButton favToggle ;
  ImageView moreButton ;


	Animation rotateAnimation ;

	/**
	 * Shared player obtained in initPlayer; every playback call in this class goes through it.
	 */
	PlayManager playManager ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radio_play);
		
		titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		titleText = (TextView)findViewById(R.id.tv_title);
		frequencyText = (TextView) findViewById(R.id.tv_frequency);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		
		diskLayout = (RelativeLayout)findViewById(R.id.rl_disk);
		leftButton = (ImageView)findViewById(R.id.left);
		rightButton = (ImageView)findViewById(R.id.right);
	    playPauseButton = (Button)findViewById(R.id.play_or_pause);


		recToggle = (ToggleButton)findViewById(R.id.toggle_btn_rec);
		timeToggle = (ToggleButton)findViewById(R.id.toggle_btn_time);
		favToggle = (ToggleButton)findViewById(R.id.toggle_btn_fav);
		moreButton = (ImageView)findViewById(R.id.iv_more);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);


		// The record, timer and favourite toggles and the more button are hidden here, even though
		// listeners are attached to the toggles below and the more button routes to onClick.
		recToggle.setVisibility(View.INVISIBLE);
		timeToggle.setVisibility(View.INVISIBLE);
		favToggle.setVisibility(View.INVISIBLE);
		moreButton.setVisibility(View.INVISIBLE);

		playPauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks are ignored unless currPlayPos is a valid index, from 0 to
				// list_banner.size() - 1.
				if (NotificationActions.currPlayPos >=0 && NotificationActions.list_banner.size() > NotificationActions.currPlayPos){
					// Not selected means not playing, so this branch starts playback and marks the
					// button selected.
					if(!playPauseButton.isSelected()){
						playPauseButton.setSelected(true);
						sendBroadcastAction(NotificationActions.notification_play);
						diskLayout.startAnimation(rotateAnimation);
						// A stopped player is given the station's name and URL again; otherwise
						// the paused stream is resumed.
						if (playManager.isStop()){
							playManager.play(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getPlay_url(), "");
						}else
							playManager.resume();
					} else{
						playPauseButton.setSelected(false);
						playManager.pause();
						sendBroadcastAction(NotificationActions.notification_pause);
						diskLayout.clearAnimation();
					}
				}
			}
		});
    // Each of the three toggles only shows the same toast and changes no playback state.
    recToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
          showToast("不要点我,呵呵");
        }
    });

		timeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				showToast("不要点我,呵呵");
			}
		});

		favToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				showToast("不要点我,呵呵");
			}
		});

		// initPlayer uses the views found above, so it runs after them; the receiver registered
		// here is unregistered in onDestroy.
		initPlayer();
		IntentFilter filter = new IntentFilter(NotificationActions.notification_action);
		registerReceiver(notificationReceiver,filter);
	}

	/**
	 * Broadcasts the code as an int extra under notification_intent_name on notification_action,
	 * the same action this activity listens for.
	 */
	public void sendBroadcastAction(int value){
		Log.e("activityRadio","发送广播"+value);
		Intent intent = new Intent(NotificationActions.notification_action);
		intent.putExtra(NotificationActions.notification_intent_name,value);
		sendBroadcast(intent);
	}
	private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(NotificationActions.notification_action)){
				// A missing extra reads as 0; codes that match no case are ignored.
				int actions = intent.getIntExtra(NotificationActions.notification_intent_name,0);
				switch (actions){
					case NotificationActions.service_to_activity_pause://暂停
						diskLayout.clearAnimation();
						playPauseButton.setSelected(false);
						Log.e("收到service广播","pause");
						playManager.pause();
						break;
					case NotificationActions.service_to_activity_left://上一个
						Log.e("收到service广播","left");
						// Only a negative index is handled here: it is reset to 0 with a toast and
						// nothing plays; otherwise the station at the current index is shown and
						// played.
						if (NotificationActions.currPlayPos < 0){
							NotificationActions.currPlayPos = 0;
							showToast(getResources().getString(R.string.no_radio_left));
						} else{
							titleText.setText(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName());
							frequencyText.setText(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
							diskLayout.startAnimation(rotateAnimation);
							if(!playPauseButton.isSelected()){
								playPauseButton.setSelected(true);
							}
							playManager.play(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getPlay_url(), "");
						}
						break;
					case NotificationActions.service_to_activity_right://下一个
						Log.e("收到service广播","right");
						// An index at or past the end is clamped to the last entry, e.g. 3 with
						// three stations becomes 2, and nothing plays; otherwise the current
						// station is shown and played.
						if (NotificationActions.list_banner.size() <= NotificationActions.currPlayPos){
							NotificationActions.currPlayPos = NotificationActions.list_banner.size() - 1;
							showToast(getResources().getString(R.string.no_radio_right));
						} else {
							titleText.setText(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName());
							frequencyText.setText(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
							diskLayout.startAnimation(rotateAnimation);
							if(!playPauseButton.isSelected()){
								playPauseButton.setSelected(true);
							}
							playManager.play(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getPlay_url(), "");
						}
						break;
					case NotificationActions.service_to_activity_play://播放
						diskLayout.startAnimation(rotateAnimation);
						playPauseButton.setSelected(true);
						playManager.resume();
						Log.e("收到service广播","play");
						break;
					// After stop, the play click's isStop check decides whether the URL is played
					// again or the stream resumed.
					case NotificationActions.service_to_activity_x://停止
						Log.e("收到service广播","x");
						playManager.stop();
						diskLayout.clearAnimation();
						if (playPauseButton.isSelected()) {
							playPauseButton.setSelected(false);
						}
						break;
					default:
						break;
				}
			}
		}
	};
	
	/**
	 * Receives the messages PlayManager posts after addHandler; they are dropped once the activity
	 * is finishing, so views are not touched during teardown.
	 */
	private Handler playHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			if (isFinishing()) {
				LogUtils.DebugLog("PlayActivity handleMessage isFinishing what: "+msg.what);
				return;
			}
			switch (msg.what) {
			case 1000:
				// Only what 1000 with arg1 1 changes the UI, passing arg2 as the play state; arg1
				// 4 is accepted but does nothing.
				if (msg.arg1 == 1) {
					updatePlayState(msg.arg2);
				}else if (msg.arg1 == 4){
					
				}
				break;

			default:
				break;
			}
		};
	};
	
	/**
	 * The rotate animation must be loaded before playCurrent starts it. playHandler is added to
	 * the PlayManager from getInstance, so its state messages reach updatePlayState until
	 * onDestroy removes it.
	 */
	private void initPlayer(){
		
		// translucentStatusBar and statusBarHeight are inherited from BaseActivity; the padding
		// keeps the title below the status bar.
		if (translucentStatusBar) {
			titleLayout.setPadding(0, statusBarHeight, 0, 0);
		}
		playManager = PlayManager.getInstance(this);
		playManager.addHandler(playHandler, true);
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_disk);
		// A linear interpolator gives the disk a constant rotation speed.
		LinearInterpolator lir = new LinearInterpolator();  
		rotateAnimation.setInterpolator(lir);
		// The disk starts spinning even when playCurrent then finds the index out of range and
		// plays nothing.
		diskLayout.startAnimation(rotateAnimation);
		playCurrent();
	}
	
	

	// 播放状态变化时切换播放按钮是否可用
	private void updatePlayState(int playState) {
		Log.e("manager playState", playState+"");
		// States -101, -1, 1, 2 and 3 disable the play/pause button and 4 and 8 enable it; any
		// other state leaves it as it is, and a disabled button takes no clicks.
		switch (playState) {
		case -101:
			playPauseButton.setEnabled(false);
			break;
		case -1:
			playPauseButton.setEnabled(false);
			
			break;
		case 1:
		case 2:
		case 3:
			playPauseButton.setEnabled(false);
			break;
		case 4:
			playPauseButton.setEnabled(true);
			break;
		case 8:
			playPauseButton.setEnabled(true);
			break;

		default:
			break;
		}
	}

	public void playCurrent(){
		Logger.logError("currPlayPos", NotificationActions.currPlayPos+"");
		// The index is range-checked before use: with three stations, -1 becomes 0 and 3 becomes
		// 2, each with a toast and no playback, so a press past either end only moves the index
		// back.
		if (NotificationActions.currPlayPos < 0){
			NotificationActions.currPlayPos = 0;
			showToast(getResources().getString(R.string.no_radio_left));
		} else if (NotificationActions.list_banner.size() <= NotificationActions.currPlayPos){
			// With an empty list this sets the index to -1.
			NotificationActions.currPlayPos = NotificationActions.list_banner.size() - 1;
			showToast(getResources().getString(R.string.no_radio_right));
		} else {
			titleText.setText(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName());
			frequencyText.setText(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
			playManager.play(NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getPlay_url(), "");
			diskLayout.startAnimation(rotateAnimation);
			// The play broadcast tells listeners on notification_action that playback started from
			// the activity.
			sendBroadcastAction(NotificationActions.notification_play);
			if(!playPauseButton.isSelected()){
				playPauseButton.setSelected(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back){//返回按钮
			finish();
		}else if (id == R.id.left){
			// The index changes before playCurrent checks it, which clamps it back when it leaves
			// the list.
			NotificationActions.currPlayPos--;
			playCurrent();
		} else if(id == R.id.right){
			NotificationActions.currPlayPos++;
			playCurrent();
		} else if(id == R.id.iv_more){
			showToast("敬请期待");
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

	}
	@Override
	protected void onDestroy() {

		super.onDestroy();
		// The receiver registered in onCreate is unregistered, and playHandler is removed, undoing
		// the addHandler call in initPlayer.
		unregisterReceiver(notificationReceiver);
		playManager.removeHandler(playHandler);
	}
}
