package com.gg.migumusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.database.MusicDatabaseHelper;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.util.NetworkUtils;
import com.gg.migumusic.util.Preferences;
import com.gg.migumusic.views.WlanWarningDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @After
    public void backOnWlan() {
        NetworkUtils.netWorkState = 0;
    }

    private static void openPersonalCenter(MainActivity main) {
        main.findViewById(R.id.rl_personal_center).performClick();
        MusicHost.idle();
    }

    @Test
    public void settingsSaveTheSwitchesAndClearTheCache() throws IOException {
        MainActivity main = MusicHost.start();
        ListView songs = MusicHost.openRanking(main, 0, 4);
        main.addCollectMusic((Music) songs.getAdapter().getItem(0));
        File song = new File(DownloadDir.getDownloadDir(), "春天的远方-陈二-标清.mp3");
        song.getParentFile().mkdirs();
        song.createNewFile();

        openPersonalCenter(main);
        main.findViewById(R.id.rl_setting).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class, open).setup().get();
        ToggleButton wlan = (ToggleButton) setting.findViewById(R.id.tb_wlan_switch);
        assertTrue(wlan.isChecked());
        wlan.performClick();
        assertFalse(Preferences.getWlanOff());

        setting.findViewById(R.id.rl_clear_cache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(song.exists());
        assertEquals(0, new MusicDatabaseHelper(setting).getMusicList("collect_music").size());
    }

    @Test
    public void onMobileDataAnOnlineSongWaitsForTheWlanWarning() {
        MainActivity main = MusicHost.start();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ListView songs = MusicHost.openRanking(main, 0, 4);
        songs.getAdapter().getView(1, null, songs).performClick();
        MusicHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WlanWarningDialog);
        assertFalse(MusicHost.playService.isPlaying());

        ShadowDialog.getLatestDialog().findViewById(R.id.rl_no_matter).performClick();
        MusicHost.waitFor(() -> MusicHost.playService.isPlaying());
        assertFalse(Preferences.getWlanOff());
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedAndSaved() {
        MainActivity main = MusicHost.start();
        openPersonalCenter(main);
        main.findViewById(R.id.head).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.rl_from_photos).performClick();

        ShadowActivity host = shadowOf(main);
        Intent gallery = host.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        host.receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = host.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        host.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)));
        assertTrue(new File(main.getExternalFilesDir(null), "head.png").exists());
    }
}
