package com.teltario.zenlife.ui.actionsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.activity.mine.ZLDownloadInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;

/** A finished download's menu is a grid sheet; its last action deletes the download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class GridActionSheetTest {

    @Test
    public void deleteFromTheGridMenu() {
        DownloadInfo song = new DownloadInfo();
        song.type = "music";
        song.fileId = "m1";
        song.title = "歌曲 1";
        song.fileName = "m1.mp3";
        song.status = 2;
        // the item the download was made from
        song.extra = "{\"id\":\"m1\",\"title\":\"歌曲 1\",\"type\":\"music\"}";
        DownloadDatabase.insertDownload(song);

        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.mydownload(mine);
        ZLDownloadInfoActivity downloads = Robolectric.buildActivity(ZLDownloadInfoActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView done = (ListView) ((android.support.v4.view.ViewPager) downloads.findViewById(R.id.myViewPage)).getChildAt(0);
        assertEquals(1, done.getAdapter().getCount());

        done.getAdapter().getView(0, null, done).findViewById(R.id.menuBtn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView actions = (GridView) sheet.findViewById(R.id.contentGv);
        int last = actions.getAdapter().getCount() - 1;
        assertEquals(R.string.zl_action_delete, ((ActionItem) actions.getAdapter().getItem(last)).titleRes);
        actions.performItemClick(null, last, last);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isShowing());
        assertEquals(0, DownloadDatabase.getDownloads(true).size());
        assertEquals(0, done.getAdapter().getCount());
    }
}
