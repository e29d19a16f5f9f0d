/*
 * A video view that pairs a media engine with a surface renderer chosen by weave type, and gates
 * modes other than 1 on a player check. The constructor prepares the engine and requests a GLES 2
 * context; open then builds the renderer, attaches it and applies the mode, so open must run
 * before setMode or getSurfaceTexture. The ready, errored and paused flags are shared with
 * PlaybackListener, which updates them when the check registered in setMode succeeds or fails.
 */
package com.peldavex.wzplayer.lib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;

import com.peldavex.mobile.DeviceProfile;
import com.peldavex.mobile.VideoSource;
import com.peldavex.mobile.stats.EventCategory;
import com.peldavex.mobile.stats.StatsAgent;
import com.peldavex.wzplayer.MediaFactory;
import com.peldavex.wzplayer.WZLibImpl;
import com.peldavex.wzplayer.engine.EngineManager;
import com.peldavex.wzplayer.engine.SurfaceRenderer;
import com.peldavex.wzplayer.player.PlayerCallback;
import com.peldavex.wzplayer.player.PlayerManager;

public class VideoSurfaceView extends WZLibImpl {

    private int renderType;

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.errored = false;
        this.paused = false;
        this.ready = false;
        EngineManager.getInstance().init(this.context);
        this.mediaEngine = MediaFactory.create("wz_media", true);
        // Requests an OpenGL ES 2.0 context, matching the GLES20 calls used for shaders.
        setEGLContextClientVersion(2);
    }

    @Override
    public String getProperty(String key) {
        return super.getProperty(key);
    }

    @Override
    public void setParameter(int key, int value) {
        super.setParameter(key, value);
    }

    public void open(VideoSource videoSource, int mode) {
        // Takes the weave type from the device's display configuration.
        open(videoSource, mode, new DeviceProfile(this.context).getDisplayConfig().weaveType);
    }

    @Override
    public void open(VideoSource videoSource, int vodType, int weaveType) {
        this.renderType = weaveType;
        getResources().getDisplayMetrics();
        this.mediaEngine.setViewSize(getWidth(), getHeight());
        this.renderer = SurfaceRenderer.create(this.renderType);
        this.renderer.setSource(videoSource);
        setRenderer(this.renderer);
        // setMode must run after the renderer is created, because it calls renderer.setMode.
        setMode(vodType);
        StatsAgent.onEvent(getContext(), EventCategory.SDK_3D, "video weave " + weaveType, "PELDAVEX");
    }

    @Override
    public void open(VideoSource videoSource, String eventid) {
        open(videoSource, 2, 1);
    }

    @Override
    public void setProperty(String key, String value) {
        super.setProperty(key, value);
    }

    @Override
    public void sendCommand(int command, int arg) {
        super.sendCommand(command, arg);
    }

    public int getMode() {
        return this.mediaEngine.getMode();
    }

    public int getRenderType() {
        return this.renderType;
    }

    public SurfaceTexture getSurfaceTexture() {
        // renderer is assigned only in open, so this needs open to have run.
        return this.renderer.getSurfaceTexture();
    }

    public String getVersion() {
        return getSDKVersion();
    }

    @Override
    public void onPause() {
        super.onPause();
        // PlaybackListener reads paused to hold back error messages.
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    // Modes other than 1 start the player check once; after a failure the renderer falls back to mode 1.
    @Override
    public void setMode(int mode) {
        if (mode == 1) {
            this.mediaEngine.setMode(mode);
            this.renderer.setMode(mode);
            return;
        }
        this.mediaEngine.setMode(mode);
        this.renderer.setMode(mode);
        // ready is set before registering, so a later call while ready is still true skips
        // registration, and an already errored view returns without registering; for example,
        // setMode(2) with both flags false sets ready and registers, and a second setMode(2) does
        // not.
        if (!this.ready) {
            this.ready = true;
            if (this.errored) {
                return;
            }
            PlayerManager.getInstance().register(this.listener, this.context);
        }
        // After a failure the engine keeps the requested mode but the renderer drops back to mode
        // 1.
        if (this.errored) {
            this.mediaEngine.setMode(mode);
            this.renderer.setMode(1);
        }
    }

    @Override
    public void setWeaveMode(int weaveMode) {
        // Only stores the value; the current renderer was built in open, so a new weave type is
        // used from the next open.
        this.renderType = weaveMode;
    }
    SurfaceRenderer renderer;
    Handler handler = new Handler();
    /**
     * ready and errored are read and written both here and by PlaybackListener.
     */
    boolean ready = false;
    boolean errored = false;
    private PlayerCallback listener = new PlaybackListener(this);
    SurfaceHelper helper = new VideoSurfaceHelper(this);
    Context context;
    boolean paused;
}
