/*
 * Plays a single video or one episode of a series, chosen by the relId extra of the launching
 * intent, and checks the login session and the subscription on every resume before playback.
 * onResume confirms the session, loadUserPackage sets isVip, and resumePlayback then either asks
 * to confirm mobile data or goes on; loadVideoDetail picks the episode and builds 15-per-page
 * episode tabs, loadPlayUrl fetches a stream address, and startPlayer plays an optional advert
 * clip before the main stream, starting at pausePosition. Completion listeners move on to the next
 * episode, pausing reports the position to the history service, and pausing without VIP shows an
 * image advert. A sensor listener and setOrientationLock share four flags to switch between
 * portrait and landscape, and onConfigurationChanged resizes the player and turns fullscreen on or
 * off.
 */
package com.teltario.zenlife.appvideoplayer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.appvideoplayer.adapter.GridAdapter;
import com.teltario.zenlife.appvideoplayer.adapter.VideoAdapter;
import com.teltario.zenlife.appvideoplayer.videomodel.NamedType;
import com.teltario.zenlife.appvideoplayer.widget.media.AndroidMediaController;
import com.teltario.zenlife.appvideoplayer.widget.media.AsusMediaController;
import com.teltario.zenlife.appvideoplayer.widget.media.AsusMediaRelativeLayout;
import com.teltario.zenlife.appvideoplayer.widget.media.IjkVideoView;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.video.FavoriteModel;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.receiver.NetworkReceiver;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.data.DefaultData;
import com.teltario.zenlife.video.data.SubVideo;
import com.teltario.zenlife.video.data.VideoAdvertInfo;
import com.teltario.zenlife.video.data.VideoInfo;
import com.teltario.zenlife.video.data.VideoUrlData;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MultiGridView;
import will.utils.widget.MultiListView;

public class ZLVideoPlayActivity extends Activity {

    private static final String TAG = "ZLVideoPlayActivity";

    /**
     * Episodes per tab. Several page calculations below also use the literal 15, or 14 as the last
     * index of the first page, so they must change together with this value.
     */
    private final static int PAGE_SIZE = 15;

    /**
     * Player container. Its stored width and height restore the portrait size, and its real screen
     * size sets the landscape size in onConfigurationChanged.
     */
    private AsusMediaRelativeLayout videoLayout;
    private MultiListView subVideoListView;
    View rootView;
    private TextView nameText;
    private TextView directorText;
    private TextView actorText;
    private LinearLayout introContainer;
    private TextView detailText;
    private TextView playTimesText;
    private ScrollView scrollView;
    private ImageView arrowImage;
    private FrameLayout progressContainer;

    private Context appContext;

    private HorizontalScrollView pageScrollView;
    private LinearLayout pageTabContainer;
    private MultiGridView pageGridView;
    private TextView tvPayVip;
    private Button btnPayVip;
    private LinearLayout paymentContainer;
    private LinearLayout moviePayContainer;
    private CheckBox favoriteCheckBox;

    private NetworkReceiver networkReceiver;

    private AndroidMediaController mediaController;
    private OrientationEventListener orientationListener;
    private IjkVideoView videoView;

    /**
     * One map per episode of the current series, with "text" holding the episode relId and "num"
     * its 1-based position. It is empty, not null, once a detail without episodes has loaded.
     */
    private List<Map<String, Object>> subSerialItems;
    /**
     * Slice of subSerialItems shown in the episode grid for the selected tab. The grid click
     * handler indexes into it by position.
     */
    private List<Map<String, Object>> pageItems;
    private GridAdapter pageAdapter;
    /**
     * pageCount is the number of episode tabs. currentPage is only a counter while the tab labels
     * are built.
     */
    private int pageCount = 0;
    private int currentPage = 1;
    /**
     * Resume position in seconds, first taken from the "pauseTime" extra. It is multiplied by 1000
     * when passed to play(), so 95 becomes 95000 ms.
     */
    private long pausePosition = 0;

    private VideoAdapter subVideoAdapter;
    /**
     * Detail of the loaded video. It stays null until loadVideoDetail succeeds, and resumePlayback
     * uses that to choose between loading the detail and replaying.
     */
    private VideoInfo videoInfo;
    /**
     * Episode or video id currently playing. It is sent with play-url, favorite and detail
     * requests.
     */
    private String currentRelId;
    private boolean introExpanded = false;

    /**
     * Holds the real height read by getRealHeight when entering landscape. It is then used as the
     * minimum width of the player layout, or the real width if it is 0.
     */
    int requestedOrientationState = 0;
    /**
     * Set by the 446 event. Once true, the wifi-only check no longer pauses playback or asks for
     * mobile data confirmation.
     */
    boolean exitRequested = false;
    /**
     * Result of the subscription lookup. When true, both the pre-roll advert and the pause image
     * advert are skipped.
     */
    private boolean isVip = false;

    /**
     * Pause button handed over by the media controller. It is disabled while the pause advert
     * overlay is shown.
     */
    private View pauseButtonView;
    private NetworkImageView advertImageView;
    private View advertContainer;
    private Button btnCloseAdvert;
    /**
     * True while the pre-roll advert clip plays. The completion listener then starts the main
     * stream, and onPause keeps the advert position out of pausePosition.
     */
    private boolean advertPlaying = false;

    private View loadingView;

    private ArrayList<NamedType> playTypes;

    /**
     * Whether the screen was last requested in landscape, either by the sensor listener or by
     * setOrientationLock.
     */
    private boolean landscapeFlag = false;
    /**
     * Set by a manual toggle. While it is true the sensor listener does not request a rotation; it
     * waits until the device is physically held in the requested orientation and then clears the
     * flag.
     */
    private boolean orientationPending = false;
    /**
     * portraitAllowed and landscapeAllowed are cleared by the manual toggle toward the other
     * orientation, so readings from the old orientation can't end the pending state; they are
     * restored when the pending state ends.
     */
    private boolean portraitAllowed = true;
    private boolean landscapeAllowed = true;

    /**
     * Rotates the screen from sensor readings. It uses two angle bands: 0-30 and 330-359 for
     * portrait, 230-310 for landscape. Readings in other ranges, and -1 for an unknown angle,
     * change nothing, which keeps small tilts from flipping the screen. For example, 270 requests
     * landscape, and 100 is ignored.
     */
    private final void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Portrait band. The >= 0 check excludes the unknown-angle value -1.
                if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
                    // portrait
                    if (orientationPending) {
                        // After a manual switch to portrait (landscapeFlag false), the first
                        // portrait reading ends the pending state and allows landscape again.
                        // After a manual switch to landscape, portraitAllowed is false, so
                        // portrait readings are ignored until the device is turned.
                        if (!landscapeFlag || portraitAllowed) {
                            landscapeAllowed = true;
                            orientationPending = false;
                            landscapeFlag = false;
                        }

                    } else {
                        // Not pending: rotate back only if landscape was requested, so repeated
                        // portrait readings don't re-request portrait.
                        if (landscapeFlag) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            landscapeFlag = false;
                            orientationPending = false;
                        }
                    }

                } else if (orientation >= 230 && orientation <= 310) {
                    // landscape
                    if (orientationPending) {
                        // After a manual switch to landscape, the first landscape reading ends the
                        // pending state and allows portrait again. After a manual switch to
                        // portrait, landscapeAllowed is false, so this band is ignored until the
                        // device is held upright.
                        if (landscapeFlag || landscapeAllowed) {
                            portraitAllowed = true;
                            orientationPending = false;
                            landscapeFlag = true;
                        }

                    } else {
                        // Not pending: request landscape only once, on the first reading in this
                        // band.
                        if (!landscapeFlag) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            landscapeFlag = true;
                            orientationPending = false;
                        }
                    }
                }
            }
        };
        // Disabled in onDestroy.
        orientationListener.enable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = this;
        // Kept in a field because onConfigurationChanged sets system UI flags on it.
        rootView = getLayoutInflater().inflate(R.layout.zl_videopaly_main, null);
        setContentView(rootView);
        // initViews registers with EventBus and reads the intent extras before the orientation
        // listener starts.
        initViews();
        initOrientationListener();
    }

    private void initViews() {
        final Intent intent = getIntent();
        // relId selects the video or episode, and pauseTime is the resume point in seconds,
        // defaulting to 0.
        currentRelId = intent.getStringExtra("relId");
        pausePosition = intent.getLongExtra("pauseTime", 0);

        // Must run before the adapter is set, because it assigns subVideoListView.
        bindViews();

        subVideoAdapter = new VideoAdapter(this);
        subVideoListView.setAdapter(subVideoAdapter);

        videoView = (IjkVideoView) findViewById(R.id.video_view);
        mediaController = (AndroidMediaController) findViewById(R.id.media_controller);
        // The callback routes rotation, back, preview, resolution, pause and advert events from
        // the controller to this activity.
        mediaController.setMediaPlayerCallback(mediaControlCallback);
        videoView.setMediaController(mediaController);

        advertImageView = (NetworkImageView) findViewById(R.id.niv_advert);
        btnCloseAdvert = (Button) findViewById(R.id.btn_close_advert);

        // Delivers Event objects to onEvent. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back rotates to portrait through the manual lock instead of leaving; a
        // second back in portrait leaves.
        boolean isLandScape = (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (isLandScape) {
            setOrientationLock(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The same params object is changed in place for both orientations below.
        ViewGroup.LayoutParams lp = videoLayout.getLayoutParams();

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            // 显示状态栏
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            // 1 for portrait and 0 for landscape. startPlayer also sets 0 when a stream starts
            // while landscape is requested.
            videoView.setOrientationConfig(1);

            // Restores the portrait size stored by the player layout.
            lp.width = videoLayout.getmWidth();
            lp.height = videoLayout.getmHeight();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Stored before the layout changes; it is used below as the minimum width.
            requestedOrientationState = videoLayout.getRealHeight(this);
            // 隐藏导航栏
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            videoView.setOrientationConfig(0);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            int flag = 0;
            // From KitKat, immersive sticky mode keeps the bars hidden after a swipe reveals them.
            // Older versions can only hide the navigation bar.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                flag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }

            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(flag);

            // Uses the stored real height when it is non-zero, otherwise the real screen width.
            videoLayout.setMinimumWidth(requestedOrientationState == 0 ? videoLayout.getRealWidth(this) : requestedOrientationState);
            lp.height = videoLayout.getRealHeight(this);
        }
    }

    /**
     * Manual toggle from the controller's rotate button or from back. The argument is whether the
     * screen is landscape now, and the opposite orientation is requested. For example, true
     * requests portrait, sets landscapeAllowed false and marks the switch pending until the sensor
     * reads portrait.
     */
    private void setOrientationLock(boolean isLandScape) {
        orientationPending = true;
        landscapeFlag = isLandScape;

        if (!landscapeFlag) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            landscapeFlag = true;
            portraitAllowed = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            landscapeFlag = false;
            landscapeAllowed = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume first checks the login session. Playback continues only through
        // loadUserPackage and resumePlayback, so nothing plays until both requests succeed.
        ApiUtils.postRequest2(ZlUserUrls.getPointsUrl(), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                final ApiResponse<String> resp = new ApiResponse<String>(response, new TypeToken<String>() {
                });

                // Code 0 means the session is valid. Any other code opens the login screen and
                // closes the player.
                int code = resp.getCode();
                if (code == 0) {
                    loadUserPackage();
                } else {
                    final Intent intent = new Intent(appContext, ZLUserLoginActivity.class);

                    appContext.startActivity(intent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed session check closes the player.
                finish();
            }
        }, this);

    }

    /**
     * Looks up the user's current subscription. The success flag alone decides isVip, and the
     * package data itself is not read here.
     */
    private void loadUserPackage() {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("uid", AppState.getUserId());

        ApiUtils.postJsonMap(VideoApiUrls.curSubscribeUrl(), map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final ApiResponse<VideoUserPackage> resp = new ApiResponse<VideoUserPackage>(response, new TypeToken<VideoUserPackage>() {
                });
                if (resp.getSuccess()) {
                    isVip = true;
                } else {
                    isVip = false;
                }
                // Called for both outcomes, so playback goes on for non-VIP users, who then see
                // adverts.
                resumePlayback();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finish();
            }
        }, this, 2);
    }

    /**
     * Resumes the player, starts analytics page tracking and registers the connectivity receiver.
     * It then either asks to confirm mobile data or starts or continues playback.
     */
    private void resumePlayback() {
        if (videoView != null) {
            videoView.resume();
        }

        // 友盟统计
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_PLAY);
        MobclickAgent.onResume(this);

        // The receiver listens for the connectivity change broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // onPause unregisters the receiver and sets it to null, so a new one is built on each
        // resume.
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver(new NetworkReceiver.NetworkChangeListener() {

                @Override
                public void onWifiConnected() {

                }

                @Override
                public void onMobileConnected() {
                    // A switch to mobile data during playback pauses the player and asks for
                    // confirmation when the wifi-only preference is on.
                    if (ZenlifePrefs.getInstance().getWifiOnly() && !exitRequested) {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        }
                        ZLActivityManager.videoMobileDataConfirm(ZLVideoPlayActivity.this);
                    }
                }
            });
        }

        registerReceiver(networkReceiver, filter);

        // Same check on entry: without wifi and with wifi-only on, nothing is loaded until the
        // user confirms.
        if (!NetworkUtils2.isWifiConnected(this) && ZenlifePrefs.getInstance().getWifiOnly() && !exitRequested) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }

            ZLActivityManager.videoMobileDataConfirm(this);
        } else {
            // The first resume loads the detail. Later resumes replay currentRelId through a new
            // play-url request, which starts at pausePosition.
            if (videoInfo == null) {
                loadVideoDetail();
            } else {
                // The player is normally paused after onPause, so this branch is reached only if
                // it still reports playing.
                if (videoView != null && videoView.isPlaying()) {
                    videoView.start();
                } else {
                    playVideo(currentRelId);
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        if (videoView != null) {
            videoView.pause();
            // The position is saved only for the main stream in a playback state. This keeps an
            // advert position or an idle player from overwriting pausePosition. The position is
            // stored in seconds, so 125400 ms becomes 125.
            if (!advertPlaying && videoView.isInPlaybackState()) {
                pausePosition = videoView.getCurrentPosition() / 1000;
            }
            // Reports the player's position at this moment. reportPausePoint does nothing before
            // the detail has loaded.
            reportPausePoint();
        }

        // Null when the pause comes before the asynchronous session and package checks have
        // registered the receiver.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        // 友盟统计
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_PLAY);
        MobclickAgent.onPause(this);
    }

    /**
     * EventBus handler. Request code 445 closes the player, and 446 turns off the wifi-only
     * prompts.
     */
    public void onEvent(Event<Object> event) {
        if (event.getRequestCode() == 445) {
            finish();
        } else if (event.getRequestCode() == 446) {
            exitRequested = true;
        }
    }

    /**
     * Handles events raised by the media controller.
     */
    private AsusMediaController.MediaControlCallback mediaControlCallback = new AsusMediaController.MediaControlCallback() {

        @Override
        public void onDirectionClicked() {
            // Passes the current orientation, so the toggle switches to the other one.
            setOrientationLock(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onBackClicked() {
            onBackPressed();
        }

        @Override
        public void onPreviewStateChanged(boolean isEnd) {
            // Shows the payment prompt and pauses only when the prompt is hidden, so repeated
            // preview notices don't reset the text or pause again. Tapping the prompt hides it and
            // resumes playback.
            if (paymentContainer.getVisibility() == View.GONE) {
                paymentContainer.setVisibility(View.VISIBLE);
                if (isEnd) {
                    tvPayVip.setText(R.string.join_membership_preview_end);
                } else {
                    tvPayVip.setText(R.string.join_membership);
                }
                if (videoView != null) {
                    videoView.pause();
                }
            }
        }

        @Override
        public void onVideoModeSelected(int index) {
            videoView.setVideoMode(index);
        }

        @Override
        public void onResolutionSelected(int index) {
            // A resolution change hides any pause advert and re-enables the pause button before
            // the stream is replaced.
            advertContainer.setVisibility(View.GONE);
            if (pauseButtonView != null) {
                pauseButtonView.setEnabled(true);
            }
            // Saves the current position in seconds, so the new stream started by startPlayer
            // continues from the same point.
            pausePosition = videoView.getCurrentPosition() / 1000;
            loadPlayUrl(currentRelId, index);
        }

        @Override
        public void onSwitcherDismissed() {
        }

        @Override
        public void onPaused() {
            // The pause image advert is loaded only when the user has no subscription.
            if (!isVip) {
                loadAdvert();
            }
        }

        @Override
        public void onPauseButtonAttached(View view) {
            // Kept so loadAdvert and the resolution handler can enable or disable it.
            pauseButtonView = view;
        }
    };

    /**
     * 绑定页面中的UI
     */
    private void bindViews() {
        videoLayout = (AsusMediaRelativeLayout) findViewById(R.id.video_layout);
        subVideoListView = (MultiListView) findViewById(R.id.mlv_videos);
        nameText = (TextView) findViewById(R.id.tv_video_name);
        directorText = (TextView) findViewById(R.id.tv_director);
        actorText = (TextView) findViewById(R.id.tv_actor);
        introContainer = (LinearLayout) findViewById(R.id.introduction_container);
        detailText = (TextView) findViewById(R.id.tv_detail);
        // The introduction starts collapsed, with the down arrow; tapping the container switches
        // both states.
        detailText.setVisibility(View.GONE);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        arrowImage.setBackgroundResource(R.drawable.zl_arrows_down);
        pageScrollView = (HorizontalScrollView) findViewById(R.id.hsv);
        pageTabContainer = (LinearLayout) findViewById(R.id.linear);
        pageGridView = (MultiGridView) findViewById(R.id.mgv);
        moviePayContainer = (LinearLayout) findViewById(R.id.movie_pay_container);
        btnPayVip = (Button) findViewById(R.id.btn_pay_vip);
        tvPayVip = (TextView) findViewById(R.id.tv_pay_vip);
        favoriteCheckBox = (CheckBox) findViewById(R.id.ckb_favorite);
        paymentContainer = (LinearLayout) findViewById(R.id.payment_container);
        playTimesText = (TextView) findViewById(R.id.tv_play_times);
        scrollView = (ScrollView) findViewById(R.id.sv);
        progressContainer = (FrameLayout) findViewById(R.id.progressbar_container);
        loadingView = findViewById(R.id.loading);
        advertContainer = findViewById(R.id.flyt_advert);

        // 设置事件
        favoriteCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The favorite state is held in the view's selected state, not its checked state.
                // refreshFavoriteState and toggleFavorite keep it up to date.
                toggleFavorite(favoriteCheckBox.isSelected());
            }
        });

        introContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!introExpanded) {
                    introExpanded = true;
                    arrowImage.setBackgroundResource(R.drawable.zl_arrows_up);
                    detailText.setVisibility(View.VISIBLE);
                } else {
                    introExpanded = false;
                    arrowImage.setBackgroundResource(R.drawable.zl_arrows_down);
                    detailText.setVisibility(View.GONE);
                }
            }
        });

        pageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes pageItems, the slice of the current tab, not the whole
                // episode list.
                currentRelId = pageItems.get(position).get("text").toString();
                pageAdapter.setSelectedId(currentRelId);
                pageAdapter.notifyDataSetChanged();
                refreshFavoriteState();
                // A different episode starts from the beginning, not at the saved position.
                pausePosition = 0;
                playVideo(currentRelId);
            }
        });

        subVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Log.i(TAG, "id=" + subVideoAdapter.getList().get(position).getRelId());
                paymentContainer.setVisibility(View.GONE);
                // Read before the list is cleared, because clearing it removes the item at this
                // position.
                currentRelId = subVideoAdapter.getList().get(position).getRelId();
                subVideoAdapter.getList().clear();
                subVideoAdapter.notifyDataSetChanged();
                // The episode list is rebuilt by loadVideoDetail for the new relId.
                subSerialItems.clear();
                pausePosition = 0;
                loadVideoDetail();
            }
        });

        moviePayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom layout is set on the window after show(), when the dialog has already
                // installed its own content.
                AlertDialog alertDialog = new AlertDialog.Builder(ZLVideoPlayActivity.this).create();
                alertDialog.show();

                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_video_pay);
            }
        });

        btnPayVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.videoPrice(ZLVideoPlayActivity.this);
            }
        });

        paymentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the payment prompt dismisses it and resumes the paused player.
                paymentContainer.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
    }

    /**
     * 加载视频详情
     */
    private void loadVideoDetail() {
        // Hides the content and shows the progress view until the response arrives.
        scrollView.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);

        Log.i(TAG, "url=" + VideoApiUrls.vodDetailUrl());

        Map<String, String> map = new HashMap<String, String>();
        map.put("relId", currentRelId);

        ApiUtils.postJsonMap(VideoApiUrls.vodDetailUrl(), map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "Get videos result: " + response.toString());
                progressContainer.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                final ApiResponse<VideoInfo> resp = new ApiResponse<VideoInfo>(response, new TypeToken<VideoInfo>() {
                });

                // A failed response shows a dialog whose button closes the player.
                if (!resp.success) {
                    // 视频不存在
                    showErrorDialog(R.string.video_dose_not_exist);
                } else {
                    videoInfo = resp.getData();
                    // Missing fields are shown as empty strings.
                    nameText.setText(StringUtils2.isEmpty(videoInfo.getShortName()) ? "" : videoInfo.getShortName());
                    directorText.setText(StringUtils2.isEmpty(videoInfo.getDirector()) ? "" : videoInfo.getDirector());
                    actorText.setText(StringUtils2.isEmpty(videoInfo.getActor()) ? "" : videoInfo.getActor());
                    detailText.setText(StringUtils2.isEmpty(videoInfo.getDetail()) ? "" : videoInfo.getDetail());
                    playTimesText.setText(StringUtils2.isEmpty(videoInfo.getPlayTimes()) ? "" : videoInfo.getPlayTimes());
                    // Never null. An empty list means the video has no episodes.
                    subSerialItems = parseSubSerialIds(videoInfo.getSubSerialIds());

                    // 更新分集相关的界面
                    if (subSerialItems != null && subSerialItems.size() > 0) { // 视频是电视剧之类
                        // subSerialItems中存储了所有单集id的集合
                        String tempId = "";
                        boolean contain = false;
                        // Keeps the requested relId if it is one of the episodes, otherwise falls
                        // back to the first one. For example, ids "a,b,c" with relId "x" play "a".
                        for (int i = 0; i < subSerialItems.size(); i++) {
                            tempId = subSerialItems.get(i).get("text").toString();

                            if (currentRelId.equals(tempId)) {
                                contain = true;
                                break;
                            }
                        }

                        if (contain) {
                            currentRelId = tempId;
                        } else {
                            currentRelId = subSerialItems.get(0).get("text").toString();
                        }

                        pageScrollView.setVisibility(View.VISIBLE);
                        pageGridView.setVisibility(View.VISIBLE);

                        // 构建分页标签
                        buildPageTabs();

                        // 设置分页对应的适配器
                        pageAdapter = new GridAdapter(ZLVideoPlayActivity.this);
                        pageItems = new ArrayList<Map<String, Object>>();
                        boolean isContain = false;

                        // Fills pageItems with one page at a time until the page holding
                        // currentRelId is found, and highlights that page's tab. For example, with
                        // 40 episodes and the current one at index 19, page 1 (indices 0-14) is
                        // skipped and page 2 (indices 15-29) is kept.
                        for (int j = 1; j <= pageCount; j++) {
                            if (!isContain) {
                                pageItems.clear();

                                // Only page 1 satisfies this test; it takes indices 0 to 14.
                                if (j * PAGE_SIZE <= PAGE_SIZE) {
                                    for (int i = 0; i < subSerialItems.size(); i++) {
                                        if (i <= 14) {
                                            pageItems.add(subSerialItems.get(i));
                                            if (subSerialItems.get(i).get("text").equals(currentRelId)) {
                                                isContain = true;
                                            }
                                        }
                                    }
                                } else if (j * PAGE_SIZE > PAGE_SIZE) {
                                    for (int i = 0; i < subSerialItems.size(); i++) {
                                        // Page j covers indices (j-1)*15 up to but not including
                                        // j*15. For j = 3 that is 30 to 44.
                                        if (i >= (j - 1) * PAGE_SIZE && i < j * PAGE_SIZE) {
                                            pageItems.add(subSerialItems.get(i));
                                            if (subSerialItems.get(i).get("text").equals(currentRelId)) {
                                                isContain = true;
                                            }
                                        }
                                    }
                                }

                                // Tab j is child j-1 of the tab container, as built by
                                // buildPageTabs.
                                if (isContain) {
                                    final LinearLayout tv = (LinearLayout) pageTabContainer.getChildAt(j - 1);
                                    final TextView tp = (TextView) tv.getChildAt(0);
                                    tp.setTextColor(getResources().getColor(R.color.zl_block_title_bg));
                                }
                            }
                        }

                        // The selected id highlights the current episode within the page shown.
                        pageAdapter.setItems(pageItems);
                        pageGridView.setAdapter(pageAdapter);
                        pageAdapter.setSelectedId(currentRelId);
                        pageAdapter.notifyDataSetChanged();
                    } else { // 视频为电影之类
                        // A video without episodes plays its own relId, and the page tabs and grid
                        // are hidden.
                        currentRelId = videoInfo.getRelId();
                        pageScrollView.setVisibility(View.GONE);
                        pageGridView.setVisibility(View.GONE);
                    }

                    subVideoAdapter.setList(videoInfo.getSubVideoList());
                    subVideoAdapter.notifyDataSetChanged();

                    // Favorite state and playback both use the currentRelId chosen above.
                    refreshFavoriteState();
                    // 启动播放
                    playVideo(currentRelId);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A network error also shows a dialog that closes the player.
                showErrorDialog(R.string.error_network_timeout);
            }
        }, ZLVideoPlayActivity.class, 1);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showErrorDialog(final int messageId) {
        // isDestroyed needs API 17, hence the annotation. A dialog is not shown for an activity
        // that is finishing or destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ZLVideoPlayActivity.this);
        // Not cancelable, so the only way out is the button, which closes the player.
        builder.setCancelable(false);
        builder.setTitle(R.string.zl_tips);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.zl_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * 上报间断点
     */
    private void reportPausePoint() {
        // Sends a position only after the detail has loaded and has a non-empty duration. The
        // response is ignored and errors are only logged.
        if (videoInfo != null) {
            if (!StringUtils2.isEmpty(videoInfo.getDuration())) {
                Map<String, String> map = new ArrayMap<String, String>();
                map.put("relId", videoInfo.getRelId());
                // Position in whole seconds, read from the player at call time. 61500 ms is sent
                // as "61".
                map.put("pausePoint", videoView.getCurrentPosition() / 1000 + "");

                ApiUtils.postJsonMap(VideoApiUrls.saveHistoryUrl(), map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * 解析出单个视频的分集id集
     *
     * @param subSerialIds 所有分集对应的id字符串
     */
    public List<Map<String, Object>> parseSubSerialIds(String subSerialIds) {
        // Splits a comma-separated id list into episode maps and skips blank entries. Entries are
        // not trimmed, and "num" counts only the entries kept. For example, "a,,b" gives a/1 and
        // b/2, and null or blank input gives an empty list.
        Log.d(TAG, "getSubSerialIds: " + subSerialIds);
        Map<String, Object> map;
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        if (subSerialIds == null || subSerialIds.trim().isEmpty()) {
            return data;
        }

        final String[] sourceStrArray = subSerialIds.split(",");
        int i = 0;
        for (String subSerialId : sourceStrArray) {
            if (subSerialId == null || subSerialId.trim().isEmpty()) {
                continue;
            }

            map = new HashMap<String, Object>();
            map.put("text", subSerialId);
            i++;
            map.put("num", String.valueOf(i));
            data.add(map);
        }

        return data;
    }

    /**
     * 根据状态设置或取消收藏
     *
     * @param isFavorite true 為收藏按鈕選中，表示需要取消收藏該視頻；false 為收藏按鈕未選中，表示需要收藏該視頻
     */
    public void toggleFavorite(boolean isFavorite) {
        // The argument is the current selected state: false adds a favorite and true removes it.
        // The view and videoInfo change only when the reply's msg is "ok". A reply without msg
        // throws JSONException, which is logged.
        if (!isFavorite) { // 当前选项未收藏,点击按钮后,添加收藏
            Map<String, String> map = new HashMap<String, String>();
            map.put("relId", currentRelId);

            Log.i(TAG, "url=" + VideoApiUrls.saveFavoriteUrl() + ",id=" + currentRelId + ",uid=" + AppState.getUserId());
            ApiUtils.postJsonMap(VideoApiUrls.saveFavoriteUrl(), map, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "Save favorite result: " + response.toString());
                    try {
                        if (response.get("msg").equals("ok")) {
                            if (videoInfo != null) {
                                videoInfo.setIsFavorite("1");
                            }
                            if (favoriteCheckBox != null) {
                                favoriteCheckBox.setSelected(true);
                            }
                            ToastUtils.showShort(ZLVideoPlayActivity.this, getString(R.string.zl_bookmarked));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    ToastUtils.showShort(ZLVideoPlayActivity.this, getString(R.string.error_network_timeout));
                }
            });
        } else { // 當前選項已收藏,點擊按鈕後,取消收藏
            Map<String, String> map = new HashMap<String, String>();
            map.put("relId", currentRelId);

            // Removal sends the same relId to the delete endpoint and applies the opposite state.
            Log.i(TAG, "url=" + VideoApiUrls.deleteFavoriteDetailUrl() + ",id=" + currentRelId);
            ApiUtils.postJsonMap(VideoApiUrls.deleteFavoriteDetailUrl(), map, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "Delete favorite result: " + response.toString());
                    try {
                        if (response.get("msg").equals("ok")) {
                            if (videoInfo != null) {
                                videoInfo.setIsFavorite("0");
                            }
                            if (favoriteCheckBox != null) {
                                favoriteCheckBox.setSelected(false);
                            }
                            ToastUtils.showShort(ZLVideoPlayActivity.this, getString(R.string.zl_unfavorite));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    ToastUtils.showShort(ZLVideoPlayActivity.this, getString(R.string.error_network_timeout));
                }
            });
        }
    }

    /**
     * 构建分页标签
     */
    private void buildPageTabs() {
        // Rebuilds the tabs from scratch and resets the page counter, so it can run again after
        // another video loads.
        pageTabContainer.removeAllViews();
        pageItems = new ArrayList<Map<String, Object>>();
        currentPage = 1;
        pageCount = 0;

        if (subSerialItems.size() > PAGE_SIZE) {
            // Rounds up: 31 episodes give 3 tabs and 30 give 2. Up to 15 episodes, including an
            // empty list, give a single tab.
            pageCount = subSerialItems.size() % PAGE_SIZE == 0 ? subSerialItems.size() / PAGE_SIZE : subSerialItems.size() / PAGE_SIZE + 1;
        } else {
            pageCount = 1;
        }

        Log.i(TAG, "count=" + pageCount);

        LinearLayout.LayoutParams linearLp;
        LinearLayout.LayoutParams textViewLp;
        LinearLayout myLinear;

        for (int i = 0; i < pageCount; i++) {
            linearLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            myLinear = new LinearLayout(ZLVideoPlayActivity.this);
            linearLp.setMargins(10, 10, 10, 10);
            myLinear.setOrientation(LinearLayout.VERTICAL);
            // The tag is the 1-based page number that the click handler passes to selectPage.
            myLinear.setTag(i + 1);
            pageTabContainer.addView(myLinear, linearLp);
            // Tab text size in pixels: 180 wide and 80 high.
            textViewLp = new LinearLayout.LayoutParams(180, 80);
            final TextView tv = new TextView(ZLVideoPlayActivity.this);

            tv.setTextColor(getResources().getColor(R.color.black_transparency_500));

            // Labels are episode ranges. A single tab reads "1-N"; otherwise the first tab reads
            // "1-15", middle tabs read "start-end", and the last tab shows only its remainder. For
            // example, 31 episodes give "1-15", "16-30", "31", and 40 give "1-15", "16-30",
            // "31-40".
            if (pageCount == 1) {
                tv.setText(pageCount + "-" + subSerialItems.size());
            } else {
                if (currentPage == 1) {
                    tv.setText(currentPage + "-" + (currentPage * 15));
                } else if (currentPage == pageCount) {
                    if (subSerialItems.size() % 15 != 0) {
                        // A remainder of exactly 1 shows a single number instead of a range.
                        tv.setText(subSerialItems.size() % 15 > 1 ? ((currentPage - 1) * 15 + 1) + "-" + ((currentPage - 1) * 15 + subSerialItems.size() % 15) : ((currentPage - 1) * 15 + 1) + "");
                    } else {
                        tv.setText(((currentPage - 1) * 15 + 1) + "-" + currentPage * 15);
                    }
                } else {
                    tv.setText(((currentPage - 1) * 15 + 1) + "-" + currentPage * 15);
                }

                // Counts the label pages; it is not used as the selected page.
                currentPage++;
            }

            tv.setGravity(Gravity.CENTER);
            myLinear.addView(tv, textViewLp);
            myLinear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectPage(v, Integer.valueOf(v.getTag().toString()));
                }
            });
        }
    }

    /**
     * 设置界面上的page
     */
    private void selectPage(View v, int index){
        // Clears every highlight, then highlights the tab clicked. A null view, such as a missing
        // child passed from the completion listener, fails the instanceof test and leaves no tab
        // highlighted.
        resetPageTabColors();

        if (v instanceof LinearLayout) {
            final LinearLayout tv = (LinearLayout) v;
            final TextView tp = (TextView) tv.getChildAt(0);
            tp.setTextColor(getResources().getColor(R.color.zl_block_title_bg));
        }

        if (pageItems != null && pageItems.size() > 0) {
            pageItems.clear();
        }

        // Same slicing as in loadVideoDetail: page 1 takes indices 0-14 and page n takes (n-1)*15
        // to n*15-1. Example: page 3 of 40 episodes takes indices 30-39.
        if (index * PAGE_SIZE <= PAGE_SIZE) {
            for (int i = 0; i < subSerialItems.size(); i++) {
                if (i <= 14) {
                    pageItems.add(subSerialItems.get(i));
                }
            }
        } else if (index * PAGE_SIZE > PAGE_SIZE) {
            for (int i = 0; i < subSerialItems.size(); i++) {
                if (i >= (index - 1) * PAGE_SIZE && i < index * PAGE_SIZE) {
                    pageItems.add(subSerialItems.get(i));
                }
            }
        }

        if (pageItems != null && pageItems.size() > 0) {
            pageAdapter.setItems(pageItems);
            pageAdapter.notifyDataSetChanged();
        }

        // pageAdapter must already exist, so this is only reached after loadVideoDetail has built
        // it. The current episode is highlighted only if it is on the page shown.
        pageAdapter.setSelectedId(currentRelId);
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * 将分页重置为黑色
     */
    private void resetPageTabColors() {
        LinearLayout tv;
        TextView tp;
        for (int i = 0; i < pageTabContainer.getChildCount(); i++) {
            tv = (LinearLayout) pageTabContainer.getChildAt(i);
            tp = (TextView) tv.getChildAt(0);
            tp.setTextColor(getResources().getColor(R.color.black_transparency_500));
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String id) {
        // Plays at the default wifi definition. Only a resolution change or auto-advance passes
        // another definition.
        loadPlayUrl(id, DefaultData.DEFAULT_WIFI_DEFINITION);
    }

    /**
     * 获取视频播放地址
     */
    private void loadPlayUrl(final String id, final int definition) {
        // The device id and user id come from the current user, so a user must be set in AppState.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("resourceId", id);
        map.put("deviceId", AppState.getCurrentUser().getDeviceId());
        map.put("uid", AppState.getCurrentUser().getId());

        // If the definition lookup throws, the error is logged and the request goes out without a
        // definition entry.
        try {
            map.put("definition", DefaultData.DEFINITION_MAP.get(definition));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(TAG, "url=" + VideoApiUrls.playUrlV1() + ",id=" + id + ",definition=" + definition);

        ApiUtils.postJsonMap(VideoApiUrls.playUrlV1(), map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "Get play url result: " + response.toString());

                final ApiResponse<VideoUrlData> resp = new ApiResponse<VideoUrlData>(response, new TypeToken<VideoUrlData>() {
                });

                // A failed reply shows the closing dialog. A successful reply without data does
                // nothing, and network errors are only logged.
                if (resp.getSuccess() == false) {
                    showErrorDialog(R.string.error_network_timeout);
                } else if (resp.getData() != null) {
                    VideoUrlData movieInfo = resp.getData();
                    Log.i(TAG, "url=" + movieInfo.getPlayurl() + ",shortName=" + movieInfo.getShortName() + ",playType="
                            + movieInfo.getPlayType() + ",preview=" + movieInfo.isPreview()
                            + ",resolution=" + movieInfo.getResolution() + ",definition="
                            + movieInfo.getDefinition());

                    startPlayer(movieInfo, definition);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, ZLVideoPlayActivity.class, 1);
    }

    /**
     * 播放视频
     *
     * @param videoUrlData 包含视频属性值的实体
     * @param definition 分辨率
     */
    private void startPlayer(final VideoUrlData videoUrlData, final int definition) {
        // The listeners below are set again on each call and replace the previous ones, so they
        // always refer to this call's stream data and definition.
        videoView.setVideoInfo(videoUrlData.getShortName(), videoUrlData.isPreview(), false,
                videoUrlData.getResolution(), definition, videoUrlData.getPlayType());

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                loadingView.setVisibility(View.GONE);
            }
        });

        videoView.setOnStartedListener(new IjkVideoView.OnStartedListener() {

            @Override
            public void onStarted(IMediaPlayer mp) {
                // A stream that starts after the user has left this screen is paused at once.
                if (!isActivityOnTop(appContext, "com.teltario.zenlife.appvideoplayer.ZLVideoPlayActivity")) {
                    videoView.pause();
                }

                // Applies the landscape player mode when the stream starts in landscape.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    videoView.setOrientationConfig(0);
                }
            }
        });

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                advertContainer.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);

                // The finished clip was the pre-roll advert, so the main stream starts next at the
                // saved position.
                if (advertPlaying) {
                    advertPlaying = false;
                    videoView.play(videoUrlData.getPlayurl(), (int) pausePosition * 1000, false);
                } else {
                    // Otherwise moves on to the next episode, if there is one. The last episode,
                    // and a video without episodes, only hide the loading view.
                    int currentIndex = indexOfRelId(currentRelId);
                    int newIndex = currentIndex + 1;

                    if (subSerialItems.size() > 1 && currentIndex != -1 && newIndex < subSerialItems.size()) {
                        currentRelId = subSerialItems.get(newIndex).get("text").toString();
                        refreshFavoriteState();
                        // The next episode starts from the beginning, at the same definition as
                        // the finished one.
                        pausePosition = 0;
                        loadPlayUrl(currentRelId, definition);
                        int pageIndex = 1;
                        // Page number of the next episode, rounded up from its 1-based position.
                        // For example, index 15 (the 16th episode) gives page 2, and index 29 (the
                        // 30th) gives page 2 as well.
                        if ((newIndex + 1) > 15) {
                            pageIndex = (newIndex + 1) % 15 == 0 ? (newIndex + 1) / 15 : (newIndex + 1) / 15 + 1;
                        }

                        selectPage(pageTabContainer.getChildAt(pageIndex - 1), pageIndex);
                    } else {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The pre-roll advert plays only when the detail has one with an image url and the user
        // has no subscription; the main stream waits for its completion.
        VideoAdvertInfo advertInfo = videoInfo.getAdvertVideo();
        if (advertInfo == null || advertInfo.getImgUrl() == null || isVip) {
            advertPlaying = false;
            advertContainer.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // pausePosition is in seconds and play() takes milliseconds.
            videoView.play(videoUrlData.getPlayurl(), (int) pausePosition * 1000, false);
        } else {
            advertPlaying = true;
            // The advert clip always starts at 0.
            videoView.play(advertInfo.getImgUrl(), 0, true);
        }
    }

    /**
     * Compares the class name of the top activity of the most recent running task. It returns
     * false for a null context or an empty name.
     */
    private boolean isActivityOnTop(Context context, String activityClassName) {
        if (context == null || TextUtils.isEmpty(activityClassName)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);

        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (activityClassName.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Linear search that returns the first index whose "text" equals the id, or -1 if none
     * matches.
     */
    private int indexOfRelId(String id) {
        // subSerialItems中存储了所有单集id的集合
        String tempId;
        int currentIndex = -1;

        for (int i = 0; i < subSerialItems.size(); i++) {
            tempId = subSerialItems.get(i).get("text").toString();

            if (tempId.equals(id)) {
                currentIndex = i;
                break;
            }
        }

        return currentIndex;
    }

    /**
     * Marks the favorite view as selected when the query for currentRelId returns a non-empty
     * list. Errors are ignored, so the view keeps its previous state.
     */
    private void refreshFavoriteState() {
        Map<String, String> favoriteMap = new ArrayMap<String, String>();
        favoriteMap.put("relId", currentRelId);

        ApiUtils.postJsonMap(VideoApiUrls.queryFavoriteUrl(), favoriteMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final ApiResponse<PageResult<FavoriteModel>> resp = new ApiResponse<PageResult<FavoriteModel>>(response, new TypeToken<PageResult<FavoriteModel>>() {
                });

                if (resp.getSuccess() == true && resp.getData().getList() != null && resp.getData().getList().size() > 0) {
                    favoriteCheckBox.setSelected(true);
                } else {
                    favoriteCheckBox.setSelected(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Loads the pause image advert. If there is no image url it returns without showing anything.
     * Otherwise it disables the pause button until the overlay is closed or the image is tapped.
     */
    private void loadAdvert() {
        ApiUtils.postRequest(VideoApiUrls.advertPicUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final ApiResponse<VideoAdvertInfo> resp = new ApiResponse<VideoAdvertInfo>(response, new TypeToken<VideoAdvertInfo>() {
                });

                final VideoAdvertInfo advertInfo = resp.getData();

                if (advertImageView == null || advertInfo == null || advertInfo.getImgUrl() == null || advertInfo.getImgUrl().isEmpty()) {
                    return;
                }

                if (pauseButtonView != null) {
                    pauseButtonView.setEnabled(false);
                }
                advertContainer.setVisibility(View.VISIBLE);
                advertImageView.setImageUrl(advertInfo.getImgUrl(), ImageCacheManager.getInstance().getImageLoader(true));
                // Tapping an image without a link does nothing and leaves the overlay up. With a
                // link, it opens the browser and closes the overlay.
                advertImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (advertInfo.getUrl() == null || advertInfo.getUrl().isEmpty()) {
                            return;
                        }

                        ZLActivityManager.openBrowser(appContext, buildAdUrl(advertInfo.getUrl(), advertInfo.getAdCate()));
                        advertContainer.setVisibility(View.GONE);
                        if (pauseButtonView != null) {
                            pauseButtonView.setEnabled(true);
                        }
                    }
                });

                // The close button hides the overlay and re-enables the pause button.
                btnCloseAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        advertContainer.setVisibility(View.GONE);
                        if (pauseButtonView != null) {
                            pauseButtonView.setEnabled(true);
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * adCate 1 passes the url through ZLUrls.getSignedCallbackUrl. Every other value, including 0,
     * returns the url unchanged.
     */
    private String buildAdUrl(String url, int adCate) {
        String advertUrl = url;

        if (adCate == 0) {
            advertUrl = url;
        } else if (adCate == 1) {
            advertUrl = ZLUrls.getSignedCallbackUrl(url);
        }

        return advertUrl;
    }

    /**
     * Maps a type code to the mode choices: "2" gives two entries, "3" gives three, and "1" or any
     * other value gives an empty list.
     */
    private ArrayList<NamedType> buildPlayTypes(String type) {
        final ArrayList<NamedType> items = new ArrayList<NamedType>();
        items.clear();

        if ("1".equals(type)) {
            return items;
        } else if ("2".equals(type)) {
            final NamedType udItem = new NamedType("2D", "WZConst.MODE_3D_2D");
            final NamedType oneItem = new NamedType("3D", "WZConst.MODE_2D");
            items.add(udItem);
            items.add(oneItem);
        } else if ("3".equals(type)) {
            final NamedType udItem = new NamedType("2D", "WZConst.MODE_3D_2D");
            final NamedType lrItem = new NamedType("3D", "WZConst.MODE_3D_L");
            final NamedType oneItem = new NamedType("VR", "WZConst.MODE_2D");
            items.add(udItem);
            items.add(lrItem);
            items.add(oneItem);
        }

        return items;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (videoView != null) {
            // Releases the player, and the orientation listener is disabled so that sensor
            // callbacks stop.
            videoView.release(true);
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }
}
