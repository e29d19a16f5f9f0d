/*
 * Plays a queue of songs through one MediaPlayer that lives inside a bound Android service, and
 * keeps the status-bar notification, audio focus, the headphone-unplug receiver and a sleep timer
 * in step with that player. The normal path runs playAt, which resets the player, sets the data
 * source and starts an async prepare. onPrepared then calls startPlayback, which starts the
 * player, posts the progress ticker, shows the foreground notification and registers the noisy
 * receiver; pausePlayback undoes each of these. Notification buttons, start intents, focus changes
 * and completion events all drive these same methods. Clients bind through LocalBinder and then
 * set a PlaybackCallback and a KeyCodeCallback; while videoMode is on, notification buttons go to
 * the callback instead of the player.
 */
package com.gg.migumusic.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.gg.migumusic.activity.BaseActivity;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.bean.VideoBean;
import com.gg.migumusic.callback.KeyCodeCallback;
import com.gg.migumusic.notification.NotificationHelper;
import com.gg.migumusic.receiver.NoisyAudioStreamReceiver;
import com.gg.migumusic.util.CharacterParser;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.MusicUtils;
import com.gg.migumusic.util.NetworkUtils;
import com.gg.migumusic.util.PinyinComparator;
import com.gg.migumusic.util.Preferences;
import com.gg.migumusic.util.SystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PlayService extends Service implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Static queue that every method reads through getMusicList2. setMusicList replaces its
     * contents in place, so any reference a caller already holds stays valid.
     */
    private static List<Music> musicList = new ArrayList<>();

    /**
     * Filled by addActivity and emptied by removeActivity; nothing else in this class reads it.
     */
    private static final List<BaseActivity> activities = new ArrayList<>();

    /**
     * Period of progressTicker in milliseconds, which gives about ten progress updates per second.
     */
    private static final long PROGRESS_INTERVAL = 100;

    /**
     * 音频管理器
     */
    private AudioManager audioManager;

    /**
     * Created once in onCreate and set to null by release. isPlaying and isPaused check for null,
     * so they return false once the player has been released.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 当前播放音频的位置
     */
    private int currentIndex;

    /**
     * 通知类
     */
    private NotificationManager notificationManager;

    /**
     * The only receiver of playback events. Each call through it is null-checked, so the service
     * keeps running with no client attached.
     */
    private PlaybackCallback listener;

    /**
     * 当前播放的歌曲
     */
    private Music currentMusic;

    /**
     * 注册播放监听，主要是实现拔出耳机时暂停音频
     */
    private IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Registered in startPlayback and unregistered in pausePlayback, so it only listens while
     * audio is actually playing.
     */
    private NoisyAudioStreamReceiver noisyReceiver = new NoisyAudioStreamReceiver();

    /**
     * 是否处于暂停状态
     */
    private boolean paused = false;

    /**
     * 定时任务中的时间
     */
    private long timerRemaining;

    /**
     * 定时关闭的选项
     */
    private int timerOffPos = 0;

    /**
     * 获取某个字符串的拼音
     */
    CharacterParser characterParser = CharacterParser.getInstance();

    /**
     * 实现字母索引的比较器
     */
    PinyinComparator pinyinComparator = new PinyinComparator();

    /**
     * Created on the thread that constructs the service. Both tickers run there, so they share
     * fields with the callbacks without locking.
     */
    Handler handler = new Handler();

    boolean initialized = true;

    /**
     * False from the start of playAt until onPrepared. onCompletion acts only when this is true,
     * so a completion event that arrives before the new source is ready does not skip ahead in the
     * queue.
     */
    boolean prepared = false;

    /**
     * Set to true by showVideoNotification and to false by showMusicNotification. controlReceiver
     * reads it to decide whether a button goes to the video callbacks or to this player.
     */
    public boolean videoMode = false;

    //播放进度
    private Runnable progressTicker = new Runnable() {
        // Reposts itself every PROGRESS_INTERVAL whether or not anything is playing. It stops only
        // when handler.removeCallbacks removes it, and it publishes a position only while the
        // player is playing and a listener is set.
        @Override
        public void run() {
            if (isPlaying() && listener != null) {
                //更新播放进度
                listener.onPublish(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * 标记临时声音丢失时暂停是否是因为音频焦点丢失而暂停了播放
     */
    boolean pausedByFocusLoss = false;

    /**
     * Sleep-timer countdown that runs once a second. Example: setTimer(60000) stores 61000, and
     * the first run reports 60000. Later runs report 59000 and so on down to 1000. The run after
     * that brings the value to 0, clears the activity stack and releases the service.
     */
    private Runnable timerTicker = new Runnable() {
        @Override
        public void run() {
            timerRemaining -= 1000;
            if (timerRemaining > 0) {
                if (listener != null) {
                    listener.onTimer(timerRemaining);
                }
                handler.postDelayed(this, 1000);
            } else {
                // Reaching zero closes the app: the activity stack is cleared, then release stops
                // playback and stops the service.
                SystemUtils.clearStack();
                release();
            }
        }
    };

    /**
     * Handles the buttons on the playback notification. Each action has a video branch that
     * forwards to the callback and an audio branch that calls this service's own methods.
     */
    private BroadcastReceiver controlReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(NotificationHelper.ACTION_BROADCAST)) {
                // Handle what to do when button in Notification is clicked
                int actions = intent.getIntExtra(NotificationHelper.EXTRA_NAME, 0);
                LogUtil.e("actions", "actions");
                switch (actions) {
                    case NotificationHelper.ACTION_PLAY_OR_PAUSE: {
                        LogUtil.e("notification_status_play", "notification_status_play");
                        if (videoMode) {
                            if (listener != null) {
                                listener.playOrPauseViode();
                            }
                        } else {
                            togglePlayPause();
                        }

                        break;
                    }
                    // Pause only, unlike the toggle case above. pausePlayback returns at once if
                    // nothing is playing.
                    case 10000010: {
                        LogUtil.e("notification_status_pause", "notification_status_pause");
                        if (videoMode) {
                            if (listener != null) {
                                listener.playOrPauseViode();
                            }
                        } else {
                            pausePlayback();
                        }
                        break;
                    }
                    case NotificationHelper.ACTION_LEFT: {
                        LogUtil.e("notification_status_left", "notification_status_left");
                        if (videoMode) {
                            if (listener != null) {
                                listener.preVideo();
                            }
                        } else {
                            playPrevious();
                        }
                        break;
                    }
                    case NotificationHelper.ACTION_RIGHT: {
                        LogUtil.e("notification_status_right", "notification_status_right");
                        if (videoMode) {
                            if (listener != null) {
                                listener.nextVideo();
                            }
                        } else {
                            playNext();
                        }

                        break;
                    }
                    // Removes the notification, lets the video side shut down if it is active,
                    // then clears the activity stack and releases the player. release ends with
                    // stopSelf.
                    case NotificationHelper.ACTION_CLOSE: {
                        LogUtil.e("notification_status_x", "notification_status_x");
                        notificationManager.cancel(NotificationHelper.NOTIFICATION_ID);
                        if (videoMode) {
                            if (listener != null) {
                                listener.destoryVideoServie();
                            }
                        }
                        SystemUtils.clearStack();
                        release();
                        break;
                    }
                    case NotificationHelper.ACTION_OPEN_PLAYER: {
                        // 打开主界面
                        Intent dialogIntent = new Intent(getBaseContext(), MainActivity.class);
                        // A service is not an activity, so the activity must be started in a new
                        // task.
                        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplication().startActivity(dialogIntent);

                        break;
                    }
                }
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //获取手机的连接服务管理器，这里是连接管理器类
                ConnectivityManager mConnectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {

                    LogUtil.e("netInfo.getType(", netInfo.getType() + "");
                    // netWorkState uses 0 for Wi-Fi, 1 for mobile and 2 for no network. playAt
                    // checks for 2 and onPrepared checks for 1. Other network types leave the
                    // previous value in place.
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        NetworkUtils.netWorkState = 0;
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        NetworkUtils.netWorkState = 1;
                    }

                } else {
                    NetworkUtils.netWorkState = 2;
                }

            }
        }
    };

    /**
     * Registered twice in onCreate: as a plain receiver for connectivity and media-scanner
     * broadcasts, and as an app-only receiver for "download_update".
     */
    private BroadcastReceiver systemReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //获取手机的连接服务管理器，这里是连接管理器类
                ConnectivityManager mConnectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {

                    LogUtil.e("netInfo.getType(", netInfo.getType() + "");
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        NetworkUtils.netWorkState = 0;
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        NetworkUtils.netWorkState = 1;
                    }

                } else {
                    NetworkUtils.netWorkState = 2;
                }

            } else if (intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
                // After a media scan, rebuild the local song list and report its new size.
                refreshAfterScan();


            } else if (intent.getAction().equals("download_update")) {

                // The rescan runs first so that the downloaded file is already in nativePlayList
                // when the title lookup below runs.
                refreshAfterScan();
                Music music = (Music) intent.getSerializableExtra("music");
                String name = intent.getStringExtra("name");
                if (music != null) {
                    //铃声
                    if ("ring".equals(music.getFlag())) {
                        LogUtil.e("ring", music.getMusicName());
                        // Takes the first scanned song whose title equals the "name" extra and
                        // sets it as the default ringtone through its media-store id.
                        for (int i = 0; i < MainActivity.nativePlayList.size(); i++) {
                            if (MainActivity.nativePlayList.get(i).getTitle().equals(name)) {
                                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                                        RingtoneManager.TYPE_RINGTONE, Uri.parse("content://media/external/audio/media/"
                                                + MainActivity.nativePlayList.get(i).getId()));
                                break;
                            }
                        }
                    }
                }
                return;

            }
        }
    };

    /**
     * Receives the local song count after each rescan in refreshAfterScan. It is called there
     * without a null check, so it must be set before any rescan broadcast arrives.
     */
    public KeyCodeCallback nativeNum;

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The completion and prepared listeners are attached here, before any call to playAt can
        // start a prepare.
        mediaPlayer = new MediaPlayer();

        //完成监听注册
        mediaPlayer.setOnCompletionListener(this);
        //准备监听注册
        mediaPlayer.setOnPreparedListener(this);

        // 注册控制通知栏的广播
        IntentFilter filter = new IntentFilter(NotificationHelper.ACTION_BROADCAST);
        // Only broadcasts from this app can reach the notification-control receiver.
        registerAppReceiver(controlReceiver, filter);

        IntentFilter filter2 = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        filter2.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);

        // Connectivity and media-scanner broadcasts come from the system, so this registration is
        // not restricted to the app.
        registerReceiver(systemReceiver, filter2);

        // 下载完成的广播只来自本应用
        registerAppReceiver(systemReceiver, new IntentFilter("download_update"));

        // 申请请求分配音频焦点
        audioManager.requestAudioFocus(PlayService.this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Returning false makes MediaPlayer call onCompletion after an error. The prepared flag is
        // what keeps that call from advancing the queue during a failed prepare.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                LogUtil.e("setOnErrorListener", i + "," + i1);
                return false;
            }
        });
    }

    /**
     * From API 33 the receiver is marked not exported, so only this app's broadcasts reach it.
     * Older versions take no flag, so there the sender must hold the app's signature permission.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, "com.teltario.launcher3.permission.APP_BROADCAST", null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Each bind returns a new binder, but every binder hands back this same service instance.
        return new LocalBinder();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handles the three media actions sent through startService. START_NOT_STICKY means the
        // system does not recreate the service after killing it unless new intents are pending.
        if (intent != null && intent.getAction() != null) {

            if (intent.getAction().equals("com.gg.migumusic.ACTION_MEDIA_PLAY_PAUSE")) {
                togglePlayPause();
            } else if (intent.getAction().equals("com.gg.migumusic.ACTION_MEDIA_NEXT")) {
                playNext();
            } else if (intent.getAction().equals("com.gg.migumusic.ACTION_MEDIA_PREVIOUS")) {
                playPrevious();
            }
        }
        return START_NOT_STICKY;
    }

    public static List<Music> getMusicList2() {
        // Returns the live static list itself, so a caller that changes it changes the playing
        // queue.
        return musicList;
    }

    /**
     * 设置音乐列表，并调用Preferences.saveMusicList()保存
     */
    public void setMusicList(List<Music> List1) {

        // The list is cleared and refilled rather than reassigned, and the result is written to
        // Preferences so that restoreState can load it later.
        musicList.clear();
        musicList.addAll(List1);
        Preferences.saveMusicList(getMusicList2());
        LogUtil.e("setMusicList", "setMusicList saveMusicList");
    }

    /** 添加activity到集合 */
    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * Rescans the device into nativePlayList, gives each song a sort letter and sorts the list by
     * pinyin. It then reloads the saved queue and position and picks the current song only if none
     * is set yet.
     */
    public void refreshMusicList() {
        MainActivity.nativePlayList.clear();
        MusicUtils.scanMusic(this, MainActivity.nativePlayList);
        Collections.sort(assignSortLetters(MainActivity.nativePlayList), pinyinComparator);
        // 恢复上一次的播放列表和位置
        restoreState();
        // An index of -1 is the marker set by showEmptyPlaceholder, so no current song is picked
        // then.
        if (!getMusicList2().isEmpty() && currentIndex != -1) {
            // 恢复上一次播放的歌曲
            currentMusic = currentMusic == null ? getMusicList2().get(currentIndex) : currentMusic;
        }


    }

    /**
     * 重写该方法来实现歌曲播放完成之后的下一首播放逻辑
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.e("onCompletion", mp + "");
        // In single-repeat mode the same index plays again. Every other mode goes through
        // playNext, which applies shuffle or moves forward with wrap-around.
        if (prepared) {
            PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
            switch (mode) {
                // 单曲循环，重新播放当前歌曲
                case ONE:
                    playAt(currentIndex);
                    break;
                default:
                    playNext();
                    break;
            }
        }
    }

    public void setListener(PlaybackCallback listener) {
        this.listener = listener;

    }

    /**
     * 播放指定位置的歌曲
     *
     * @param position
     *            指定位置 为负数时，播放列表的最后一首 大于等于列表的长度时，播放列表的第一首歌曲
     * @return 播放的位置，无法播放时返回-1
     */
    public int playAt(int position) {
        // Cleared first so that any completion reported while the player is being reset is
        // ignored.
        prepared = false;
        // 如果列表为空，直接返回-1
        if (getMusicList2().isEmpty()) {
            return -1;
        }
        // 如果请求的位置为负数，直接播放列表的最后一首音频
        if (position < 0) {
            // Out-of-range positions wrap around. With 5 songs, -1 becomes 4 and 5 becomes 0, so
            // playNext and playPrevious loop the list in every mode.
            position = getMusicList2().size() - 1;
        } else if (position >= getMusicList2().size()) {
            // 如果请求的位置超过音频列表的数量，播放列表的第一首歌
            position = 0;
        }
        // Playing audio ends video mode, so the video side is told to shut down first.
        if (videoMode) {
            if (listener != null) {
                listener.destoryVideoServie();
            }

        }
        currentIndex = position;
        // 得到当前需要播放的音乐
        currentMusic = getMusicList2().get(currentIndex);

        // 在线歌曲没网提示
        if (currentMusic.getType() == MusicType.ONLINE && NetworkUtils.netWorkState == 2) {
            // currentIndex and currentMusic already point to the new song when this returns -1,
            // and the position is not saved.
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
            pausePlayback();
            return -1;
        }
        try {

            // 直接发起回调，更新播放的音乐
            if (listener != null) {
                // The client is told about the new song before preparing starts, so the interface
                // updates without waiting for onPrepared.
                listener.onChange(currentMusic);
            }

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            // MediaPlayer accepts setDataSource only in its idle state, and reset returns it to
            // that state from any other state.
            mediaPlayer.reset();

            // 播放本地歌曲
            if (currentMusic.getType() == MusicType.LOCAL || currentMusic.getIsDownload() == 1) {
                // 需要设置路径来进行播放
                mediaPlayer.setDataSource(currentMusic.getUri());
            } else {

                //播放在线资源
                LogUtil.e("mPlayingMusic.getDurl2()", currentMusic.getDurl2());
                // Online songs that have not been downloaded play from the getDurl2 address; local
                // or downloaded songs play from their stored uri.
                mediaPlayer.setDataSource(currentMusic.getDurl2());
            }

            // 回调会在准备完成之后回调
            LogUtil.e("prepareAsync", "1");
            // Returns at once; playback continues in onPrepared.
            mediaPlayer.prepareAsync();
            LogUtil.e("prepareAsync", "2");

        } catch (IOException e) {
            // If setDataSource fails, the error is only logged; the position below is still saved
            // and returned.
            e.printStackTrace();
        }

        Preferences.saveCurrentPos(currentIndex);

        return currentIndex;
    }

    /**
     * 播放指定的音乐
     *
     * @param music
     *            需要播放的音乐
     */
    public void playMusic(Music music) {
        // Plays a song that may not be in the queue. It always uses the song's uri, prepares
        // synchronously on the calling thread and starts right away instead of waiting for
        // onPrepared. currentIndex is set to 0.
        currentMusic = music;
        currentIndex = 0;
        try {
            // 当前列表中没有该音乐
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                Log.d("PlayService", "stop");
            }

            mediaPlayer.reset();

            mediaPlayer.setDataSource(currentMusic.getUri());
            mediaPlayer.prepare();

            startPlayback();
            if (listener != null) {
                listener.onChange(currentMusic);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果当前正在播放音频则暂停
     * 如果播放已经暂停恢复播放
     * 如果播放已经停止开始新的播放
     */
    public void togglePlayPause() {

        // Three cases: pause if playing, resume if paused, otherwise start the current index from
        // the beginning.
        if (isPlaying()) {
            pausePlayback();
        } else if (isPaused()) {
            // -1 is the empty-queue marker set by showEmptyPlaceholder.
            if (getCurrentIndex() == -1) {
                Toast.makeText(this, "没有可以播放的歌曲", Toast.LENGTH_SHORT).show();
            } else {
                resumePlayback();
            }
        } else {
            playAt(getCurrentIndex());
        }
    }

    /**
     * 音频开始-播放逻辑
     */
    private void startPlayback() {

        // Shared start routine for onPrepared, playMusic and resumePlayback. On the MediaPlayer,
        // start continues from the pause point when the player is paused, or begins when it is
        // freshly prepared.
        LogUtil.e("start（）", "1");
        mediaPlayer.start();
        if (currentMusic.getType() == MusicType.ONLINE) {
            // An online song's length is only known once it has been prepared, so it is stored on
            // the Music and sent to the client here.
            currentMusic.setDuration(mediaPlayer.getDuration());
            // 发送在线歌曲的最大播放时间
            if (listener != null) {
                listener.onUpdateOnlineMax(mediaPlayer.getDuration());
            }
        }
        LogUtil.e("start（）", "2");

        paused = false;

        // 实现进度的追踪
        handler.post(progressTicker);

        // 显示通知
        showMusicNotification(currentMusic, true);

        if (listener != null) {
            listener.playStart();
        }


        /**
         *  注册Receiver
         */
        try {

            // Registering here and unregistering in pausePlayback means unplugging headphones only
            // matters while audio plays. The try block absorbs the exception if registration
            // fails.
            registerReceiver(noisyReceiver, noisyFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 播放暂停
     *
     * @return 返回暂停时的位置
     */
    public int pausePlayback() {
        // Returns -1 if nothing is playing, otherwise the index that was playing.
        if (!isPlaying()) {
            return -1;
        }
        mediaPlayer.pause();

        paused = true;

        handler.removeCallbacks(progressTicker);

        // The notification is rebuilt with the paused state, which keeps the service in the
        // foreground while paused.
        onMusicChanged(currentMusic);

        showMusicNotification(currentMusic, false);

        LogUtil.e("", "取消注册mNoisyReceiver1");
        /**
         * Unregister receiver
         */
        try {

            // unregisterReceiver throws if the receiver is not registered; the catch absorbs that.
            unregisterReceiver(noisyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onPlayerPause();
        }

        return currentIndex;
    }

    /**
     * 停止当前的播放（在播放另一首指定的歌曲之前）
     */
    public void stop() {
        // Stops the player and the progress updates, but leaves the paused flag and the
        // notification as they were.
        if (isPlaying()) {
            mediaPlayer.stop();
        }
        handler.removeCallbacks(progressTicker);
    }

    /**
     * 播放恢复
     *
     * @return 返回恢复时的位置
     */
    public int resumePlayback() {
        // Returns -1 if already playing. Otherwise it goes through startPlayback and then reports
        // the resume.
        if (isPlaying()) {
            return -1;
        }

        startPlayback();

        if (listener != null) {
            listener.onPlayerResume();
        }

        return currentIndex;
    }

    /**
     * 根据播放模式播放下一首歌曲
     *
     * @return 播放的位置，无法播放时返回-1
     */
    public int playNext() {
        int index;
        // Shuffle picks a random index, which may be the current song. LOOP, ONE and sequential
        // mode all step forward by one, and playAt turns the step past the end into index 0.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());

        switch (mode) {
            // 随机播放模式
            case SHUFFLE:
                // 列表为空时无法随机选取
                if (getMusicList2().isEmpty()) {
                    index = -1;
                    break;
                }
                Random random = new Random();
                // With 4 songs, nextInt returns an index from 0 to 3.
                currentIndex = random.nextInt(getMusicList2().size());
                index = playAt(currentIndex);
                break;
            // 列表循环，单曲循环下，切歌时做一样的操作
            case LOOP:
                index = playAt(currentIndex + 1);
                break;
            case ONE:
                index = playAt(currentIndex + 1);
                break;
            // 顺序播放
            default:
                index = playAt(currentIndex + 1);
                break;
        }

        return index;
    }

    /**
     * 根据播放模式播放上一首歌曲
     *
     * @return 播放的位置，无法播放时返回-1
     */
    public int playPrevious() {
        int index;
        // Mirror of playNext: non-shuffle modes step back by one, and playAt turns -1 into the
        // last index.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());

        switch (mode) {
            // 随机播放模式
            case SHUFFLE:
                // 列表为空时无法随机选取
                if (getMusicList2().isEmpty()) {
                    index = -1;
                    break;
                }
                Random random = new Random();
                currentIndex = random.nextInt(getMusicList2().size());
                index = playAt(currentIndex);
                break;
            // 列表循环，单曲循环下，切歌时做一样的操作
            case LOOP:
                index = playAt(currentIndex - 1);
                break;
            case ONE:
                index = playAt(currentIndex - 1);
                break;
            // 顺序播放
            default:
                index = playAt(currentIndex - 1);
                break;
        }

        return index;
    }

    /**
     * seek到指定的位置继续播放
     * @param msec 目标位置（毫秒）
     */
    public void seekTo(int msec) {
        // Seeks only when there is a started or paused track, and publishes the target position at
        // once instead of waiting for the next tick.
        if (isPlaying() || isPaused()) {
            mediaPlayer.seekTo(msec);
            if (listener != null) {
                listener.onPublish(msec);
            }
        }
    }

    /**
     * 如果音频已经开始播放返回true，否则返回false
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        // Depends only on the paused flag, which startPlayback clears and pausePlayback or
        // showEmptyPlaceholder sets.
        return mediaPlayer != null && paused;
    }

    /**
     * 返回当前正在播放的歌曲的下标
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 将当前播放的歌曲下标减一并保存
     */
    public void decrementCurrentIndex() {
        // The lowered value is saved, so a later restoreState loads it.
        currentIndex--;
        Preferences.saveCurrentPos(currentIndex);
    }

    /**
     * 返回当前播放的歌曲类
     */
    public Music getCurrentMusic() {
        return currentMusic;
    }

    /**
     * 恢复上一次播放的歌曲位置和音乐列表
     */
    public void restoreState() {
        // The saved position is loaded before the list. setMusicList saves the list again as a
        // side effect.
        currentIndex = Preferences.getCurrentPos();

        // 恢复音乐列表
        if (Preferences.getMuiscList() != null) {
            setMusicList(Preferences.getMuiscList());
        }
    }

    /**
     * show a notification with specific content for this music,<br>
     * and the currently Playing state.
     */
    private void showMusicNotification(Music music, boolean isPlay) {
        // Build the notification object
        String mTitle, mAuthor;
        // Local songs use their title and artist fields; online songs use their music name and
        // singer name.
        if (music.getType() == MusicType.LOCAL) {
            mTitle = music.getTitle();
            mAuthor = music.getArtist();
        } else {
            mTitle = music.getMusicName();
            mAuthor = music.getSongerName();
        }

        videoMode = false;

        // Calling startForeground again with the same id replaces the notification and keeps the
        // service in the foreground.
        startForeground(
                NotificationHelper.NOTIFICATION_ID,
                NotificationHelper.createNotification(this, mTitle, mAuthor, isPlay,
                        notificationManager));

    }

    //播放视频显示通知
    public void showVideoNotification(VideoBean videoBean, boolean isPlay) {
        String mTitle, mAuthor;
        mTitle = videoBean.getName();
        mAuthor = videoBean.getFm();

        // Once this is set, notification buttons go to the callback's video methods until the next
        // music notification.
        videoMode = true;

        startForeground(
                NotificationHelper.NOTIFICATION_ID,
                NotificationHelper.createNotification(this, mTitle, mAuthor, isPlay,
                        notificationManager));
    }

    /**
     * 暂停播放时会调用该方法，目前为空实现
     */
    private void onMusicChanged(Music playingMusic) {

    }

    /**
     * 焦点改变时会回调该方法
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // 重新获得焦点
            case AudioManager.AUDIOFOCUS_GAIN:
                // 是否需要在此继续播放
                if (pausedByFocusLoss) {
                    pausedByFocusLoss = false;
                    resumePlayback();
                }
                break;
            // 永久丢失焦点如被其他播放器抢占
            case AudioManager.AUDIOFOCUS_LOSS:
            // 短暂丢失焦点，如来电
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // 瞬间丢失焦点，如通知
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // All three kinds of focus loss pause playback; none of them lowers the volume
                // instead.
                if (isPlaying()) {
                    pausePlayback();
                    pausedByFocusLoss = true;
                }
                break;
        }

    }

    /**
     * 开始一个milli长的定时器，到时后关闭服务
     *
     * @param milli 定时时长（毫秒），不大于0时关闭定时器
     */
    public void setTimer(long milli) {
        // Any running countdown is cancelled first, so repeated calls never run two timers at
        // once.
        stopTimer();
        if (milli > 0) {
            // 增加一秒用作倒计时补偿
            timerRemaining = milli + 1000;
            handler.post(timerTicker);
        } else {
            // A value of zero or below only cancels, and reports 0 so the client can show the
            // timer as off.
            timerRemaining = 0;
            // 关闭定时器
            if (listener != null) {
                listener.onTimer(timerRemaining);
            }
        }
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        handler.removeCallbacks(timerTicker);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true;
    }

    /**
     * 释放播放器资源并停止服务
     */
    public void release() {
        // Pausing first unregisters the noisy receiver and updates the notification. The player is
        // then released and set to null before the service stops itself.
        pausePlayback();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopSelf();
    }

    /**
     * 根据歌曲名的拼音首字母为每首歌曲设置排序字母
     *
     * @param date 歌曲列表
     * @return 设置好排序字母的列表
     */
    private List<Music> assignSortLetters(List<Music> date) {
        // 为每条记录填充字母参数,依据为本地音乐的名字
        for (int i = 0; i < date.size(); i++) {
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getTitle());
            // 利用正则表达式来判断首个字符是否为字母
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // The first letter of the pinyin is uppercased: a pinyin starting with "n" sorts under
            // "N", while a digit or other symbol goes under "#".
            if (sortString.matches("[A-Z]")) {
                date.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                date.get(i).setSortLetters("#");
            }
        }
        return date;

    }

    @Override
    public void onDestroy() {

        // Removes the notification, both receivers and the focus listener that onCreate set up.
        notificationManager.cancel(NotificationHelper.NOTIFICATION_ID);
        unregisterReceiver(controlReceiver);
        unregisterReceiver(systemReceiver);
        audioManager.abandonAudioFocus(this);
    }

    /**
     * 当播放列表为空时，添加占位符
     */
    public void showEmptyPlaceholder() {
        // Shows a placeholder song when the queue is empty and sets currentIndex to -1, the marker
        // that togglePlayPause and refreshMusicList check.
        final Music noMusic = new Music();
        noMusic.setTitle("暂时没有音乐");
        noMusic.setArtist("示例音乐");
        noMusic.setDuration(0);
        noMusic.setType(MusicType.LOCAL); /* 使用本地音乐资源 */
        currentIndex = -1;

        // If nothing is playing, only the client is updated. Otherwise the player is paused by
        // hand, the notification shows the placeholder, audio focus is released and the noisy
        // receiver is unregistered.
        if (!isPlaying()) {
            if (listener != null) {
                listener.onChange(noMusic);
            }

        } else {
            mediaPlayer.pause();

            paused = true;

            handler.removeCallbacks(progressTicker);

            // 通知栏显示为一首音频，没有资源的
            showMusicNotification(noMusic, false);

            audioManager.abandonAudioFocus(this);

            LogUtil.e("", "取消注册mNoisyReceiver2");
            unregisterReceiver(noisyReceiver);

            if (listener != null) {
                listener.onChange(noMusic);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LogUtil.e("onPrepared", "1");
        // Completion events count from here on.
        prepared = true;

        // An online song that has not been downloaded, with the Wi-Fi-only preference on and a
        // mobile connection, is not started. The player has not started yet, so pausePlayback
        // returns at once; the track stays prepared and the dialog asks the user what to do.
        if (currentMusic.getType() == MusicType.ONLINE && currentMusic.getIsDownload() == 0) {

            if (Preferences.getWlanOff() && NetworkUtils.netWorkState == 1) {
                LogUtil.e("onPrepared", "2");
                // 停止
                pausePlayback();
                // 提示当前为移动网络
                if (listener != null) {
                    listener.showWlanDialog();
                }
            } else {
                LogUtil.e("onPrepared", "3");
                startPlayback();
            }

        } else {
            LogUtil.e("onPrepared", "4");
            startPlayback();
        }
    }

    /**
     * Stores which sleep-timer option the client selected; the service itself only keeps the
     * value.
     */
    public int getTimerOffPos() {
        return timerOffPos;
    }

    public void setTimerOffPos(int choiceTimerOffPos) {
        timerOffPos = choiceTimerOffPos;
    }

    /**
     * Rebuilds the local list and restores the queue, then reports the local song count through
     * nativeNum and logs each queue entry.
     */
    public void refreshAfterScan() {

        refreshMusicList();

        // 通知本地歌曲的数量
        nativeNum.onKeyCode(MainActivity.nativePlayList.size());
        LogUtil.e("media容器的大小", getMusicList2().size() + "");

        for (int i = 0; i < getMusicList2().size(); i++) {
            LogUtil.e("getMusicList()里面的东西", i + getMusicList2().get(i).getTitle());
        }

    }

    /**
     * Gives bound clients in the same process direct access to this service.
     */
    public class LocalBinder extends Binder
    {
        public PlayService getService() {
            // Return this instance of PlayService so clients can call public methods
            return PlayService.this;
        }
    }

    public KeyCodeCallback getNativeNum() {
        return nativeNum;
    }

    public void setNativeNum(KeyCodeCallback nativeNum) {
        this.nativeNum = nativeNum;
    }
}
