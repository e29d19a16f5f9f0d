// Stand-in for the SDL player library's drawing surface: a plain SurfaceView that draws nothing.
package org.libsdl.app;

import android.content.Context;
import android.view.SurfaceView;

public class SDLSurface extends SurfaceView {
    public SDLSurface(Context context) {
        super(context);
    }
}
