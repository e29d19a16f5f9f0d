package com.teltario.zenlife.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The quick-settings toggles: each press writes the system setting, which reads back as the next step. */
@RunWith(RobolectricTestRunner.class)
public class QuickSettingsTest {

    @Test
    public void brightnessRingerAndRotationStepThroughTheirSettings() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView icon = new ImageView(screen);
        TextView label = new TextView(screen);
        Settings.System.putInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

        // Automatic, then dim, middle and full backlight, then automatic again.
        List<String> steps = new ArrayList<String>();
        for (int press = 0; press < 5; press++) {
            SystemUtils2.updateBrightnessView(icon, label, screen);
            int mode = Settings.System.getInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            steps.add(SystemUtils2.brightnessLevel + (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? "a"
                    : ":" + Settings.System.getInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)));
            SystemUtils2.toggleBrightnessMode(screen);
        }
        assertEquals("[1a, 2:0, 3:130, 4:255, 1a]", steps.toString());

        // Normal, silent, vibrate, normal.
        AudioManager audio = screen.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        List<Integer> modes = new ArrayList<Integer>();
        for (int press = 0; press < 3; press++) {
            SystemUtils2.toggleRingerMode(screen);
            modes.add(SystemUtils2.getRingerMode(screen));
        }
        assertEquals("[0, 1, 2]", modes.toString());

        SystemUtils2.setAutoRotateEnabled(true, screen);
        assertTrue(SystemUtils2.isAutoRotateEnabled(screen));
        SystemUtils2.setAutoRotateEnabled(false, screen);
        assertFalse(SystemUtils2.isAutoRotateEnabled(screen));
    }
}
