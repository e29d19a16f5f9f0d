package com.teltario.zenlife.fragment.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.activity.wallpaper.ZLWallpaperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import me.maxwin.view.XListView;
import stubs.server.ReplacementServer;

/** The wallpaper screen's lists: a tab's first page of wallpapers, then the next page on request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class WallpaperBaseFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static void waitForCount(XListView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() < count); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static XListView findList(View v) {
        if (v instanceof XListView) return (XListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                XListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void newTabPagesThroughItsWallpapers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZLController.launcherScreenChanged(activity, true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.prompt_gprs_warnning_dialog_button_confirm).performClick();

        ZLWallpaperActivity wallpapers = Robolectric.buildActivity(ZLWallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        XListView list = findList(wallpapers.findViewById(R.id.detailVP));
        assertNotNull(list);
        // The "new" tab holds 10 wallpapers; the first page has 9 of them, newest first.
        waitForCount(list, 9);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(19, ((com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo) list.getAdapter().getItem(0)).getId());

        // The list's footer asks for the next page, which brings the last one.
        View footer = list.getChildAt(list.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        waitForCount(list, 10);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(1, ((com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo) list.getAdapter().getItem(9)).getId());
    }
}
