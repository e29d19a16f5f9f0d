package com.example.myradioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import cn.soltetro.lib.SolteTroApplication;
import cn.soltetro.manager.PlayManager;

import com.example.myradioapp.activity.ActivityBannerRadioPlay;
import com.example.myradioapp.activity.ActivityChina;
import com.example.myradioapp.activity.ActivityRadioPlay;
import com.example.myradioapp.activity.MainActivity;
import com.example.myradioapp.activity.MainActivity2;
import com.example.myradioapp.bean.HomeBannerInfo;
import com.example.myradioapp.bean.HomeGridViewInfo;
import com.example.myradioapp.common.NotificationActions;
import com.example.myradioapp.network.RequestManager;
import com.example.myradioapp.service.NotificationService;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltario.ServerSetting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class RadioAppTest {

    private static final String INFO = "http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=";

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
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the request queue and the player are kept for the process; each test has its own
        Field queue = RequestManager.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
        SolteTroApplication.playManager = null;
    }

    @After
    public void tearDown() {
        PlayManager.getInstance(app).stop();
        SolteTroApplication.playManager = null;
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    private final List<Integer> states = new ArrayList<Integer>();

    /** Keeps every state the player posts, since a playing state can be followed at once by others. */
    private void record(PlayManager manager) {
        manager.addHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == PlayManager.MSG_PLAY && msg.arg1 == 1) {
                    states.add(msg.arg2);
                }
            }
        }, false);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static int count(Activity activity, int id) {
        AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    private static void click(Activity activity, int id, int position) {
        AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
        view.performItemClick(null, position, 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String station(String name, String id) {
        return "{\"name\":\"" + name + "\",\"fm_frequency\":\"FM1\",\"play_url\":\""
                + ServerSetting.url("http://biz.soltetro.cn/live/" + id) + "\"}";
    }

    @Test
    public void homeShowsBannersAndStationsOpensTilesAndStartsTheNotificationService() throws Exception {
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NotificationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        // Its own title bar alone, reading the name the launcher gives the app, 48dp tall below the status bar's room.
        assertNull(home.getActionBar());
        assertEquals(home.getPackageManager().getActivityInfo(home.getComponentName(), 0).loadLabel(home.getPackageManager()).toString(),
                text(home, R.id.title));
        View bar = home.findViewById(R.id.title_bar);
        assertTrue(bar.getHeight() - bar.getPaddingTop() >= 48 * home.getResources().getDisplayMetrics().density);

        waitFor(() -> count(home, R.id.main_gridview) == 6);
        // three banners, padded with the last before and the first after for the loop
        final ViewPager banner = (ViewPager) home.findViewById(R.id.viewPager);
        waitFor(() -> banner.getAdapter().getCount() == 5);
        assertEquals(1, banner.getCurrentItem());

        click(home, R.id.main_gridview, 5);
        assertEquals(app.getString(R.string.radio_can_not_play), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        click(home, R.id.main_gridview, 1);
        assertEquals(ActivityRadioPlay.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, NotificationActions.currPlayPos);
        assertEquals("经济之声", NotificationActions.list.get(1).getName());

        home.findViewById(R.id.table_row_2_3).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), category.getComponent().getClassName());
        assertEquals(INFO + "a1", category.getStringExtra("url"));
        assertEquals("音乐电台", category.getStringExtra("title"));
        home.findViewById(R.id.table_row_1_2).performClick();
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("country", -1));
    }

    @Test
    public void categoryGridsKeepTheListedForeignStationsAndProvinceRowsOpenTheirGrid() throws Exception {
        final MainActivity2 canada = Robolectric.buildActivity(MainActivity2.class,
                new Intent(app, MainActivity2.class).putExtra("url", INFO + "i1004").putExtra("title", "加拿大")).setup().get();
        assertEquals("加拿大", text(canada, R.id.title));
        waitFor(() -> count(canada, R.id.main_gridview_2) == 7);

        final MainActivity2 america = Robolectric.buildActivity(MainActivity2.class,
                new Intent(app, MainActivity2.class).putExtra("url", INFO + "i1002").putExtra("title", "美国")).setup().get();
        waitFor(() -> count(america, R.id.main_gridview_2) == 2);

        ActivityChina china = Robolectric.buildActivity(ActivityChina.class,
                new Intent(app, ActivityChina.class).putExtra("country", 0)).setup().get();
        assertEquals(31, count(china, R.id.listview));
        click(china, R.id.listview, 1);
        Intent shanghai = shadowOf(china).getNextStartedActivity();
        assertEquals(INFO + "c3", shanghai.getStringExtra("url"));
        assertEquals("上海", shanghai.getStringExtra("title"));

        ActivityChina world = Robolectric.buildActivity(ActivityChina.class,
                new Intent(app, ActivityChina.class).putExtra("country", 1)).setup().get();
        assertEquals(3, count(world, R.id.listview));
    }

    @Test
    public void stationPlayerPlaysStepsThroughTheListAndFollowsTheNotificationControls() throws Exception {
        NotificationActions.list = new Gson().fromJson("{\"result\":[" + station("中国之声", "zgzs") + ","
                + station("经济之声", "jjzs") + "]}", HomeGridViewInfo.class).getData();
        NotificationActions.switch_radio = 0;
        NotificationActions.currPlayPos = 0;
        final PlayManager manager = PlayManager.getInstance(app);
        record(manager);
        ActivityController<ActivityRadioPlay> screen = Robolectric.buildActivity(ActivityRadioPlay.class).setup();
        ActivityRadioPlay player = screen.get();
        Button play = (Button) player.findViewById(R.id.play_or_pause);
        assertEquals("中国之声", text(player, R.id.tv_title));
        assertTrue(play.isSelected());
        waitFor(() -> states.contains(PlayManager.STATE_PLAYING));

        player.findViewById(R.id.right).performClick();
        assertEquals("经济之声", text(player, R.id.tv_title));
        // a second step within two seconds is ignored; after that it stops at the end of the list
        player.findViewById(R.id.right).performClick();
        assertEquals(1, NotificationActions.currPlayPos);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        player.findViewById(R.id.right).performClick();
        assertEquals(1, NotificationActions.currPlayPos);
        assertEquals(app.getString(R.string.no_radio_right), ShadowToast.getTextOfLatestToast());

        player.sendBroadcast(control(NotificationActions.service_to_activity_pause));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(play.isSelected());
        assertEquals(PlayManager.STATE_PAUSE, manager.getLastState());
        player.sendBroadcast(control(NotificationActions.service_to_activity_play));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isSelected());
        player.sendBroadcast(control(NotificationActions.service_to_activity_x));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(play.isSelected());
        assertTrue(manager.isStop());

        // Once closed, the screen no longer follows the player.
        assertTrue(play.isEnabled());
        screen.pause().stop().destroy();
        manager.play("中国之声", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isEnabled());
    }

    @Test
    public void bannerPlayerPlaysTheBannerStation() throws Exception {
        NotificationActions.list_banner = new Gson().fromJson("{\"result\":[{\"action\":[{\"radio_play\":"
                + station("音乐之声", "yyzs") + "}]}]}", HomeBannerInfo.class).result.get(0).getAction();
        NotificationActions.switch_radio = 1;
        NotificationActions.currPlayPos = 0;
        final PlayManager manager = PlayManager.getInstance(app);
        record(manager);
        ActivityController<ActivityBannerRadioPlay> screen = Robolectric.buildActivity(ActivityBannerRadioPlay.class).setup();
        ActivityBannerRadioPlay player = screen.get();
        assertEquals("音乐之声", text(player, R.id.tv_title));
        waitFor(() -> states.contains(PlayManager.STATE_PLAYING));

        player.findViewById(R.id.left).performClick();
        assertEquals(0, NotificationActions.currPlayPos);
        assertEquals(app.getString(R.string.no_radio_left), ShadowToast.getTextOfLatestToast());

        // Once closed, the screen no longer follows the player.
        manager.stop();
        shadowOf(Looper.getMainLooper()).idle();
        Button play = (Button) player.findViewById(R.id.play_or_pause);
        assertTrue(play.isEnabled());
        screen.pause().stop().destroy();
        manager.play("音乐之声", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isEnabled());
    }

    @Test
    public void notificationServiceShowsThePlayingStationAndItsCloseButtonStopsPlay() throws Exception {
        NotificationActions.list = new Gson().fromJson("{\"result\":[" + station("中国之声", "zgzs") + "]}",
                HomeGridViewInfo.class).getData();
        NotificationActions.switch_radio = 0;
        NotificationActions.currPlayPos = 0;
        Robolectric.buildService(NotificationService.class).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        app.sendBroadcast(control(NotificationActions.notification_play));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(NotificationActions.notification_id));

        PlayManager.getInstance(app).play("中国之声", NotificationActions.list.get(0).getPlay_url(), "");
        app.sendBroadcast(control(NotificationActions.notification_status_x));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(NotificationActions.notification_id));
        assertTrue(PlayManager.getInstance(app).isStop());
    }

    private static Intent control(int code) {
        return new Intent(NotificationActions.notification_action).putExtra(NotificationActions.notification_intent_name, code);
    }
}
