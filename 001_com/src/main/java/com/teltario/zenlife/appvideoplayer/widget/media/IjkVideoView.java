package com.teltario.zenlife.appvideoplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.teltario.zenlife.appvideoplayer.services.MediaPlayerService;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one address at a time on a surface and drives the playback controls. The player is held
 * by MediaPlayerService, which releases the previous one whenever a new address is opened, so a
 * process never holds more than one.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = "IjkVideoView";

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface OnStartedListener {
        void onStarted(IMediaPlayer mp);
    }

    private IMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private MediaControlOverlay mediaController;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;

    private String url;
    private boolean advert;
    private int seekWhenPrepared;
    private int pausedPosition;
    private int bufferPercentage;

    private String videoName;
    private boolean preview;
    private boolean live;
    private String resolution;
    private int definition;
    private String playType;
    private int videoMode;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private OnStartedListener onStartedListener;

    public IjkVideoView(Context context) {
        super(context);
        init(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(surfaceCallback);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setMediaController(MediaControlOverlay controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * What the controls show of the next source: its name, whether it is a preview or live, the
     * resolutions it offers ("1,2") with the one chosen, and its play type for the 2D/3D/VR modes.
     */
    public void setVideoInfo(String videoName, boolean preview, boolean live, String resolution,
                             int definition, String playType) {
        this.videoName = videoName;
        this.preview = preview;
        this.live = live;
        this.resolution = resolution;
        this.definition = definition;
        this.playType = playType;
        if (mediaController != null) {
            mediaController.setVideoInfo(videoName, preview, live, resolution, definition, videoMode, playType);
        }
    }

    /**
     * Opens the address and starts it at seekMs once prepared. An advert plays without the
     * controls.
     */
    public void play(String url, int seekMs, boolean advert) {
        this.url = url;
        this.advert = advert;
        seekWhenPrepared = seekMs;
        targetState = STATE_PLAYING;
        openVideo();
    }

    private void openVideo() {
        if (url == null) {
            return;
        }
        IMediaPlayer player = new AndroidMediaPlayer();
        // The service releases the player it held before.
        MediaPlayerService.setPlayer(player);
        MediaPlayerService.startPlayerService(getContext());
        mediaPlayer = player;
        bufferPercentage = 0;
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnErrorListener(errorListener);
        try {
            player.setDataSource(url);
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            Log.w(TAG, "Unable to open " + url, e);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
        }
        if (mediaController != null) {
            mediaController.setEnabled(false);
            mediaController.hide();
        }
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (mediaController != null) {
                mediaController.setEnabled(true);
            }
            if (seekWhenPrepared > 0) {
                mp.seekTo(seekWhenPrepared);
                seekWhenPrepared = 0;
            }
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (mediaController != null) {
                mediaController.hide();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercentage = percent;
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            Log.w(TAG, "Error: " + what + "," + extra);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (mediaController != null) {
                mediaController.hide();
            }
            return true;
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            if (mediaPlayer != null && mediaPlayer == MediaPlayerService.getPlayer()) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            if (mediaPlayer != null && mediaPlayer == MediaPlayerService.getPlayer()) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnStartedListener(OnStartedListener listener) {
        onStartedListener = listener;
    }

    /**
     * Releases the player; with clearTargetState the view also forgets that it should play, and
     * the service holding the player is stopped.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            if (MediaPlayerService.getPlayer() == mediaPlayer) {
                MediaPlayerService.setPlayer(null);
            }
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
                MediaPlayerService.stopPlayerService(getContext());
            }
        }
    }

    /**
     * Opens the current address again where it was paused, if another view has since taken over
     * the service's player and so released this one.
     */
    public void resume() {
        if (url != null && mediaPlayer != null && MediaPlayerService.getPlayer() != mediaPlayer) {
            seekWhenPrepared = pausedPosition;
            openVideo();
        }
    }

    public boolean isInPlaybackState() {
        return mediaPlayer != null && mediaPlayer == MediaPlayerService.getPlayer()
                && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    /**
     * 0 is landscape, where the controls offer the resolution and mode switchers.
     */
    public void setOrientationConfig(int config) {
        if (mediaController != null) {
            mediaController.setOrientationConfig(config);
        }
    }

    /**
     * 0 is 2D, 1 3D and 2 VR; the plain player shows every mode flat, the controls keep the choice.
     */
    public void setVideoMode(int mode) {
        videoMode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mediaController != null && !advert) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (onStartedListener != null) {
                onStartedListener.onStarted(mediaPlayer);
            }
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            pausedPosition = getCurrentPosition();
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return !live;
    }

    @Override
    public boolean canSeekForward() {
        return !live;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
