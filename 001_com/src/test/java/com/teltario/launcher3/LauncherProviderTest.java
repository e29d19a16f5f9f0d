package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The favorites table as the life-services app reads it: by container, with folder rows
 * carrying no intent.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherProviderTest {
    private final Uri favorites = Uri.parse("content://com.teltario.launcher3.settings/favorites");

    private long insert(ContentResolver cr, String intent, int itemType, long container) {
        ContentValues v = new ContentValues();
        v.put("intent", intent);
        v.put("itemType", itemType);
        v.put("container", container);
        return Long.parseLong(cr.insert(favorites, v).getLastPathSegment());
    }

    @Test
    public void readsRowsByContainerAndUpdatesAndDeletesById() {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        insert(cr, "#Intent;component=com.example.a/.Main;end", 0, -100);
        long folder = insert(cr, null, 2, -100);
        long inFolder = insert(cr, "#Intent;component=com.example.b/.Main;end", 0, folder);

        Cursor desktop = cr.query(favorites, new String[]{"_id", "intent", "itemType"}, "container=?",
                new String[]{"-100"}, null);
        assertEquals(2, desktop.getCount());
        desktop.close();

        ContentValues move = new ContentValues();
        move.put("container", -100);
        assertEquals(1, cr.update(LauncherProvider.getContentUri(inFolder), move, null, null));
        Cursor inside = cr.query(favorites, null, "container=?", new String[]{String.valueOf(folder)}, null);
        assertEquals(0, inside.getCount());
        inside.close();

        assertEquals(1, cr.delete(LauncherProvider.getContentUri(folder), null, null));
        Cursor all = cr.query(favorites, null, null, null, null);
        assertEquals(2, all.getCount());
        assertTrue(all.moveToFirst());
        all.close();
    }
}
