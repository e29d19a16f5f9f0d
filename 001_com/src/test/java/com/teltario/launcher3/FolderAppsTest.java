package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.teltario.launcher3.folder.TabPageIndicator;
import com.teltario.launcher3.folder.cloudApp.CloudAppScrollViewLayout;
import com.teltario.launcher3.folder.moreApp.RecommendAppActivity;
import com.teltario.launcher3.guide.GuideActivity;
import com.teltario.launcher3.guide.GuideConstants;
import com.teltario.launcher3.view.CustomTextView;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.account.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.ReplacementServer;

/**
 * Inside the folders: the folder pager's tabs, reordering by drag, and the apps of the folder's
 * category as the app centre (on the replacement server) files them: a newly installed app,
 * recommended apps behind "more apps", after its guide and the data-use consent, and cloud apps
 * pulled in at the folder's bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderAppsTest {
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Main");
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");
    private static final ComponentName MAPS = new ComponentName("com.example.maps", "com.example.maps.Main");

    private Launcher launcher;
    private Folder tools;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        // The consent answer is kept in a static of the life-services app: each test starts without it.
        ZLController.refreshAgreedPrompt(false);
        LauncherTest.installApp(MAIL);
        LauncherTest.installApp(NOTES);
        LauncherTest.installApp(MAPS);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        long toolsId = LauncherTest.store(cr, "Tools", null, 2, -100, 0, 0);
        ContentValues category = new ContentValues();
        category.put(LauncherProvider.CATEGORY, "tool");
        cr.update(LauncherProvider.getContentUri(toolsId), category, null, null);
        LauncherTest.store(cr, "Mail", MAIL, 0, toolsId, 0, 0);
        LauncherTest.store(cr, "Notes", NOTES, 0, toolsId, 1, 0);
        long travelId = LauncherTest.store(cr, "Travel", null, 2, -100, 1, 0);
        LauncherTest.store(cr, "Maps", MAPS, 0, travelId, 0, 0);

        // A long press drags only in touch mode, as on a device.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.getWorkspace().getScreen(0).getChildAt(0, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tools = launcher.getOpenFolder();
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
    }

    /** Runs the main looper until the condition holds (timers and network answers take real time). */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private View moreAppsButton() {
        ShortcutAndWidgetContainer icons = tools.contentLayout.getShortcutsAndWidgets();
        for (int i = 0; i < icons.getChildCount(); i++) {
            Object tag = icons.getChildAt(i).getTag();
            if (tag instanceof ShortcutInfo && LauncherConstants.MORE_PACKAGE.equals(
                    ((ShortcutInfo) tag).getTargetComponent().getClassName())) {
                return icons.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchFoldersAndDraggingOntoAnIconReordersTheFolder() throws Exception {
        TabPageIndicator tabs = (TabPageIndicator) launcher.findViewById(R.id.folder_tab_indicator);
        tabs.getChildAt(2).performClick();
        assertEquals("Travel", launcher.getOpenFolder().getInfo().title.toString());
        tabs.getChildAt(1).performClick();
        assertEquals(tools, launcher.getOpenFolder());

        final ShortcutInfo mail = tools.getInfo().contents.get(0);
        final View notes = tools.findViewForItem(tools.getInfo().contents.get(1));
        assertTrue(tools.findViewForItem(mail).performLongClick());
        Rect target = new Rect();
        launcher.getDragLayer().getDescendantRectRelativeToSelf(notes, target);
        launcher.getDragController().handleMove(target.centerX(), target.centerY());
        assertTrue(waitFor(() -> ((ItemInfo) notes.getTag()).cellX == 0));
        launcher.getDragController().drop(target.centerX(), target.centerY());

        assertEquals(1, mail.cellX);
        assertEquals(1, LauncherTest.column(mail.id, LauncherProvider.CELLX));
        assertEquals(0, LauncherTest.column(((ItemInfo) notes.getTag()).id, LauncherProvider.CELLX));
    }

    @Test
    public void moreAppsShowTheirGuideAskForConsentThenListTheCategorysApps() throws Exception {
        CustomTextView more = (CustomTextView) moreAppsButton();
        assertTrue(more.getShowGuideIcon());
        more.performClick();
        ShadowActivity.IntentForResult guide = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(GuideActivity.class.getName(), guide.intent.getComponent().getClassName());
        assertEquals(Launcher.REQUEST_GUIDE, guide.requestCode);
        shadowOf(launcher).clearNextStartedActivities();
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide.intent).setup().get();
        guideActivity.findViewById(R.id.enterModule).performClick();
        shadowOf(launcher).receiveResult(guide.intent, 0, shadowOf(guideActivity).getResultIntent());

        // Entering from the guide asks for the data-use consent first and opens nothing.
        ShadowDialog.getLatestDialog().findViewById(
                com.teltario.zenlife.R.id.prompt_gprs_warnning_dialog_button_confirm).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());

        more = (CustomTextView) moreAppsButton();
        assertTrue(!more.getShowGuideIcon());
        more.performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RecommendAppActivity.class.getName(), open.getComponent().getClassName());
        RecommendAppActivity apps = Robolectric.buildActivity(RecommendAppActivity.class, open).setup().get();
        final ViewPager pager = (ViewPager) apps.findViewById(R.id.recommend_app_vp);
        assertTrue(waitFor(() -> pager.getChildCount() > 0
                && ((CellLayout) pager.getChildAt(0).findViewById(R.id.RemcommedApp_fragment_content))
                .getShortcutsAndWidgets().getChildCount() > 0));

        // The category's other app, Notes, is in the folder already and is not offered.
        CellLayout offered = (CellLayout) pager.getChildAt(0).findViewById(R.id.RemcommedApp_fragment_content);
        assertEquals(1, offered.getShortcutsAndWidgets().getChildCount());
        offered.getChildAt(0, 0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tool", detail.getStringExtra("category"));
        assertEquals("com.example.weather", detail.getStringExtra("packageName"));
    }

    @Test
    public void anAppInstalledLaterJoinsTheFolderOfItsCategoryAndGoesWhenRemoved() throws Exception {
        AccountManager.setPermission(launcher, true);
        ComponentName weather = new ComponentName("com.example.weather", "com.example.weather.Main");
        LauncherTest.installApp(weather);
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.weather")));
        assertTrue(waitFor(() -> tools.getInfo().contents.size() == 3));
        ShortcutInfo added = tools.getInfo().contents.get(2);
        assertEquals(weather, added.getTargetComponent());
        assertEquals(tools.getInfo().id, LauncherTest.column(added.id, LauncherProvider.CONTAINER));

        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.weather")));
        shadowOf(Looper.getMainLooper()).idle();
        Cursor left = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherProvider.getContentUri(added.id), null, null, null, null);
        assertEquals(0, left.getCount());
        left.close();
    }

    @Test
    public void theBundledAppsReadTheNamesTheirScreensShow() {
        RuntimeEnvironment.getApplication().getContentResolver().delete(LauncherProvider.CONTENT_URI, null, null);
        Launcher first = Robolectric.buildActivity(Launcher.class).setup().get();
        ShortcutAndWidgetContainer icons = first.getWorkspace().getScreen(0).getShortcutsAndWidgets();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (icons.getChildAt(i).getTag() instanceof FolderInfo) {
                for (ShortcutInfo app : ((FolderInfo) icons.getChildAt(i).getTag()).contents) names.add(app.title.toString());
            }
        }
        // music, radio and reader, as LauncherModel.BUNDLED_ACTIVITIES lists them
        assertEquals(Arrays.asList("咪咕音乐", "电台", "咪咕阅读"), names);
    }

    @Test
    public void cloudAppsArePulledInAtTheFolderBottomAndOpenTheirPage() throws Exception {
        tools.findViewById(R.id.clound_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(
                com.teltario.zenlife.R.id.prompt_gprs_warnning_dialog_button_confirm).performClick();
        final CloudAppScrollViewLayout cloud = (CloudAppScrollViewLayout) tools.findViewById(R.id.cloudApp_ScrollViewLayout);
        assertTrue(waitFor(() -> cloud.getCloudAppContent() != null));
        assertEquals(1, cloud.getCloudAppContent().getShortcutsAndWidgets().getChildCount());

        cloud.getCloudAppContent().getChildAt(0, 0).performClick();
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://m.example.com/cloudcalc", page.getDataString());
    }
}
