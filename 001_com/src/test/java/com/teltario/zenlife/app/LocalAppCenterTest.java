package com.teltario.zenlife.app;

import static com.teltario.zenlife.ZenlifeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLBrowserActivity;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.app.activity.ZLAppCenterClassifyActivity;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.model.AppBucket;
import com.teltario.zenlife.app.model.SortableApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import stubs.server.ReplacementServer;

/** The local app centre: the most-used apps, the ranked web apps, and installed apps by category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZLAppCenterApplication.class)
public class LocalAppCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agree() {
        ZenlifeTests.consent(true);
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
        // an icon drawn from a bitmap, as the app centre's pressed-state icons need
        BitmapDrawable icon = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(pkg, icon);
    }

    @Test
    @Config(application = ZLAppCenterApplication.class, qualifiers = "w360dp-h640dp")
    public void mainScreenShowsMostUsedAppsLeavingOutTheDockAndTheRankedWebApps() throws Exception {
        for (String pkg : new String[]{"com.example.notes", "com.example.chess", "com.tencent.mm", "com.sina.weibo"}) {
            install(pkg);
        }
        for (int i = 0; i < 15; i++) AppCenterDb.increaseLaunchCount("com.example.notes");
        for (int i = 0; i < 12; i++) AppCenterDb.increaseLaunchCount("com.example.chess");
        for (int i = 0; i < 3; i++) AppCenterDb.increaseLaunchCount("com.sina.weibo");
        // the notes app sits in the launcher's dock
        ContentValues dock = new ContentValues();
        dock.put("intent", "#Intent;component=com.example.notes/.Main;end");
        dock.put("itemType", 0);
        dock.put("container", -101);
        app.getContentResolver().insert(Uri.parse("content://com.teltario.launcher3.settings/favorites"), dock);

        ZLAppCenterMainActivity main = Robolectric.buildActivity(ZLAppCenterMainActivity.class).setup().get();
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> AppCenterConstants.APP_LAUNCH_COUNT_ACTION.equals(i.getAction())));
        // the launcher does not answer, so the app centre falls back to its own counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GridView grid = (GridView) main.findViewById(R.id.lifeGvAppCenter);
        ArrayList<String> shown = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            SortableApp item = (SortableApp) grid.getAdapter().getItem(i);
            shown.add(item.hidden ? "+" : item.packageId);
        }
        // used ten times or more first, then the default apps, then the add tile
        assertEquals("[com.example.chess, com.tencent.mm, com.sina.weibo, +]", shown.toString());

        final ListView ranking = (ListView) main.findViewById(R.id.appCenterRankingLayout);
        assertTrue(waitFor(6000, () -> ranking.getAdapter().getCount() == 2));
        // its search bar above the apps and the ranking, on the screen
        assertTrue(ScreenTesting.seen(main.findViewById(R.id.maskTv)) && ScreenTesting.seen(grid) && ScreenTesting.seen(ranking));
    }

    @Test
    public void installedAppsAreClassifiedByTheServerAndOpenAsTheirKind() throws Exception {
        install("com.example.notes");
        install("org.sample.other");
        ZLAppCenterClassifyActivity classify = Robolectric.buildActivity(ZLAppCenterClassifyActivity.class).setup().get();
        final ViewPager pager = (ViewPager) classify.findViewById(R.id.appCenterClassifyDetailVF);
        assertTrue(waitFor(6000, () -> pager.getAdapter() != null));

        Map<String, AppBucket> buckets = AppCenterDb.getAppsByCategory(app);
        assertEquals("[工具, 其他, 生活]", buckets.keySet().toString());
        assertEquals(3 * 10 * 2, pager.getAdapter().getCount());
        AppBucket tools = buckets.get("工具");
        assertEquals("com.example.notes", tools.getNativeApps().get(0).packageName);
        assertEquals("云计算器", tools.getWebApps().get(0).name);
        assertEquals("org.sample.other", buckets.get("其他").getNativeApps().get(0).packageName);

        AppCenterNavigator.openApp(classify, tools.getWebApps().get(0));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(ZLBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://m.example.com/cloudcalc", browser.getStringExtra("url"));

        AppCenterNavigator.openApp(classify, tools.getNativeApps().get(0));
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getPackage());
        assertEquals(Integer.valueOf(1), AppCenterDb.getLaunchCounts(app).get("com.example.notes"));
    }
}
