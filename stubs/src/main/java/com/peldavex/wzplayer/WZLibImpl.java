// Stand-in for the 3D video SDK's base view (a GLSurfaceView over its native engine): properties
// are only kept; parameters, commands go nowhere; no native engine is here.
package com.peldavex.wzplayer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.peldavex.mobile.VideoSource;
import com.peldavex.wzplayer.engine.MediaEngine;

import java.util.HashMap;
import java.util.Map;

public abstract class WZLibImpl extends GLSurfaceView {
    public MediaEngine mediaEngine;
    private final Map<String, String> properties = new HashMap<String, String>();

    public WZLibImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void open(VideoSource videoSource, int vodType, int weaveType);

    public abstract void open(VideoSource videoSource, String eventid);

    public abstract void setMode(int mode);

    public abstract void setWeaveMode(int weaveMode);

    public String getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public void setParameter(int key, int value) {
    }

    public void sendCommand(int command, int arg) {
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
