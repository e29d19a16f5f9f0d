package com.teltario.zenlife.appwidget;

import static com.teltario.zenlife.ZenlifeTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLAlbumItemsActivity;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.appwidget.data.AlarmUpdateBroadcastReceiver;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.PlaybackManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;


import will.common.media.audio.model.Playlist;
import will.common.media.audio.service.PlayerService;
import will.utils.location.LocationManager2;

import stubs.server.ReplacementServer;

/**
 * The home-screen widgets as the launcher drives them: a placed widget's provider starts its
 * service, the service fills the widget's views from the app's data and the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetsTest {

    private Application app;
    private ShadowAppWidgetManager widgets;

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
        app = RuntimeEnvironment.getApplication();
        ZLController.init(app);
        ZLController.refreshAgreedPrompt(true);
        AppState.setCurrentUser(null);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        LocationManager2.getInstance().getMyLocation().timestamp = System.currentTimeMillis();
    }

    /** A reply still on its way would reach the next test as it starts, so each test waits for its own. */
    @After
    public void waitForReplies() throws Exception {
        assertTrue(ScreenTesting.idleUntilAnswered());
    }

    /** Runs, as the system would, the service start that the last step asked for. */
    private <T extends BaseControllService> T runStartedService(Class<T> cls) {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
            assertNotNull("no start of " + cls.getSimpleName(), started);
        } while (!cls.getName().equals(started.getComponent().getClassName()));
        T service = Robolectric.buildService(cls, started).create().get();
        service.onHandleIntent(started);
        return service;
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private static View applied(RemoteViews rv) {
        Application app = RuntimeEnvironment.getApplication();
        return rv.apply(app, new FrameLayout(app));
    }

    private void bindCard(int widgetId, String categoryId, String title, int layout) {
        CategoryCard card = new CategoryCard();
        card.setLayout(layout);
        card.setCategory(new CategoryCard.Category(categoryId, title));
        Bundle options = new Bundle();
        options.putString(AppWidgetConstants.CARD_DATA_KEY, new Gson().toJson(card));
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(widgetId, options);
    }

    @Test
    public void mainWindowShowsUserMessagesAndOpensTheTappedScreen() {
        PushMsg weather = new PushMsg();
        weather.setTitle("明天降温，注意保暖");
        weather.setType(PushMsg.MSG_TYPE_WEATHER);
        AppState.addPushMessage(app, weather);

        int id = widgets.createWidget(ZLMainWindowProvider.class, R.layout.zl_appwidget_main_window);
        runStartedService(ZLMainWindowService.class);

        assertEquals(app.getString(R.string.zl_no_login), text(id, R.id.userNameTv));
        ViewFlipper messages = (ViewFlipper) widgets.getViewFor(id).findViewById(R.id.msgAreaVf);
        assertEquals(1, messages.getDisplayedChild());
        ViewGroup rows = (ViewGroup) widgets.getViewFor(id).findViewById(R.id.msgLv);
        assertEquals(1, rows.getChildCount());
        assertEquals("明天降温，注意保暖", ((TextView) rows.getChildAt(0).findViewById(R.id.msgTv)).getText().toString());

        widgets.getViewFor(id).findViewById(R.id.weatherLayout).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(IntentActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(AppWidgetConstants.WEATHER_DETAIL, tap.getAction());
        assertEquals(id, tap.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void weatherAlarmReachesTheMainWindowOnlyAfterConsentAndAFailedFetchIsKeptForTheRetry() throws Exception {
        widgets.createWidget(ZLMainWindowProvider.class, R.layout.zl_appwidget_main_window);
        shadowOf(app).clearStartedServices();
        AlarmUpdateBroadcastReceiver alarms = new AlarmUpdateBroadcastReceiver();

        ZLController.refreshAgreedPrompt(false);
        alarms.onReceive(app, new Intent(AppWidgetConstants.ACTION_WEATHER_ALARM_PM));
        assertNull(shadowOf(app).getNextStartedService());

        ZLController.refreshAgreedPrompt(true);
        ZLMainWindowService.weatherFailed = false;
        // no city is known yet, so the weather can't be had
        LocationManager2.getInstance().getMyLocation().city = null;
        alarms.onReceive(app, new Intent(AppWidgetConstants.ACTION_WEATHER_ALARM_PM));
        runStartedService(ZLMainWindowService.class);
        await(5000, () -> ZLMainWindowService.weatherFailed);
    }

    @Test
    public void locationWidgetListsNearbyLifeAppsFromTheServer() throws Exception {
        AppState.lifeApps.clear();
        int id = widgets.createWidget(ZLLocProvider.class, R.layout.zl_appwidget_loc);
        runStartedService(ZLLocService.class);
        await(5000, () -> AppState.lifeApps.size() == 5);
        Cache cache = ZenLifeDatabase.getCache("lifeApps");
        assertNotNull(cache);

        Intent adapter = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory grid = Robolectric.buildService(ZLLocCategoriesGvRemoteViewsService.class)
                .create().get().onGetViewFactory(adapter);
        grid.onDataSetChanged();
        assertEquals(5, grid.getCount());
        // the hotel app reads its name
        assertEquals("酒店", ((TextView) applied(grid.getViewAt(2)).findViewById(R.id.nameTv)).getText().toString());
    }

    @Test
    public void favouritesWidgetAsksSignedOutUsersToLogInAndShowsAlbumsOfSignedInOnes() throws Exception {
        AppState.setCurrentUser(null);
        int id = widgets.createWidget(ZLMyFavorProvider.class, R.layout.zl_appwidget_myfavor);
        runStartedService(ZLMyFavorService.class);
        assertEquals(app.getString(R.string.login_to_get_content), text(id, R.id.noDataTv));

        AppState.setCurrentUser(new User());
        AppWidgetHelper.refreshFavorData(app, true);
        runStartedService(ZLMyFavorService.class);
        await(5000, () -> ZenLifeDatabase.getAlbums(null) != null && ZenLifeDatabase.getAlbums(null).size() == 2);

        RemoteViewsService.RemoteViewsFactory grid = Robolectric.buildService(ZLMyFavorGvRemoteViewsService.class)
                .create().get().onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        grid.onDataSetChanged();
        assertEquals(2, grid.getCount());
        // the newest saved album comes first
        assertEquals("家常菜谱", ((TextView) applied(grid.getViewAt(0)).findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void friendsWidgetShowsTheFirstTwoSharesOfTheFeed() throws Exception {
        AppState.setCurrentUser(new User());
        int id = widgets.createWidget(ZLFriendsProvider.class, R.layout.zl_appwidget_friends);
        runStartedService(ZLFriendsService.class);
        await(5000, () -> ZenLifeDatabase.getCache("friendShares") != null);

        // the next update draws the stored shares
        shadowOf(app).clearStartedServices();
        AppWidgetHelper.startUpdateService(app, ZLFriendsService.class, new int[] {id});
        runStartedService(ZLFriendsService.class);
        ViewGroup list = (ViewGroup) widgets.getViewFor(id).findViewById(R.id.friendShareLv);
        assertEquals(2, list.getChildCount());
        assertEquals("小林", ((TextView) list.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
        // the share's time, stored in seconds, is weeks old: it shows as its date
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000000000L)),
                ((TextView) list.getChildAt(0).findViewById(R.id.timeTv)).getText().toString());
        // an untitled photo share shows its description
        assertEquals("山顶的日出", ((TextView) list.getChildAt(1).findViewById(R.id.subtitleTv)).getText().toString());
    }

    @Test
    public void newsWidgetShowsTheNewestPairAndItsRefreshMovesOn() throws Exception {
        int id = widgets.createWidget(ZLNewsProvider.class, R.layout.zl_appwidget_flow);
        // outside the life-services app's own package the card pool binds the news card
        bindCard(id, "AI7", "新闻", 1);
        shadowOf(app).clearStartedServices();

        AppWidgetHelper.refreshNewsWidgetsDefault(app);
        runStartedService(ZLNewsService.class);
        await(5000, () -> ZenLifeDatabase.getCache("cardAlbumAI7") != null);
        ZLAlbum shown = new Gson().fromJson(ZenLifeDatabase.getCache("cardAlbumAI7").content, ZLAlbum.class);
        assertEquals("news-3", shown.getItems().get(0).getId());
        assertEquals("news-2", shown.getItems().get(1).getId());

        RemoteViewsService.RemoteViewsFactory list = Robolectric.buildService(ZLFlowLvRemoteViewsService.class)
                .create().get().onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        list.onDataSetChanged();
        assertEquals(1, list.getCount());
        View row = applied(list.getViewAt(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.dataLv)).getChildCount());

        // nothing newer on the server: the refresh button moves on to the next stored item
        shadowOf(app).clearStartedServices();
        Intent refresh = ZLActivityManager.getAgentIntent(app, AppWidgetConstants.REF_CARD_NEWS_DATA)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Robolectric.buildActivity(IntentActivity.class, refresh).setup();
        runStartedService(ZLNewsService.class);
        await(5000, () -> "news-1".equals(new Gson().fromJson(ZenLifeDatabase.getCache("cardAlbumAI7").content, ZLAlbum.class)
                .getItems().get(0).getId()));
    }

    /** Plays a track in the player service, as a tapped music item does, until the returned service is destroyed. */
    private ServiceController<PlayerService> playMusic() {
        String url = "http://portal.example/audio/m1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ZLItem track = new ZLItem();
        track.setId("m1");
        track.setSource(url);
        shadowOf(app).clearStartedServices();
        PlaybackManager.playPlaylist(new ArrayList<ZLItem>(Collections.singletonList(track)), 0, Playlist.PlaylistPlaybackMode.NORMAL);
        ServiceController<PlayerService> player = Robolectric.buildService(PlayerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlaybackManager.isPlaying());
        return player;
    }

    @Test
    public void flowWidgetCachesItsCardAlbumWhoseMoreOpensItsPage() throws Exception {
        int id = widgets.createWidget(ZLFlowProvider.class, R.layout.zl_appwidget_flow);
        bindCard(id, "AI2", "视频", 2);
        shadowOf(app).clearStartedServices();

        AppWidgetHelper.refreshFlowWidgetsDefault(app);
        runStartedService(ZLFlowService.class);
        await(5000, () -> ZenLifeDatabase.getCache("cardAlbumAI2") != null);
        // the answer restarts the service to redraw from the cache
        runStartedService(ZLFlowService.class);

        AppWidgetHelper.startUpdateService(app, ZLFlowService.class, new int[] {id});
        runStartedService(ZLFlowService.class);
        assertEquals(0, ((ViewFlipper) widgets.getViewFor(id).findViewById(R.id.contentVf)).getDisplayedChild());

        // Its "more" while music plays, as the card's row asks for it: the video album's page pauses
        // the music and, the album holding no music, shows no music row.
        ServiceController<PlayerService> player = playMusic();
        try {
            ZLAlbum album = new Gson().fromJson(ZenLifeDatabase.getCache("cardAlbumAI2").content, ZLAlbum.class);
            Robolectric.buildActivity(IntentActivity.class, ZLActivityManager.getAgentIntent(app, "openCardItem")
                    .putExtra("zlInfo", album).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
            ZLAlbumItemsActivity page = Robolectric.buildActivity(ZLAlbumItemsActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            assertFalse(PlaybackManager.isPlaying());
            await(5000, () -> page.findViewById(R.id.actionLayout).isShown());
            assertFalse(page.findViewById(R.id.musicCountTv).isShown());
            assertFalse(page.findViewById(R.id.playAllBtn).isShown());
        } finally {
            player.destroy();
        }
    }

    @Test
    public void aFlowWidgetWithoutACategoryLeavesTheOthersRefreshed() throws Exception {
        // One flow widget's card has no category; another shows the weekend card.
        int bare = widgets.createWidget(ZLFlowProvider.class, R.layout.zl_appwidget_flow);
        CategoryCard card = new CategoryCard();
        card.setLayout(2);
        Bundle options = new Bundle();
        options.putString(AppWidgetConstants.CARD_DATA_KEY, new Gson().toJson(card));
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(bare, options);
        int id = widgets.createWidget(ZLFlowProvider.class, R.layout.zl_appwidget_flow);
        bindCard(id, "AI9", "周末去哪儿", 2);
        shadowOf(app).clearStartedServices();

        assertNull(ZenLifeDatabase.getCache("cardAlbumAI9"));
        AppWidgetHelper.refreshFlowWidgetsDefault(app);
        runStartedService(ZLFlowService.class);
        await(5000, () -> ZenLifeDatabase.getCache("cardAlbumAI9") != null);
    }

    @Test
    public void appsWidgetMoreOpensTheAppCenter() {
        int id = widgets.createWidget(ZLAppProvider.class, R.layout.zl_appwidget_apps);
        bindCard(id, "", "精品应用", 0);
        shadowOf(app).clearStartedServices();
        AppWidgetHelper.startUpdateService(app, ZLAppService.class, new int[] {id});
        runStartedService(ZLAppService.class);

        assertEquals("精品应用", text(id, R.id.titleTv));
        widgets.getViewFor(id).findViewById(R.id.moreLayout).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(AppWidgetConstants.MORE_APPS, tap.getAction());
    }

    @Test
    public void appsWidgetsRefreshPassesOverACardWithoutACategory() {
        int id = widgets.createWidget(ZLAppProvider.class, R.layout.zl_appwidget_apps);
        Bundle options = new Bundle();
        options.putString(AppWidgetConstants.CARD_DATA_KEY, new Gson().toJson(new CategoryCard()));
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, options);
        shadowOf(app).clearStartedServices();

        AppWidgetHelper.refreshAppWidgetsDefault(app);
        // the service passes over the card, as a full update does, and keeps the widget's views
        runStartedService(ZLAppService.class);
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.dataGv));
    }
}
