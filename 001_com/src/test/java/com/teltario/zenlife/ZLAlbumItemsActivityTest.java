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
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.ui.ZLAlbumsLvLayout;
import com.teltario.zenlife.utils.PlaybackManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;
import will.common.media.audio.model.Playlist;

/**
 * An album's page: its header offers to play the album's music and shows which play mode is on. A subject (the album of the
 * card "专题") opens the subject's page, which lists its items once its failed load is retried.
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

    @Test
    public void aMusicAlbumsHeaderShowsPlayAllAndThePlayModeInUse() throws Exception {
        ZenlifeTests.freshApp(true);
        ZLAlbum album = new ZLAlbum();
        album.setId("album-favor");
        album.setTitle("我的收藏");
        album.setCategory("音乐");
        ZLAlbumItemsActivity page = Robolectric.buildActivity(ZLAlbumItemsActivity.class,
                new Intent().putExtra("zlInfo", album)).setup().get();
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
