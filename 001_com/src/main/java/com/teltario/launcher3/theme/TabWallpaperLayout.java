/*
 * Builds a wallpaper picker tab as a horizontal strip of tiles: three picker tiles (live, local,
 * online), wallpapers bundled as app drawables, downloaded image files scanned from external
 * storage, and images the user picks. Each tile view carries a TileInfo tag, and one shared click
 * listener dispatches every tap to that tag's onTileClick, which either launches another screen or
 * applies a wallpaper through WallpaperUtils. setContext must run first, because it inflates the
 * layout and sets layoutContext, which setupViews and every tile class read. The bundled,
 * downloaded and picked tiles share lastTileClickTime, so a recent tap on any of them blocks the
 * others for one second. The downloaded-file scan runs on a background AsyncTask and fills its row
 * on completion, dropping the row's old tiles first.
 */
package com.teltario.launcher3.theme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.teltario.launcher3.CheckableFrameLayout;
import com.teltario.launcher3.R;
import com.teltario.launcher3.theme.util.FileTypes;
import com.teltario.launcher3.theme.util.ModifiedTimeComparator;
import com.teltario.launcher3.theme.util.ThemeFileInfo;
import com.teltario.launcher3.theme.util.WallpaperUtils;
import com.teltario.launcher3.theme.widget.AsusThemeBaseLayout;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.activity.wallpaper.ZLWallpaperActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class TabWallpaperLayout extends AsusThemeBaseLayout {
    private static final String LOG_TAG = "TabWallpaperLayout";

    /**
     * Relative path appended to the external storage root; scanned files and their generated
     * "_small.jpg" thumbnails both live in this one directory.
     */
    public static final String WALLPAPER_DIRECTORY = "/shengshier/downloads/wallpaper/";

    /**
     * Holds the picker tiles; setupScrollContainer also uses its width as the start offset in
     * right-to-left layouts.
     */
    private LinearLayout masterWallpaperList;
    private LinearLayout buildInWallpaperList;
    /**
     * Row of downloaded wallpapers; it is emptied and rebuilt by every completed scan, and the
     * delete button removes single tiles from it.
     */
    private LinearLayout onlineWallpaperList;
    private LinearLayout localWallpaperList;

    /**
     * Context captured in setContext; every tile, adapter, intent and toast in the class uses it,
     * so it is null until setContext has run.
     */
    private Context layoutContext;

    /**
     * Caps the downloaded row: only the first 15 scanned files that produce a thumbnail become
     * tiles, in the order the scan's sort leaves them.
     */
    private static final int MAX_ONLINE_WALLPAPERS = 15;
    /**
     * Window in milliseconds in which a second wallpaper tap is refused with a "loading" toast
     * instead of applying another wallpaper.
     */
    private static final int CLICK_DEBOUNCE_MS = 1000;

    /**
     * Time of the last accepted wallpaper tap, shared by the bundled, downloaded and picked tile
     * types; zero means no tap yet, which the checks treat as never blocked.
     */
    private long lastTileClickTime;

    private int screenWidth;

    /**
     * Passed to WallpaperUtils.setWallpaper by all three wallpaper tile types.
     */
    private int screenHeight;

    /**
     * The one tile currently marked selected, or null; the click listener clears the old one
     * before marking a new one, so at most one is selected.
     */
    private View selectedTile;

    /**
     * Set through setOnTileClickListener; LocalImageTileInfo calls it with no null check, so it
     * must be registered before the local picker tile is tapped.
     */
    private OnTileClickListener tileClickCallback = null;

    /**
     * Built once in createListeners and shared by every tile, so it must exist before any tile is
     * created.
     */
    private View.OnClickListener tileClickListener;
    private View.OnLongClickListener tileLongClickListener;

    /**
     * Only stores the screen size; no views are built until setContext is called.
     */
    public TabWallpaperLayout(Context c, int screenWidth, int screenHeight) {
        super(c);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public void setContext(Context c) {
        super.setContext(c);
        // inflate layout resource
        View ll = inflate(c, R.layout.asus_theme_tab_wallpaper, this);
        // setupViews and the tile classes read layoutContext, so it must be set before setupViews runs.
        this.layoutContext = c;

        setupViews(ll);
    }

    /**
     * Order matters: the listeners must exist before tiles are created, since each tile gets them
     * at creation, and the scroll setup needs masterWallpaperList, which setupPickerTiles finds.
     */
    protected void setupViews(View ll) {
        createListeners();
        setupPickerTiles(ll);
        setupWallpaperLists(ll);
        setupScrollContainer(ll);
    }

    protected void createListeners() {
        // Moves the selection to the tapped tile only when its TileInfo is selectable, then always
        // forwards the tap to that TileInfo with layoutContext.
        tileClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Every tile gets its TileInfo tag before this listener is attached, so the cast
                // relies on that ordering.
                TileInfo info = (TileInfo) v.getTag();

                if (info.isSelectable()) {
                    if (selectedTile != null) {
                        selectedTile.setSelected(false);
                        selectedTile = null;
                    }

                    selectedTile = v;
                    v.setSelected(true);
                }

                // onTileClick runs for every tile, selectable or not.
                info.onTileClick(layoutContext);
            }
        };

        // Shows or hides the tile's delete button on each long press and returns true so the press
        // does not also count as a click.
        tileLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only tiles made by populateList with checkable set get this listener, and their
                // layout must be a CheckableFrameLayout with a delete button.
                CheckableFrameLayout cfl = (CheckableFrameLayout) view;
                final TileInfo tileInfo = (TileInfo) cfl.getTag();
                ImageButton delOnlineImage = (ImageButton)cfl.findViewById(R.id.delete);
                // The delete handler is reinstalled on every long press; it ignores tiles that are
                // not downloaded wallpapers and ones with a null or empty path.
                delOnlineImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tileInfo instanceof OnlineWallpaperTileInfo) {
                            OnlineWallpaperTileInfo onlineWallpaperTileInfo = (OnlineWallpaperTileInfo) tileInfo;
                            if (onlineWallpaperTileInfo != null && onlineWallpaperTileInfo.path != null && !onlineWallpaperTileInfo.path.isEmpty()) {
                                File file = new File(onlineWallpaperTileInfo.path);
                                if (file.exists()) {
                                    // The tile leaves the row only when the file is actually
                                    // deleted; if deletion fails, the tile stays and nothing is
                                    // reported.
                                    if (file.delete()) {
                                        // delete success.
                                        if (onlineWallpaperList != null) {
                                            onlineWallpaperList.removeView(cfl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // Toggle: the first long press shows the button, the next hides it again.
                if (delOnlineImage.getVisibility() == View.VISIBLE) {
                    delOnlineImage.setVisibility(View.GONE);
                } else {
                    delOnlineImage.setVisibility(View.VISIBLE);
                }
                return true;
            }
        };
    }

    /**
     * Inflates the three picker tiles without attaching them, strips their padding, tags each with
     * its TileInfo and gives it the shared click listener.
     */
    protected void setupPickerTiles(View ll) {
        masterWallpaperList = (LinearLayout) ll.findViewById(R.id.master_wallpaper_list);

        FrameLayout livePickerTile = (FrameLayout)
                LayoutInflater.from(layoutContext).inflate(R.layout.asus_theme_tile_live_wallpaper, masterWallpaperList, false);
        setWallpaperItemPaddingToZero(livePickerTile);
        // Each picker tile is inserted at index 0, so the last one added comes first: the row ends
        // up online, local, live, ahead of any children the layout already holds.
        masterWallpaperList.addView(livePickerTile, 0);

        LiveWallpaperTileInfo liveImageTileInfo = new LiveWallpaperTileInfo();
        livePickerTile.setTag(liveImageTileInfo);
        liveImageTileInfo.setView(livePickerTile);
        livePickerTile.setOnClickListener(tileClickListener);

        FrameLayout localPickerTile = (FrameLayout)
                LayoutInflater.from(layoutContext).inflate(R.layout.asus_theme_tile_local_wallpaper, masterWallpaperList, false);
        setWallpaperItemPaddingToZero(localPickerTile);
        masterWallpaperList.addView(localPickerTile, 0);

        LocalImageTileInfo localImageTileInfo = new LocalImageTileInfo();
        localPickerTile.setTag(localImageTileInfo);
        localImageTileInfo.setView(localPickerTile);
        localPickerTile.setOnClickListener(tileClickListener);

        FrameLayout onlinePickerTile = (FrameLayout)
                LayoutInflater.from(layoutContext).inflate(R.layout.asus_theme_tile_online_wallpaper, masterWallpaperList, false);
        setWallpaperItemPaddingToZero(onlinePickerTile);
        masterWallpaperList.addView(onlinePickerTile, 0);

        OnlineImageTileInfo onlineImageTileInfo = new OnlineImageTileInfo();
        onlinePickerTile.setTag(onlineImageTileInfo);
        onlineImageTileInfo.setView(onlinePickerTile);
        onlinePickerTile.setOnClickListener(tileClickListener);

        // Walks the picker row; the count it builds stays local to countTiles.
        countTiles();
    }

    /**
     * Fills the bundled row synchronously from resources, then starts the asynchronous scan of the
     * downloaded row.
     */
    protected void setupWallpaperLists(View ll) {
        ArrayList<BundledWallpaperTileInfo> wallpaperList = getBundledWallpapers();
        buildInWallpaperList = (LinearLayout) ll.findViewById(R.id.build_in_wallpaper_list);
        BundledWallpaperAdapter adapter = new BundledWallpaperAdapter(layoutContext, wallpaperList);
        populateList(buildInWallpaperList, adapter, false, false);

        onlineWallpaperList = (LinearLayout) ll.findViewById(R.id.online_wallpaper_list);
        // onlineWallpaperList must be assigned before this call, because the scan's completion
        // step clears and fills it.
        onShow();

        // Picked images are added to this row later by addPickedImage; it starts with only what
        // the layout inflates.
        localWallpaperList = (LinearLayout) ll.findViewById(R.id.local_wallpaper_list);
    }

    /**
     * In right-to-left layouts, scrolls the strip once so the picker tiles show first on the
     * right.
     */
    private void setupScrollContainer(View ll) {
        final HorizontalScrollView scroll = (HorizontalScrollView) ll.findViewById(R.id.wallpaper_scroll_container);
        if (scroll.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            final ViewTreeObserver observer = scroll.getViewTreeObserver();
            // The width of the picker row is known only after layout, so the scroll waits for the
            // first global layout pass.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scroll.scrollTo(masterWallpaperList.getWidth(), 0);
                    // The listener removes itself after one run, so later layout passes do not
                    // jump the user back to the start.
                    scroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Reuses convertView when given, otherwise inflates a new tile; a null thumbnail leaves the
     * image as the layout inflated it.
     */
    public static View createWallpaperTile(LayoutInflater inflater,
                                           int position, View convertView, ViewGroup parent, Drawable thumbnail) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.asus_theme_tile, parent, false);
        }

        // Padding is cleared on reused views too, so every returned tile has zero padding.
        setWallpaperItemPaddingToZero((FrameLayout) convertView);

        ImageView image = (ImageView) convertView.findViewById(R.id.tile_image);

        if (thumbnail != null) {
            image.setImageDrawable(thumbnail);
            thumbnail.setDither(true);
        }

        return convertView;
    }

    /**
     * Clears the frame's own padding and wraps its foreground so the foreground reports no padding
     * either; a FrameLayout adds its foreground drawable's padding around its children, which
     * would inset the thumbnail.
     */
    static void setWallpaperItemPaddingToZero(FrameLayout item) {
        item.setPadding(0, 0, 0, 0);
        item.setForeground(new ZeroPaddingDrawable(item.getForeground()));
    }

    /**
     * A one-level list holding the original foreground at level 0, so it draws that drawable
     * unchanged while overriding only the padding it reports.
     */
    static class ZeroPaddingDrawable extends LevelListDrawable {
        public ZeroPaddingDrawable(Drawable d) {
            addLevel(0, 0, d);
            setLevel(0);
        }

        /**
         * Always returns zero insets and true, whatever padding the wrapped drawable has.
         */
        @Override
        public boolean getPadding(Rect padding) {
            padding.set(0, 0, 0, 0);
            return true;
        }
    }


    /**
     * Sends the system live wallpaper chooser action with no extras; nothing here checks that an
     * activity can handle it.
     */
    public static class LiveWallpaperTileInfo extends TileInfo {
        @Override
        public void onTileClick(Context context) {
            final Intent pickWallpaper = new Intent();
            pickWallpaper.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            context.startActivity(pickWallpaper);
        }
    }

    /**
     * Delegates the local picker tap to the registered OnTileClickListener, which gets no
     * arguments.
     */
    public class LocalImageTileInfo extends TileInfo {
        @Override
        public void onTileClick(Context context) {
            tileClickCallback.onTileClick();
        }
    }

    /**
     * Callback for the local picker tile; the receiver is expected to obtain an image and can then
     * hand its URI to addPickedImage.
     */
    public interface OnTileClickListener {
        void onTileClick();
    }

    /**
     * Opens the downloadable-wallpaper activity, first showing a consent prompt when it has not
     * been agreed to.
     */
    public class OnlineImageTileInfo extends TileInfo {
        @Override
        public void onTileClick(Context context) {
            // When consent is still missing, the activity opens only from the dialog's confirm
            // button, which also calls getDefaultCards; rejecting does nothing.
            if (!ZLController.isAgreedPrompt()) {
                ZLController.showPromptDialog(layoutContext, new ZLController.PromptDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        Intent i = new Intent(layoutContext, ZLWallpaperActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when layoutContext is
                        // not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        layoutContext.startActivity(i);
                        ZLController.getDefaultCards(layoutContext);
                    }

                    @Override
                    public void onClickReject() {

                    }
                });
            } else {
                Intent i = new Intent(layoutContext, ZLWallpaperActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                layoutContext.startActivity(i);
            }
        }
    }

    /**
     * Adds one tile per adapter item at that item's index, so the row's order matches the
     * adapter's, and links each tile and TileInfo both ways.
     */
    private void populateList(ViewGroup listView, BaseAdapter adapter,
                              boolean checkable, boolean isCounting) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView means every tile is freshly inflated; nothing is
            // recycled.
            FrameLayout thumbnail = (FrameLayout) adapter.getView(i, null, listView);
            listView.addView(thumbnail, i);

            TileInfo info = (TileInfo) adapter.getItem(i);
            thumbnail.setTag(info);
            info.setView(thumbnail);

            // Only checkable rows get the long-press delete toggle; the downloaded row passes true
            // and the bundled row false.
            if (checkable) {
                attachLongClickHandler(thumbnail);
            }

            thumbnail.setOnClickListener(tileClickListener);

            // When isCounting is set, the first tile is selected by calling the click listener
            // directly, which also runs that tile's onTileClick.
            if (i == 0 && isCounting) {
                // Select the first item.
                tileClickListener.onClick(thumbnail);
            }
        }
    }

    /**
     * Attaches the long-click handler that toggles the tile's delete button.
     *
     * @param v Tile to attach.
     */
    private void attachLongClickHandler(View v) {
        v.setOnLongClickListener(tileLongClickListener);
    }

    /**
     * Base for the tag on every tile: it keeps the tile view and defaults to a tap that does
     * nothing, not selectable and not counted.
     */
    public static abstract class TileInfo {
        /**
         * Set by setView when the tile is built; updateLabel dereferences it for counted tiles, so
         * setView must come first.
         */
        protected View tileView;

        public void setView(View v) {
            tileView = v;
        }

        public void onTileClick(Context context) {
        }

        public boolean isSelectable() {
            return false;
        }

        public boolean isCounted() {
            return false;
        }

        // Only counted tiles take a new content description.
        public void updateLabel(CharSequence s) {
            if (isCounted()) {
                tileView.setContentDescription(s);
            }
        }
    }

    /**
     * A wallpaper bundled as a drawable: it keeps the full-size resource id for applying and a
     * small drawable for the tile.
     */
    public class BundledWallpaperTileInfo extends TileInfo {
        private int resId;
        private Drawable thumbnail;
        private Resources resources;

        public BundledWallpaperTileInfo(Resources res, int resId, Drawable thumb) {
            this.resources = res;
            this.resId = resId;
            this.thumbnail = thumb;
        }

        /**
         * Applies the bundled drawable by resource id unless a wallpaper tap was accepted within
         * the last second.
         */
        @Override
        public void onTileClick(Context context) {
            // Example: an accepted tap at 5000 ms sets the mark; a tap at 5800 is 800 ms later, so
            // it only toasts and leaves the mark unchanged; a tap at 6100 is 1100 ms later and
            // goes through.
            if (lastTileClickTime != 0
                    && System.currentTimeMillis() - lastTileClickTime <= CLICK_DEBOUNCE_MS) {
                Toast.makeText(layoutContext,layoutContext.getString(R.string.asus_theme_loading_wallpaper),Toast.LENGTH_SHORT).show();
            } else {
                lastTileClickTime = System.currentTimeMillis();
                WallpaperUtils.setWallpaper(context, 2, resId, screenHeight);
            }
        }
    }

    /**
     * Adapter over a fixed list of bundled wallpapers, used once by populateList to build the
     * bundled row.
     */
    private static class BundledWallpaperAdapter extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;
        private ArrayList<BundledWallpaperTileInfo> wallpapers;

        @Override
        public Object getItem(int position) {
            return getBundledWallpaper(position);
        }

        BundledWallpaperAdapter(Context context, ArrayList<BundledWallpaperTileInfo> wallpapers) {
            inflater = LayoutInflater.from(context);
            this.wallpapers = wallpapers;
        }

        @Override
        public int getCount() {
            return wallpapers.size();
        }

        public BundledWallpaperTileInfo getBundledWallpaper(int position) {
            return wallpapers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a tile from the stored thumbnail; a null thumbnail is logged but the tile is
         * still created, without an image.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final BundledWallpaperTileInfo wallpaperInfo = wallpapers.get(position);
            final Drawable thumbnail = wallpaperInfo.thumbnail;

            if (thumbnail == null) {
                Log.e(LOG_TAG, "Error decoding thumbnail for wallpaper #" + position);
            }

            return createWallpaperTile(inflater, position, convertView, parent, thumbnail);
        }
    }

    /**
     * Returns an empty list when the package owning the wallpaper array cannot be found, so the
     * bundled row is simply left empty.
     */
    private ArrayList<BundledWallpaperTileInfo>  getBundledWallpapers() {
        ArrayList<BundledWallpaperTileInfo> wallpapers =
                new ArrayList<BundledWallpaperTileInfo>(24);

        // Looks up which package owns the wallpapers array so its drawables are resolved through
        // that package's own Resources.
        Pair<ApplicationInfo, Integer> r = getWallpaperArrayResourceId();
        if (r != null) {
            try {
                Resources wallResources = layoutContext.getPackageManager().
                        getResourcesForApplication(r.first);
                wallpapers = loadBundledWallpapers(wallResources, r.first.packageName, r.second);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return wallpapers;
    }

    /**
     * Returns the owning package's ApplicationInfo with the array id, or null if the package
     * manager does not know that package.
     */
    public Pair<ApplicationInfo, Integer> getWallpaperArrayResourceId() {
        final String packageName = getResources().getResourcePackageName(R.array.wallpapers);
        try {
            final ApplicationInfo info = layoutContext.getPackageManager().
                    getApplicationInfo(packageName, 0);
            return new Pair<ApplicationInfo, Integer>(info, R.array.wallpapers);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Turns each name in the string array into a tile, keeping array order; a name counts only
     * when both the full drawable and one with "_small" appended exist.
     */
    private ArrayList<BundledWallpaperTileInfo> loadBundledWallpapers(Resources bundledWallpaper,
                                                                      String s, int wallpaperResId) {
        final ArrayList<BundledWallpaperTileInfo> wallpapers =
                new ArrayList<BundledWallpaperTileInfo>(24);

        final String[] extras = bundledWallpaper.getStringArray(wallpaperResId);

        for (String extra : extras) {
            // A zero id means no drawable of that name exists in the package.
            int resId = bundledWallpaper.getIdentifier(extra, "drawable", s);
            if (resId != 0) {
                final int thumbRes;
                // Example: the entry "name" needs drawables "name" and "name_small"; if only
                // "name" exists, the entry is skipped without a log line.
                thumbRes = bundledWallpaper.getIdentifier(extra + "_small", "drawable", s);
                if (thumbRes != 0) {
                    BundledWallpaperTileInfo wallpaperInfo = new BundledWallpaperTileInfo(
                            bundledWallpaper, resId, bundledWallpaper.getDrawable(thumbRes));
                    wallpapers.add(wallpaperInfo);
                    Log.d(LOG_TAG, "add: [" + s + "]: " + extra + " (" + bundledWallpaper + ")");
                }
            } else {
                // A missing full-size drawable is logged and skipped; the other entries still
                // load.
                Log.e(LOG_TAG, "Couldn't find wallpaper " + extra);
            }
        }

        return wallpapers;
    }

    /**
     * A downloaded wallpaper file: the full path is used to apply it and to delete it from the
     * long-press button.
     */
    public class OnlineWallpaperTileInfo extends TileInfo {
        private String path;  // file path
        private Drawable thumbnail;

        public OnlineWallpaperTileInfo(String path, Drawable thumb) {
            this.path = path;
            this.thumbnail = thumb;
        }

        /**
         * Applies the file by path, with the same shared one-second block as the other wallpaper
         * tiles.
         */
        @Override
        public void onTileClick(Context context) {
            if (lastTileClickTime != 0
                    && System.currentTimeMillis() - lastTileClickTime <= CLICK_DEBOUNCE_MS) {
                Toast.makeText(layoutContext,layoutContext.getString(R.string.asus_theme_loading_wallpaper),Toast.LENGTH_SHORT).show();
            } else {
                lastTileClickTime = System.currentTimeMillis();
                WallpaperUtils.setWallpaper(context, 0, path, screenHeight);
            }
        }
    }

    /**
     * Adapter over the scanned files; a new one is built for each completed scan.
     */
    private static class OnlineWallpaperAdapter extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;
        private ArrayList<OnlineWallpaperTileInfo> wallpapers;

        OnlineWallpaperAdapter(Context context, ArrayList<OnlineWallpaperTileInfo> wallpapers) {
            inflater = LayoutInflater.from(context);
            this.wallpapers = wallpapers;
        }

        @Override
        public int getCount() {
            return wallpapers.size();
        }

        @Override
        public Object getItem(int position) {
            return getWallpaper(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public OnlineWallpaperTileInfo getWallpaper(int position) {
            return wallpapers.get(position);
        }

        /**
         * Same as the bundled adapter: a null thumbnail is logged and the tile is still built.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final OnlineWallpaperTileInfo wallpaperInfo = wallpapers.get(position);
            final Drawable thumbnail = wallpaperInfo.thumbnail;

            if (thumbnail == null) {
                Log.e(LOG_TAG, "Error decoding thumbnail for wallpaper #" + position);
            }

            return createWallpaperTile(inflater, position, convertView, parent, thumbnail);
        }
    }

    /**
     * Replaces everything from the last dot on with "_small.jpg"; for example "sea.png" becomes
     * "sea_small.jpg" and "a.b.jpg" becomes "a.b_small.jpg", while a name with no dot gives null.
     */
    public static String getThumbnailName(String name) {
        int index = name.lastIndexOf(".");
        if (index < 0) {
            return null;
        } else {
            String newName = name.substring(0, index) + "_small.jpg";
            return newName;
        }
    }

    /**
     * Returns the cached thumbnail if present; otherwise decodes the full image, shrinks it,
     * writes the cache file and returns the small bitmap; returns null when neither file exists.
     */
    public static Drawable loadThumbnail(Resources res,String path,String name) {
        Drawable thumbnail = null;
        InputStream in = null;
        String thumbnailName = getThumbnailName(name);
        File thumbnailFile = new File(path, thumbnailName);
        try {
            // The cached "_small.jpg" beside the image is used as is, with no check that it is
            // newer than the image.
            if (thumbnailFile.exists()) {
                in = new FileInputStream(thumbnailFile.getPath());
                thumbnail = new BitmapDrawable(res, BitmapFactory.decodeStream(in));
            } else {
                File file = new File(path, name);
                if (file.exists()) {
                    in = new FileInputStream(file.getPath());
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The downsampled bitmap, not the full image, is both cached and returned.
                    bitmap = downsampleBitmap(bitmap);
                    // If the cache write fails, the thumbnail is still returned from memory and
                    // the next scan tries to write it again.
                    saveThumbnail(bitmap, path, thumbnailName);
                    thumbnail = new BitmapDrawable(res, bitmap);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only FileNotFoundException is caught here; the stream is closed in every case once
        // opened.
        return thumbnail;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to path/name, replacing any file of that name;
     * I/O errors are printed and otherwise ignored.
     */
    public static void saveThumbnail(Bitmap bitmap, String path, String name) {
        File file = new File(path, name);
        FileOutputStream out = null;
        try {
            // createNewFile does nothing when the file already exists; opening the stream then
            // truncates it.
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shrinks by round-tripping through an in-memory JPEG and decoding with a sample size of 8, so
     * each side shrinks about eightfold: a 1080x1920 image becomes roughly 135x240.
     */
    public static Bitmap downsampleBitmap(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = null;
        ByteArrayInputStream inputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Sample size 8 keeps about every eighth pixel in each direction, using about 1/64 of
            // the memory.
            options.inSampleSize = 8;
            inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if ( outputStream != null ) {
                    outputStream.close();
                }
                if ( inputStream != null ) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, and then returns the bitmap it was given, unshrunk.
        return bitmap;
    }

    /**
     * Replaces any earlier callback; only the local picker tile uses it.
     */
    public void setOnTileClickListener(OnTileClickListener tileClickListener) {
        tileClickCallback = tileClickListener;
    }

    /**
     * Walks the picker row twice; a child without a TileInfo tag is treated as a LinearLayout of
     * tiles, and each tile's tag is checked with isCounted.
     */
    private void countTiles() {
        int n = masterWallpaperList.getChildCount();
        getResources();
        int numTiles = 0;
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < n; i++) {
                View v = masterWallpaperList.getChildAt(i);

                ViewGroup p;
                int m, k;

                // Such a child must be a LinearLayout whose children all carry TileInfo tags, or
                // the casts below throw.
                if (!(v.getTag() instanceof TileInfo)) {
                    p = (LinearLayout) v;
                    k = 0;
                    m = p.getChildCount();
                } else {
                    p = masterWallpaperList;
                    k = i;
                    m = i + 1;
                }

                for (int l = k; l < m; l++) {
                    View t = p.getChildAt(l);
                    TileInfo tag = (TileInfo) t.getTag();
                    if (tag.isCounted() && j == 0) {
                        numTiles++;
                    }
                }
            }
        }
    }

    /**
     * A tile for an image the user picked, applied by its content URI with the shared one-second
     * block.
     */
    public class PickedImageTileInfo extends TileInfo {
        private Uri uri;

        public PickedImageTileInfo(Uri uri) {
            this.uri = uri;
        }

        /**
         * Passes the content URI to WallpaperUtils, with the same debounce rule as the other
         * wallpaper tiles.
         */
        @Override
        public void onTileClick(Context context) {
            if (lastTileClickTime != 0
                    && System.currentTimeMillis() - lastTileClickTime <= CLICK_DEBOUNCE_MS) {
                Toast.makeText(layoutContext,layoutContext.getString(R.string.asus_theme_loading_wallpaper),Toast.LENGTH_SHORT).show();
            } else {
                lastTileClickTime = System.currentTimeMillis();
                WallpaperUtils.setWallpaper(context, 1, uri, screenHeight);
            }
        }
    }

    /**
     * Decodes a small preview of the picked image and puts it as a new tile at the front of the
     * local row, so the latest pick comes first.
     */
    public void addPickedImage(Uri uri) {
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(layoutContext.getContentResolver().openInputStream(uri));
            // The preview is decoded at one eighth of each side, so a large photo is never fully
            // loaded just for the tile.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            Bitmap miniBitmap = BitmapFactory.decodeStream(in, null, options);
            Drawable thumbnail = new BitmapDrawable(layoutContext.getResources(), miniBitmap);
            FrameLayout thumbnailFrameLayout = (FrameLayout) LayoutInflater.from(layoutContext).inflate(R.layout.asus_theme_tile, localWallpaperList, false);

            setWallpaperItemPaddingToZero(thumbnailFrameLayout);
            ImageView image = (ImageView) thumbnailFrameLayout.findViewById(R.id.tile_image);
            image.setImageDrawable(thumbnail);
            // Each call adds a new tile; picking the same URI twice gives two tiles.
            localWallpaperList.addView(thumbnailFrameLayout, 0);
            PickedImageTileInfo info = new PickedImageTileInfo(uri);
            thumbnailFrameLayout.setTag(info);
            info.setView(thumbnailFrameLayout);
            countTiles();
            // The listener is attached last; if opening the URI throws FileNotFoundException, no
            // tile is added and the error is only printed.
            thumbnailFrameLayout.setOnClickListener(tileClickListener);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts a new background scan on each call; each completion rebuilds the downloaded row from
     * its own scan.
     */
    @Override
    public void onShow() {
        TabWallpaperLayout.WallpaperScanTask task = new TabWallpaperLayout.WallpaperScanTask();
        // executeOnExecutor on the thread pool lets scans run alongside other AsyncTasks instead
        // of queuing behind them.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
    }

    /**
     * Raw AsyncTask: the file scan runs in doInBackground, and tile building runs in
     * onPostExecute, which AsyncTask calls on the main thread.
     */
    private class WallpaperScanTask extends AsyncTask {
        /**
         * Built when the task is created, so each scan reads the storage root as it is at that
         * moment.
         */
        String directoryPath = Environment.getExternalStorageDirectory().getPath()
                + WALLPAPER_DIRECTORY;

        @Override
        protected Object doInBackground(Object[] objects) {
            // The empty Integer array from onShow is passed through; the scan ignores it.
            return scanWallpaperDirectory((Integer[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread, where touching onlineWallpaperList is allowed.
            applyScannedWallpapers((ArrayList<ThemeFileInfo>) o);
        }

        /**
         * Collects the directory's image files, sorted by ModifiedTimeComparator; a missing or
         * unreadable directory gives an empty list.
         */
        protected ArrayList<ThemeFileInfo> scanWallpaperDirectory(Integer... integers) {
            ArrayList<ThemeFileInfo> items = new ArrayList<ThemeFileInfo>(24);
            File directory = new File(directoryPath);
            if (directory.exists()) {
                File[] files = directory.listFiles();
                // listFiles returns null when the path cannot be listed, which the scan treats as
                // an empty directory.
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        if (file.isDirectory()) {
                        } else {
                            // Skips the generated thumbnails, so a cached "_small.jpg" is never
                            // listed as a wallpaper of its own.
                            if (FileTypes.isImage(FileTypes.getFileType(file.getPath()))
                                    && !file.getName().contains("_small.jpg")) {
                                ThemeFileInfo fileInfo = new ThemeFileInfo();
                                fileInfo.setName(file.getName());
                                fileInfo.setPath(file.getPath());
                                fileInfo.setLastModified(file.lastModified());
                                items.add(fileInfo);
                            }
                        }
                    }
                }
            }
            Collections.sort(items, new ModifiedTimeComparator());
            return items;
        }
        /**
         * Builds tiles from the sorted files until 15 have a thumbnail, then clears the row and
         * fills it again; files whose thumbnail cannot be loaded are skipped and do not count
         * toward the limit.
         */
        protected void applyScannedWallpapers(ArrayList<ThemeFileInfo> items) {
            ArrayList<OnlineWallpaperTileInfo> wallpaperList = new ArrayList<>(24);
            for (int i = 0; i < items.size(); i++) {
                ThemeFileInfo fileInfo = items.get(i);
                // Once the limit is reached, the rest of the loop does no work, so later files are
                // neither decoded nor given thumbnails.
                if (wallpaperList.size() < MAX_ONLINE_WALLPAPERS) {
                    Drawable thumbnail = loadThumbnail(getResources(), directoryPath, fileInfo.getName());
                    // A null thumbnail means neither the image nor its cache file exists any more,
                    // so the file gets no tile.
                    if (thumbnail != null) {
                        OnlineWallpaperTileInfo info = new OnlineWallpaperTileInfo(fileInfo.getPath(), thumbnail);
                        wallpaperList.add(info);
                    }
                }
            }

            OnlineWallpaperAdapter adapter = new OnlineWallpaperAdapter(layoutContext, wallpaperList);
            // Clearing first keeps a repeated scan from adding its tiles next to those of an
            // earlier one.
            onlineWallpaperList.removeAllViews();
            // Checkable so each downloaded tile gets the long-press delete toggle.
            populateList(onlineWallpaperList, adapter, true, false);
        }
    }

     /**
      * A name and path pair with plain getters and setters and no other behaviour.
      */
     class WallpaperFileEntry {
        String path;
        String name;

        public String getPath() {
            return path;
        }

         public void setPath(String path) {
             this.path = path;
         }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
