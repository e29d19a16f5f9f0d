package com.teltario.launcher3;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.teltario.launcher3.folder.FolderAdapter;
import com.teltario.launcher3.folder.FolderFragmentManager;
import com.teltario.launcher3.folder.FolderIconCache;
import com.teltario.launcher3.folder.FolderViewPager;
import com.teltario.launcher3.folder.TabPageIndicator;
import com.teltario.launcher3.folder.moreApp.RecommendAppCache;
import com.teltario.launcher3.folder.moreApp.RecommendAppLoader;
import com.teltario.launcher3.folder.moreApp.RecommendAppWallpaperManager;
import com.teltario.launcher3.guide.GuideConstants;
import com.teltario.launcher3.guide.GuideManager;
import com.teltario.launcher3.theme.AsusThemeActivity;
import com.teltario.zenlife.HomeActivity;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.models.Event;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The home screen: the life-services main window above the desktop pages with their icons and
 * folders, the folder pager, the transit strip of edit mode, and the way into the life-services app.
 */
public class Launcher extends FragmentActivity implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "Launcher";

    static final int REQUEST_OVERVIEW = 20;
    static final int REQUEST_GUIDE = 30;

    static final String EXTRA_TO_CARD_POOL = "launcher_to_cardpoolScreen";
    static final String PREFS_NAME = "com.teltario.launcher3.prefs";
    static final String ACTION_THEME_REFRESH = "com.teltario.launcher3.action.THEME_REFRESH";

    private static boolean sManagersSetUp;

    /** Set while a view is dragged out of the transit strip. */
    public boolean mAttachElement;

    private DragLayer dragLayer;
    private Workspace workspace;
    private DragController dragController;
    private Transit transit;
    private View folderHolder;
    private FolderViewPager folderPager;
    private TabPageIndicator tabIndicator;
    private FolderAdapter folderAdapter;
    private Folder openFolder;

    private final BroadcastReceiver themeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LauncherAppState.getInstance().getIconCache().flush();
            bindWorkspace();
        }
    };

    /** Apps installed or removed while the launcher runs; an update replaces nothing. */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String pkg = intent.getData().getSchemeSpecificPart();
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                return;
            }
            if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                RecommendAppCache.getInstance().removePackage(pkg);
                LauncherModel.deletePackageFromDatabase(Launcher.this, pkg);
                bindWorkspace();
            } else {
                RecommendAppCache.getInstance().addPackage(pkg);
                addInstalledApp(pkg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState.init(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ThemeManager.getInstance().init(getApplicationContext(), dm.widthPixels, dm.heightPixels);
        RecommendAppWallpaperManager.getOrCreate(getApplicationContext(), dm.widthPixels, dm.heightPixels);
        FolderIconCache.init(getApplicationContext());
        if (!sManagersSetUp) {
            GuideManager.setup();
            FolderFragmentManager.setup();
            sManagersSetUp = true;
        }
        GuideManager.getInstance().setLauncher(this);

        setContentView(R.layout.launcher);
        dragLayer = (DragLayer) findViewById(R.id.drag_layer);
        workspace = (Workspace) findViewById(R.id.workspace);
        transit = (Transit) findViewById(R.id.transit);
        folderHolder = findViewById(R.id.folder_holder);
        folderPager = (FolderViewPager) findViewById(R.id.folder_pager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.folder_tab_indicator);

        dragController = new DragController(this);
        dragLayer.setup(dragController);
        workspace.setup(this, dragController);
        workspace.setOnLongClickListener(this);
        transit.setLauncher(this);

        FolderFragmentManager ffm = FolderFragmentManager.getInstance();
        ffm.setDragControl(dragController);
        folderAdapter = new FolderAdapter(getSupportFragmentManager());
        folderPager.setAdapter(folderAdapter);
        ffm.setAdapter(folderAdapter);
        tabIndicator.setViewPager(folderPager);
        ffm.setTabIndicator(tabIndicator);
        tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (isFolderHolderOpen()) {
                    showFolder(ffm.getFolderAt(position));
                }
            }
        });

        ZLController.setContext(this);
        ZLController.initFromMainActivity(this);
        ZLController.appStartTimer(this);

        bindWorkspace();
        registerReceiver(themeReceiver, new IntentFilter(ACTION_THEME_REFRESH));
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        registerReceiver(packageReceiver, packages);
        handleIntent(getIntent());
    }

    /**
     * The life-services main window (time, weather, messages, its buttons), looked up by name and
     * built through its fromXml, stands above the workspace. It asks for its data as it is built
     * and hears the replies once attached, so it is built when the home screen's window is up.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            Class<?> cls = Class.forName("com.teltario.zenlife.ui.ZLMainWIndow");
            View window = (View) cls.getMethod("fromXml", Context.class).invoke(null, this);
            ((ViewGroup) workspace.getParent()).addView(window, 0);
        } catch (Exception e) {
            Log.w(TAG, "no life-services main window", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_TO_CARD_POOL, false)) {
            showCardPoolScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZLController.launcherScreenChanged(this, false);
        ZLController.launcherUsed(this);
        ZLController.appUserStart(this, getIntent());
        ZLController.ShowUpAskDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZLController.appUserEnd(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(themeReceiver);
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isFolderHolderOpen()) {
            closeFolder(true);
        } else if (workspace.isInArrangeMode()) {
            exitArrangeMode();
        }
    }

    /**
     * Lays the stored items out again: desktop pages, their icons and the folders.
     */
    void bindWorkspace() {
        closeFolder(false);
        workspace.removeAllPages();
        FolderFragmentManager.getInstance().clearFolders();
        workspace.getScreen(0);
        ArrayList<ItemInfo> items = LauncherModel.loadWorkspace(this);
        for (ItemInfo item : items) {
            View view;
            if (item instanceof FolderInfo) {
                FolderInfo folderInfo = (FolderInfo) item;
                folderInfo.addGuide(GuideConstants.GUIDE_MORE);
                folderInfo.addGuide(GuideConstants.GUIDE_CLOUD);
                view = createFoldIcon(folderInfo);
            } else {
                view = createShortcut((ShortcutInfo) item);
            }
            workspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY);
        }
        workspace.snapToPage(0);
    }

    public View createShortcut(ShortcutInfo info) {
        return createShortcut(R.layout.application, null, info);
    }

    public View createShortcut(int layoutResId, CellLayout parent, ShortcutInfo info) {
        BubbleTextView favorite = (BubbleTextView) getLayoutInflater().inflate(layoutResId, parent, false);
        favorite.applyFromShortcutInfo(info, LauncherAppState.getInstance().getIconCache(), true);
        favorite.setOnClickListener(this);
        favorite.setOnLongClickListener(this);
        isCornerMarkIcons(favorite);
        return favorite;
    }

    /**
     * A newly installed app joins the desktop folder of the category the app centre files it
     * under (asked off the main thread), or else takes the first free desktop cell.
     */
    void addInstalledApp(final String pkg) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(pkg);
        final ShortcutInfo info = launch == null ? null : LauncherModel.shortcutFor(getPackageManager(), launch.getComponent());
        if (info == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final String category = ZLController.getAppTypeFromServer(pkg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (FolderIcon icon : FolderFragmentManager.getInstance().getFolderIcons()) {
                            FolderInfo folder = icon.getFolderInfo();
                            if (category != null && category.equalsIgnoreCase(folder.category) && !icon.getFolder().isFull()) {
                                folder.add(info);
                                LauncherModel.addOrMoveItemInDatabase(Launcher.this, info, folder.id, 0, info.cellX, info.cellY);
                                return;
                            }
                        }
                        ArrayList<ItemInfo> list = new ArrayList<ItemInfo>();
                        list.add(info);
                        recover(list);
                    }
                });
            }
        }.start();
    }

    /**
     * Makes the folder's icon and its folder, and lists the folder in the folder pager.
     */
    public View createFoldIcon(FolderInfo info) {
        FolderIcon icon = FolderIcon.fromXml(this, info);
        FolderFragmentManager.getInstance().addFolder(icon, false);
        dragController.addDropTarget(icon);
        return icon;
    }

    /**
     * Cloud apps carry a corner mark. Returns whether the icon got one.
     */
    public boolean isCornerMarkIcons(BubbleTextView v) {
        boolean mark = v.getTag() instanceof ItemInfo && ((ItemInfo) v.getTag()).itemType == 18;
        v.setNewInstallFlag(mark);
        return mark;
    }

    public DragLayer getDragLayer() {
        return dragLayer;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public DragController getDragController() {
        return dragController;
    }

    public Transit getTransit() {
        return transit;
    }

    public SharedPreferences getSharedPrefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public CellLayout getCellLayout(long container, long screenId) {
        if (container == LauncherModel.CONTAINER_DESKTOP) {
            return workspace.getScreen(screenId);
        }
        return null;
    }

    public boolean isDraggingEnabled() {
        return !dragController.isDragging();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) tag;
            if (workspace.isInArrangeMode()) {
                moveToTransit(v, info);
            } else if (LauncherConstants.MORE_PACKAGE.equals(classNameOf(info))) {
                RecommendAppLoader.openRecommendApps(this, info.getIntent().getStringExtra("category"));
            } else if (info.itemType == 18) {
                RecommendAppLoader.openPackage(this, info);
            } else {
                clickIcon(v);
            }
        } else if (tag instanceof FolderInfo) {
            clickFolder(v);
        }
    }

    private static String classNameOf(ShortcutInfo info) {
        ComponentName cn = info.getTargetComponent();
        return cn == null ? null : cn.getClassName();
    }

    /**
     * A long press on an icon drags it; one on the desktop itself opens the overview menu.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!isDraggingEnabled()) {
            return true;
        }
        if (v.getTag() instanceof ItemInfo && v.getParent() instanceof ShortcutAndWidgetContainer) {
            workspace.startDrag(v);
            return true;
        }
        startActivityForResult(new Intent(this, ZenlifeOverviewPanel.class), REQUEST_OVERVIEW);
        return true;
    }

    public void clickIcon(View v) {
        ShortcutInfo info = (ShortcutInfo) v.getTag();
        startActivitySafely(info.getIntent());
    }

    public void clickFolder(View v) {
        if (v instanceof FolderIcon) {
            openFolder((FolderIcon) v);
        }
    }

    boolean startActivitySafely(Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            ZLController.appOpened(intent, this);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "cannot start " + intent, e);
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * The card pool is the life-services app, entered as a page left of the first desktop page.
     */
    public void showCardPoolScreen() {
        ZLController.launcherScreenChanged(this, true);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("com.teltario.launcher", "slide_to_left");
        startActivity(intent);
    }

    void onWorkspacePulledDown() {
        ZLController.dealWhenPullDown(this);
    }

    public void openFolder(FolderIcon icon) {
        FolderFragmentManager ffm = FolderFragmentManager.getInstance();
        int index = ffm.getFolderIconIndex(icon);
        if (index < 0) {
            return;
        }
        folderHolder.setVisibility(View.VISIBLE);
        tabIndicator.setCurrentItem(index);
        showFolder(icon.getFolder());
    }

    private void showFolder(Folder folder) {
        if (openFolder != null && openFolder != folder) {
            openFolder.hideMoreAppButton(false);
            dragController.removeDropTarget(openFolder);
        }
        openFolder = folder;
        dragController.addDropTarget(folder);
        GuideManager.getInstance().setFolder(folder);
        folder.showMoreAppButton();
        folder.setHasDealGuideFlag(false);
        folder.refreshGuide();
    }

    public boolean isFolderHolderOpen() {
        return folderHolder != null && folderHolder.getVisibility() == View.VISIBLE;
    }

    public Folder getOpenFolder() {
        return isFolderHolderOpen() ? openFolder : null;
    }

    public void closeFolder(boolean animate) {
        if (openFolder != null) {
            openFolder.hideMoreAppButton(false);
            dragController.removeDropTarget(openFolder);
            GuideManager.getInstance().setFolder(null);
            openFolder = null;
        }
        if (folderHolder != null) {
            folderHolder.setVisibility(View.GONE);
        }
    }

    public void setFolderIndicateVisible(int visibility) {
        tabIndicator.setVisibility(visibility);
    }

    /** A folder that goes away while shown closes the folder pager. */
    public void removeFolder(FolderInfo info) {
        if (openFolder != null && openFolder.getInfo() == info) {
            closeFolder(false);
        }
    }

    public void exitSpringLoadedDragModeDelayed(boolean successfulDrop, int delay, Runnable onCompleteRunnable) {
        if (onCompleteRunnable != null) {
            workspace.postDelayed(onCompleteRunnable, delay);
        }
    }

    public void showRenameFolderDialog(final FolderInfo info, int top) {
        final EditText input = new EditText(this);
        input.setText(info.title);
        new AlertDialog.Builder(this)
                .setTitle(R.string.rename_folder_label)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        renameFolder(info, input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    void renameFolder(FolderInfo info, String title) {
        if (title.trim().length() == 0) {
            return;
        }
        info.setTitle(title);
        LauncherModel.modifyItemInDatabase(this, info, info.container, info.screenId, info.cellX, info.cellY, true);
        folderAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
    }

    // ---- edit mode and the transit strip ----

    void enterArrangeMode() {
        closeFolder(false);
        workspace.setArrangeMode(true);
        transit.setVisibility(View.VISIBLE);
        transit.setBottomMargin(DeviceProfile.getNavigationBarHeight());
    }

    void exitArrangeMode() {
        transit.recoverItems();
        transit.setVisibility(View.GONE);
        workspace.setArrangeMode(false);
    }

    /**
     * In edit mode a tapped icon is parked in the transit strip; a folder drops the item from
     * itself.
     */
    private void moveToTransit(View v, ShortcutInfo info) {
        if (v.getParent() instanceof ShortcutAndWidgetContainer && v.getParent().getParent() instanceof CellLayout
                && info.container == LauncherModel.CONTAINER_DESKTOP) {
            ((CellLayout) v.getParent().getParent()).removeView(v);
        }
        transit.setTransitAdapter(info);
    }

    public void setTransitDragView(View v) {
        transit.setDragView(v);
    }

    public void showDragWidgetToTransit() {
        transit.setVisibility(View.VISIBLE);
    }

    /** A tapped item leaves the strip for the first free desktop cell. */
    public void transit(View v) {
        ItemInfo info = (ItemInfo) v.getTag();
        transit.removeItemView(v);
        ArrayList<ItemInfo> list = new ArrayList<ItemInfo>();
        list.add(info);
        recover(list);
    }

    /** Puts each item in the first free desktop cell from the shown page on. */
    public void recover(ArrayList<ItemInfo> items) {
        for (ItemInfo info : items) {
            int[] cell = workspace.findFreeCell();
            LauncherModel.addOrMoveItemInDatabase(this, info, LauncherModel.CONTAINER_DESKTOP, cell[0], cell[1], cell[2]);
            View view = info instanceof FolderInfo ? createFoldIcon((FolderInfo) info) : createShortcut((ShortcutInfo) info);
            workspace.addInScreen(view, LauncherModel.CONTAINER_DESKTOP, cell[0], cell[1], cell[2], 1, 1);
        }
    }

    // ---- results of the overview menu and the guides ----

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERVIEW) {
            onOverviewResult(resultCode);
        } else if (requestCode == REQUEST_GUIDE && data != null) {
            onGuideClosed(data.getStringExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME));
        }
    }

    /** 21 widgets, 22 system settings, 23 edit the desktop, 24 themes and wallpapers. */
    void onOverviewResult(int resultCode) {
        switch (resultCode) {
            case 21:
                startActivitySafely(new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK));
                break;
            case 22:
                startActivitySafely(new Intent(Settings.ACTION_SETTINGS));
                break;
            case 23:
                enterArrangeMode();
                break;
            case 24:
                startActivitySafely(new Intent(this, AsusThemeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * After a guide the module it showed is opened: the open folder's recommended or cloud apps,
     * an activity named by the guide, or the life-services module that asked for it (event 30 to
     * the main window and the card pool).
     */
    void onGuideClosed(String guideName) {
        if (guideName == null) {
            return;
        }
        Folder folder = GuideManager.getInstance().getFolder();
        if (GuideConstants.GUIDE_MORE.equals(guideName)) {
            if (folder != null) {
                RecommendAppLoader.openRecommendApps(this, folder.getInfo().category);
            }
        } else if (GuideConstants.GUIDE_CLOUD.equals(guideName)) {
            if (folder != null) {
                folder.scrollView.setRefreshing();
            }
        } else if (guideName.indexOf('.') > 0 && !guideName.startsWith("asus.")) {
            startActivitySafely(new Intent().setClassName(this, guideName));
        } else {
            EventBus.getDefault().post(new Event<Object>(30, guideName));
        }
    }

    /**
     * Called by the life-services app when one of its guide views is tapped: shows the guide
     * once, marking it seen. Returns whether it was shown. Static, as GuideDeal calls it on
     * whichever activity holds the guide view.
     */
    public static boolean onZenlifeGuideViewClick(String clsName) {
        GuideManager manager = GuideManager.getInstance();
        if (manager.getOrderIndex(clsName) < 0 || manager.isDone(clsName)) {
            return false;
        }
        manager.openGuide(clsName);
        manager.setDone(clsName, true);
        return true;
    }

    /** Called by the life-services app when a guided module was used or reset. */
    public static void onZenlifeNotifyGuideViewUse(String clsName, boolean use) {
        GuideManager.getInstance().setDone(clsName, use);
    }
}
