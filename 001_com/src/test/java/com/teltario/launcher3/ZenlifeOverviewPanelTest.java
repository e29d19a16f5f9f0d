package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each overview button closes the menu with its result code: widgets 21, settings 22, edit 23,
 * wallpaper 24.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenlifeOverviewPanelTest {

    private static int resultOf(int buttonId) {
        Activity panel = Robolectric.buildActivity(ZenlifeOverviewPanel.class).setup().get();
        panel.findViewById(buttonId).performClick();
        assertTrue(panel.isFinishing());
        return shadowOf(panel).getResultCode();
    }

    @Test
    public void buttonsAnswerWithTheirResultCodes() {
        assertEquals(21, resultOf(R.id.widget_button));
        assertEquals(22, resultOf(R.id.system_setting));
        assertEquals(23, resultOf(R.id.launcher_setting));
        assertEquals(24, resultOf(R.id.wallpaper_button));
    }
}
