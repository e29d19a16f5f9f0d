package com.teltario.zenlife.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.service.AppService;

import org.json.JSONArray;
import com.teltario.zenlife.ZenlifeTests;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;

/** The app's receivers: the manifest's ZLReceiver and the running service's system events. */
@RunWith(RobolectricTestRunner.class)
public class ZLReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = ZenlifeTests.freshApp(false);
    }

    @After
    public void withdrawConsent() {
        ZenlifeTests.withdrawConsent();
    }

    @Test
    public void defaultCardsAreAskedForOnlyAfterConsent() {
        ZenlifeTests.consent(false);
        while (shadowOf(app).getNextStartedService() != null) {
        }
        new ZLReceiver().onReceive(app, new Intent(ZLReceiver.GET_DEFAULT_CARDS_ACTION));
        assertNull(shadowOf(app).getNextStartedService());

        ZenlifeTests.consent(true);
        new ZLReceiver().onReceive(app, new Intent(ZLReceiver.GET_DEFAULT_CARDS_ACTION));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppService.class.getName(), started.getComponent().getClassName());
        assertEquals(ZLReceiver.GET_DEFAULT_CARDS_ACTION, started.getAction());
    }

    @Test
    public void theCollectedAppsAreHandedOutAsAList() throws Exception {
        ZLAlbum album = new ZLAlbum();
        album.setId("album-1");
        ArrayList<ZLItem> items = new ArrayList<ZLItem>();
        items.add(item("1", "app", "地图"));
        items.add(item("2", "news", "新闻"));
        ZenLifeDatabase.saveAlbumItems(album, items);

        new ZLReceiver().onReceive(app, new Intent(ZLReceiver.APP_COLLECTION_ACTION));
        Intent out = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(ZLReceiver.FAVOR_APPS_ACTION, out.getAction());
        JSONArray apps = new JSONArray(out.getStringExtra("favor_apps"));
        assertEquals(1, apps.length());
        assertEquals("地图", apps.getJSONObject(0).getString("name"));
        assertEquals("http://example.org/1", apps.getJSONObject(0).getString("url"));
    }

    private static ZLItem item(String id, String type, String title) {
        ZLItem item = new ZLItem();
        item.setId(id);
        item.setType(type);
        item.setTitle(title);
        item.setSource("http://example.org/" + id);
        return item;
    }

    @Test
    public void aWallpaperChangeDropsTheBlurredCopy() throws Exception {
        ServiceController<AppService> service = Robolectric.buildService(AppService.class).create();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        File cached = new File(app.getFilesDir(), "blur" + wm.getDefaultDisplay().getWidth() + "-" + wm.getDefaultDisplay().getHeight());
        assertTrue(cached.createNewFile());
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        service.destroy();
    }
}
