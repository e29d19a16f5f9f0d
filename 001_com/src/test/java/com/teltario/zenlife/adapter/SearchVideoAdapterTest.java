package com.teltario.zenlife.adapter;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltario.ServerSetting;
import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.models.ZlSSVideoDto;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.server.ReplacementServer;

/** The search results' video rows: each row shows its own video's cover. */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoAdapterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static boolean showsPicture(ImageView cover) {
        return cover.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cover.getDrawable()).getBitmap() != null;
    }

    @Test
    public void aRowReusedForAVideoWithoutCoverDropsTheOldCover() throws Exception {
        ScreenTesting.newQueue();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SearchVideoAdapter adapter = new SearchVideoAdapter(screen);
        String poster = ServerSetting.url("http://content.example/poster/AI7-1.png");
        adapter.setList(new Gson().<ArrayList<ZlSSVideoDto>>fromJson("[{videoName:'有封面', videoImage:'" + poster + "'}, {videoName:'无封面'}]",
                new TypeToken<ArrayList<ZlSSVideoDto>>() {
                }.getType()));
        ListView list = new ListView(screen);
        View row = adapter.getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 720, row.getMeasuredHeight());
        ImageView cover = (ImageView) row.findViewById(R.id.video_icon);
        assertTrue(idleUntil(() -> showsPicture(cover)));

        assertSame(row, adapter.getView(1, row, list));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showsPicture(cover));
    }
}
