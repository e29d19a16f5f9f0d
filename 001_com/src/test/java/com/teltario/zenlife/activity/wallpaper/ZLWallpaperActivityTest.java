package com.teltario.zenlife.activity.wallpaper;

import static com.teltario.zenlife.activity.ScreenTesting.alertMessage;
import static com.teltario.zenlife.activity.ScreenTesting.drag;
import static com.teltario.zenlife.activity.ScreenTesting.grantConsent;
import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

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
import java.util.HashSet;
import java.util.Set;

import me.maxwin.view.XListView;
import stubs.server.ReplacementServer;
import will.common.download.models.DownloadInfo;
import will.common.download.services.DownloadService;

/** Wallpapers and themes: browse (the list pager on screen; its banner's picture shown; a drag scrolls each tab's list through every row to 查看更多, the banner out and the tabs pinned), a wallpaper's and a theme's preview shown, a paid wallpaper refused on too few points, bought, downloaded and set; a theme offers its download, and the back arrow closes the list. */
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

    /** The whole view stands in what the user sees of its window. */
    private static boolean wholly(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    @Test
    public void aDragScrollsEachTabsListThroughEveryRowToMore() throws Exception {
        grantConsent();
        Object[][] screens = {{ZLWallpaperActivity.class, R.id.shoppingTab_cover}, {ZLThemeActivity.class, R.id.hotTab_cover}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> window = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
            Activity browse = window.get();
            ViewPager pages = (ViewPager) browse.findViewById(R.id.detailVP);
            assertTrue(idleUntil(() -> pages.getChildCount() == 2
                    && ((XListView) pages.getChildAt(0).findViewById(R.id.wallpaper_list)).getChildCount() > 2
                    && ((XListView) pages.getChildAt(1).findViewById(R.id.wallpaper_list)).getChildCount() > 2));
            // once the window has focus, the banner can scroll out
            window.windowFocusChanged(true);
            assertTrue(idleUntil(() -> browse.findViewById(R.id.appCenterContentSV).canScrollVertically(1)));
            assertTrue(wholly(browse.findViewById(R.id.viewflow)));
            assertTrue(idleUntil(() -> ((ImageView) browse.findViewById(R.id.hotimgView)).getDrawable() != null));
            for (int tab = 0; tab < 2; tab++) {
                if (tab == 1) {
                    tap(browse.findViewById((Integer) screen[1]));
                    assertTrue(idleUntil(() -> pages.getCurrentItem() == 1));
                }
                // every row, and last the list's 查看更多, stands whole on the screen in turn
                XListView list = (XListView) pages.getChildAt(tab).findViewById(R.id.wallpaper_list);
                View more = list.getChildAt(list.getChildCount() - 1);
                assertEquals("查看更多", ((TextView) more).getText().toString());
                Set<View> seen = new HashSet<>();
                for (int i = 0; i < 40 && !seen.contains(more); i++) {
                    if (i > 0) drag(pages, -120);
                    for (int row = 0; row < list.getChildCount(); row++) {
                        if (wholly(list.getChildAt(row))) seen.add(list.getChildAt(row));
                    }
                }
                assertEquals(screen[0] + " tab " + tab, list.getChildCount(), seen.size());
                // the banner has scrolled out, and the tabs' cover stands pinned in its place
                assertFalse(browse.findViewById(R.id.viewflow).getGlobalVisibleRect(new Rect()));
                assertTrue(idleUntil(() -> wholly(browse.findViewById(R.id.tabLayout_cover))));
            }
        }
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
    public void aWallpaperShownWhenTheNetworkIsLostSaysSoAndCloses() throws Exception {
        grantConsent();
        ZLWallpaperDetailActivity detail = open(ZLWallpaperDetailActivity.class, new Intent().putExtra("wallpaper_preview_key", new ZlWallpaperInfo()));
        shadowOf(detail.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(detail.getString(R.string.error_no_network), alertMessage());
        pressOk();
        assertTrue(detail.isFinishing());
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
