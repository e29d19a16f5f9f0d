package live.scenic.gg.com.scenicspotlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.teltario.ServerSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import live.scenic.gg.com.scenicspotlive.activity.ScanActivity;
import live.scenic.gg.com.scenicspotlive.activity.ScenicActivity;
import live.scenic.gg.com.scenicspotlive.bean.SeedDetail;
import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ScenicTest {

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
    }

    @Test
    public void theAreaListOpensAnAreasCamerasAndPlaysTheFirst() throws Exception {
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class).setup().get();
        assertNull(scenic.getActionBar());
        GridView areas = scenic.findViewById(R.id.gridview);
        long deadline = System.currentTimeMillis() + 15000;
        while ((areas.getAdapter() == null || areas.getAdapter().getCount() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, areas.getAdapter().getCount());

        areas.getAdapter().getView(2, null, areas).performClick();
        Intent scan = shadowOf(scenic).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("泰山", scan.getStringExtra("title"));
        @SuppressWarnings("unchecked")
        ArrayList<SeedDetail> seeds = (ArrayList<SeedDetail>) scan.getSerializableExtra("aSeed");
        assertEquals(2, seeds.size());

        ScanActivity player = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        assertNull(player.getActionBar());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("泰山", ((TextView) player.findViewById(R.id.title)).getText().toString());
        VideoView video = player.findViewById(R.id.videoview);
        String playing = shadowOf(video).getVideoPath();
        assertEquals(ServerSetting.url("http://203.0.113.48:6060/live/taishan-1.m3u8"), playing);
        assertTrue(playing.startsWith(System.getProperty(ServerSetting.PROPERTY, "http://127.0.0.1:18080")));

        play(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, player.findViewById(R.id.zhezhao).getVisibility());
    }

    /** The device's player: prepared when the HLS list at the address and each segment it names answer. */
    private static void play(VideoView video) {
        String url = shadowOf(video).getVideoPath();
        int segments = 0;
        try (InputStream in = new URL(url).openStream(); Scanner list = new Scanner(in, "UTF-8")) {
            while (list.hasNextLine()) {
                String line = list.nextLine();
                if (line.isEmpty() || line.startsWith("#")) continue;
                new URL(new URL(url), line).openStream().close();
                segments++;
            }
        } catch (IOException e) {
            segments = 0;
        }
        if (segments > 0) shadowOf(video).getOnPreparedListener().onPrepared(null);
        else shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    }
}
