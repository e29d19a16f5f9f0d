/*
 * Plays one video stream on a SurfaceView through a MediaPlayer, with a text label that works as a
 * play/pause prompt. onCreate builds the player, registers this activity as each of the six
 * MediaPlayer listeners it implements, and sets the data source. surfaceCreated then attaches the
 * surface and starts asynchronous preparation once, and onPrepared shows the play label. Taps on
 * the surface toggle start/pause, show a label, and post message 1 to hideHandler, which hides the
 * label three seconds later. onDestroy drops pending hide messages before it releases the player.
 */
package com.teltario.zenlife.video.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.teltario.ServerSetting;
import com.teltario.zenlife.R;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.data.VideoDetailData;

/**
 * 视频播放页
 */
public class VideoDetailActivity extends Activity implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, View.OnClickListener{

    private TextView nameText;
    private TextView playText;
    private SurfaceView surfaceView;

    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private Display display;
    private int videoWidth; //视频分辨率
    private int videoHeight;

    private VideoDetailData videoData;
    /**
     * Created during field initialisation, so it is bound to the UI thread's looper. Message what
     * == 1 is the only one it handles, and that message hides the label.
     */
    Handler hideHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                playText.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Only onCompletion writes this here, setting it to 4. The initial value is 0.
     */
    private int playState = 0; //播放状态，4 播放完成

    /**
     * Keeps prepareAsync to a single call even if the surface is destroyed and created again,
     * because MediaPlayer rejects a second prepare once it is already preparing or prepared.
     */
    private boolean prepareStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_player);

        surfaceView = (SurfaceView)findViewById(R.id.VideoPlayerSurface);
        playText = (TextView)findViewById(R.id.VideoPlayerIcon);
        nameText = (TextView)findViewById(R.id.VideoPlayerName);
        nameText.setText("测试资源");
        // Taps anywhere on the video surface go to onClick.
        surfaceView.setOnClickListener(this);

        surfaceHolder = surfaceView.getHolder();
        // Preparation is deferred to surfaceCreated, so the player is never prepared before it has
        // a surface to draw on.
        surfaceHolder.addCallback(this);

        //基本设置
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);

        //设置播放资源
        String dataPath = ServerSetting.url("http://vod.hcs.cmvideo.cn:8088/zhengshi/2206/513/617/2206513617/media/cri_sdqcbmm_52.mp4@0-5.ts?msisdn=&sid=null&timestamp=20160531105655&Channel_ID=CHANNEL_ID_PLACEHOLDER&encrypt=ENCRYPT_PLACEHOLDER&hls_type=2&mtv_session=SESSION_PLACEHOLDER&HlsSubType=2&HlsProfileId=0");

        // A failure here is only logged and onCreate carries on. Preparation still starts later
        // from surfaceCreated.
        try {
            player.setDataSource(dataPath);
        }catch (Exception e){
            VideoLog.logInfo("Exception>>" + e);
            e.printStackTrace();
        }
        display = getWindowManager().getDefaultDisplay();
    }

    //------------------------------------------------------------------------------------- SURFACE VIEW CALLBACK START --------------------------------------------------------------
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs on every surfaceCreated, not only the first, because a recreated surface is a new
        // one and the player must be pointed at it again.
        player.setDisplay(holder);
        if (!prepareStarted) {
            prepareStarted = true;
            // Returns immediately. The player reports readiness later through onPrepared.
            player.prepareAsync();
        }

        VideoLog.logInfo("surfaceCreated>>");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        VideoLog.logInfo("surfaceChanged>>");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        VideoLog.logInfo("surfaceDestroyed>>");
    }
    //------------------------------------------------------------------------------------- SURFACE VIEW CALLBACK END --------------------------------------------------------------

    //------------------------------------------------------------------------------------- PLAYER CALLBACK START ------------------------------------------------------------------
    @Override
    public void onCompletion(MediaPlayer mp) {
        VideoLog.logInfo("onCompletion>>");
        playState = 4;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        VideoLog.logInfo("onError>>" + what);
        switch (what){
            default:break;
        }
        // Returning false marks the error as unhandled, and MediaPlayer then also calls
        // onCompletion, so an error ends with playState set to 4.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        VideoLog.logInfo("onInfo>>" + what);
        switch (what){
            default:break;
        }
        // False means the info event is not handled. It is only logged.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        VideoLog.logInfo("onPrepared>>");
        // Read after preparation, when the player knows the stream's size. The value is 0 if there
        // is no video track.
        videoWidth = player.getVideoWidth();
        videoHeight = player.getVideoHeight();

        // The label stays visible until a tap schedules the delayed hide.
        playText.setVisibility(View.VISIBLE);
        playText.setText("播放");

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        VideoLog.logInfo("onSeekComplete>>");
        // After a seek finishes, the label changes to the replay text.
        playText.setVisibility(View.VISIBLE);
        playText.setText("重播");
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        VideoLog.logInfo("onVideoSizeChanged>>");
    }
    //------------------------------------------------------------------------------------- PLAYER CALLBACK END --------------------------------------------------------------

    @Override
    protected void onDestroy() {
        // Pending hide messages are removed first, so none runs against the views after the
        // activity is gone.
        hideHandler.removeMessages(1);
        if (player != null) {
            player.release();
            // Setting the field to null lets the null check skip a second release.
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each branch shows the label for the action the next tap will take, then queues a hide
        // after 3000 ms. Repeated taps queue several hides, and each of them just sets GONE.
        if(v.equals(surfaceView) || v.equals(playText)){
            if(player.isPlaying()){
                player.pause();
                playText.setVisibility(View.VISIBLE);
                playText.setText("播放");
                hideHandler.sendEmptyMessageDelayed(1,3000);
            }else {
                player.start();
                playText.setVisibility(View.VISIBLE);
                playText.setText("暂停");
                hideHandler.sendEmptyMessageDelayed(1,3000);
            }
        }
    }
    
}
