package com.teltario.launcher3;

import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.launcher3.folder.FolderFragmentManager;
import com.teltario.launcher3.guide.GuideActivity;
import com.teltario.launcher3.guide.GuideConstants;
import com.teltario.zenlife.HomeActivity;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.activity.SmartInformationCenterActivity;
import com.teltario.zenlife.appwidget.ZLCardManagerActivity;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.ui.ZLMainWIndow;
import com.teltario.zenlife.guide.GuideDeal;
import com.teltario.zenlife.utils.ShareHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen as the program starts it: stored items on the desktop, a folder that opens in
 * the folder pager, apps that start, the life-services app left of the first page, drag and
 * drop into a folder, and the transit strip of edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Main");
    private static final ComponentName MAPS = new ComponentName("com.example.maps", "com.example.maps.Main");
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    private long folderId;

    static void installApp(ComponentName cn) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
    }

    static long store(ContentResolver cr, String title, ComponentName cn, int type, long container, int x, int y) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        if (cn != null) {
            v.put("intent", new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(cn).toUri(0));
        }
        v.put("itemType", type);
        v.put("container", container);
        v.put("screen", 0);
        v.put("cellX", x);
        v.put("cellY", y);
        v.put("spanX", 1);
        v.put("spanY", 1);
        return Long.parseLong(cr.insert(LauncherProvider.CONTENT_URI, v).getLastPathSegment());
    }

    @Before
    public void storeLayout() {
        installApp(MAIL);
        installApp(MAPS);
        installApp(NOTES);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        store(cr, "Mail", MAIL, 0, -100, 0, 0);
        folderId = store(cr, "Tools", null, 2, -100, 1, 0);
        store(cr, "Maps", MAPS, 0, folderId, 0, 0);
        store(cr, "Notes", NOTES, 0, folderId, 1, 0);
    }

    private static View childWithTag(CellLayout page, Class<?> tagType, String title) {
        ShortcutAndWidgetContainer c = page.getShortcutsAndWidgets();
        for (int i = 0; i < c.getChildCount(); i++) {
            Object tag = c.getChildAt(i).getTag();
            if (tagType.isInstance(tag) && title.contentEquals(((ItemInfo) tag).title)) {
                return c.getChildAt(i);
            }
        }
        return null;
    }

    /** A column of a stored item, as the favorites table holds it. */
    static long column(long id, String name) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherProvider.getContentUri(id), new String[]{name}, null, null, null);
        c.moveToFirst();
        long value = c.getLong(0);
        c.close();
        return value;
    }

    @Test
    public void showsTheStoredItemsOpensAFolderAndStartsApps() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        CellLayout page = launcher.getWorkspace().getScreen(0);
        View mail = childWithTag(page, ShortcutInfo.class, "Mail");
        FolderIcon tools = (FolderIcon) childWithTag(page, FolderInfo.class, "Tools");
        assertNotNull(mail);
        assertNotNull(tools);
        assertEquals(2, tools.getFolder().getInfo().contents.size());

        mail.performClick();
        assertEquals(MAIL, shadowOf(launcher).getNextStartedActivity().getComponent());

        tools.performClick();
        assertTrue(launcher.isFolderHolderOpen());
        assertEquals(tools.getFolder(), launcher.getOpenFolder());
        assertEquals(0, FolderFragmentManager.getInstance().getFolderIconIndex(tools));
        View maps = tools.getFolder().findViewForItem(tools.getFolder().getInfo().contents.get(0));
        maps.performClick();
        assertEquals(MAPS, shadowOf(launcher).getNextStartedActivity().getComponent());

        launcher.onBackPressed();
        assertTrue(!launcher.isFolderHolderOpen());
    }

    @Test
    public void firstStartLaysOutLifeServicesBundledAppsAndInstalledApps() {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        cr.delete(LauncherProvider.CONTENT_URI, null, null);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(new ComponentName(pkg, LauncherModel.LIFE_SERVICES_ACTIVITY));

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        CellLayout page = launcher.getWorkspace().getScreen(0);
        ShortcutInfo life = (ShortcutInfo) page.getChildAt(0, 0).getTag();
        assertEquals(LauncherModel.LIFE_SERVICES_ACTIVITY, life.getTargetComponent().getClassName());
        FolderInfo bundled = (FolderInfo) page.getChildAt(1, 0).getTag();
        assertEquals(LauncherModel.BUNDLED_ACTIVITIES.length, bundled.contents.size());
        int apps = 0;
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            Object tag = page.getShortcutsAndWidgets().getChildAt(i).getTag();
            if (tag instanceof ShortcutInfo && ((ShortcutInfo) tag).getTargetComponent().getPackageName().startsWith("com.example")) {
                apps++;
            }
        }
        assertEquals(3, apps);
    }

    @Test
    public void lifeServicesOpenLeftOfTheFirstPageAndOnRequest() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.showCardPoolScreen();
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("slide_to_left", home.getStringExtra("com.teltario.launcher"));

        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).putExtra("launcher_to_cardpoolScreen", true)).setup().get();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void draggingAnIconOntoAFolderMovesItIntoTheFolder() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CellLayout page = launcher.getWorkspace().getScreen(0);
        View mail = childWithTag(page, ShortcutInfo.class, "Mail");
        FolderIcon tools = (FolderIcon) childWithTag(page, FolderInfo.class, "Tools");
        ShortcutInfo mailInfo = (ShortcutInfo) mail.getTag();

        assertTrue(mail.performLongClick());
        Rect target = new Rect();
        launcher.getDragLayer().getDescendantRectRelativeToSelf(tools, target);
        launcher.getDragController().handleMove(target.centerX(), target.centerY());
        launcher.getDragController().drop(target.centerX(), target.centerY());

        assertEquals(3, tools.getFolderInfo().contents.size());
        assertEquals(folderId, column(mailInfo.id, LauncherProvider.CONTAINER));
        assertEquals(null, childWithTag(page, ShortcutInfo.class, "Mail"));
    }

    @Test
    public void editModeParksIconsInTheTransitStripAndPutsThemBack() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        CellLayout page = launcher.getWorkspace().getScreen(0);
        launcher.onActivityResult(Launcher.REQUEST_OVERVIEW, 23, null);
        assertTrue(launcher.getWorkspace().isInArrangeMode());
        assertEquals(View.VISIBLE, launcher.getTransit().getVisibility());

        childWithTag(page, ShortcutInfo.class, "Mail").performClick();
        assertEquals(null, childWithTag(page, ShortcutInfo.class, "Mail"));
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());

        launcher.onBackPressed();
        assertTrue(!launcher.getWorkspace().isInArrangeMode());
        assertNotNull(childWithTag(page, ShortcutInfo.class, "Mail"));
    }

    @Test
    public void overviewResultsOpenSettingsAndThemes() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.onActivityResult(Launcher.REQUEST_OVERVIEW, 24, null);
        assertEquals("com.teltario.launcher3.theme.AsusThemeActivity",
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        launcher.onActivityResult(Launcher.REQUEST_OVERVIEW, 22, null);
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void renamingAFolderStoresTheNameAndRetitlesItsTab() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderIcon tools = (FolderIcon) childWithTag(launcher.getWorkspace().getScreen(0), FolderInfo.class, "Tools");
        launcher.renameFolder(tools.getFolderInfo(), "Travel");
        assertEquals("Travel", tools.getText().toString());
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherProvider.getContentUri(folderId), new String[]{"title"}, null, null, null);
        c.moveToFirst();
        assertEquals("Travel", c.getString(0));
        c.close();
        launcher.renameFolder(tools.getFolderInfo(), "  ");
        assertEquals("Travel", tools.getFolderInfo().title.toString());
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Enters the guide the launcher opened for a tap, as its "立即体验" button does. */
    private static void enterGuide(Launcher launcher, String name) {
        assertEquals(GuideActivity.class.getName(), nextStarted(launcher));
        ShadowActivity.IntentForResult guide = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(name, guide.intent.getStringExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME));
        GuideActivity shown = Robolectric.buildActivity(GuideActivity.class, guide.intent).setup().get();
        shown.findViewById(R.id.enterModule).performClick();
        shadowOf(launcher).receiveResult(guide.intent, 0, shadowOf(shown).getResultIntent());
    }

    @Test
    public void theCardPoolsGuideShowsOnceAndEntersTheCardManager() {
        ZenlifeTests.consent(true);
        try {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View more = home.findViewById(com.teltario.zenlife.R.id.moreBtn);
            more.performClick();
            enterGuide(launcher, GuideDeal.GUIDE_SERVICECARD);
            assertEquals(ZLCardManagerActivity.class.getName(), nextStarted(home));

            more.performClick();
            assertEquals(ZLCardManagerActivity.class.getName(), nextStarted(home));
            assertTrue(!GuideDeal.dealOnClick(home, "not.a.guide"));
        } finally {
            ZenlifeTests.withdrawConsent();
        }
    }

    @Test
    public void theHomeScreenShowsTheMainWindowAboveTheDesktopWhoseAppsAndFoldersStillOpen() {
        store(RuntimeEnvironment.getApplication().getContentResolver(), "Notes", NOTES, 0, -100, 3, 4);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View window = ((ViewGroup) launcher.getWorkspace().getParent()).getChildAt(0);
        assertTrue(window instanceof ZLMainWIndow);
        for (int id : new int[]{com.teltario.zenlife.R.id.timeClock, com.teltario.zenlife.R.id.weatherLayout,
                R.id.headImg, R.id.BtnOne, R.id.BtnTwo}) {
            View v = window.findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }

        CellLayout page = launcher.getWorkspace().getScreen(0);
        View notes = childWithTag(page, ShortcutInfo.class, "Notes");
        Rect shown = new Rect();
        Rect icon = new Rect();
        launcher.getDragLayer().getDescendantRectRelativeToSelf(window, shown);
        launcher.getDragLayer().getDescendantRectRelativeToSelf(notes, icon);
        assertTrue(icon.top >= shown.bottom && icon.bottom <= launcher.getDragLayer().getHeight());
        tap(notes);
        assertEquals(NOTES, shadowOf(launcher).getNextStartedActivity().getComponent());
        tap(childWithTag(page, FolderInfo.class, "Tools"));
        assertTrue(launcher.isFolderHolderOpen());
    }

    @Test
    public void theMainWindowsGuidesShowOnceAndEnterTheSmsCardCentreAndTheLogin() {
        ZenlifeTests.consent(true);
        try {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            View sms = launcher.findViewById(R.id.BtnTwo);
            sms.performClick();
            enterGuide(launcher, GuideDeal.GUIDE_SMSPLUS);
            assertEquals(SmartInformationCenterActivity.class.getName(), nextStarted(launcher));
            sms.performClick();
            assertEquals(SmartInformationCenterActivity.class.getName(), nextStarted(launcher));

            View head = launcher.findViewById(R.id.headImg);
            head.performClick();
            enterGuide(launcher, GuideDeal.GUIDE_USERCENTER);
            assertEquals(ZLUserLoginActivity.class.getName(), nextStarted(launcher));
            head.performClick();
            Intent login = shadowOf(launcher).getNextStartedActivity();
            assertEquals(ZLUserLoginActivity.class.getName(), login.getComponent().getClassName());

            // The login is the first life-services screen of the process: no other screen has set
            // up the share API, and its QQ, Weibo and WeChat buttons still answer.
            ShareHelper.shareApi = null;
            ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
            ZLUserLoginActivity screen = Robolectric.buildActivity(ZLUserLoginActivity.class, login).setup().get();
            screen.findViewById(com.teltario.zenlife.R.id.qqLogonBtn).performClick();
            assertEquals(screen.getString(com.teltario.zenlife.R.string.zl_sso_QQ_not_installed), ShadowToast.getTextOfLatestToast());
            screen.findViewById(com.teltario.zenlife.R.id.weixinLogonBtn).performClick();
            assertEquals(screen.getString(com.teltario.zenlife.R.string.zl_sso_wx_not_installed), ShadowToast.getTextOfLatestToast());
            screen.findViewById(com.teltario.zenlife.R.id.sinaWeiboLogonBtn).performClick();
            assertFalse(screen.isFinishing());
        } finally {
            ZenlifeTests.withdrawConsent();
        }
    }
}
