package com.teltario.zenlife.appcenter;

import static com.teltario.zenlife.appcenter.StoreTesting.app;
import static com.teltario.zenlife.ZenlifeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.app.ZLAppCenterApplication;
import com.teltario.zenlife.appcenter.activity.ZLAppGames;
import com.teltario.zenlife.appcenter.activity.ZLAppDetailActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppPreKdActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppUpdateMgrActivity;
import com.teltario.zenlife.appcenter.activity.ZLSearchAppActivity;
import com.teltario.zenlife.appcenter.adapter.AppListAdapter;
import com.teltario.zenlife.appcenter.adapter.TopAppAdapter;
import com.teltario.zenlife.appcenter.model.Block;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.service.CheckUpdateService;
import com.fennoro.player.KudouPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltario.zenlife.appcenter.activity.ZlAppShopActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import stubs.server.ReplacementServer;
import will.common.download.services.DownloadService;

/** The app store, from its home screen, against the replacement server's stored apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZLAppCenterApplication.class, qualifiers = "w360dp-h640dp")
public class AppStoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void online() throws Exception {
        StoreTesting.onlineAndAgreed();
    }

    @Test
    public void homeGroupsTheRecommendedAppsAndListsCloudApps() throws Exception {
        ZlAppShopActivity shop = Robolectric.buildActivity(ZlAppShopActivity.class).setup().get();
        final ListView groups = (ListView) shop.findViewById(R.id.recommendLV);
        final GridView cloud = (GridView) shop.findViewById(R.id.cloudAppGv);
        assertTrue(waitFor(6000, () -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0));
        // necessary, tools and games; the web app goes to the cloud grid
        assertEquals(3, groups.getAdapter().getCount());
        assertEquals(1, cloud.getAdapter().getCount());
    }

    @Test
    public void theGamesTabShowsItsOwnPagesUnderItsTabs() throws Exception {
        Activity games = Robolectric.buildActivity(ZLAppGames.class).setup().get();
        ZlAppShopActivity shop = Robolectric.buildActivity(ZlAppShopActivity.class,
                shadowOf(games).getNextStartedActivity()).setup().get();
        ViewGroup tabs = (ViewGroup) shop.findViewById(R.id.myViewPage);
        View gamesPage = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getLeft() == tabs.getScrollX()) gamesPage = tabs.getChildAt(i);
        }
        assertTrue(ScreenTesting.seen(gamesPage.findViewById(R.id.tabLinearLayout)));
        assertTrue(ScreenTesting.seen(gamesPage.findViewById(R.id.myViewPage)));
    }

    @Test
    public void detailDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        final ZLAppDetailActivity detail = Robolectric.buildActivity(ZLAppDetailActivity.class,
                new Intent().putExtra("packageName", "com.example.weather")).setup().get();
        final TextView name = (TextView) detail.findViewById(R.id.appNameTv);
        assertTrue(waitFor(6000, () -> "晴雨表".equals(name.getText().toString())));

        detail.findViewById(R.id.appRunBtn).performClick();
        Intent download = StoreTesting.startedService(DownloadService.class);
        assertNotNull(download);

        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        final Intent[] install = new Intent[1];
        assertTrue(waitFor(6000, () -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        }));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aRecommendBannerForAnAppOpensItsDetail() throws Exception {
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        TopAppAdapter top = new TopAppAdapter(shop, 1);
        top.setList(new Gson().<ArrayList<Block>>fromJson("[{}, {zlAppBanners: [{redirectType: 1, packageName: 'com.example.chess'}]}]",
                new TypeToken<ArrayList<Block>>() {
                }.getType()));
        top.getView(1, null, new ListView(shop)).findViewById(R.id.item_view).performClick();
        final Intent[] detail = new Intent[1];
        assertTrue(waitFor(6000, () -> (detail[0] = shadowOf(shop).getNextStartedActivity()) != null));
        assertEquals(ZLAppDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals("com.example.chess", ((ZlAppInfo) detail[0].getSerializableExtra("app_detail_key")).getPackageName());
    }

    @Test
    public void aRecommendRowReusedForABlockWithoutAppsListsNone() throws Exception {
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        TopAppAdapter top = new TopAppAdapter(shop, 1);
        top.setList(new Gson().<ArrayList<Block>>fromJson("[{zlApps: [{packageName: 'com.example.chess'}]}, {zlApps: []}]",
                new TypeToken<ArrayList<Block>>() {
                }.getType()));
        ListView list = new ListView(shop);
        View row = top.getView(0, null, list);
        ListAdapter apps = ((ListView) row.findViewById(R.id.appandgame)).getAdapter();
        assertEquals(1, apps.getCount());
        assertSame(row, top.getView(1, row, list));
        apps = ((ListView) row.findViewById(R.id.appandgame)).getAdapter();
        assertTrue(apps == null || apps.getCount() == 0);
    }

    @Test
    public void anAppRowReusedForAGameAfterACloudAppShowsItsSizeAndPlayButton() throws Exception {
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        AppListAdapter apps = new AppListAdapter(shop);
        apps.setList(new Gson().<ArrayList<ZlAppInfo>>fromJson("[{bytes: 0, zlAppType: {alias: 'web'}}, {bytes: 1, gameId: 1001, zlAppType: {alias: 'game'}}]",
                new TypeToken<ArrayList<ZlAppInfo>>() {
                }.getType()));
        ListView list = new ListView(shop);
        View row = apps.getView(0, null, list);
        assertSame(row, apps.getView(1, row, list));
        assertEquals(View.VISIBLE, row.findViewById(R.id.appMetricsTv).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.actionBtnX).getVisibility());
    }

    private static ListAdapter searchResults(String keyword) throws Exception {
        ZLSearchAppActivity search = Robolectric.buildActivity(ZLSearchAppActivity.class,
                new Intent().putExtra("query", keyword)).setup().get();
        final ListView results = (ListView) search.findViewById(R.id.resultLv);
        assertTrue(waitFor(6000, () -> results.getAdapter() != null && results.getAdapter().getCount() > 0));
        // the box holds the word above the apps found, on the screen
        EditText box = (EditText) search.findViewById(R.id.searchEt);
        assertEquals(keyword, box.getText().toString());
        assertTrue(ScreenTesting.seen(box) && ScreenTesting.seen(results.getChildAt(0)));
        return results.getAdapter();
    }

    @Test
    public void searchListsTheAppsMatchingTheKeyword() throws Exception {
        ListAdapter results = searchResults("象棋");
        assertEquals(1, results.getCount());
        assertEquals("com.example.chess", ((ZlAppInfo) results.getItem(0)).getPackageName());
    }

    @Test
    public void aGameIsPlayedWithoutInstallThroughTheCloudPlayer() throws Exception {
        ListAdapter results = searchResults("方块");
        View row = results.getView(0, null, new ListView(app()));
        row.findViewById(R.id.actionBtnX).performClick();
        Intent pre = shadowOf(app()).getNextStartedActivity();
        assertEquals(ZLAppPreKdActivity.class.getName(), pre.getComponent().getClassName());
        assertEquals(1001, pre.getIntExtra(ZLAppPreKdActivity.EXTRA_APP_ID, -1));

        final Activity preKd = Robolectric.buildActivity(ZLAppPreKdActivity.class, pre).setup().get();
        final ShadowActivity.IntentForResult[] player = new ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(6000, () -> (player[0] = shadowOf(preKd).getNextStartedActivityForResult()) != null));
        assertEquals(KudouPlayer.class.getName(), player[0].intent.getComponent().getClassName());
        assertEquals(1001, player[0].intent.getIntExtra("appid", 0));
    }

    @Test
    public void anOlderInstalledAppIsListedForUpdate() throws Exception {
        StoreTesting.install("com.example.notes", 3);
        StoreTesting.install("com.example.chess", 9);
        CheckUpdateService service = Robolectric.buildService(CheckUpdateService.class).create().get();
        service.onStartCommand(new Intent("com.teltario.start_CheckUpdate"), 0, 1);
        assertTrue(waitFor(6000, () -> shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(i -> CheckUpdateService.ACTION_CHECK_UPDATE_GET.equals(i.getAction()))));

        ZLAppUpdateMgrActivity updates = Robolectric.buildActivity(ZLAppUpdateMgrActivity.class).setup().get();
        final ListView list = (ListView) updates.findViewById(R.id.updateAppLv);
        assertTrue(waitFor(6000, () -> list.getAdapter().getCount() > 0));
        // the chess game is already at the store's version
        assertEquals(1, list.getAdapter().getCount());
        ZlAppInfo update = (ZlAppInfo) list.getAdapter().getItem(0);
        assertEquals("com.example.notes", update.getPackageName());
        assertEquals(12, update.getVersionCode().intValue());

        // its own title bar's back arrow shows and closes the list
        ImageView back = (ImageView) updates.findViewById(R.id.backIv);
        assertTrue(ScreenTesting.seen(back) && back.getDrawable() != null && ScreenTesting.seen(list.getChildAt(0)));
        ScreenTesting.tap(back);
        assertTrue(updates.isFinishing());
    }
}
