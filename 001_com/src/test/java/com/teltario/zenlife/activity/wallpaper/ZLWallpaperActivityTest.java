package com.teltario.zenlife.activity.wallpaper;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.teltario.testing.WallpaperManagerShadow;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo;
import com.teltario.zenlife.utils.ZlDownloadHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;

import me.maxwin.view.XListView;
import stubs.server.ReplacementServer;
import will.common.download.models.DownloadInfo;
import will.common.download.services.DownloadService;

/** Wallpapers and themes: browse (the list pager on screen), a wallpaper's and a theme's preview shown, a paid wallpaper refused on too few points, bought, downloaded and set; a theme offers its download, and the back arrow closes the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ZLWallpaperActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** The list position (after the list's header row) of the first wallpaper that costs points, or -1. */
    private static int firstPaid(XListView list) {
        ListAdapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ZlWallpaperInfo && ((ZlWallpaperInfo) item).getFreeFlag() == 0) return i + 1;
        }
        return -1;
    }

    /** The view stands in the window with a height: the user sees it. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    private ActivityController<ZLWallpaperDetailActivity> shown;

    /** The detail screen for the intent, once its points check is answered; the one shown before is closed. */
    private ZLWallpaperDetailActivity detail(Intent intent) throws Exception {
        if (shown != null) shown.pause().stop().destroy();
        shown = Robolectric.buildActivity(ZLWallpaperDetailActivity.class, intent).setup();
        Button run = (Button) shown.get().findViewById(R.id.RunBtn);
        assertTrue(idleUntil(run::isEnabled));
        return shown.get();
    }

    private static String action(ZLWallpaperDetailActivity detail) {
        return ((Button) detail.findViewById(R.id.RunBtn)).getText().toString();
    }

    /**
     * The device is on Wi-Fi (downloads start without asking); the detail screen's loading spinner
     * turns for ever, so frames come only as the clock moves.
     */
    @Before
    public void onWifi() throws Exception {
        ShadowChoreographer.setPaused(true);
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
    }

    @Test
    public void aPaidWallpaperIsBoughtOnlyWithEnoughPointsThenDownloadedAndSet() throws Exception {
        logIn("13800000003", "123456");
        ZLWallpaperActivity browse = open(ZLWallpaperActivity.class);
        assertTrue(idleUntil(() -> firstPaid((XListView) browse.findViewById(R.id.wallpaper_list)) >= 0));
        XListView list = (XListView) browse.findViewById(R.id.wallpaper_list);
        assertTrue(onScreen(browse.findViewById(R.id.detailVP)));
        list.performItemClick(null, firstPaid(list), 0);
        Intent intent = shadowOf(browse).getNextStartedActivity();
        ZlWallpaperInfo paid = (ZlWallpaperInfo) intent.getSerializableExtra("wallpaper_preview_key");
        assertEquals(0, paid.getFreeFlag());

        // no points: the purchase is refused
        ZLWallpaperDetailActivity poor = detail(intent);
        ImageView preview = (ImageView) poor.findViewById(R.id.wallpaper_preview);
        assertTrue(idleUntil(() -> preview.getDrawable() != null));
        assertTrue(action(poor), action(poor).startsWith(poor.getString(R.string.zl_wallpaper_purchase).substring(0, 2)));
        poor.findViewById(R.id.RunBtn).performClick();
        pressOk();
        assertTrue(idleUntil(() -> poor.getString(R.string.zl_wallpaper_purchase_failure_zen).equals(action(poor))));

        // enough points: bought, and the download starts
        logIn("13800000002", "1234567");
        ZLWallpaperDetailActivity buyer = detail(intent);
        buyer.findViewById(R.id.RunBtn).performClick();
        pressOk();
        Intent[] download = new Intent[1];
        assertTrue(idleUntil(() -> {
            download[0] = shadowOf(buyer).getNextStartedService();
            return download[0] != null && download[0].getComponent() != null
                    && DownloadService.class.getName().equals(download[0].getComponent().getClassName());
        }));
        DownloadInfo info = (DownloadInfo) download[0].getSerializableExtra("downloadInfo");
        assertEquals(paid.getUrl(), info.getDownloadUrl());

        // the download service reports the file, and the wallpaper is set from it
        File file = new File(ZlDownloadHelper.getFilePathFromInfo(info));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.teltario.zenlife.download.action")
                .putExtra("type", 1).putExtra("downloadInfo", info));
        assertTrue(idleUntil(() -> buyer.getString(R.string.zl_wallpaper_set).equals(action(buyer))));
        buyer.findViewById(R.id.RunBtn).performClick();
        assertNotNull(WallpaperManagerShadow.getWallpaper());
        assertTrue(buyer.isFinishing());

        // bought once: the points check now offers the download
        ZLWallpaperDetailActivity again = detail(intent);
        assertTrue(action(again), !action(again).equals(action(poor)) && !action(again).contains(again.getString(R.string.zl_wallpaper_purchase).substring(0, 2)));
    }

    @Test
    public void aThemeFromTheListOffersItsDownload() throws Exception {
        logIn("13800000001", "123456");
        ZLThemeActivity browse = open(ZLThemeActivity.class);
        assertTrue(idleUntil(() -> {
            XListView list = (XListView) browse.findViewById(R.id.wallpaper_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1;
        }));
        assertTrue(onScreen(browse.findViewById(R.id.detailVP)));
        ((XListView) browse.findViewById(R.id.wallpaper_list)).performItemClick(null, 1, 0);
        Intent intent = shadowOf(browse).getNextStartedActivity();
        assertEquals(ZLThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        ZLThemeDetailActivity detail = Robolectric.buildActivity(ZLThemeDetailActivity.class, intent).setup().get();
        Button run = (Button) detail.findViewById(R.id.RunBtn);
        assertTrue(idleUntil(run::isEnabled));
        ImageView preview = (ImageView) detail.findViewById(R.id.theme_preview);
        assertTrue(idleUntil(() -> preview.getDrawable() != null));
        String download = detail.getString(R.string.zl_theme_download);
        assertTrue(run.getText().toString(), run.getText().toString().startsWith(download.substring(0, download.indexOf('%'))));

        // the title bar's back arrow stands in its tap area and closes the list
        assertTrue(browse.findViewById(R.id.backBtn).findViewById(R.id.backIv).isShown());
        browse.findViewById(R.id.backBtn).performClick();
        assertTrue(browse.isFinishing());
    }
}
