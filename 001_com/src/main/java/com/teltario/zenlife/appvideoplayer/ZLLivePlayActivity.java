/*
 * Plays a live channel in an IjkVideoView, next to a channel list, a day list and a programme list
 * for the chosen day. onCreate inflates the layout, asks for the channel list and wires the list
 * clicks, the media controller callback and EventBus. Playback starts from onResume, and only
 * after a server check returns code 0; loadVideoInfo then fetches the detail and the programme
 * schedule, and loadPlayUrl hands the stream address to the player. LoadScheduleTask groups the
 * schedule by day off the main thread and then replaces dateList and dateToPlayingList. The sensor
 * listener, switchOrientation and onBackPressed share orientation state through isLandscape,
 * manualOrientationPending and two allow flags, while onConfigurationChanged resizes the video
 * area and toggles fullscreen.
 */
package com.teltario.zenlife.appvideoplayer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.appvideoplayer.widget.media.AndroidMediaController;
import com.teltario.zenlife.appvideoplayer.widget.media.AsusMediaController;
import com.teltario.zenlife.appvideoplayer.widget.media.AsusMediaRelativeLayout;
import com.teltario.zenlife.appvideoplayer.widget.media.IjkVideoView;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.receiver.NetworkReceiver;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.video.adapter.VideoLiveContentAdapter;
import com.teltario.zenlife.video.adapter.VideoLiveDateAdapter;
import com.teltario.zenlife.video.adapter.VideoLivePlayingAdapter;
import com.teltario.zenlife.video.data.DefaultData;
import com.teltario.zenlife.video.data.VideoInfo;
import com.teltario.zenlife.video.data.VideoLiveInfoData;
import com.teltario.zenlife.video.data.VideoLivePlayingData;
import com.teltario.zenlife.video.data.VideoLiveReplayData;
import com.teltario.zenlife.video.data.VideoUrlData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;

public class ZLLivePlayActivity extends Activity {
    private static final String TAG = "ZLLivePlayActivity";
    private ListView playingListView, contentListView, dateListView;
    private VideoLivePlayingAdapter playingAdapter;
    private VideoLiveContentAdapter contentAdapter;
    private VideoLiveDateAdapter dateAdapter;
    /**
     * Id of the resource now shown. It starts as the "relId" intent extra and is replaced when a
     * channel row is clicked. The detail, schedule, favorite and play-URL requests all send it.
     */
    private String relId;
    /**
     * Channel rows from the schedule request. This is the list the channel click handler indexes
     * by position.
     */
    private ArrayList<VideoLivePlayingData> playingList;
    /**
     * Programme entries of the current channel from the detail request. LoadScheduleTask copies it
     * before grouping it by day.
     */
    private ArrayList<VideoLivePlayingData> livePlayLists;
    private ArrayList<String> dateList = new ArrayList<>();
    /**
     * Programme entries grouped by the month-day text of their start time. dateList holds the same
     * keys in display order; LoadScheduleTask replaces both fields together.
     */
    private Map<String, ArrayList<VideoLivePlayingData>> dateToPlayingList;
    private IjkVideoView videoView;
    private Context context;
    private LinearLayout changeChannelContainer, paymentContainer;
    private LinearLayout moviePayContainer;
    private TextView payVipTextView;
    private CheckBox favoriteCheckBox;
    private Button payVipButton;
    private AndroidMediaController mediaController;
    private View loadingView;
    private TextView playTimesView;
    private View favoriteContainer;
    private VideoInfo videoInfo;
    NetworkReceiver networkReceiver;
    private OrientationEventListener orientationListener;
    AsusMediaRelativeLayout videoLayout;
    View rootView;
    /**
     * Screen height measured on the first landscape change. While it is still 0, the landscape
     * minimum width falls back to the real screen width.
     */
    int videoHeight = 0;
    /**
     * Set by an EventBus event with request code 446. Once true, the wifi-only rule no longer
     * pauses playback or shows the mobile-data prompt.
     */
    boolean playbackEnded = false;
    private boolean isLandscape = false;
    /**
     * True after a button or back-key switch until the sensor reports a device position matching
     * the requested orientation. Until then, the automatic rotation logic does not undo the manual
     * choice.
     */
    private boolean manualOrientationPending = false;
    /**
     * Cleared by a manual switch to landscape, so sensor readings in the portrait band are ignored
     * while a manual switch is pending. The sensor sets it back to true once it sees the landscape
     * band.
     */
    private boolean allowPortraitSwitch = true;
    private boolean allowLandscapeSwitch = true;
    /**
     * Callback from the media controller. The direction button flips orientation, a preview state
     * change shows the payment overlay, and a resolution choice reloads the stream URL.
     */
    private AsusMediaController.MediaControlCallback mediaControllerListener = new AsusMediaController.MediaControlCallback() {
        @Override
        public void onDirectionClicked() {
            //横竖屏切换按钮事件回调
            switchOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onPreviewStateChanged(boolean b) {
            // Acts only while the overlay is hidden, so repeated preview callbacks do not pause
            // the player again. A click on the overlay hides it and resumes playback.
            if (paymentContainer.getVisibility() == View.GONE) {
                paymentContainer.setVisibility(View.VISIBLE);
                // When b is true, the preview-ended text is shown; otherwise the plain membership
                // prompt is shown.
                if(b){
                    payVipTextView.setText(R.string.join_membership_preview_end);
                }else {
                    payVipTextView.setText(R.string.join_membership);
                }
                if (videoView != null) {
                    videoView.pause();
                }
            }

        }

        @Override
        public void onVideoModeSelected(int i) {

        }

        @Override
        public void onBackClicked() {
            ZLLivePlayActivity.this.onBackPressed();
        }

        @Override
        public void onResolutionSelected(int i) {
            //切换画质，清晰度
            loadPlayUrl(relId, i);
        }

        @Override
        public void onSwitcherDismissed() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onPauseButtonAttached(View pauseButton) {

        }
    };

	/**
	 * Rotates the screen from sensor angles. 0–30 and 330 or more count as portrait, 230–310
	 * counts as landscape, and angles in between are ignored. Example: the user taps the direction
	 * button while the device is upright. switchOrientation requests landscape and sets
	 * allowPortraitSwitch false. Upright readings at 10° then return early, so the screen stays
	 * landscape. Once the device reaches 270°, the pending flag clears, allowPortraitSwitch
	 * becomes true, and later readings rotate the screen automatically again.
	 */
	private final void startOrientationListener() {
    	orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
            	if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
            		// This branch ends a pending manual switch without requesting a new
            		// orientation. The automatic branch below requests portrait only when the
            		// screen is landscape.
            		if (manualOrientationPending) {
            			if (isLandscape && !allowPortraitSwitch) {
            				return;
            			}
            			allowLandscapeSwitch = true;
    					manualOrientationPending = false;
        				isLandscape = false;
            		} else if (isLandscape) {
            			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            			isLandscape = false;
            			manualOrientationPending = false;
            		}
            	} else if (orientation >= 230 && orientation <= 310) {
            		// Mirrors the portrait branch. A pending manual switch back to portrait
            		// ignores landscape readings until the device has been held upright.
            		if (manualOrientationPending) {
            			if (!isLandscape && !allowLandscapeSwitch) {
            				return;
            			}
            			allowPortraitSwitch = true;
    					manualOrientationPending = false;
        				isLandscape = true;
            		} else if (!isLandscape) {
        				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        				isLandscape = true;
            			manualOrientationPending = false;
            		}
            	}
            }
    	};
    	orientationListener.enable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        LayoutInflater inflater = getLayoutInflater();
        // The inflated root view is kept in a field because onConfigurationChanged sets its system
        // UI visibility.
        rootView = inflater.inflate(R.layout.zl_liveplay_main, null);
        setContentView(rootView);
        initViews();
    	// Started after initViews so the listener only runs once the views exist; onDestroy
    	// disables it.
    	startOrientationListener();
    }


    private void initViews() {
        // The schedule request is sent before bindViews and before the adapters are created. Its
        // callback uses playingAdapter and relId, which are set up below.
        relId = getIntent().getStringExtra("relId");
        loadLiveSchedule();
        bindViews();
        dateAdapter = new VideoLiveDateAdapter(this);
        playingAdapter = new VideoLivePlayingAdapter(this);
        contentAdapter = new VideoLiveContentAdapter(this);

        playingAdapter.setList(playingList);

        dateListView.setAdapter(dateAdapter);

        playingListView.setAdapter(playingAdapter);
        contentListView.setAdapter(contentAdapter);
        // A channel click hides the payment overlay, marks the row and switches relId. It then
        // reloads the detail, and the detail response loads the new stream.
        playingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "id=" + playingAdapter.getList().get(i).getRelId());
                paymentContainer.setVisibility(View.GONE);
                playingAdapter.setSelectedPosition(i);
                relId = playingList.get(i).getRelId();
                ProgressDialogHelper.showIndeterminateProgress(ZLLivePlayActivity.this, "", getString(R.string.zl_loading), null);
                loadVideoInfo();
            }

        });
        // Called with the replay response for a programme row. On success it plays the replay from
        // position 0 at the default definition with no play type. On failure it shows a toast only
        // when the message contains a specific server text, and always logs it.
        contentAdapter.setResponseListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject resp) {
                ApiResponse<VideoLiveReplayData> response = new ApiResponse<>(resp, new TypeToken<VideoLiveReplayData>() {
                });
                if (response.getSuccess()) {
                    VideoLiveReplayData videoLiveReplayData = response.getData();
                    videoView.setVideoInfo(videoLiveReplayData.getShortName(), videoLiveReplayData.getPreview(), true, videoLiveReplayData.getResolution(), DefaultData.DEFAULT_WIFI_DEFINITION, null);
                    videoView.play(videoLiveReplayData.getPlayurl(), 0, false);

                } else {
                    //请求失败
                    if(response.getMessage().contains("资源不存在")){
                        ToastUtils.showShort(ZLLivePlayActivity.this,response.getMessage());
                    }

                    Log.d("VideoLiveContentAdapter", response.getMessage());
                }
            }
        });
        // Replaces the date click listener set in bindViews, because a ListView keeps only one
        // item-click listener. It shows that day's programmes and clears the programme selection.
        dateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Looks up the day by the text at the clicked position, so dateList and
                // dateToPlayingList must come from the same LoadScheduleTask run.
                contentAdapter.setList(dateToPlayingList.get(dateList.get(i)));
                contentAdapter.notifyDataSetChanged();
                dateAdapter.setSelectedPosition(i);
                contentAdapter.setSelectedPosition(-1);
                contentListView.smoothScrollToPosition(0);
            }
        });
        videoView = findViewById(R.id.video_view);
        mediaController = findViewById(R.id.media_controller);
        mediaController.setMediaPlayerCallback(mediaControllerListener);
        videoView.setMediaController(mediaController);
        // Registers the onEvent method; onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }
    @Override
	public void onBackPressed() {
		// In landscape, back first returns to portrait through switchOrientation and does not
		// leave the activity.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
    		switchOrientation(true);
    	} else {
    		super.onBackPressed();
    	}
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout params are changed in place. Portrait restores the sizes kept by the video
        // layout, and landscape uses the real screen height.
        ViewGroup.LayoutParams lp = videoLayout.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            videoView.setOrientationConfig(Configuration.ORIENTATION_PORTRAIT);

            videoLayout.setMinimumWidth(videoLayout.getmWidth());
            lp.width = videoLayout.getmWidth();
            lp.height = (videoLayout.getmHeight());
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoHeight = videoLayout.getRealHeight(this);
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            videoView.setOrientationConfig(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // On KitKat and later, immersive sticky flags hide both bars; older versions only hide
            // the navigation bar.
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(flag);
            // Uses the height measured at the top of this branch as the minimum width, and the
            // real width only when that height is 0.
            videoLayout.setMinimumWidth(videoHeight == 0 ? videoLayout.getRealWidth(this) : videoHeight);
            lp.height = videoLayout.getRealHeight(this);
        }
    }

    /**
     * The argument is whether the screen is landscape now; the method always requests the other
     * orientation. It sets manualOrientationPending and clears the allow flag of the orientation
     * being left. Until the sensor sees the device in the new position, it does not switch back.
     */
    private void switchOrientation(boolean currentIsLandscape) {
        manualOrientationPending = true;
        isLandscape = currentIsLandscape;

        if (!isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
            allowPortraitSwitch = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = false;
            allowLandscapeSwitch = false;
        }
    }

    /**
     * Handles EventBus events. Request code 445 finishes the activity, 446 sets playbackEnded, and
     * any other code is ignored.
     */
    public void onEvent(Event<Object> event) {
        if (event.getRequestCode() == 445) {
            finish();


        } else if (event.getRequestCode() == 446) {
            playbackEnded = true;
        }
    }

    /**
     * Looks up the views and attaches click handlers. It must run before any request callback
     * touches these fields.
     */
    private void bindViews() {
    	videoLayout = findViewById(R.id.video_layout);
        changeChannelContainer = findViewById(R.id.change_channel_container);
        dateListView = findViewById(R.id.lv_date);
        contentListView = findViewById(R.id.lv_content);
        playingListView = findViewById(R.id.lv_playing);
        moviePayContainer = findViewById(R.id.movie_pay_container);
        payVipButton = findViewById(R.id.btn_pay_vip);
        payVipTextView = findViewById(R.id.tv_pay_vip);
        favoriteCheckBox = findViewById(R.id.ckb_favorite);
        paymentContainer = (LinearLayout) findViewById(R.id.payment_container);
        playTimesView = findViewById(R.id.tv_play_times);
        favoriteContainer = findViewById(R.id.favorite_container);
        loadingView = findViewById(R.id.loading);

        // Toggles the channel list between visible and gone.
        changeChannelContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playingListView.setVisibility(playingListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        dateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dateAdapter.setSelectedPosition(i);
            }
        });
        favoriteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        moviePayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(ZLLivePlayActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_video_pay);

            }
        });
        payVipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ZLActivityManager.videoPrice(ZLLivePlayActivity.this);

            }
        });
        // Passes the current selected state, so a selected box sends a delete request and an
        // unselected one sends a save. The box changes only when the server reply has msg "ok".
        favoriteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFavorite(favoriteCheckBox.isSelected());
            }
        });
        // Clicking the payment overlay hides it and resumes the player that onPreviewStateChanged
        // paused.
        paymentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentContainer.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
    }

    /**
     * Fetches the channel list with no parameters and fills the channel adapter. The row whose
     * relId matches the current one is selected; if several match, the last one wins. An empty or
     * failed reply leaves the list unchanged.
     */
    private void loadLiveSchedule() {
        ApiUtils.postRequest2(VideoApiUrls.changeChannelUrl(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleSchedule((JSONObject) response);
            }

            public void handleSchedule(JSONObject response) {
                ApiResponse<ArrayList<VideoLivePlayingData>> apiResponse = new ApiResponse<>(response, new TypeToken<ArrayList<VideoLivePlayingData>>() {
                });
                Log.d(TAG, "live:" + response.toString());
                if (apiResponse.getSuccess()) {
                    if (apiResponse.getData() != null && apiResponse.getData().size() > 0) {
                        playingList = apiResponse.getData();
                        playingAdapter.setList(playingList);
                        playingAdapter.notifyDataSetChanged();
                        for (int i = 0; i < playingList.size(); i++) {
                            VideoLivePlayingData videoLivePlayingData = playingList.get(i);
                            if (videoLivePlayingData.getRelId().equals(relId)) {
                                playingAdapter.setSelectedPosition(i);
                            }
                        }

                    }
                } else {
                    //请求失败
                    Log.d(TAG, apiResponse.getMessage());
                }
                Log.d(TAG, response.toString());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, this);
    }

    /**
     * Fetches the detail of relId to get its programme schedule. Only a non-empty list starts
     * LoadScheduleTask. The task runs on the thread pool executor, so it does not wait behind
     * other AsyncTasks.
     */
    private void loadLiveInfo() {

        Map<String, String> params = new ArrayMap<>();
        params.put("relId", relId);

        ApiUtils.postJsonMap(VideoApiUrls.detailUrl(), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleLiveInfo((JSONObject) response);
            }

            public void handleLiveInfo(JSONObject response) {
                Log.d(TAG, "content:" + response.toString());
                ApiResponse<VideoLiveInfoData> apiResponse = new ApiResponse<>(response, new TypeToken<VideoLiveInfoData>() {
                });

                if (apiResponse.getSuccess()) {
                    if (apiResponse.getData().getLivePlayLists() != null && apiResponse.getData().getLivePlayLists().size() > 0) {
                        livePlayLists = apiResponse.getData().getLivePlayLists();
                        new LoadScheduleTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } else {
                    //请求失败
                    Log.d(TAG, apiResponse.getMessage());
                }
                Log.d(TAG, response.toString());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, this);

    }

    /**
     * Sends the schedule request and the detail request side by side. On success the detail fills
     * videoInfo, the play count and the favorite state, then loads the stream URL, whose response
     * closes the progress dialog. On failure an error dialog is shown, and its button finishes the
     * activity.
     */
    private void loadVideoInfo() {

        ProgressDialogHelper.showIndeterminateProgress(ZLLivePlayActivity.this, "", getString(R.string.zl_loading), null);
        loadLiveInfo();

        Log.i(TAG, "url=" + VideoApiUrls.vodDetailUrl());
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("relId", relId);

        ApiUtils.postJsonMap(VideoApiUrls.vodDetailUrl(), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleVideoInfo((JSONObject) response);
            }

            public void handleVideoInfo(JSONObject response) {
                Log.i(TAG, "Get videos result: " + response.toString());
                ApiResponse<VideoInfo> apiResponse = new ApiResponse<>(response, new TypeToken<VideoInfo>() {
                });

                if (apiResponse.success) {
                    videoInfo = apiResponse.getData();
                    playTimesView.setText(videoInfo.getPlayTimes());
                    // The favorite state is kept in the checkbox's selected flag, not its checked
                    // flag, and counts as favorite only for the text "1".
                    favoriteCheckBox.setSelected(videoInfo.getIsFavorite().equals("1"));
                    loadPlayUrl(videoInfo.getRelId());
                } else {
                    showErrorDialog(R.string.video_dose_not_exist);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressDialogHelper.dismissProgress();
                error.printStackTrace();
            }
        }, ZLLivePlayActivity.class, 1);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showErrorDialog(int messageResId) {

        // Shows nothing once the activity is finishing or destroyed. The dialog cannot be
        // cancelled, so its only way out is the button that finishes the activity.
        if (!isDestroyed() && !isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ZLLivePlayActivity.this);

            builder.setCancelable(false);
            builder.setTitle(R.string.zl_tips);
            builder.setMessage(messageResId);
            builder.setPositiveButton(R.string.zl_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZLLivePlayActivity.this.finish();
                }
            });

            builder.show();
        }
    }

    /**
     * Sends the playback position in whole seconds as the pause point; for example, 125400 ms
     * becomes "125". It does nothing without videoInfo or when videoInfo has an empty duration.
     * The reply is ignored and errors are only logged.
     */
    private void reportPausePoint() {
        if (videoInfo == null || StringUtils2.isEmpty(videoInfo.getDuration())) return;

        Map<String, String> params = new ArrayMap<>();
        params.put("relId", videoInfo.getRelId());
        params.put("pausePoint", String.valueOf(videoView.getCurrentPosition() / 1000));

        ApiUtils.postJsonMap(VideoApiUrls.saveHistoryUrl(), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }


    public void toggleFavorite(boolean isFavorite) {
        if (!isFavorite) {
            Map<String, String> params = new HashMap<>();
            params.put("relId", relId);
            Log.i(TAG, "url=" + VideoApiUrls.saveFavoriteUrl() + ",id=" + relId + ",uid=" + AppState.getUserId());
            ApiUtils.postJsonMap(VideoApiUrls.saveFavoriteUrl(), params, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleFavoriteSaved((JSONObject) response);
                }

                public void handleFavoriteSaved(JSONObject response) {
                    Log.i(TAG, "Save favorite result: " + response.toString());

                    // A reply without "msg" throws JSONException, which is only logged, so the
                    // checkbox keeps its old state.
                    try {
                        if (response.get("msg").equals("ok")) {
                            if (videoInfo != null) {
                                videoInfo.setIsFavorite("1");
                            }
                            if (favoriteCheckBox != null) {
                                favoriteCheckBox.setSelected(true);
                            }
                            ToastUtils.showShort(ZLLivePlayActivity.this, getString(R.string.zl_bookmarked));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    ToastUtils.showShort(ZLLivePlayActivity.this, getString(R.string.error_network_timeout));
                }
            });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("relId", relId);

            Log.i(TAG, "url=" + VideoApiUrls.deleteFavoriteDetailUrl() + ",id=" + relId);
            ApiUtils.postJsonMap(VideoApiUrls.deleteFavoriteDetailUrl(), params, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleFavoriteDeleted((JSONObject) response);
                }

                public void handleFavoriteDeleted(JSONObject response) {
                    Log.i(TAG, "Delete favorite result: " + response.toString());
                    try {
                        if (response.get("msg").equals("ok")) {
                            if (videoInfo != null) {
                                videoInfo.setIsFavorite("0");
                            }
                            if (favoriteCheckBox != null) {
                                favoriteCheckBox.setSelected(false);
                            }
                            ToastUtils.showShort(ZLLivePlayActivity.this, getString(R.string.zl_unfavorite));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    ToastUtils.showShort(ZLLivePlayActivity.this, getString(R.string.error_network_timeout));
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        ApiUtils.postRequest2(ZlUserUrls.getPointsUrl(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleLoginState((JSONObject) response);
            }

            public void handleLoginState(JSONObject response) {
                ApiResponse<String> apiResponse = new ApiResponse<>(response, new TypeToken<String>() {
                });
                //用户授权登录状态异常,强制跳转到登录页面
                if (apiResponse.getCode() == 0) {
                    startPlayback();
                } else {
                    Intent i = new Intent(context, ZLUserLoginActivity.class);
                    context.startActivity(i);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finish();
            }
        }, this);

    }

    /**
     * Resumes the player and analytics, then registers a connectivity receiver. onPause
     * unregisters it and sets the field to null, so each resume builds a new receiver.
     */
    private void startPlayback() {

        if (videoView != null) {
            videoView.resume();
        }

        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_LIVE);
        MobclickAgent.onResume(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver(new NetworkReceiver.NetworkChangeListener() {
                @Override
                public void onWifiConnected() {

                }

                @Override
                public void onMobileConnected() {
                    // When switching to mobile data under the wifi-only setting, playback is
                    // paused and the confirmation screen is opened, unless playbackEnded is set.
                    if (ZenlifePrefs.getInstance().getWifiOnly() && !playbackEnded) {
                        //切换网络数据弹窗
                        if (videoView.isInPlaybackState()) {
                            videoView.pause();
                        }
                        ZLActivityManager.videoMobileDataConfirm(ZLLivePlayActivity.this);
                    }
                }
            });
        }

        registerReceiver(networkReceiver, intentFilter);

        // Playback goes ahead on wifi, when wifi-only is off, or after playbackEnded. With no
        // detail loaded yet it fetches the detail, a player already in playback state just starts,
        // and otherwise the URL is fetched again.
        if (NetworkUtils2.isWifiConnected(this) || !ZenlifePrefs.getInstance().getWifiOnly() || playbackEnded) {

            if (videoInfo == null) {
                loadVideoInfo();
            } else if (videoView != null && videoView.isInPlaybackState()) {
                videoView.start();
            } else {
                loadPlayUrl(relId);
            }

        } else {
            //切换网络数据弹窗
            if (videoView.isInPlaybackState()) {
                videoView.pause();
            }
            ZLActivityManager.videoMobileDataConfirm(ZLLivePlayActivity.this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The pause point is reported after pausing, so it sends the position where playback
        // stopped.
        if (videoView != null) {
            videoView.pause();
            reportPausePoint();
        }
        if (networkReceiver != null) {
            this.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_LIVE);
        MobclickAgent.onPause(this);
    }

    /**
     * Uses the default wifi definition; resolution changes call the two-argument form directly.
     */
    private void loadPlayUrl(String relId) {
        loadPlayUrl(relId, DefaultData.DEFAULT_WIFI_DEFINITION);
    }


    /**
     * Requests a stream address for resource id at the given definition index. A failed mapping is
     * caught and logged, and the request goes out anyway. A failed reply shows the finishing error
     * dialog. A successful reply with data hides the loading view and plays from position 0.
     */
    private void loadPlayUrl(String id, int definition) {
        Map<String, String> params = new HashMap<>();
        params.put("resourceId", id);
        params.put("deviceId", AppState.getCurrentUser().getDeviceId());
        params.put("uid", AppState.getCurrentUser().getId());
        try {
            params.put("definition", DefaultData.DEFINITION_MAP.get(definition));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "url=" + VideoApiUrls.playUrlV1() + ",id=" + id);
        ApiUtils.postJsonMap(VideoApiUrls.playUrlV1(), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handlePlayUrl((JSONObject) response);
            }

            public void handlePlayUrl(JSONObject response) {
                Log.i(TAG, "Get play url result: " + response.toString());
                ApiResponse<VideoUrlData> apiResponse = new ApiResponse<>(response, new TypeToken<VideoUrlData>() {
                });
                // Dismissed before the success check, so the progress dialog from loadVideoInfo or
                // a channel click closes on every reply.
                ProgressDialogHelper.dismissProgress();

                if (!apiResponse.getSuccess()) {
                    showErrorDialog(R.string.error_network_timeout);
                    return;
                } else{
                    if (apiResponse.getData() != null) {
                        // This local VideoUrlData shadows the videoInfo field, which this response
                        // leaves unchanged.
                        VideoUrlData videoInfo = apiResponse.getData();
                        Log.i(TAG, "url=" + videoInfo.getPlayurl() + ",videoName=" + videoInfo.getShortName()
                                + ",preview=" +videoInfo.isPreview()+
                                ",resolution=" + videoInfo.getResolution() + ",definition=" + videoInfo.getDefinition());
                        loadingView.setVisibility(View.GONE);
                        videoView.setVideoInfo(videoInfo.getShortName(), videoInfo.isPreview(), true, videoInfo.getResolution(), definition,videoInfo.getPlayType());
                        videoView.play(videoInfo.getPlayurl(), 0, false);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                ProgressDialogHelper.dismissProgress();
            }
        }, ZLLivePlayActivity.class, 1);
    }


    /**
     * Closes the progress dialog and cancels requests tagged with this activity. It then
     * unregisters EventBus, stops the orientation listener and releases the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ProgressDialogHelper.dismissProgress();
        ApiUtils.cancelRequests(this);
        EventBus.getDefault().unregister(this);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (videoView != null) {
            videoView.release(true);
        }

    }


    /**
     * Runs in the background. It builds a new dateList and dateToPlayingList from a copy of
     * livePlayLists, which onPostExecute installs on the activity. Entries are keyed
     * by the "MM月dd日" text of each start time. onPostExecute looks up today with the same pattern,
     * so the two formats must stay identical.
     */
    private class LoadScheduleTask extends AsyncTask<Void, Void, Void> {
        // Built by this task only; the activity fields are replaced in onPostExecute.
        private ArrayList<VideoLivePlayingData> livePlayLists = new ArrayList<>(ZLLivePlayActivity.this.livePlayLists);
        private ArrayList<String> dateList = new ArrayList<>();
        private Map<String, ArrayList<VideoLivePlayingData>> dateToPlayingList = new ArrayMap<>();

        /**
         * Sorts the copied entries by start time, latest first, then cuts them into runs that
         * share the same month-day text. Example: starts at 5th 20:00, 5th 18:00 and 4th 21:00
         * give dateList [5th, 4th], with two entries under the 5th and one under the 4th.
         */
        protected Void doInBackground(Void... params) {
            if (dateToPlayingList == null) {
                dateToPlayingList = new ArrayMap<>();
            }
            dateToPlayingList.clear();
            dateList.clear();
            if (livePlayLists != null && livePlayLists.size() > 0) {
                Collections.sort(livePlayLists, new Comparator<VideoLivePlayingData>() {
                    @Override
                    public int compare(VideoLivePlayingData lhs, VideoLivePlayingData rhs) {
                        // 按照日程开始时间排序
                        return lhs.getStartTime() < rhs.getStartTime() ? 1 : (lhs.getStartTime() == rhs.getStartTime() ? 0 : -1);
                    }
                });

                for (int i = 0; i < livePlayLists.size(); ) {
                    int j = i + 1;
                    ArrayList<VideoLivePlayingData> list = new ArrayList<>();
                    final VideoLivePlayingData videoLivePlayingData1 = livePlayLists.get(i);
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    SimpleDateFormat formatter2 = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                    Date date1 = new Date(videoLivePlayingData1.getStartTime());
                    VideoLivePlayingData videoLivePlayingData;
                    videoLivePlayingData1.setStartString(formatter.format(date1));
                    list.add(videoLivePlayingData1);
                    dateList.add(formatter2.format(date1));
                    for (; j < livePlayLists.size(); j++) {
                        videoLivePlayingData = livePlayLists.get(j);
                        Date date2 = new Date(videoLivePlayingData.getStartTime());
                        // Every entry gets its "HH:mm" start text. The first entry of the next day
                        // is formatted here before the break, and again when it starts its own
                        // run.
                        videoLivePlayingData.setStartString(formatter.format(new Date(videoLivePlayingData.getStartTime())));
                        if (!formatter2.format(date1).equals(formatter2.format(date2))) {
                            i = j;
                            break;
                        }
                        list.add(videoLivePlayingData);
                    }
                    if (j == livePlayLists.size()) {
                        i = j;
                    }

                    dateToPlayingList.put(formatter2.format(new Date(videoLivePlayingData1.getStartTime())), list);

                }

            }
            return null;
        }


        /**
         * Runs on the main thread and installs the grouped data. The programme list first shows
         * dateList[0], which is the latest day because of the sort. If today's text is in the
         * list, that day is selected and shown instead.
         */
        protected void onPostExecute(Void nothing) {
            ZLLivePlayActivity.this.dateList = dateList;
            ZLLivePlayActivity.this.dateToPlayingList = dateToPlayingList;
            if (dateList.size() > 0 && dateList.get(0) != null) {
                contentAdapter.setList(dateToPlayingList.get(dateList.get(0)));
                contentAdapter.notifyDataSetChanged();
                dateAdapter.setList(dateList);
                dateAdapter.notifyDataSetChanged();
                SimpleDateFormat formatter2 = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                Date date = new Date(System.currentTimeMillis());
                for (int i = 0; i < dateList.size(); i++) {
                    String dateString = dateList.get(i);
                    if (dateString.equals(formatter2.format(date))) {
                        dateAdapter.setSelectedPosition(i);
                        // Scrolls one row past today so the following day is visible, except when
                        // today is the last row.
                        dateListView.smoothScrollToPosition(i==dateList.size()-1?i:i+1);
                        contentAdapter.setList(dateToPlayingList.get(dateString));
                        break;
                    }
                }

                // Selects the programme whose start and end enclose the current time, using the
                // mirrored index. Example: with 6 entries and a match at i = 2, position 3 is
                // selected and scrolled to. With no match, nothing is selected.
                for (int i = 0; i < contentAdapter.getList().size(); i++) {
                    VideoLivePlayingData videoLivePlayingData = contentAdapter.getList().get(i);
                    if (date.after(new Date(videoLivePlayingData.getStartTime())) && date.before(new Date(videoLivePlayingData.getEndTime()))) {
                        contentAdapter.setSelectedPosition(contentAdapter.getList().size() - 1 - i);
                        contentListView.smoothScrollToPosition(contentAdapter.getList().size() - 1 - i);

                        break;
                    }

                }
            }
        }
    }

}
