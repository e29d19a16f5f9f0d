package com.teltario.zenlife.service;

import static com.teltario.zenlife.ZenlifeTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.models.ZLUserQaRecord;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlItemUrls;

import com.teltario.zenlife.ZenlifeTests;
import com.android.volley.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import stubs.server.ReplacementServer;
import will.utils.location.LocationManager2;

/** The app's background services: pushed messages, tutorials, support's answers to the user's questions, locating. */
@RunWith(RobolectricTestRunner.class)
public class LifeServicesTest {

    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void setUp() {
        app = ZenlifeTests.freshApp(true);
    }

    @After
    public void withdrawConsent() {
        ZenlifeTests.withdrawConsent();
    }

    private Notification notification(int id) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }

    @Test
    public void thePushedMessageIsKeptAndShown() throws Exception {
        int before = AppState.getPushMessages().size();
        Robolectric.buildIntentService(PushMsgService.class).create().get().onHandleIntent(new Intent());
        await(() -> notification(301) != null);
        assertEquals("春季出游指南上线了", shadowOf(notification(301)).getContentText());
        ArrayList<PushMsg> messages = AppState.getPushMessages();
        assertEquals(before + 1, messages.size());
        assertEquals("春季出游指南上线了", messages.get(0).getTitle());
    }

    @Test
    public void newerTutorialsAreStoredWithTheirFilesAndAReplyToAQuestionIsShown() throws Exception {
        Robolectric.buildIntentService(TutorialService.class).create().get().onHandleIntent(new Intent());
        await(() -> ZenLifeDatabase.getUserGuides() != null && ZenLifeDatabase.getUserGuides().size() == 2
                && new File(app.getExternalFilesDir(null), "guide-2-media.png").exists());
        ZLUserGuide first = ZenLifeDatabase.getUserGuides().get(0);
        assertEquals("认识卡片", first.getTitle());
        assertEquals("2024-03-05 09:30:00.0", ZenlifePrefs.getInstance().getUserGuideUpdateTime());

        // A question asked as the ask screen asks it; the service then finds support's answer.
        final String[] askedAt = new String[1];
        ApiUtils.postRequest(ZlItemUrls.getRecommendUrl(), "{\"context\":\"忘记密码怎么办\"}", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                askedAt[0] = response.optString("msg");
            }
        }, null);
        await(() -> askedAt[0] != null);
        Intent ask = new Intent().putExtra("lastTime", "2000-01-01 00:00:00");
        Robolectric.buildIntentService(ZLUserAskService.class).create().get().onHandleIntent(ask);
        await(() -> notification(7777) != null);
        assertTrue(shadowOf(notification(7777)).getContentText().toString().contains("在登录页点“找回密码”"));
        ArrayList<ZLUserQaRecord> kept = ZenLifeDatabase.getQaRecords(AppState.getUserId());
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).isLast());
    }

    @Test
    public void theLocationServiceBroadcastsTheFix() {
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        LocationManager2.getInstance().init(app);
        Location known = new Location(LocationManager.NETWORK_PROVIDER);
        known.setLatitude(31.23);
        known.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, known);

        AppWidgetHelper.startLocationIfAgreed(app);
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent fix = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.teltario.zenlife.action.locrefresh".equals(sent.getAction())) fix = sent;
        }
        assertNotNull(fix);
        assertEquals(31.23, LocationManager2.getInstance().getMyLocation().latitude, 1e-9);
    }
}
