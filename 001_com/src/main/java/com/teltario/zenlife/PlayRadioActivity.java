/*
 * Shows up to seven radio channels from AppState.radioList as swipeable pages and plays the
 * selected one through the shared PlayManager. Playing first posts the channel id to the radio API
 * to get a live URL, then stops PlayManager and restarts it with that URL. Player state comes back
 * as handler messages that switch the current page's buffer, play and pause views. An ongoing
 * notification mirrors the channel with play, pause and close buttons, whose broadcasts MyReceiver
 * turns back into the same methods. currentPosition and currentRadio, set by the pager listener,
 * decide which channel every action targets.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.soltetro.manager.PlayManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.fragment.PlayRadioFragment;
import com.teltario.zenlife.models.RadioData;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.example.myradioapp.common.NotificationActions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;

public class PlayRadioActivity extends Activity {
    ViewPager viewPager;


    /**
     * One page per channel, built in radioList order, so a pager position also indexes radioList.
     */
    private ArrayList<PlayRadioFragment> fragments;
    NotificationManager notificationManager;
    RemoteViews notificationView;
    public PlayManager playManager;
    /**
     * The caller's index; the page actually shown is startPosition + 1.
     */
    int startPosition;
    /**
     * Starts at -1 so that the first pager callback always differs and assigns currentRadio.
     */
    int currentPosition;
    RadioData currentRadio;

    private static final int NOTIFICATION_ID = 1;
    public static final String PLAY_RADIO_ACTION = "com.teltario.zenlife.play.radio";
    public static final String PAUSE_RADIO_ACTION = "com.teltario.zenlife.pause.radio";
    public static final String CLOSE_ACTIVITY_ACTION = "com.teltario.zenlife.close.activity";
    MyReceiver receiver;

    /**
     * Acts only on messages whose what is 1000 and arg1 is 1; arg2 carries the status passed to
     * updatePlayState.
     */
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    if (msg.arg1 == 1) {
                        updatePlayState(msg.arg2);
                    }
                    break;
            }
        }
    };

    /**
     * Maps a player status onto the current page's three views. -1 and 8 show the play button, and
     * -1 also toasts. 4 shows the pause button. 14 always shows buffering. 1 and 16 show buffering
     * only when the network is down. Any other value changes nothing.
     */
    private void updatePlayState(int status) {
        switch (status) {
            case -1:
                Toast.makeText(PlayRadioActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
                fragments.get(currentPosition).mBuffer.setVisibility(View.GONE);
                fragments.get(currentPosition).mPlay.setVisibility(View.VISIBLE);
                fragments.get(currentPosition).mPause.setVisibility(View.GONE);
                break;
            case 1:
            case 16:
                if (!NetworkUtils2.isNetworkAvailable(PlayRadioActivity.this)) {
                    Toast.makeText(PlayRadioActivity.this, "网络连接失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                    Log.d("PlayRadioActivity+radio", playManager.getLastState() + "");
                    fragments.get(currentPosition).mBuffer.setVisibility(View.VISIBLE);
                    fragments.get(currentPosition).mPlay.setVisibility(View.GONE);
                    fragments.get(currentPosition).mPause.setVisibility(View.GONE);
                }
                break;
            case 14:
                if (!NetworkUtils2.isNetworkAvailable(PlayRadioActivity.this)) {
                    Toast.makeText(PlayRadioActivity.this, "网络连接失败,请检查网络连接", Toast.LENGTH_SHORT).show();
                }
                fragments.get(currentPosition).mBuffer.setVisibility(View.VISIBLE);
                fragments.get(currentPosition).mPlay.setVisibility(View.GONE);
                fragments.get(currentPosition).mPause.setVisibility(View.GONE);
                break;
            case 8:
                fragments.get(currentPosition).mBuffer.setVisibility(View.GONE);
                fragments.get(currentPosition).mPlay.setVisibility(View.VISIBLE);
                fragments.get(currentPosition).mPause.setVisibility(View.GONE);
                break;
            case 4:
                fragments.get(currentPosition).mBuffer.setVisibility(View.GONE);
                fragments.get(currentPosition).mPlay.setVisibility(View.GONE);
                fragments.get(currentPosition).mPause.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * isPlay true makes the notification offer the play button, used after pausing. false offers
     * the pause button, used once playback starts.
     */
    public void updateNotification(boolean isPlay) {
        notificationView.setTextViewText(R.id.radioName, currentRadio.channelName);
        notificationView.setImageViewResource(R.id.radioImage, AppState.radioIconByName.get(currentRadio.channelName));
        notificationView.setTextViewText(R.id.radioName, currentRadio.channelName);
        notificationView.setTextViewText(R.id.radioNo, currentRadio.channelNo);
        if (isPlay) {
            notificationView.setViewVisibility(R.id.play, View.VISIBLE);//播放
            notificationView.setViewVisibility(R.id.pause, View.GONE);//暂停
        } else {
            notificationView.setViewVisibility(R.id.play, View.GONE);//播放
            notificationView.setViewVisibility(R.id.pause, View.VISIBLE);//暂停
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("radio", currentRadio);
        // The position is stored as currentPosition - 1, the inverse of the +1 applied when
        // reopening. For example, page 3 is stored as 2, and onNewIntent then calls
        // setCurrentItem(2 + 1), returning to the same page.
        bundle.putInt("position", currentPosition - 1);

        Intent playIntent = new Intent(PLAY_RADIO_ACTION);
        Intent pauseIntent = new Intent(PAUSE_RADIO_ACTION);
        Intent closeIntent = new Intent(CLOSE_ACTIVITY_ACTION);

        // The three broadcasts share request code NOTIFICATION_ID but carry different actions, so
        // the system keeps them as separate PendingIntents.
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(PlayRadioActivity.this, NOTIFICATION_ID, playIntent, 0);
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(PlayRadioActivity.this, NOTIFICATION_ID, pauseIntent, 0);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(PlayRadioActivity.this, NOTIFICATION_ID, closeIntent, 0);

        notificationView.setOnClickPendingIntent(R.id.play, playPendingIntent);
        notificationView.setOnClickPendingIntent(R.id.pause, pausePendingIntent);
        notificationView.setOnClickPendingIntent(R.id.close, closePendingIntent);

        Notification notification = new Notification();
        notification.icon = R.drawable.icon_chinaradio;
        notification.when = System.currentTimeMillis();
        // These flags stop the user from clearing the notification; only onDestroy removes it,
        // through cancel.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;//通知栏常驻
        notification.contentView = notificationView;

        Intent notificationIntent = new Intent(PlayRadioActivity.this, PlayRadioActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // onCreate and onNewIntent both read the position extra carried here.
        notificationIntent.putExtras(bundle);
        notification.contentIntent = PendingIntent.getActivity(PlayRadioActivity.this, NOTIFICATION_ID, notificationIntent, 0);
        notificationManager.notify(NOTIFICATION_ID, notification); //在Manager中注册
    }

    public void playCurrentRadio() {
        // Without a network, only a toast is shown and no request is made.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络连接失败，请检查网络连接", Toast.LENGTH_SHORT).show();
        } else {
            requestLiveUrl(currentRadio.id);
        }
    }

    private void requestLiveUrl(String urlId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", urlId);
        // Buffering is shown before the request, so each response path has to set the views again.
        fragments.get(currentPosition).mPlay.setVisibility(View.GONE);
        fragments.get(currentPosition).mPause.setVisibility(View.GONE);
        fragments.get(currentPosition).mBuffer.setVisibility(View.VISIBLE);
        ApiUtils.postJsonMap(
                ApiUtils.resolveUrl(
                        "",
                        Uri.parse(ApiUrls.ChinaRadioApi.chinaRadioUrlPath).buildUpon()),
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("PlayRadioActivity", response.toString());
                        try {
                            int code = response.getInt("code");
                            // Code 0 means success, and msg holds the live URL; any other code
                            // restores the play button and shows a toast.
                            if (code == 0) {
                                currentRadio.liveUrl = response.getString("msg");
                                
                                Log.d("PlayRadioActivity", playManager.getLastState()
                                        + "mChannelName:" + currentRadio.channelName
                                        + "mLiveUrl:" + currentRadio.liveUrl
                                        + "mFmKey:" + currentRadio.fmKey);
                                // The player is stopped first so the previous stream ends before
                                // the new URL starts.
                                playManager.stop();
                                playManager.play(currentRadio.channelName, currentRadio.liveUrl, currentRadio.fmKey);
                                // false shows the pause button in the notification, matching
                                // playback that is now starting.
                                updateNotification(false);
                            } else {
                                PlayRadioFragment fragment = fragments.get(currentPosition);
                                fragment.mPlay.setVisibility(View.VISIBLE);
                                fragment.mPause.setVisibility(View.GONE);
                                fragment.mBuffer.setVisibility(View.GONE);
                                Log.d("PlayRadioFragment", response.toString());
                                ToastUtils.showShort(PlayRadioActivity.this, "获取播放地址出错，请稍后再试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(PlayRadioActivity.this, "获取播放地址出错，请稍后再试");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PlayRadioFragment fragment = fragments.get(currentPosition);
                        fragment.mPlay.setVisibility(View.VISIBLE);
                        fragment.mPause.setVisibility(View.GONE);
                        fragment.mBuffer.setVisibility(View.GONE);
                        ToastUtils.showShort(PlayRadioActivity.this, "获取播放地址出错，请稍后再试");
                    }
                },
                PlayRadioActivity.this
        );
    }
    public void pausePlayback() {
        fragments.get(currentPosition).mPlay.setVisibility(View.VISIBLE);
        fragments.get(currentPosition).mPause.setVisibility(View.GONE);
        fragments.get(currentPosition).mBuffer.setVisibility(View.GONE);
        Log.d("PlayRadioActivity", "pause 1");
        // pause is called only when the player is not stopped, but the views and notification
        // switch to the play button either way.
        if (!playManager.isStop()) {
            Log.d("PlayRadioActivity", "pause 2");
            playManager.pause();
        }
        updateNotification(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_cardpool_play_radio);
        // With no extra the default is 0, which opens page 1.
        startPosition = getIntent().getIntExtra("position", 0);
        currentPosition = -1;
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationView = new RemoteViews(getPackageName(), R.layout.my_notification);
        playManager = PlayManager.getInstance(this);
        playManager.addHandler(playHandler, true);
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAY_RADIO_ACTION);
        filter.addAction(PAUSE_RADIO_ACTION);
        filter.addAction(CLOSE_ACTIVITY_ACTION);
        // Registered here and unregistered in onDestroy. It listens for the three actions the
        // notification buttons broadcast.
        registerReceiver(receiver, filter);
        fragments = new ArrayList<>();
        // Caps the page count: 10 channels give 7 pages, 4 channels give 4. A null entry ends the
        // list early.
        final int MAX_RADIO_NUM = 7;
        int count = AppState.radioList.size();
        if (count >= MAX_RADIO_NUM) {
            count = MAX_RADIO_NUM;
        }
        for (int i = 0; i < count; i++) {
            RadioData radioData = AppState.radioList.get(i);
            if (radioData == null) {
                break;
            }
            PlayRadioFragment fragment = new PlayRadioFragment();
            fragment.init(radioData, this);
            fragments.add(fragment);
        }

        viewPager.setAdapter(new RadioPagerAdapter(getFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("PlayRadioActivity", "onPageScrolled");

                // onPageScrolled fires many times per drag; this check limits reassignment to
                // actual position changes.
                if (currentPosition != position) {
                    currentPosition = position;
                    currentRadio = AppState.radioList.get(currentPosition);
                }
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("PlayRadioActivity", "onPageSelected");
                currentPosition = position;
                currentRadio = AppState.radioList.get(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    Log.d("PlayRadioActivity", "currentPosition:" + currentPosition + ";" + state);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    Log.d("PlayRadioActivity", "currentPosition:" + currentPosition + ";" + state);
                } else {
                    // Idle state. If the player was running, it is stopped and the now-current
                    // channel is requested 500 ms later, so swiping while playing switches
                    // channel. When already stopped, a swipe only changes the page.
                    Log.d("PlayRadioActivity", "currentPosition:" + currentPosition + ";" + state);
                    boolean isChanged = false;
                    if (!playManager.isStop()) {
                        isChanged = true;
                        playManager.stop();
                    }
                    if (isChanged) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playCurrentRadio();
                            }
                        }, 500);
                    }
                }
            }
        });
        // Selecting page startPosition + 1 fires the pager listener, which sets currentPosition
        // and currentRadio.
        viewPager.setCurrentItem(startPosition + 1);

        Intent actionIntent = new Intent(NotificationActions.notification_action);
        actionIntent.putExtra(NotificationActions.notification_intent_name, NotificationActions.notification_status_x);
        sendBroadcast(actionIntent);
    }

    @Override
    protected void onPause() {
        Log.d("PlayRadioActivity", "onPause");
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_PLAY_RADIO);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -100 marks an intent without a position, which leaves the page alone. Otherwise the
        // pager moves only when startPosition + 1 differs from the current page.
        startPosition = intent.getIntExtra("position", -100);
        Log.d("PlayRadioActivity", "onNewIntent" + startPosition);
        if (startPosition != -100) {
            if (startPosition + 1 != currentPosition) {
                viewPager.setCurrentItem(startPosition + 1);
            }
        }
    }

    @Override
    protected void onResume() {
        Log.d("PlayRadioActivity", "onResume");
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_PLAY_RADIO);
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending live-URL requests so no callback touches the fragments after
        // destruction.
        ApiUtils.cancelRequests(this);
        try {
            playManager.removeHandler(playHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Playback is tied to this activity's lifetime and stops with it, along with the
        // notification.
        if (!playManager.isStop()) {
            playManager.stop();
        }
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
                // Nulled after unregistering so that a repeated call skips the unregister.
                receiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class RadioPagerAdapter extends FragmentStatePagerAdapter {

        public RadioPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            // Returns the prebuilt fragments; the adapter never creates new ones, so page and list
            // indices stay aligned.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                Log.d("PlayRadioActivity", "MyReceiver action:" + action);
                if (action != null) {
                    // Each action calls the same method as the matching on-screen control, so the
                    // notification and the page stay in step.
                    if (PLAY_RADIO_ACTION.equals(action)) {
                        playCurrentRadio();
                    } else if (PAUSE_RADIO_ACTION.equals(action)) {
                        pausePlayback();
                    } else if (CLOSE_ACTIVITY_ACTION.equals(action)) {
                        PlayRadioActivity.this.finish();
                    }
                }
            }
        }
    }
}
