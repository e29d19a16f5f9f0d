package com.peldavex.wzplayer.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldavex.mobile.VideoSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoSurfaceViewTest {

    @Test
    public void openingIn3dWithoutAValidLicenceShowsTheValidationError() {
        VideoSurfaceView view = new VideoSurfaceView(RuntimeEnvironment.getApplication());
        view.open(new VideoSource(), 2, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3D playback validation failed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, view.getMode());
        assertEquals(1, view.getRenderType());
    }
}
