package live.scenic.gg.com.scenicspotlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import java.util.ArrayList;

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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("泰山", ((TextView) player.findViewById(R.id.title)).getText().toString());
        VideoView video = player.findViewById(R.id.videoview);
        String playing = shadowOf(video).getVideoPath();
        assertEquals(ServerSetting.url("http://203.0.113.48:6060/live/taishan-1.m3u8"), playing);
        assertTrue(playing.startsWith(System.getProperty(ServerSetting.PROPERTY, "http://127.0.0.1:18080")));
    }
}
