/*
 * Runs the radio player screen. It shows and plays the station at the shared index
 * NotificationActions.currPlayPos in NotificationActions.list through the PlayManager singleton,
 * and spins the disk layout while playing. Control arrives from three places: clicks on this
 * screen, broadcasts on notification_action carrying a command extra, and message 1000 from the
 * play manager carrying a new state. The index is static shared state: left and right change it
 * first, then playCurrent pulls it back into range. The handler and the receiver are attached in
 * onCreate and detached in onDestroy.
 */
package com.example.myradioapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class ActivityRadioPlay extends BaseActivity implements View.OnClickListener {

	/**
	 * Station name for the current index.
	 */
	TextView titleText;
	/**
	 * Frequency text for the current index.
	 */
	TextView frequencyText;
	ImageView backButton;
	// 唱盘
	RelativeLayout diskLayout;
	RelativeLayout titleLayout;
	ImageView leftButton, rightButton;
	Button playPauseButton;
	Animation rotateAnimation;

	ToggleButton recToggle;
	ToggleButton timeToggle;
	ToggleButton favToggle;
	ImageView moreButton;

	PlayManager playManager;
	/**
	 * Last state passed to updatePlayState; it is only logged when play/pause is clicked.
	 */
	int playState;


	/**
	 * now play manager状态监听
	 * **/
	private Handler playHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages can still arrive while the activity is finishing, and the views are being
			// torn down then, so they are dropped.
			super.handleMessage(msg);
			if (isFinishing()) {
				LogUtils.DebugLog("PlayActivity handleMessage isFinishing what: " + msg.what);
				return;
			}
			switch (msg.what) {
			case 1000:
				// arg1 == 1 carries a new play state in arg2
				if (msg.arg1 == 1) {
					updatePlayState(msg.arg2);
				} else if (msg.arg1 == 4) {
				}
				break;
			default:
				break;
			}
		}
	};

	private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(NotificationActions.notification_action)) {
				int intExtra = intent.getIntExtra(NotificationActions.notification_intent_name, 0);
				switch (intExtra) {
				// Full stop from the notification: playback stops, the disk stops spinning and the
				// button is shown as not playing.
				case NotificationActions.service_to_activity_x: {
					Log.e("收到service广播", "x");
					playManager.stop();
					diskLayout.clearAnimation();
					if (playPauseButton.isSelected()) {
						playPauseButton.setSelected(false);
					}
				}
					break;
				case NotificationActions.service_to_activity_left: {
					Log.e("收到service广播", "left");
					// Only the lower bound is checked here and the index is not moved. A negative
					// index is reset to 0 with a toast and nothing plays; otherwise the station at
					// the index is shown and played.
					if (NotificationActions.currPlayPos < 0) {
						NotificationActions.currPlayPos = 0;
						showToast(getResources().getString(R.string.no_radio_left));
					} else {
						titleText.setText(NotificationActions.list.get(NotificationActions.currPlayPos).getName());
						frequencyText
								.setText(NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
						diskLayout.startAnimation(rotateAnimation);
						if (!playPauseButton.isSelected()) {
							playPauseButton.setSelected(true);
						}
						playManager.play(NotificationActions.list.get(NotificationActions.currPlayPos).getName(),
								NotificationActions.list.get(NotificationActions.currPlayPos).getPlay_url(), "");
					}
				}
					break;
				case NotificationActions.service_to_activity_right: {
					Log.e("收到service广播", "right");
					// An index at or past the end is clamped to the last entry, for example size 5
					// and index 5 become 4, with a toast and no playback.
					if (NotificationActions.list.size() <= NotificationActions.currPlayPos) {
						NotificationActions.currPlayPos = NotificationActions.list.size() - 1;
						showToast(getResources().getString(R.string.no_radio_right));
					} else {
						titleText.setText(NotificationActions.list.get(NotificationActions.currPlayPos).getName());
						frequencyText
								.setText(NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
						diskLayout.startAnimation(rotateAnimation);
						if (!playPauseButton.isSelected()) {
							playPauseButton.setSelected(true);
						}
						playManager.play(NotificationActions.list.get(NotificationActions.currPlayPos).getName(),
								NotificationActions.list.get(NotificationActions.currPlayPos).getPlay_url(), "");
					}
				}
					break;
				// Always restarts the current station with play rather than resume, and marks the
				// button as playing.
				case NotificationActions.service_to_activity_play: {
					diskLayout.startAnimation(rotateAnimation);
					playPauseButton.setSelected(true);
					playManager.play(NotificationActions.list.get(NotificationActions.currPlayPos).getName(),
							NotificationActions.list.get(NotificationActions.currPlayPos).getPlay_url(), "");
					Log.e("收到service广播", "play");
				}
					break;
				case NotificationActions.service_to_activity_pause: {
					diskLayout.clearAnimation();
					playPauseButton.setSelected(false);
					playManager.pause();
					Log.e("收到service广播", "pause");
				}
					break;
				default:
					break;
				}
			}
		}

	};

    /**
     * Gate for the left and right buttons. A click clears it and switchCooldownTimer sets it again
     * when it finishes.
     */
    boolean canSwitch = true;
    /**
     * Runs 2000 ms in total; the ticks do nothing and only onFinish matters, re-enabling
     * switching.
     */
    CountDownTimer switchCooldownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            canSwitch = true;
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radio_play);
		// Guards against a null list so the log line itself cannot throw.
		Log.e("ActivityRadioPlay", "size=" + (NotificationActions.list != null ? NotificationActions.list.size() : 0));
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleText = (TextView) findViewById(R.id.tv_title);
		frequencyText = (TextView) findViewById(R.id.tv_frequency);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);

		diskLayout = (RelativeLayout) findViewById(R.id.rl_disk);
		leftButton = (ImageView) findViewById(R.id.left);
		rightButton = (ImageView) findViewById(R.id.right);
		playPauseButton = (Button) findViewById(R.id.play_or_pause);

		recToggle = (ToggleButton) findViewById(R.id.toggle_btn_rec);
		timeToggle = (ToggleButton) findViewById(R.id.toggle_btn_time);
		favToggle = (ToggleButton) findViewById(R.id.toggle_btn_fav);
		moreButton = (ImageView) findViewById(R.id.iv_more);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		// The three toggles and the more button are hidden, so their listeners below only run if
		// the layout makes them visible elsewhere.
		recToggle.setVisibility(View.INVISIBLE);
		timeToggle.setVisibility(View.INVISIBLE);
		favToggle.setVisibility(View.INVISIBLE);
		moreButton.setVisibility(View.INVISIBLE);

		// Every play, pause, resume and stop on this screen goes through this shared instance.
		playManager = PlayManager.getInstance(this);
		// Play state updates come back through playHandler as message 1000 until onDestroy.
		playManager.addHandler(playHandler, true);
		// The button's selected flag is the playing flag. Clicks are ignored while the index is
		// out of range. When not selected, a stopped manager gets a fresh play and any other state
		// gets resume; when selected, playback pauses. Each branch also broadcasts the matching
		// play or pause action.
		playPauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (NotificationActions.currPlayPos < 0
						|| NotificationActions.list.size() <= NotificationActions.currPlayPos) {
				} else {
					Log.e("click=playstate", playState + "");
					if (!playPauseButton.isSelected()) {
						playPauseButton.setSelected(true);
						if (playManager.isStop()) {
							playManager.play(NotificationActions.list.get(NotificationActions.currPlayPos).getName(),
									NotificationActions.list.get(NotificationActions.currPlayPos).getPlay_url(), "");
						} else {
							playManager.resume();
						}
						diskLayout.startAnimation(rotateAnimation);
						sendBroadcastAction(NotificationActions.notification_play);
					} else {
						playPauseButton.setSelected(false);
						playManager.pause();
						diskLayout.clearAnimation();
						sendBroadcastAction(NotificationActions.notification_pause);
					}
				}
			}
		});

		recToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				showToast("不要点我,呵呵");
			}
		});
		timeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				showToast("不要点我,呵呵");
			}
		});
		favToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				showToast("不要点我,呵呵");
			}
		});
		// Must run after the views and playManager are set, because it calls playCurrent, which
		// uses both.
		initDiskView();
		// The receiver is registered only after the first playCurrent, so broadcasts sent during
		// that call are sent before this receiver is registered.
		IntentFilter filter = new IntentFilter(NotificationActions.notification_action);
		registerReceiver(notificationReceiver, filter);
	}

	/**
	 * Maps a manager state to button availability. -101 and -1 disable play/pause and show a
	 * toast; 1, 2, 3, 4 and 8 enable it; any other value only updates playState.
	 */
	private void updatePlayState(int state) {
		playState = state;
		Log.e("manager playState", playState + "");
		switch (state) {
		case -101:
			playPauseButton.setEnabled(false);
			showToast("无法播放");
			break;
		case -1:
			showToast("连接失败");
			playPauseButton.setEnabled(false);
			break;
		case 1:
		case 2:
		case 3:
			playPauseButton.setEnabled(true);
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

	/**
	 * Prepares the disk and starts playback for the current index.
	 */
	private void initDiskView() {
		if (translucentStatusBar) {
			// With a translucent status bar the content draws beneath it, so the title is pushed
			// down by its height.
			titleLayout.setPadding(0, statusBarHeight, 0, 0);
		}
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_disk);
		LinearInterpolator lir = new LinearInterpolator();
		// A linear interpolator keeps the disk turning at a constant speed instead of easing at
		// each cycle.
		rotateAnimation.setInterpolator(lir);
		diskLayout.startAnimation(rotateAnimation);
		playCurrent();
	}

	/**
	 * Sends a notification_action broadcast with the given action as its int extra.
	 */
	public void sendBroadcastAction(int action) {
		Log.e("activityRadio", "发送广播" + action);
		Intent intent = new Intent(NotificationActions.notification_action);
		intent.putExtra(NotificationActions.notification_intent_name, action);
		sendBroadcast(intent);
	}

	/**
	 * Shows and plays the station at the current index, clamping an out-of-range index instead.
	 * Clamping sends a pause broadcast and shows a toast but does not play the clamped station:
	 * index -1 becomes 0, and with 3 stations index 3 becomes 2. The next press then plays from
	 * there.
	 */
	public void playCurrent() {
		Logger.logError("currPlayPos", NotificationActions.currPlayPos + "");
		if (NotificationActions.currPlayPos < 0) {
			sendBroadcastAction(NotificationActions.notification_pause);
			NotificationActions.currPlayPos = 0;
			showToast(getResources().getString(R.string.no_radio_left));
		} else if (NotificationActions.list.size() <= NotificationActions.currPlayPos) {
			sendBroadcastAction(NotificationActions.notification_pause);
			NotificationActions.currPlayPos = NotificationActions.list.size() - 1;
			showToast(getResources().getString(R.string.no_radio_right));
		} else {
			titleText.setText(NotificationActions.list.get(NotificationActions.currPlayPos).getName());
			frequencyText.setText(NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
			diskLayout.startAnimation(rotateAnimation);
			sendBroadcastAction(NotificationActions.notification_play);
			Log.e("getPlay_url", NotificationActions.list.get(NotificationActions.currPlayPos).getPlay_url());
			playManager.play(NotificationActions.list.get(NotificationActions.currPlayPos).getName(),
					NotificationActions.list.get(NotificationActions.currPlayPos).getPlay_url(), "");
			// Selected marks the button as playing, which the play/pause listener depends on to
			// choose between pausing and starting.
			if (!playPauseButton.isSelected()) {
				playPauseButton.setSelected(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen, left and right move one station, and more only shows a toast.
		int id = v.getId();
		if (id == R.id.back) {
			finish();
		} else if (id == R.id.left) {
			// A second tap within the 2-second cooldown is ignored, so rapid taps cannot skip
			// several stations or restart playback repeatedly.
			if (canSwitch) {
				canSwitch = false;
				switchCooldownTimer.start();
				// This can reach -1; playCurrent then resets it to 0.
				NotificationActions.currPlayPos--;
				playCurrent();
			}
		} else if (id == R.id.right) {
			if (canSwitch) {
				canSwitch = false;
				switchCooldownTimer.start();
				// This can reach the list size; playCurrent then resets it to the last index.
				NotificationActions.currPlayPos++;
				playCurrent();
			}
		} else if (id == R.id.iv_more) {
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
		// Pairs with registerReceiver in onCreate, and removing the handler stops play state
		// messages to a destroyed screen.
		unregisterReceiver(notificationReceiver);
		playManager.removeHandler(playHandler);
	}

}
