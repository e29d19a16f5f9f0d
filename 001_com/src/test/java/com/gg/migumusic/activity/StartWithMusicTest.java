package com.gg.migumusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.fragment.PlayFragment;
import com.teltario.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartWithMusicTest {

    /** The life-services app opens the music app with a song as Gson JSON in "music". */
    @Test
    public void musicExtraIsPlayedOnThePlayingPage() {
        String durl = ServerSetting.url("http://203.0.113.1:7777/music/file/600004-1.mp3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("music", "{\"musicId\":\"600004\",\"musicName\":\"远方\",\"songerName\":\"陈二\",\"durl\":\"" + durl + "\"}");
        MainActivity activity = MusicHost.start(intent).get();

        assertTrue(MusicHost.playService.isPlaying());
        assertEquals(durl, MusicHost.playService.getCurrentMusic().getUri());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout) instanceof PlayFragment);
    }
}
