package com.gg.migumusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gg.migumusic.MediaLibrary;
import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.download.DownloadDir;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.MigumusicApi;
import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @After
    public void forgetSubscriptions() {
        MigumusicApi.reset();
    }

    private static void confirmLatestAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void membershipIsOpenedOnlyOncePaidAndThePersonalCenterSeesIt() {
        MainActivity main = MusicHost.start();
        ActivityOpenVip open = Robolectric.buildActivity(ActivityOpenVip.class).setup().get();
        Button sure = (Button) open.findViewById(R.id.btn_sure);
        sure.performClick();
        confirmLatestAlert();
        MusicHost.waitFor(() -> "订购失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppState.person.isVip());

        MigumusicApi.setPaid("", true);
        sure.performClick();
        confirmLatestAlert();
        MusicHost.waitFor(() -> AppState.person.isVip());
        assertEquals("已订购", sure.getText().toString());

        main.findViewById(R.id.rl_personal_center).performClick();
        MusicHost.idle();
        final TextView status = (TextView) main.findViewById(R.id.tv_open_vip_status);
        MusicHost.waitFor(() -> "已开通".equals(status.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void ringbackToneNeedsAPaidSubscriptionThenIsSet() {
        MainActivity main = MusicHost.start();
        ListView songs = MusicHost.openRanking(main, 0, 4);
        songs.getAdapter().getView(1, null, songs).performClick();
        MusicHost.waitFor(() -> MusicHost.playService.isPlaying());
        main.findViewById(R.id.bottom).performClick();
        MusicHost.idle();

        openPlayMenu(main).findViewById(R.id.rl_setting_color_ring).performClick();
        MusicHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        confirmLatestAlert();
        MusicHost.waitFor(() -> "彩铃功能开通失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppState.person.isOpenColorRing());

        MigumusicApi.setPaid("", true);
        confirmLatestAlert();
        MusicHost.waitFor(() -> AppState.person.isOpenColorRing());

        final AlertDialog open = ShadowAlertDialog.getLatestAlertDialog();
        openPlayMenu(main).findViewById(R.id.rl_setting_color_ring).performClick();
        MusicHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != open);
        confirmLatestAlert();
        MusicHost.waitFor(() -> "彩铃设置成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadedSongBecomesThePhoneRingtone() {
        MediaLibrary.install(null);
        MainActivity main = MusicHost.start();
        ListView songs = MusicHost.openRanking(main, 0, 4);
        songs.getAdapter().getView(1, null, songs).performClick();
        MusicHost.waitFor(() -> MusicHost.playService.isPlaying());
        Music downloaded = MusicHost.playService.getCurrentMusic().clone();
        downloaded.setIsDownload(1);
        downloaded.setUri(DownloadDir.getDownloadDir() + "/远方-陈二-标清.mp3");
        main.addDownloadMusic(downloaded);
        main.findViewById(R.id.bottom).performClick();
        MusicHost.idle();

        openPlayMenu(main).findViewById(R.id.rl_item_ring).performClick();
        assertEquals("设置来电铃声成功！", ShadowToast.getTextOfLatestToast());
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
        assertTrue(main.getDataBaseMusic(downloaded.getMusicId(), "downloaded_music") != null);
    }

    /** The playing page's "more" button opens the song's menu. */
    private static android.app.Dialog openPlayMenu(MainActivity main) {
        View page = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout).getView();
        page.findViewById(R.id.more).performClick();
        MusicHost.idle();
        return ShadowDialog.getLatestDialog();
    }
}
