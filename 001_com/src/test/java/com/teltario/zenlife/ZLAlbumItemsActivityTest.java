package com.teltario.zenlife;

import static com.teltario.zenlife.ZenlifeTests.await;
import static com.teltario.zenlife.activity.ScreenTesting.openWhileServerDown;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.ui.ZLAlbumsLvLayout;
import com.teltario.zenlife.utils.PlaybackManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ReplacementServer;
import will.common.media.audio.model.Playlist;

/**
 * An album's page: its header offers to play the album's music and shows which play mode is on; its title, and a subject's, read
 * over what stands behind them. A subject (the album of the card "专题") opens the subject's page, which lists its items once its
 * failed load is retried.
 */
@RunWith(RobolectricTestRunner.class)
public class ZLAlbumItemsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static int colour(ImageButton button) {
        return ((GradientDrawable) button.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** WCAG contrast of two colours. */
    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double[] ch = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) ch[i] = ch[i] <= 0.03928 ? ch[i] / 12.92 : Math.pow((ch[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * ch[0] + 0.7152 * ch[1] + 0.0722 * ch[2];
    }

    /** The user's music favourites album's page, on a fresh app. */
    private static ZLAlbumItemsActivity openFavourites() {
        ZenlifeTests.freshApp(true);
        ZLAlbum album = new ZLAlbum();
        album.setId("album-favor");
        album.setTitle("我的收藏");
        album.setCategory("音乐");
        return Robolectric.buildActivity(ZLAlbumItemsActivity.class, new Intent().putExtra("zlInfo", album)).setup().get();
    }

    /** The screen's title reads against what the window draws beside its words, in the title bar. */
    private static void assertTitleReads(Activity page) {
        TextView title = (TextView) page.findViewById(R.id.subTitleLayout).findViewById(R.id.titleTv);
        View root = page.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        int behind = drawn.getPixel(at[0] + title.getWidth() - 2, at[1] + title.getHeight() / 2);
        assertTrue(title.getText() + " on " + Integer.toHexString(behind), contrast(title.getCurrentTextColor(), behind) >= 4.5);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTitlesReadOverTheHeaderAndItsActionsShowTheirIcons() throws Exception {
        ZLAlbumItemsActivity page = openFavourites();
        LinearLayout actions = (LinearLayout) page.findViewById(R.id.actionLayout);
        await(() -> actions.getChildCount() > 0 && actions.isShown());
        assertTitleReads(page);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View icon = actions.getChildAt(i).findViewById(R.id.actionIv);
            assertTrue(icon == null || icon.getHeight() >= 24 * page.getResources().getDisplayMetrics().density);
        }

        ZLAlbum subject = new ZLAlbum();
        subject.setId("s501");
        subject.setTitle("每日要闻");
        ZLSysSubjectActivity news = Robolectric.buildActivity(ZLSysSubjectActivity.class,
                new Intent().putExtra("zlInfo", subject)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTitleReads(news);
        ZenlifeTests.withdrawConsent();
    }

    @Test
    public void aMusicAlbumsHeaderShowsPlayAllAndThePlayModeInUse() throws Exception {
        ZLAlbumItemsActivity page = openFavourites();
        ImageView playAll = (ImageView) page.findViewById(R.id.playAllBtn);
        await(playAll::isShown);
        assertTrue(playAll.getWidth() > 0 && playAll.getHeight() > 0 && playAll.getDrawable() != null);

        ImageButton loop = (ImageButton) page.findViewById(R.id.loopBtn);
        ImageButton random = (ImageButton) page.findViewById(R.id.randomBtn);
        assertTrue(loop.isShown() && random.isShown() && loop.isSelected());
        int loopOn = colour(loop);
        int randomOff = colour(random);

        random.performClick();
        assertEquals(Playlist.PlaylistPlaybackMode.SHUFFLE, PlaybackManager.getPlaybackMode());
        assertFalse(loop.isSelected());
        assertTrue(random.isSelected());
        assertNotEquals(loopOn, colour(loop));
        assertNotEquals(randomOff, colour(random));
        ZenlifeTests.withdrawConsent();
    }

    @Test
    public void aSubjectOpensItsPageWithItsItems() throws Exception {
        ZenlifeTests.freshApp(true);
        ZLAlbum subject = new ZLAlbum();
        subject.setId("subject-weekend");
        subject.setTitle("周末去哪儿");
        subject.setType(ZLAlbum.TYPE_SUBJECT);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.openItem(feed, subject, null);
        Intent opened = shadowOf(feed).getNextStartedActivity();
        ZLSysSubjectActivity page = openWhileServerDown(() -> Robolectric.buildActivity(ZLSysSubjectActivity.class, opened).setup().get());
        ZLAlbumsLvLayout<?> albums = (ZLAlbumsLvLayout<?>) page.findViewById(R.id.recommendLayout);
        assertFalse(albums.hasData());
        // the failed load says so and offers the retry
        View state = ((ViewFlipper) page.findViewById(R.id.loadingVf)).getCurrentView();
        assertTrue(ScreenTesting.seen(state));
        assertEquals("加载失败，点击重试", ((TextView) state).getText().toString());

        page.findViewById(R.id.loadingLayout).performClick();
        await(() -> albums.hasData() && albums.getChildCount() > 0);
        ZLAlbum shown = albums.getData().get(0);
        assertTrue(shown.isSubject());
        assertEquals(4, shown.getItems().size());
        ViewGroup items = (ViewGroup) albums.getChildAt(0).findViewById(R.id.zlItemsLv);
        TextView first = (TextView) items.getChildAt(0).findViewById(R.id.titleTv);
        assertEquals("春熙路老店地图", first.getText().toString());
        assertTrue(first.isShown() && first.getHeight() > 0);
        ZenlifeTests.withdrawConsent();
    }
}
