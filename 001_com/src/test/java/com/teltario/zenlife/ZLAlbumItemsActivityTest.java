package com.teltario.zenlife;

import static com.teltario.zenlife.ZenlifeTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.utils.PlaybackManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;
import will.common.media.audio.model.Playlist;

/** An album's page: its header offers to play the album's music and shows which play mode is on. */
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
}
