package com.teltario.zenlife.activity.mine;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLAlbumItemCategory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ReplacementServer;

/** The personal centre: the user's name and points, favourite counts by category, albums made and dropped. */
@RunWith(RobolectricTestRunner.class)
public class ZLUserCenterActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static String count(GridView grid, String categoryId) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ZLAlbumItemCategory c = (ZLAlbumItemCategory) grid.getAdapter().getItem(i);
            if (c.getId().equals(categoryId)) return c.getTitle() + c.getItemCount();
        }
        return null;
    }

    @Test
    public void centreShowsTheUserAndFavouritesAndAnAlbumIsMadeAndDropped() throws Exception {
        logIn("13800000001", "123456");
        ZLUserCenterActivity centre = open(ZLUserCenterActivity.class);
        TextView score = (TextView) centre.findViewById(R.id.userBarScore);
        GridView categories = (GridView) centre.findViewById(R.id.myCategoryGv);
        assertTrue(idleUntil(() -> "音乐1".equals(count(categories, "AI1"))));
        assertEquals("资讯1", count(categories, "AI7"));
        assertEquals("小禅", ((TextView) centre.findViewById(R.id.userBarName)).getText().toString());
        assertTrue(idleUntil(() -> "120".equals(score.getText().toString())));

        centre.findViewById(R.id.favorMoreLayout).performClick();
        Intent manageIntent = shadowOf(centre).getNextStartedActivityForResult().intent;
        ZLAlbumManageActivity manage = open(ZLAlbumManageActivity.class, manageIntent);
        ListView albums = (ListView) manage.findViewById(R.id.shareItemLv);
        assertEquals(2, albums.getAdapter().getCount());

        ZLNewAlbumActivity create = open(ZLNewAlbumActivity.class);
        create.findViewById(R.id.saveBtn).performClick();
        assertTrue(((EditText) create.findViewById(R.id.newAblumName)).getError() != null);
        ((EditText) create.findViewById(R.id.newAblumName)).setText(" 旅行 ");
        create.findViewById(R.id.saveBtn).performClick();
        assertTrue(idleUntil(create::isFinishing));
        assertEquals(3, albums.getAdapter().getCount());
        ZLAlbum made = (ZLAlbum) albums.getAdapter().getItem(0);
        assertEquals("旅行", made.getTitle());

        // dropping it asks first, then the server and the list forget it
        albums.getAdapter().getView(0, null, albums).findViewById(R.id.menuBtn).performClick();
        GridView menu = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.contentGv);
        menu.performItemClick(null, menu.getAdapter().getCount() - 1, 0);
        pressOk();
        assertTrue(idleUntil(() -> albums.getAdapter().getCount() == 2));

        ZLAlbumManageActivity again = open(ZLAlbumManageActivity.class, manageIntent);
        assertEquals(2, ((ListView) again.findViewById(R.id.shareItemLv)).getAdapter().getCount());
    }
}
