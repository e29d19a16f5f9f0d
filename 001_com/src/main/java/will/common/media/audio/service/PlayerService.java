/*
 * Runs audio playback as a started Android service that owns one PlayerEngine, publishes it
 * through the AudioPlayer singleton, and takes play, pause, next, previous and stop commands as
 * start intents, including those sent by its own notification buttons. Engine events arrive
 * through playerCallback, which forwards them to the singleton's listener and takes or drops the
 * Wi-Fi and wake locks. canPlay checks the user's network preferences and requests audio focus
 * before playback starts. Phone calls and audio focus changes pause playback, and playback resumes
 * only if one of those listeners caused the pause. An ongoing notification shows the current track
 * and is rebuilt on each track or play-state change.
 */
package will.common.media.audio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.mine.ZLMineTracksActivity;
import com.teltario.zenlife.appwidget.IntentActivity;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.ZLAlbum;
import com.google.gson.Gson;

import will.common.media.audio.AudioPlayer;
import will.common.media.audio.engine.PlayerEngine;
import will.common.media.audio.engine.PlayerEngineImpl;
import will.common.media.audio.engine.PlayerEngineListener;
import will.common.media.audio.model.PlaylistEntry;
import will.common.media.audio.receiver.KeyEventReceiver;
import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class PlayerService extends Service {

	/**
	 * Each action string is matched in onStartCommand, and updateNotification attaches them to its
	 * buttons as service intents.
	 */
	public static final String ACTION_PLAY = "play";
	public static final String ACTION_PAUSE = "pause";
	public static final String ACTION_NEXT = "next";
	public static final String ACTION_PREV = "prev";
	public static final String ACTION_STOP = "stop";
	public static final String ACTION_BIND_LISTENER = "bind_listener";

	/**
	 * Every notify and cancel uses this one id, so each rebuild replaces the previous notification
	 * instead of adding one.
	 */
	private static final int NOTIFICATION_ID = 80072019;
	private WifiManager.WifiLock wifiLock;
	private WifiManager wifiManager;
	private TelephonyManager telephonyManager;
	private NotificationManager notificationManager = null;
	private PhoneStateListener phoneStateListener;
	/**
	 * Set only when the call listener paused a playing engine, so returning to idle resumes only
	 * that pause.
	 */
	private boolean pausedByCall = false;
	/**
	 * Set only when a focus loss paused a playing engine, so regaining focus resumes only that
	 * pause.
	 */
	private boolean pausedByFocus = false;
	private PlaylistEntry currentEntry;
	private PlayerEngine player;
	/**
	 * External listener from AudioPlayer, refreshed by ACTION_BIND_LISTENER; every forward in
	 * playerCallback checks it for null.
	 */
	private PlayerEngineListener playerListener;
	/**
	 * Static, so it is shared by every instance of the service; acquireWakeLock creates it only
	 * when null and releaseWakeLock nulls it again.
	 */
	private static PowerManager.WakeLock wakeLock = null;
	/**
	 * Last state passed to updateNotification, reused when a late image load redraws the
	 * notification.
	 */
	private boolean playing;

	@Override
	public IBinder onBind(Intent intent) {
		// No binding is offered, so the service is driven only through start intents.
		return null;
	}

	AudioManager audioManager;
	/**
	 * Example: a transient loss while playing pauses and sets the flag, and a later
	 * AUDIOFOCUS_GAIN plays and clears it; any other case, such as a gain while already playing,
	 * just clears the flag.
	 */
	private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			Log.d("PlayerService", "focusChange:" + focusChange);
			if (player == null) {
				return;
			}
			try {
				// 失去焦点时暂停；重新获得焦点且暂停由焦点引起时恢复播放
				if (AudioManager.AUDIOFOCUS_GAIN != focusChange
						&& player.isPlaying()) {
					player.pause();
					pausedByFocus = true;
				} else if (AudioManager.AUDIOFOCUS_GAIN == focusChange
						&& pausedByFocus && !player.isPlaying()) {
					player.play();
					pausedByFocus = false;
				} else {
					pausedByFocus = false;
				}
			} catch (Exception ignored) {
			}
		}
	};

	@Override
	public void onCreate() {
		Log.d("PlayerService", "onCreate");
		// The callback is attached right after creation, so the canPlay gate applies before the
		// engine can play anything.
		player = new PlayerEngineImpl();
		player.setListener(playerCallback);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// Any non-idle state, such as ringing or off-hook, pauses a playing engine.
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String pNumber) {
				if (state == TelephonyManager.CALL_STATE_IDLE) {
					if (pausedByCall && !player.isPlaying()) {
						player.play();
					}
					pausedByCall = false;
				} else {
					if (player != null && player.isPlaying()) {
						pausedByCall = true;
						player.pause();
					}
				}
			}
		};
		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager.createWifiLock(AudioPlayer.LOG_TAG);
		// Not reference counted, so one release frees the lock no matter how many times canPlay
		// acquired it.
		wifiLock.setReferenceCounted(false);

		// Publishes the engine so other code can reach it; onDestroy sets it back to null.
		AudioPlayer.getInstance().setEngine(player);

		playerListener = AudioPlayer.getInstance().getEngineListener();

		// 设置媒体按键监听
		audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
		audioManager.registerMediaButtonEventReceiver(new ComponentName(this,
				KeyEventReceiver.class));

		// Clears a notification that may be left over from an earlier run of the service.
		cancelNotification();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		// With START_STICKY the system may restart the service with a null intent, and that case
		// only clears the notification.
		int res = START_STICKY;
		Log.d("PlayerService", "onStartCommand intent:" + intent);
		if (intent == null) {
			cancelNotification();
		} else {
			String action = intent.getAction();
			if (action.equals(ACTION_STOP)) {
				// Stops the service only if startId is the latest start request.
				stopSelfResult(startId);
			} else if (action.equals(ACTION_BIND_LISTENER)) {
				playerListener = AudioPlayer.getInstance().getEngineListener();
			} else {
				// Runs before every playback action so the engine plays whatever playlist
				// AudioPlayer currently holds.
				syncPlayMode();
				if (action.equals(ACTION_PLAY)) {
					player.play();
				} else if (action.equals(ACTION_PAUSE)) {
					player.pause();
				} else if (action.equals(ACTION_NEXT)) {
					player.playNext();
				} else if (action.equals(ACTION_PREV)) {
					player.playPrevious();
				}
			}
		}
		return res;
	}

	private void syncPlayMode() {
		// Compares references, so the playlist is replaced only when AudioPlayer holds a different
		// object.
		if (player.getPlaylist() != AudioPlayer.getInstance().getPlaylist()) {
			player.setPlaylist(AudioPlayer.getInstance().getPlaylist());
		}
	}

	@Override
	public void onDestroy() {
		Log.d("PlayerService", "onDestroy");
		wifiLock.release();
		releaseWakeLock();
		AudioPlayer.getInstance().setEngine((PlayerEngine) null);
		// The engine is detached from the singleton before it is stopped, and afterwards the focus
		// listener returns early because player is null.
		player.stop();
		player = null;
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		notificationManager.cancel(NOTIFICATION_ID);
		if (null != audioManager && null != audioFocusListener) {
			audioManager.abandonAudioFocus(audioFocusListener);
		}

		// Fetches the AudioManager again, then unregisters the same media button receiver that
		// onCreate registered.
		audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
		audioManager.unregisterMediaButtonEventReceiver(new ComponentName(this,
				KeyEventReceiver.class));

		cancelNotification();
		super.onDestroy();
	}

	private PlayerEngineListener playerCallback = new PlayerEngineListener() {
		@Override
		public void onProgress(int seconds, int duration) {

			if (playerListener != null) {
				playerListener.onProgress(seconds, duration);
			}

		}

		@Override
		public void onTrackChanged(PlaylistEntry playlistEntry) {
			// Stored before updateNotification, because that method reads currentEntry and returns
			// early while it is null.
			currentEntry = playlistEntry;
			updateNotification(true);
			if (playerListener != null) {
				playerListener.onTrackChanged(playlistEntry);
			}
		}

		@Override
		public void onBuffering(int percent) {
			if (playerListener != null) {
				playerListener.onBuffering(percent);
			}
		}

		@Override
		public void onStopped() {
			// Releases both locks and removes the notification before telling the outside
			// listener.
			wifiLock.release();
			releaseWakeLock();
			notificationManager.cancel(NOTIFICATION_ID);
			if (playerListener != null) {
				playerListener.onStopped();
			}
		}

		@Override
		public boolean canPlay() {
			// Both locks are taken before any check. Example: if wifi_only is true and Wi-Fi is
			// disabled, the result is false. If roaming_protection is left at its default of true,
			// Wi-Fi is off and the phone is roaming, the result is also false. isWifiEnabled
			// reports whether the Wi-Fi radio is on, not whether it is connected.
			boolean canPlay = false;
			wifiLock.acquire();
			acquireWakeLock();
			if (playerListener == null || playerListener.canPlay()) {

				boolean wifiOnly = PreferenceManager.getDefaultSharedPreferences(
						PlayerService.this).getBoolean("wifi_only", false);
				if (!wifiOnly || wifiManager.isWifiEnabled()) {

					boolean roamingProtection = PreferenceManager.getDefaultSharedPreferences(
							PlayerService.this).getBoolean("roaming_protection", true);
					if (wifiManager.isWifiEnabled() || !roamingProtection
							|| !telephonyManager.isNetworkRoaming()) {
						// 申请焦点

						audioManager = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
						// Drops any earlier request held by this listener, then asks for full
						// focus on the music stream.
						audioManager.abandonAudioFocus(audioFocusListener);
						audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
								AudioManager.AUDIOFOCUS_GAIN);
						updateNotification(true);
						canPlay = true;
					}
				}
			}
			// On refusal the locks are dropped again, but only while nothing is playing, so an
			// ongoing track keeps them.
			if (!canPlay && !player.isPlaying()) {
				wifiLock.release();
				releaseWakeLock();
			}
			return canPlay;
		}

		@Override
		public void onPaused() {
			wifiLock.release();
			releaseWakeLock();
			if (playerListener != null) {
				playerListener.onPaused();
			}
			// Redraws the notification in the paused state, so it shows the play button.
			updateNotification(false);
		}

		@Override
		public void onError() {
			wifiLock.release();
			releaseWakeLock();
			if (playerListener != null) {
				playerListener.onError();
			}
			// Removes the notification and shows a toast after forwarding the error.
			cancelNotification();
			NetworkUtils2.showToast(PlayerService.this, "播放失败，找不到歌曲");
		}
	};

	private void updateNotification(final boolean playing) {
		// The image comes from the entry's album first. If that is blank, it comes from the cached
		// album JSON stored under "album" plus the album id, so id 42 is read from "album42".
		if (currentEntry == null) {
			return;
		}
		this.playing = playing;
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
		final RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.zl_music_player);
		mRemoteViews.setViewVisibility(R.id.defaultMusicIcon, View.VISIBLE);
		mRemoteViews.setViewVisibility(R.id.musicIcon, View.GONE);
		mRemoteViews.setImageViewResource(R.id.defaultMusicIcon, R.drawable.zl_music_notification);
		String image = currentEntry.getAlbum().getImage();
		// 如果播放列表中图片为空 读缓存
		if (NetworkUtils2.isBlank(image)) {
			String albumId = currentEntry.getAlbum().getId();
			if (albumId != null) {
				String cacheId = String.format("%s%s", "album", albumId);
				Cache cache = ZenLifeDatabase.getCache(cacheId);
				if (cache != null && cache.content != null) {
					ZLAlbum theAlbum = new Gson().fromJson(cache.content, ZLAlbum.class);
					image = theAlbum.getPoster();
				}
			}
		}
		if (!NetworkUtils2.isBlank(image)) {
			final String poster = image;
			// Volley reports isImmediate when a cached bitmap comes back during get, so the bitmap
			// goes into these views before the notify below. A later response instead rebuilds the
			// whole notification with the saved play state, and that rebuild finds the bitmap in
			// cache. Responses for a different URL are ignored.
			ImageCacheManager.getInstance().getImageLoader(true).get(poster, new ImageLoader.ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {

				}

				@Override
				public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
					if (imageContainer != null && imageContainer.getBitmap() != null && poster.equals(imageContainer.getRequestUrl())) {
						if (isImmediate) {
							mRemoteViews.setViewVisibility(R.id.defaultMusicIcon, View.GONE);
							mRemoteViews.setViewVisibility(R.id.musicIcon, View.VISIBLE);
							mRemoteViews.setImageViewBitmap(R.id.musicIcon, imageContainer.getBitmap());
						} else {
							updateNotification(PlayerService.this.playing);
						}
					}
				}
			});
		}

		mRemoteViews.setTextViewText(R.id.musicSingerTv, currentEntry.getAlbum().getArtistName());
		mRemoteViews.setTextViewText(R.id.musicNameTv, currentEntry.getTrack().getName());

		Intent intent = null;
		// 播放/暂停
		if (playing) {
			mRemoteViews.setInt(R.id.playBtn, "setBackgroundResource",
					R.drawable.zl_music_player_btn_pause_notify_selector);
			intent = createServiceIntent();
			intent.setAction(ACTION_PAUSE);
			mRemoteViews.setOnClickPendingIntent(R.id.playBtn,
					PendingIntent.getService(this, 0, intent, 0));
		} else {
			mRemoteViews.setInt(R.id.playBtn, "setBackgroundResource",
					R.drawable.zl_music_player_btn_play_notify_selector);
			intent = createServiceIntent();
			intent.setAction(ACTION_PLAY);
			mRemoteViews.setOnClickPendingIntent(R.id.playBtn,
					PendingIntent.getService(this, 0, intent, 0));
		}

		intent = createServiceIntent();
		intent.setAction(ACTION_PREV);
		mRemoteViews.setOnClickPendingIntent(R.id.prevBtn,
				PendingIntent.getService(this, 0, intent, 0));

		intent = createServiceIntent();
		intent.setAction(ACTION_NEXT);
		mRemoteViews.setOnClickPendingIntent(R.id.nextBtn,
				PendingIntent.getService(this, 0, intent, 0));

		intent = createServiceIntent();
		intent.setAction(ACTION_STOP);
		mRemoteViews.setOnClickPendingIntent(R.id.closeBtn,
				PendingIntent.getService(this, 0, intent, 0));

		// 跳转到播放界面
		intent = createTracksIntent();
		intent.putExtra("isPlayList", true);
		mRemoteViews.setOnClickPendingIntent(R.id.musicIconLayout,
				PendingIntent.getActivity(this, 0, intent, 0));
		mRemoteViews.setOnClickPendingIntent(R.id.contentLayout,
				PendingIntent.getActivity(this, 0, intent, 0));

		mBuilder.setContent(mRemoteViews).setWhen(System.currentTimeMillis())
				.setTicker(currentEntry.getTrack().getName()).setPriority(Notification.PRIORITY_MAX)
				.setOngoing(true).setSmallIcon(R.drawable.zl_music_notification)
				.setOnlyAlertOnce(true).setContentIntent(createContentIntent());

		Notification n = mBuilder.build();
		// The ongoing flag is also set directly on the built notification, so it cannot be swiped
		// away.
		n.flags |= Notification.FLAG_ONGOING_EVENT;
		notificationManager.notify(NOTIFICATION_ID, n);
	}

	private void cancelNotification() {
		try{
			// A failed cancel is only logged and never reaches the caller.
			notificationManager.cancel(NOTIFICATION_ID);
		}catch(Exception e){
			Log.e("PlayerService", "notify cancle fail");
		}
	}

	protected Intent createServiceIntent() {
		// Explicit intent to this service; callers set the action.
		Intent intent = new Intent(this, PlayerService.class);
		return intent;
	}

	protected Intent createTracksIntent() {
		Intent intent = new Intent(this, ZLMineTracksActivity.class);
		return intent;
	}

	@Override
	public void onTrimMemory(int level) {
		Log.d("PlayerService", " onTrimMemory level:" + level);
		if (level == 80) {//TRIM_MEMORY_COMPLETE
			// Frees the locks and the notification but does not stop the engine.
			wifiLock.release();
			releaseWakeLock();
			cancelNotification();
		}
		super.onTrimMemory(level);
	}

	private PendingIntent createContentIntent() {
		// Launcher-style intent to IntentActivity, used as the notification's content intent.
		Intent contentIntent = new Intent(Intent.ACTION_MAIN);
		contentIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		contentIntent.setClassName(getPackageName(), IntentActivity.class.getName());
		return PendingIntent.getActivity(this, 0, contentIntent, 0);
	}

	private void acquireWakeLock() {
		// Created only when none exists, so repeated canPlay calls hold at most one partial wake
		// lock, which keeps the CPU running while the screen is off.
		if (null == wakeLock) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this
					.getClass().getCanonicalName());
			wakeLock.acquire();
		}
	}

	private void releaseWakeLock() {
		// Released only if held, then nulled so the next acquire creates a fresh lock.
		if (null != wakeLock && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}
