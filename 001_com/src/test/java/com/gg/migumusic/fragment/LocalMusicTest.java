package com.gg.migumusic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gg.migumusic.MediaLibrary;
import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.views.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LocalMusicTest {
    private MainActivity activity;

    @Before
    public void openLocalMusic() throws IOException {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("Music");
        for (String title : MediaLibrary.TITLES) {
            new FileOutputStream(new File(folder, title + ".mp3")).close();
        }
        MediaLibrary.install(folder);
        activity = MusicHost.start();
        activity.findViewById(R.id.rl_local_music).performClick();
        MusicHost.idle();
    }

    @Test
    public void scannedSongsAreSortedByPinyinAndTheSideBarFindsALetter() {
        assertEquals("4首歌曲", ((TextView) activity.findViewById(R.id.tv_local_music_size)).getText().toString());
        assertEquals("爱情", MainActivity.nativePlayList.get(1).getTitle());
        assertEquals("123", MainActivity.nativePlayList.get(3).getTitle());

        SideBar sideBar = (SideBar) activity.findViewById(R.id.sidrbar);
        float z = sideBar.getHeight() * 25.5f / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, z, 0));
        assertEquals("Z", ((TextView) activity.findViewById(R.id.dialog)).getText().toString());
        assertEquals(2, NativeFragment.adapter.getPositionForSection('Z'));
    }

    @Test
    public void manageDeletesTheCheckedSongsFile() {
        activity.findViewById(R.id.native_titile_more).performClick();
        MusicHost.idle();
        ListView list = (ListView) activity.findViewById(R.id.country_manage_lvcountry);
        list.getAdapter().getView(0, null, list).performClick();
        activity.findViewById(R.id.native_confirm).performClick();
        MusicHost.idle();
        assertFalse(new File(MediaLibrary.folder, "Apple.mp3").exists());
        assertTrue(new File(MediaLibrary.folder, "爱情.mp3").exists());
        assertEquals(3, MainActivity.nativePlayList.size());
        assertEquals("本地音乐共有  3 首歌曲",
                ((TextView) activity.findViewById(R.id.native_manage_count)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
