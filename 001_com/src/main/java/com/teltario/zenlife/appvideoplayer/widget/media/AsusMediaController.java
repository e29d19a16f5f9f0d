/*
 * Overlays playback controls on a video: a play/pause button, a seek bar with current and total
 * time, back and direction buttons, a purchase panel, and two pop-up switchers for resolution and
 * video mode. It reads playback state from the MediaPlayerControl given to setMediaPlayer and
 * reports user actions to a MediaControlCallback. A main-thread Handler drives the timed work:
 * while the overlay is shown and the player plays it refreshes progress about once a second, it
 * hides the overlay after a timeout, and it swaps the play/pause icon. setVideoInfo decides which
 * widgets a video gets, setOrientationConfig shows or hides the switchers per orientation setting,
 * and a second Handler polls the position while a preview plays.
 */
package com.teltario.zenlife.appvideoplayer.widget.media;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.Locale;

public class AsusMediaController extends FrameLayout {
    /**
     * Message codes for messageHandler.
     */
    private static final int MSG_SHOW_PROGRESS = 2;

    /**
     * Values carried in arg1 of MSG_STATE_CHANGED messages and read by setPlayState.
     */
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 0;
    /**
     * Milliseconds the overlay stays up after show() before MSG_FADE_OUT hides it.
     */
    private static final int DEFAULT_TIMEOUT = 5000;
    private static final int MSG_FADE_OUT = 1;
    private static final int MSG_STATE_CHANGED = 3;
    private MediaControlCallback mCallback;
    private ImageView pauseButton;
    private Button buyNowButton;
    private SeekBar progressBar;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateProgress leaves
     * the bar and time labels alone and the refresh loop stops rescheduling itself.
     */
    private boolean userDragging;
    private View bottomPanel;
    private View topPanel;
    private TextView videoNameView;
    private ImageView backButton;
    private View buyPanel;
    private ImageView directionButton;
    private View switcherPlaceHolder;
    private EasySwitcher videoModeSwitcher;
    private EasySwitcher formatSwitcher;
    private MediaController.MediaPlayerControl player;
    private View rootView;
    private View anchorView;
    private TextView endTime;
    private TextView currentTime;
    /**
     * Whether the overlay is visible; showWithTimeout sets it, hide clears it, and resetVisibility
     * clears it to force the full show steps again.
     */
    private boolean controllerShown;
    private AudioManager audioManager;
    /**
     * formatter writes into this buffer; formatTime empties it before each use so results do not
     * pile up.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * Built by setVideoInfo and read later by setOrientationConfig to decide whether each switcher
     * has more than one choice to show.
     */
    private ArrayList<String> resolutionList;
    private ArrayList<String> videoModeList;
    private Context context;

    public AsusMediaController(Context context) {
        super(context);
        init(context);
    }

    public AsusMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsusMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates right away, so the view fields are bound by the time the constructor returns.
     */
    private void init(Context context) {
        this.context = context;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        inflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the preview poll after reattaching, since onDetachedFromWindow removes it;
        // removing first keeps a single pending run.
        if (previewPolling) {
            handler.removeCallbacks(periodicRunnable);
            handler.postDelayed(periodicRunnable, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the preview poll while the view is off screen.
        handler.removeCallbacks(periodicRunnable);
        super.onDetachedFromWindow();
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        // Refreshes the icon at once to match the new player's state.
        updatePlayButton();
    }

    public void setAnchorView(View view) {
        // showWithTimeout and hide do nothing until an anchor is set, and showWithTimeout also
        // needs the anchor attached to a window.
        anchorView = view;
    }

    protected View inflate() {
        LayoutInflater systemService = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as parent, so the layout's children become children of this
        // FrameLayout.
        rootView = View.inflate(context, R.layout.video_media_controller, this);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Optional views are null-checked, but the direction button is dereferenced directly, so the
     * layout must contain it.
     */
    private void bindViews(View v) {
        pauseButton = v.findViewById(R.id.pause);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(playPauseListener);
            // When called from the constructor the callback is still null, so
            // setMediaPlayerCallback reports the button instead.
            if (mCallback != null) {
                mCallback.onPauseButtonAttached(pauseButton);
            }
        }

        backButton = v.findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(backListener);
        }
        buyNowButton = v.findViewById(R.id.btn_buy_now);
        if (buyNowButton != null) {
            buyNowButton.setOnClickListener(buyNowListener);
        }
        progressBar = v.findViewById(R.id.mediacontroller_progress);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                progressBar.setOnSeekBarChangeListener(seekListener);
            }
            // Progress uses a fixed 0..1000 scale independent of duration; updateProgress and
            // onProgressChanged convert between this scale and milliseconds.
            progressBar.setMax(1000);
        }
        endTime = v.findViewById(R.id.time);
        currentTime = v.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());


        directionButton = v.findViewById(R.id.direction);
        directionButton.setOnClickListener(directionListener);

        topPanel = v.findViewById(R.id.media_controller_panel_top);
        bottomPanel = v.findViewById(R.id.media_controller_panel_bottom);
        buyPanel = v.findViewById(R.id.buy_panel);
        videoNameView = v.findViewById(R.id.video_name);
        switcherPlaceHolder = v.findViewById(R.id.switcher_place_holder);
        videoModeSwitcher = v.findViewById(R.id.video_mode_switcher);
        if (videoModeSwitcher != null) {
            videoModeSwitcher.setEasySwitcherCallback(videoModeCallback);
        }
        formatSwitcher = v.findViewById(R.id.video_format_switcher);
        if (formatSwitcher != null) {
            formatSwitcher.setEasySwitcherCallback(formatCallback);
        }
    }

    public void show() {
        showWithTimeout(DEFAULT_TIMEOUT);
    }

    /**
     * Only ever disables widgets, so setEnabled sets the flag first and then calls this; the
     * player must be set whenever the pause button or bar exists.
     */
    private void disableUnsupported() {
        try {
            if (pauseButton != null && !player.canPause()) {
                pauseButton.setEnabled(false);
            }
            if (progressBar != null && !player.canSeekBackward() && !player.canSeekForward()) {
                progressBar.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    /**
     * The first show (not yet shown, anchored, attached) refreshes progress, focuses pause,
     * applies capability limits and makes the layout visible. Every call then refreshes the icon
     * and kicks a progress update; a nonzero timeout replaces any pending fade-out, while 0 adds
     * none and leaves an already queued fade-out in place.
     */
    public void showWithTimeout(int timeout) {
        if (!controllerShown && anchorView != null && anchorView.getWindowToken() != null) {
            updateProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            disableUnsupported();
            rootView.setVisibility(VISIBLE);
            controllerShown = true;
        }
        updatePlayButton();
        // Starts the refresh loop in messageHandler, which keeps going only while shown, playing
        // and not dragging.
        messageHandler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        if (timeout != 0) {
            messageHandler.removeMessages(MSG_FADE_OUT);
            Message msg = messageHandler.obtainMessage(MSG_FADE_OUT);
            messageHandler.sendMessageDelayed(msg, timeout);
        }
    }

    public boolean isShowing() {
        return controllerShown;
    }

    /**
     * Stops the progress loop and makes the layout invisible; a fade-out still queued later calls
     * hide again, which then does nothing.
     */
    public void hide() {
        if (anchorView == null) {
            return;
        }
        if (controllerShown) {
            try {
                messageHandler.removeMessages(MSG_SHOW_PROGRESS);
                rootView.setVisibility(INVISIBLE);
            } catch (IllegalArgumentException ex) {
                Log.w("MediaController", "already removed");
            }
            controllerShown = false;
        }
    }

    /**
     * Example: 3725000 ms is 3725 s, so 1 hour, 2 minutes and 5 seconds, giving 1:02:05; 65000 ms
     * has no hours and gives 01:05.
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours,
                minutes, seconds).toString() : formatter.format
                ("%02d:%02d", minutes, seconds)
                .toString();
    }

    /**
     * Returns the player position in ms, or 0 when there is no player or while dragging, leaving
     * the widgets untouched in that case.
     */
    private int updateProgress() {
        int position;
        if (player != null && !userDragging) {
            position = player.getCurrentPosition();
            int duration = player.getDuration();
            if (progressBar != null) {
                if (duration > 0) {
                    // Scales in long to avoid int overflow: 90000 ms of 360000 ms gives 250. A
                    // zero or negative duration skips this to avoid dividing by zero.
                    long pos = 1000L * position / duration;
                    progressBar.setProgress((int) pos);
                }
                int percent = player.getBufferPercentage();
                // Buffer percent 0..100 times 10 fits the 1000 scale, so 45% becomes 450.
                progressBar.setSecondaryProgress(percent * 10);
            }
            if (endTime != null) {
                endTime.setText(formatTime(duration));
            }
            if (currentTime != null) {
                currentTime.setText(formatTime(position));
            }
        } else {
            position = 0;
        }
        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showWithTimeout(0);
                break;
            case MotionEvent.ACTION_UP:
                hide();
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
        }
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        showWithTimeout(DEFAULT_TIMEOUT);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean uniqueDown;
        // Ignores key repeats and key-up, so each press toggles or hides once.
        if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            uniqueDown = true;
        } else {
            uniqueDown = false;
        }
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (uniqueDown) {
                    togglePlayback();
                    showWithTimeout(DEFAULT_TIMEOUT);
                    if (pauseButton != null) {
                        pauseButton.requestFocus();
                    }
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_PLAY:
                // Play and pause keys act only when the player is in the opposite state, so
                // repeated presses do nothing.
                if (uniqueDown && !player.isPlaying()) {
                    player.start();
                    updatePlayButton();
                    showWithTimeout(DEFAULT_TIMEOUT);
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (uniqueDown && player.isPlaying()) {
                    player.pause();
                    updatePlayButton();
                    showWithTimeout(DEFAULT_TIMEOUT);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_MUTE:
            case KeyEvent.KEYCODE_CAMERA:
                // Volume, mute and camera keys go to normal dispatch without touching the
                // overlay's timeout.
                handled = super.dispatchKeyEvent(event);
                break;
            // Back and menu report handled for both down and up, but only the first down hides the
            // overlay.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                if (uniqueDown) {
                    hide();
                }
                break;
            default:
                // Other keys, e.g. navigation, keep the overlay up for another timeout and then
                // dispatch normally.
                showWithTimeout(DEFAULT_TIMEOUT);
                handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, so the icon names the action
     * a tap will take.
     */
    private void updatePlayButton() {
        if (pauseButton != null && player != null) {
            if (player.isPlaying()) {
                pauseButton.setImageResource(R.drawable.video_pause_selector);
            } else {
                pauseButton.setImageResource(R.drawable.video_play_selector);
            }
        }
    }

    /**
     * A Handler built with no Looper binds to the creating thread's looper, so this view must be
     * built on the UI thread.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_PROGRESS:
                    int pos = updateProgress();
                    if (!userDragging && controllerShown && player.isPlaying()) {
                        Message msg1 = obtainMessage(MSG_SHOW_PROGRESS);
                        // Aligns the next tick to the next whole second of playback: at 12340 ms
                        // the delay is 1000 - 340 = 660 ms.
                        sendMessageDelayed(msg1, 1000 - pos % 1000);
                    }
                    break;
                case MSG_FADE_OUT:
                    hide();
                    break;
                case MSG_STATE_CHANGED:
                    // arg1 carries STATE_PLAYING or STATE_PAUSED from togglePlayback.
                    setPlayState(msg.arg1);
                    break;
            }
        }
    };

    public void resetVisibility() {
        // Clearing the flag first makes showWithTimeout redo the full show steps even if the
        // overlay is already marked shown.
        controllerShown = false;
        showWithTimeout(DEFAULT_TIMEOUT);
    }

    /**
     * Sets the icon from the passed state rather than querying the player; any value other than
     * STATE_PLAYING shows the play icon.
     */
    private void setPlayState(int state) {
        if (rootView != null && pauseButton != null) {
            if (state == STATE_PLAYING) {
                pauseButton.setImageResource(R.drawable.video_pause_selector);
            } else {
                pauseButton.setImageResource(R.drawable.video_play_selector);
            }
        }
    }

    private final View.OnClickListener playPauseListener = new View.OnClickListener() {
        public void onClick(View v) {
            togglePlayback();
            showWithTimeout(DEFAULT_TIMEOUT);
        }
    };

    private final View.OnClickListener backListener = new View.OnClickListener() {
        public void onClick(View v) {
            mCallback.onBackClicked();
        }
    };

    private final View.OnClickListener buyNowListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Reports false to onPreviewStateChanged, while the preview poll reports true.
            mCallback.onPreviewStateChanged(false);
        }
    };

    /**
     * Pauses or starts the player, then posts MSG_STATE_CHANGED so the icon changes on a later
     * handler turn; only the pause branch notifies the callback, which must then be set.
     */
    private void togglePlayback() {
        Message message = new Message();
        if (player.isPlaying()) {
            message.arg1 = STATE_PAUSED;
            player.pause();
            mCallback.onPaused();
        } else {
            message.arg1 = STATE_PLAYING;
            player.start();
        }
        message.what = MSG_STATE_CHANGED;
        messageHandler.sendMessage(message);
    }

    private Handler handler = new Handler();
    private boolean previewPolling;

    // While a preview plays, enables the buy-now state once playback reaches ten minutes.
    private Runnable periodicRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && mCallback != null) {
                int curSec = player.getCurrentPosition() / 1000;
                // Tests the minutes field within the current hour: 615 s gives 10 and fires, while
                // 3700 s gives 1 and does not.
                if (curSec / 60 % 60 >= 10) {
                    mCallback.onPreviewStateChanged(true);
                }
            }
            // Reposts itself every second even with no player or callback; only
            // onDetachedFromWindow or a new preview call removes it.
            handler.postDelayed(periodicRunnable, 1000);
        }
    };

    public void setVideoInfo(String videoName, boolean isPreview, boolean isLive, String
            resolution, int currentResolution, int currentVideoMode, String playType) {
        if (isPreview) {
            // Every preview call restarts the single run of periodicRunnable.
            previewPolling = true;
            handler.removeCallbacks(periodicRunnable);
            handler.postDelayed(periodicRunnable, 1000);
        }
        // Live hides the seek bar and times; on-demand shows the times and swaps the seek bar for
        // the buy panel when previewing. This block runs only if all four views exist.
        if (progressBar != null && currentTime != null && endTime != null && buyPanel != null) {
            if (isLive) {
                progressBar.setVisibility(GONE);
                currentTime.setVisibility(GONE);
                endTime.setVisibility(GONE);
                if (isPreview) {
                    buyPanel.setVisibility(VISIBLE);
                } else {
                    buyPanel.setVisibility(GONE);
                }
            } else {
                currentTime.setVisibility(VISIBLE);
                endTime.setVisibility(VISIBLE);
                if (isPreview) {
                    buyPanel.setVisibility(VISIBLE);
                    progressBar.setVisibility(GONE);
                } else {
                    buyPanel.setVisibility(GONE);
                    progressBar.setVisibility(VISIBLE);
                }
            }
        }
        if (videoNameView != null && videoName != null) {
            videoNameView.setText(videoName);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(VISIBLE);
        }
        if (directionButton != null) {
            directionButton.setVisibility(VISIBLE);
        }
        // A switcher with no list or one option is hidden; otherwise its items are set and the
        // current value is used as an index into that list.
        resolutionList = buildResolutionList(resolution);
        if (formatSwitcher != null) {
            if (resolutionList == null || resolutionList.size() <= 1) {
                formatSwitcher.setVisibility(GONE);
            } else {
                formatSwitcher.setItems(resolutionList);
                formatSwitcher.setSelectedIndex(currentResolution);
            }
        }
        videoModeList = buildVideoModeList(playType);
        if (videoModeSwitcher != null) {
            if (videoModeList == null || videoModeList.size() <= 1) {
                videoModeSwitcher.setVisibility(GONE);
            } else {
                videoModeSwitcher.setItems(videoModeList);
                videoModeSwitcher.setSelectedIndex(currentVideoMode);
            }
        }
    }

    private ArrayList<String> buildVideoModeList(String playType) {
        ArrayList<String> result = null;
        Log.i("MediaController", "playType=" + playType);
        // A null or "1" play type yields null, which hides the mode switcher; any other value
        // offers 2D, 3D and VR.
        if (null != playType && !"1".equals(playType)) {
            result = new ArrayList<>();
            result.add("2D");
            result.add("3D");
            result.add("VR");
        }
        return result;
    }

    private ArrayList<String> buildResolutionList(String resolution) {
        Resources res = context.getResources();
        ArrayList<String> result;
        if (resolution == null) {
            result = null;
        } else {
            result = new ArrayList<>();
            // Splits a comma list such as "2,1" and sorts it as strings to "1","2", so labels
            // follow code order rather than input order; "1" maps to VideoView_sd, "2" to
            // VideoView_hd, other tokens are skipped.
            String[] rs = resolution.split(",");
            Arrays.sort(rs);
            for (int i = 0; i < rs.length; ++i) {
                if ("1".equals(rs[i])) {
                    result.add(res.getString(R.string.VideoView_sd));
                } else if ("2".equals(rs[i])) {
                    result.add(res.getString(R.string.VideoView_hd));
                }
            }
        }
        return result;
    }

    /**
     * Config 0 shows the switcher area only when some list has more than one option, and sets the
     * shrink icon; any other value hides the area and both switchers and sets the expand icon.
     */
    public void setOrientationConfig(int config) {
        if (switcherPlaceHolder != null) {
            if (config == 0) {
                if ((resolutionList != null && resolutionList.size() > 1) ||
                        (videoModeList != null && videoModeList.size() > 1)) {
                    switcherPlaceHolder.setVisibility(VISIBLE);
                    if (formatSwitcher != null && resolutionList != null && resolutionList.size
                            () > 1) {
                        formatSwitcher.setVisibility(VISIBLE);
                    } else {
                        formatSwitcher.setVisibility(GONE);
                    }
                    if (videoModeSwitcher != null && videoModeList != null && videoModeList.size
                            () > 1) {
                        videoModeSwitcher.setVisibility(VISIBLE);
                    } else {
                        videoModeSwitcher.setVisibility(GONE);
                    }
                } else {
                    switcherPlaceHolder.setVisibility(GONE);
                }
            } else {
                // Dereferences both switchers, so they must exist in the layout whenever the
                // placeholder does.
                switcherPlaceHolder.setVisibility(GONE);
                formatSwitcher.setVisibility(View.GONE);
                videoModeSwitcher.setVisibility(View.GONE);
            }
        }
        if (directionButton != null) {
            if (config == 0) {
                directionButton.setImageResource(R.drawable.icon_media_shrink);
            } else {
                directionButton.setImageResource(R.drawable.icon_media_expand);
            }
        }
    }

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar
            .OnSeekBarChangeListener() {
        // Target position in ms computed during a drag and applied on release.
        private long newPosition = 0;

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the overlay up through the drag; removing MSG_SHOW_PROGRESS
            // stops the loop from overwriting the bar.
            showWithTimeout(3600000);
            userDragging = true;
            messageHandler.removeMessages(MSG_SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (fromuser) {
                long duration = player.getDuration();
                // Converts the 0..1000 value back to ms in long arithmetic: progress 250 of a
                // 360000 ms video gives 90000.
                newPosition = progress * duration / 1000L;
                if (currentTime != null) {
                    currentTime.setText(formatTime((int) newPosition));
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Clears the drag flag before updateProgress so it reads the player again, seeks only
            // on release, then restarts the normal timeout and refresh loop.
            userDragging = false;
            player.seekTo((int) newPosition);
            updateProgress();
            updatePlayButton();
            showWithTimeout(DEFAULT_TIMEOUT);

            messageHandler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        }
    };

    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        disableUnsupported();
        super.setEnabled(enabled);
    }

    public void setMediaPlayerCallback(MediaControlCallback callback) {
        mCallback = callback;
        // The callback must be non-null when the pause button exists, since it is notified right
        // away.
        if (pauseButton != null) {
            mCallback.onPauseButtonAttached(pauseButton);
        }
    }

    private View.OnClickListener directionListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            mCallback.onDirectionClicked();
        }
    };

    /**
     * Dismissing either switcher also dismisses the other, so both pop-ups close together.
     */
    private EasySwitcher.SwitcherCallback videoModeCallback = new EasySwitcher.SwitcherCallback() {
        @Override
        public void onItemSelected(int index, String label) {
            mCallback.onVideoModeSelected(index);
        }

        @Override
        public void onDismissed() {
            mCallback.onSwitcherDismissed();
            formatSwitcher.dismiss();
        }
    };

    private EasySwitcher.SwitcherCallback formatCallback = new EasySwitcher.SwitcherCallback() {
        @Override
        public void onItemSelected(int index, String label) {
            // index is a position in the list shown by the format switcher.
            mCallback.onResolutionSelected(index);
        }

        @Override
        public void onDismissed() {
            mCallback.onSwitcherDismissed();
            videoModeSwitcher.dismiss();
        }
    };

    /**
     * Receives user actions from the overlay; the click and switcher listeners call it without
     * null checks, so set it before the overlay is used.
     */
    public interface MediaControlCallback {
        /**
         * true comes from the preview poll, false from the buy-now button.
         */
        void onPreviewStateChanged(boolean buyNowEnabled);

        void onPauseButtonAttached(View view);

        void onBackClicked();

        void onDirectionClicked();

        void onResolutionSelected(int resolutionIndex);

        void onVideoModeSelected(int videoModeIndex);

        void onSwitcherDismissed();

        void onPaused();
    }

}
