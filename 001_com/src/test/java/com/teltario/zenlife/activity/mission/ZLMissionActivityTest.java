package com.teltario.zenlife.activity.mission;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.idleUntilAnswered;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.nothingPicked;
import static com.teltario.zenlife.activity.ScreenTesting.newQueue;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.photoNotTaken;
import static com.teltario.zenlife.activity.ScreenTesting.seen;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.activity.ZLAppDetailActivity;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.models.mission.ZLShareInfo;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.share.ShareQueryActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ReplacementServer;

/** Missions and coins: the mission centre, its app missions, news to share and ticker, a daily check-in (once a day) and the coins it earned, the mission list and the news-share mission, which leads to the news and counts a share; the news to share show their pictures. */
@RunWith(RobolectricTestRunner.class)
public class ZLMissionActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void newProcess() throws Exception {
        newQueue();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view is drawn inside the window, neither 0 px nor off the screen. */
    private static void assertSeen(View view) {
        assertTrue(seen(view));
    }

    /** Both are seen, the first wholly left of the second (a row's name apart from its coins). */
    private static void assertApart(View left, View right) {
        assertSeen(left);
        assertSeen(right);
        int[] a = new int[2], b = new int[2];
        left.getLocationInWindow(a);
        right.getLocationInWindow(b);
        assertTrue(a[0] + left.getWidth() <= b[0]);
    }

    /** Both are seen, the word wholly over its figure and in its column. */
    private static void assertOver(View word, View figure) {
        assertSeen(word);
        assertSeen(figure);
        int[] a = new int[2], b = new int[2];
        word.getLocationInWindow(a);
        figure.getLocationInWindow(b);
        int middle = a[0] + word.getWidth() / 2;
        assertTrue(a[1] + word.getHeight() <= b[1] && middle > b[0] && middle < b[0] + figure.getWidth());
    }

    /** A ranking tab's word against its tab's colour, in the state it is in: contrast at least 4.5. */
    private static void assertReadable(Button tab) {
        float text = Color.luminance(tab.getCurrentTextColor());
        float back = Color.luminance(((GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor());
        assertTrue((Math.max(text, back) + 0.05f) / (Math.min(text, back) + 0.05f) >= 4.5f);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void checkInOnceADayFromTheMissionCentreAndSeeTheCoins() throws Exception {
        logIn("13800000002", "1234567");
        ZLMissionActivity centre = open(ZLMissionActivity.class);
        ViewGroup entries = (ViewGroup) centre.findViewById(R.id.missionBtnsLayout);
        assertTrue(idleUntil(() -> entries.getChildCount() == 3));
        assertTrue(idleUntil(() -> centre.findViewById(R.id.missionLayout) != null
                && ((ViewGroup) centre.findViewById(R.id.missionLayout)).getChildCount() == 2));
        ViewGroup missions = (ViewGroup) centre.findViewById(R.id.missionLayout);
        assertEquals("浏览三个专辑", ((TextView) missions.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
        assertApart(missions.getChildAt(1).findViewById(R.id.titleTv), missions.getChildAt(1).findViewById(R.id.zenBiTv));
        // the coins entry shows its word beside the total, as the entries next to it show theirs
        assertEquals(centre.getString(R.string.zl_mission_zenbi_title), ((TextView) ((ViewGroup) entries.getChildAt(0)).getChildAt(0)).getText().toString());
        assertSeen(centre.findViewById(R.id.totalZenB));

        entries.getChildAt(1).performClick();
        Intent checkinIntent = shadowOf(centre).getNextStartedActivity();
        ZLMissionCheckinActivity checkin = open(ZLMissionCheckinActivity.class, checkinIntent);
        assertTrue(idleUntil(() -> "+10".equals(text(checkin, R.id.checkinZenbi))));
        assertEquals("0", text(checkin, R.id.totalCheckin));
        // the coins and this cycle's day out of its period, each under its word
        assertEquals(checkin.getString(R.string.zl_mission_checkin_points), text(checkin, R.id.zenBiTitle1));
        assertEquals(checkin.getString(R.string.zl_mission_checkin_cycle), text(checkin, R.id.zenBiTitle2));
        assertEquals("0/7", text(checkin, R.id.zenBi2));
        assertOver(checkin.findViewById(R.id.zenBiTitle1), checkin.findViewById(R.id.zenBi1));
        assertOver(checkin.findViewById(R.id.zenBiTitle2), checkin.findViewById(R.id.zenBi2));
        for (int id : new int[] {R.id.roundProgressBar, R.id.checkinCount, R.id.checkinZenbi, R.id.adTv}) {
            assertSeen(checkin.findViewById(id));
        }
        tap(checkin.findViewById(R.id.checkinZenbi));
        assertTrue(idleUntil(() -> "1".equals(text(checkin, R.id.totalCheckin))));
        assertEquals(checkin.getString(R.string.zl_mission_checkin_success), ShadowToast.getTextOfLatestToast());

        tap(checkin.findViewById(R.id.closeBtn));
        tap(checkin.findViewById(R.id.checkinBtn));
        assertTrue(idleUntil(() -> checkin.getString(R.string.zl_mission_checkin_done).equals(ShadowToast.getTextOfLatestToast())));

        ZLMissionZenbiActivity coins = open(ZLMissionZenbiActivity.class);
        assertTrue(idleUntil(() -> "50".equals(text(coins, R.id.zenBi1))));
        ViewGroup records = (ViewGroup) coins.findViewById(R.id.contentLayout);
        assertTrue(idleUntil(() -> records.getChildCount() > 0));
        ViewGroup today = (ViewGroup) records.getChildAt(0).findViewById(R.id.subItemLayout);
        assertEquals("每日签到", ((TextView) today.getChildAt(0).findViewById(R.id.missionName)).getText().toString());
        assertEquals("+10", ((TextView) today.getChildAt(0).findViewById(R.id.missionZenBi)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMissionListTheCoinRecordsAndTheNewsShareMission() throws Exception {
        logIn("13800000001", "123456");
        ZLMissionActivity centre = open(ZLMissionActivity.class);
        ViewGroup entries = (ViewGroup) centre.findViewById(R.id.missionBtnsLayout);
        assertTrue(idleUntil(() -> entries.getChildCount() == 3));
        entries.getChildAt(2).performClick();
        ZLMissionAlbumActivity list = open(ZLMissionAlbumActivity.class, shadowOf(centre).getNextStartedActivity());
        ViewGroup missions = (ViewGroup) list.findViewById(R.id.contentLayout);
        assertTrue(idleUntil(() -> missions.getChildCount() == 2));
        assertEquals("120", text(list, R.id.zenBi1));
        assertEquals("100%", text(list, R.id.zenBi2));
        assertApart(missions.getChildAt(1).findViewById(R.id.titleTv), missions.getChildAt(1).findViewById(R.id.zenBiTv));
        tap(missions.getChildAt(0));
        ZLMissionAlbumItemActivity mission = open(ZLMissionAlbumItemActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(idleUntil(() -> "还没有浏览专辑".equals(text(mission, R.id.content))));
        assertEquals("+15", text(mission, R.id.zenBiTv));
        ViewGroup steps = (ViewGroup) mission.findViewById(R.id.contentLayout);
        assertApart(steps.getChildAt(1).findViewById(R.id.dotTv), steps.getChildAt(1).findViewById(R.id.text));
        assertSeen(mission.findViewById(R.id.jumpBtn));
        // the first step's picture shows
        View picture = ((ViewGroup) steps.getChildAt(0).findViewById(R.id.imageLayout)).getChildAt(0);
        assertTrue(idleUntil(() -> picture.getHeight() > 0));

        ZLMissionNewsActivity news = open(ZLMissionNewsActivity.class);
        ListView shares = (ListView) news.findViewById(R.id.listView);
        assertTrue(idleUntil(() -> shares.getAdapter() != null && shares.getAdapter().getCount() == 4));
        assertEquals("城市地铁新线今日开通", ((ZLShareInfo) shares.getAdapter().getItem(1)).getTitle());

        // the coin records of two days stand one under the other, each name apart from its coins
        ZLMissionZenbiActivity coins = open(ZLMissionZenbiActivity.class);
        ViewGroup records = (ViewGroup) coins.findViewById(R.id.contentLayout);
        assertTrue(idleUntil(() -> records.getChildCount() == 2));
        View firstDay = ((ViewGroup) records.getChildAt(1).findViewById(R.id.subItemLayout)).getChildAt(0);
        assertEquals("注册奖励", ((TextView) firstDay.findViewById(R.id.missionName)).getText().toString());
        assertApart(firstDay.findViewById(R.id.missionName), firstDay.findViewById(R.id.missionZenBi));
        assertApart(firstDay.findViewById(R.id.missionTime), firstDay.findViewById(R.id.missionZenBi));
        // the ranking tabs read whether chosen or not
        tap(coins.findViewById(R.id.monthBtn));
        assertTrue(coins.findViewById(R.id.monthBtn).isSelected());
        for (int id : new int[] {R.id.totalBtn, R.id.monthBtn, R.id.weekBtn}) {
            assertReadable((Button) coins.findViewById(id));
        }
    }

    @Test
    public void theAppSectionOpensAnAppsDetailPageOrLaunchesTheInstalledApp() throws Exception {
        logIn("13800000001", "123456");
        // one of the store's apps (聊聊) is installed, with its launcher entry
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        packages.installPackage(chat);
        ComponentName chatMain = new ComponentName(chat.packageName, chat.packageName + ".Main");
        packages.addActivityIfNotPresent(chatMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(chatMain, launcher);

        ZLMissionActivity centre = open(ZLMissionActivity.class);
        assertTrue(idleUntil(() -> centre.findViewById(R.id.missionGallery) != null
                && ((ViewGroup) centre.findViewById(R.id.missionGallery)).getChildCount() == 3));
        ViewGroup apps = (ViewGroup) centre.findViewById(R.id.missionGallery);
        assertEquals("随手记", ((TextView) apps.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        assertEquals("聊聊", ((TextView) apps.getChildAt(1).findViewById(R.id.nameTv)).getText().toString());
        assertEquals("方块消除", ((TextView) apps.getChildAt(2).findViewById(R.id.nameTv)).getText().toString());

        apps.getChildAt(0).performClick();
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(ZLAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.notes", ((ZlAppInfo) detail.getSerializableExtra("app_detail_key")).getPackageName());
        apps.getChildAt(1).performClick();
        assertEquals(chatMain, shadowOf(centre).getNextStartedActivity().getComponent());
    }

    @Test
    public void theNewsSectionShowsTheNewsToShareAndOpensOne() throws Exception {
        logIn("13800000001", "123456");
        ZLMissionActivity centre = open(ZLMissionActivity.class);
        assertTrue(idleUntil(() -> centre.findViewById(R.id.newsBigTv) != null && "新线连接城东与机场".equals(text(centre, R.id.newsBigTv))));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.newsLayout).getVisibility());
        assertEquals("周末气温回升 适宜出游", text(centre, R.id.newsTv1));
        assertEquals("+10", text(centre, R.id.zenBi1));
        assertEquals("任务剩余 45", text(centre, R.id.remainTv1));
        assertEquals("图书馆延长开放时间", text(centre, R.id.newsTv2));
        assertEquals("+10", text(centre, R.id.zenBi2));
        assertEquals("任务剩余 27", text(centre, R.id.remainTv2));

        centre.findViewById(R.id.newsLayout2).performClick();
        ZLShareInfoActivity content = open(ZLShareInfoActivity.class, shadowOf(centre).getNextStartedActivity());
        assertTrue(shadowOf((WebView) content.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/content.example/zl/news/n3.html"));
    }

    @Test
    public void aNewsToShareOpenedByItsIdShowsThatNewsAndItsCoins() throws Exception {
        logIn("13800000001", "123456");
        ZLShareInfoActivity content = open(ZLShareInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZLShareInfoActivity.class).putExtra("id", 401));
        assertTrue(idleUntil(() -> "+10".equals(text(content, R.id.zenBiTv))));
        assertTrue(shadowOf((WebView) content.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/content.example/zl/news/n1.html"));
        // the page's file chooser, left at the camera without a photo or at the picker without a
        // file, tells the page it was cancelled
        assertNull(photoNotTaken(content, (WebView) content.findViewById(R.id.webView)));
        assertNull(nothingPicked(content, (WebView) content.findViewById(R.id.webView), 2));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theNewsToShareShowTheirPictures() throws Exception {
        logIn("13800000001", "123456");
        byte[] stored = ReplacementServer.bytes("zl-activity/help-icon.png");
        Bitmap placeholder = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        ZLMissionActivity centre = open(ZLMissionActivity.class);
        assertTrue(idleUntil(() -> centre.findViewById(R.id.newsBigIv) != null
                && ((ImageView) centre.findViewById(R.id.newsBigIv)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) centre.findViewById(R.id.newsBigIv)).getDrawable()).getBitmap().sameAs(placeholder)));

        ZLMissionNewsActivity news = open(ZLMissionNewsActivity.class);
        ListView shares = (ListView) news.findViewById(R.id.listView);
        assertTrue(idleUntil(() -> shares.getChildCount() > 1 && ((ImageView) shares.getChildAt(1).findViewById(R.id.titleIv)).getDrawable() != null));
        assertSeen(shares.getChildAt(1).findViewById(R.id.titleIv));
    }

    @Test
    public void theMissionCentreStaysOpenAndItsTickerTurns() throws Exception {
        logIn("13800000001", "123456");
        ZLMissionActivity centre = open(ZLMissionActivity.class);
        assertTrue(idleUntil(() -> "完成签到领取了禅币".equals(text(centre, R.id.hotSpot1))));
        ViewFlipper ticker = (ViewFlipper) centre.findViewById(R.id.hotSpotVF);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, ticker.getDisplayedChild());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theShareMissionLeadsToTheNewsAndASharePaysIt() throws Exception {
        logIn("13800000003", "123456");
        ZLMissionAlbumActivity list = open(ZLMissionAlbumActivity.class);
        ViewGroup missions = (ViewGroup) list.findViewById(R.id.contentLayout);
        assertTrue(idleUntil(() -> missions.getChildCount() == 2));
        missions.getChildAt(1).performClick();
        ZLMissionAlbumItemActivity mission = open(ZLMissionAlbumItemActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(idleUntil(() -> "去分享".equals(text(mission, R.id.jumpBtn))));
        tap(mission.findViewById(R.id.jumpBtn));
        Intent launcher = shadowOf(mission).getNextStartedActivity();
        assertEquals("com.teltario.launcher3.Launcher", launcher.getComponent().getClassName());
        assertTrue(launcher.getBooleanExtra("launcher_to_cardpoolScreen", false));

        // a news item shared (as the news-share page's share does) pays the share mission
        ZLItem item = new ZLItem();
        item.setId("401");
        item.setTitle("城市地铁新线今日开通");
        ZLActivityManager.startAction(mission, R.string.zl_action_share, item, null);
        open(ShareQueryActivity.class, shadowOf(mission).getNextStartedActivity());
        assertTrue(idleUntilAnswered());
        ZLMissionNewsActivity news = open(ZLMissionNewsActivity.class);
        assertTrue(idleUntil(() -> "10".equals(text(news, R.id.zenBi1))));
    }
}
