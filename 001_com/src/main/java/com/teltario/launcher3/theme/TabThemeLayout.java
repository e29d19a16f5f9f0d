/*
 * Builds the theme tab from three rows: a master row with one store tile, built-in themes read
 * from archives in the app's files directory, and downloaded themes. The downloaded themes are
 * scanned from external storage on a background thread each time onShow runs. Each tile view
 * carries its TileInfo as its tag, and one shared click listener skips the current theme and
 * otherwise calls the tile's onTileClick. Theme tiles hand their archive path and this layout's
 * handler to ThemeManager. Results reach the host through OnTileClickListener, which must be set
 * before any tile is clicked.
 */
package com.teltario.launcher3.theme;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import com.teltario.launcher3.CheckableFrameLayout;
import com.teltario.launcher3.R;
import com.teltario.launcher3.ThemeManager;
import com.teltario.launcher3.theme.util.FileTypes;
import com.teltario.launcher3.theme.util.ModifiedTimeComparator;
import com.teltario.launcher3.theme.util.ThemeFileInfo;
import com.teltario.launcher3.theme.util.ToastHelper;
import com.teltario.launcher3.theme.widget.AsusThemeBaseLayout;
import com.teltario.zenlife.ZLController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class TabThemeLayout extends AsusThemeBaseLayout
{

	private static final String LOG_TAG = "TabThemeLayout";

	/**
	 * Appended to the external storage root to form the folder scanned for downloaded themes.
	 */
	public static final String THEME_PATH = "/shengshier/downloads/theme/";

	/**
	 * Wraps a drawable as the only level, at level 0, so it draws the same but reports zero
	 * padding; used as a tile's foreground so the foreground adds no padding to the tile.
	 */
	static class PaddingZeroDrawable extends LevelListDrawable
	{
		public PaddingZeroDrawable(Drawable d)
		{
			addLevel(0, 0, d);
			setLevel(0);
		}

		@Override
		public boolean getPadding(Rect padding)
		{
			padding.set(0, 0, 0, 0);
			return true;
		}
	}

	/**
	 * Builds tile views from a fixed list of ThemeTile; it is not bound to a list view, and
	 * populateTiles calls getView and getItem on it directly.
	 */
	private static class ThemeAdapter extends BaseAdapter implements ListAdapter
	{

		private LayoutInflater inflater;
		private ArrayList<ThemeTile> themes;

		@Override
		public Object getItem(int position)
		{
			return getTheme(position);
		}

		ThemeAdapter(Context context, ArrayList<ThemeTile> apps)
		{
			inflater = LayoutInflater.from(context);
			this.themes = apps;
		}

		@Override
		public int getCount()
		{
			return themes.size();
		}

		public ThemeTile getTheme(int position)
		{
			return themes.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A null thumbnail is only logged; the tile is still returned, without an image.
			Drawable thumbnail = themes.get(position).thumbnail;

			if (thumbnail == null)
			{
				Log.e(LOG_TAG, "Error decoding thumbnail for theme #" + position);
			}
			return TabThemeLayout.getThemeTileView(
					inflater, position, convertView, parent, thumbnail);
		}
	}

	/**
	 * Inflates a new tile unless a view to reuse is given, clears its padding and sets the
	 * thumbnail with dithering; a null thumbnail leaves the image as inflated.
	 */
	public static View getThemeTileView(LayoutInflater layoutInflater, int position, View convertView, ViewGroup parent, Drawable thumbnail)
	{

		View view;
		if (convertView == null)
		{
			// if it's not recycled, instantiate and initialize
			view = layoutInflater.inflate(R.layout.asus_theme_tile, parent, false);
		} else
		{
			// Otherwise re-use the converted view
			view = convertView;
		}

		// Also runs on reused views, where the already wrapped foreground is wrapped once more.
		setThemeItemPaddingToZero((FrameLayout) view);
		ImageView image = (ImageView) view.findViewById(R.id.tile_image);

		if (thumbnail != null)
		{
			image.setImageDrawable(thumbnail);
			thumbnail.setDither(true);
		}

		return view;
	}

	static void setThemeItemPaddingToZero(FrameLayout themeItem)
	{
		// Clear the tile's padding, including the padding of its foreground.
		themeItem.setPadding(0, 0, 0, 0);
		themeItem.setForeground(new PaddingZeroDrawable(themeItem.getForeground()));
	}

	/**
	 * Cap on tiles in the downloaded row; files without a thumbnail do not count towards it.
	 */
	private static final int MAX_ONLINE_THEMES = 15;

	public class ThemeTile extends TileInfo
	{

		/**
		 * Absolute archive path, compared exactly with ThemeManager's current theme path to find
		 * the active tile, and used as the file to delete.
		 */
		private String themePath;

		private Drawable thumbnail;

		public ThemeTile(String path, Drawable thumb)
		{
			themePath = path;
			thumbnail = thumb;
		}

		@Override
		public void onTileClick(Context context)
		{

			// Shows the loading toast, starts the install with this layout's handler, then asks
			// the host to close; listener must already be set.
			ToastHelper.getInstance().showResource(R.string.asus_theme_loading_theme, -1);

			ThemeManager.getInstance().installTheme(themePath, handler);

			listener.onClose();
		}

	}

	/**
	 * Passed to every ThemeTile install; what 0 is forwarded to the host's onRefresh and other
	 * codes are ignored.
	 */
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			int what = msg.what;

			switch (what)
			{

				// broadcast
				case 0:
					listener.onRefresh();

					break;

				default:
					break;
			}

		}
	};

	public class OnlineThemeTile extends TileInfo
	{

		@Override
		public void onTileClick(Context context)
		{
			// Until the prompt has been agreed to, the store opens only after the user confirms
			// the ZLController dialog, which also requests default cards; rejecting leaves
			// everything as it is.
			if (!ZLController.isAgreedPrompt())
			{
				ZLController.showPromptDialog(layoutContext, new ZLController.PromptDialogClickListener()
				{
					@Override
					public void onClickConfirm()
					{
						listener.onOpenStore();
						ZLController.getDefaultCards(layoutContext);
					}

					@Override
					public void onClickReject()
					{

					}
				});

			} else
			{
				listener.onOpenStore();
			}
		}

	}

	/**
	 * The master row holds the store tile, buildIn holds the default_theme_ archives, and online
	 * holds the downloaded archives rebuilt by each onShow.
	 */
	private LinearLayout masterThemeList, buildInThemeList, onlineThemeList;
	private Context layoutContext;
	private OnTileClickListener listener = null;
	private OnClickListener tileClickListener;
	private OnLongClickListener tileLongClickListener;

	/**
	 * At most one selectable tile is marked selected; the click listener clears the old one before
	 * marking the new one.
	 */
	private View selectedTile;

	public TabThemeLayout(Context context)
	{
		super(context);
	}

	@Override
	public void setContext(Context context)
	{
		super.setContext(context);

		// The layout is inflated into this view, and layoutContext is set before setupViews
		// because the row builders inflate tiles from it.
		View rootView = inflate(context, R.layout.asus_theme_tab_theme, this);
		this.layoutContext = context;

		setupViews(rootView);
	}

	protected void setupViews(View rootView)
	{
		// Listeners are created first because the steps below attach tileClickListener to each
		// tile they add.
		setupListeners();

		setupMasterTheme(rootView);
		setupBuildInThemes(rootView);

		setupScrollPosition(rootView);
	}

	protected void setupListeners()
	{

		tileClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Every clickable tile carries its TileInfo as its tag.
				TileInfo info = (TileInfo) view.getTag();
				if (info.isSelectable())
				{
					if (selectedTile != null)
					{
						selectedTile.setSelected(false);
						selectedTile = null;
					}
					selectedTile = view;
					view.setSelected(true);
				}

				// Clicking the tile of the theme already in use does nothing, so it is not
				// reinstalled; the store tile never matches and always acts.
				String theme = ThemeManager.getInstance().getCurrentThemePath();
				if (!isSelectedTheme(theme, info))
				{
					info.onTileClick(layoutContext);
				}

			}
		};

		tileLongClickListener = new OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)

			{

				// Only tiles in the downloaded row get this listener, so only downloaded themes
				// can be deleted.
				final CheckableFrameLayout cfl = (CheckableFrameLayout) v;
				final TileInfo tileInfo = (TileInfo) cfl.getTag();
				ImageButton delete = (ImageButton) cfl.findViewById(R.id.delete);

				// A fresh delete handler is attached on each long press, bound to this tile's
				// info.
				delete.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (tileInfo instanceof ThemeTile)
						{
							ThemeTile themeTileInfo = (ThemeTile) tileInfo;
							if (themeTileInfo != null && themeTileInfo.themePath != null && !themeTileInfo.themePath.isEmpty())
							{
								// The tile is removed only when the file was really deleted; a
								// failed delete leaves both file and tile in place.
								File file = new File(themeTileInfo.themePath);
								if (file.exists())
								{
									boolean isDeleted = file.delete();
									if (isDeleted && onlineThemeList != null)
									{
										onlineThemeList.removeView(cfl);
									}
								}
							}

						}
					}
				});

				String theme = ThemeManager.getInstance().getCurrentThemePath();

				// The delete button stays hidden on the active theme's tile; on any other tile
				// each long press toggles it, hidden to visible, then visible to hidden.
				if (isSelectedTheme(theme, tileInfo))
				{
					delete.setVisibility(View.GONE);
				} else
				{
					if (delete.getVisibility() == View.VISIBLE)
					{
						delete.setVisibility(View.GONE);
					} else
					{
						delete.setVisibility(View.VISIBLE);
					}
				}

				// Returning true consumes the long press, so no click follows when the finger
				// lifts.
				return true;
			}
		};
	}

	/**
	 * True only for a ThemeTile whose non-empty path exactly equals the current theme path; a null
	 * current path, any other tile type or an empty path gives false.
	 */
	private boolean isSelectedTheme(String theme, TileInfo tileInfo)
	{
		if (tileInfo instanceof ThemeTile)
		{
			ThemeTile themeTileInfo = (ThemeTile) tileInfo;
			if (theme != null && themeTileInfo != null && themeTileInfo.themePath != null && !themeTileInfo.themePath.isEmpty())
			{
				if (themeTileInfo.themePath.equals(theme))
				{
					return true;
				}
			}
		}
		return false;
	}

	protected void setupMasterTheme(View rootView)
	{
		masterThemeList = (LinearLayout) rootView.findViewById(R.id.master_theme_list);
		final LayoutInflater inflater = LayoutInflater.from(layoutContext);
		final FrameLayout pickOnlineImageTile = (FrameLayout) inflater.inflate(
				R.layout.asus_theme_tile_online_theme, masterThemeList, false);

		setThemeItemPaddingToZero(pickOnlineImageTile);
		// The store tile goes at index 0 of the master row and gets click handling only, no long
		// press.
		masterThemeList.addView(pickOnlineImageTile, 0);
		OnlineThemeTile pickOnlineImageInfo = new OnlineThemeTile();
		pickOnlineImageTile.setTag(pickOnlineImageInfo);
		pickOnlineImageInfo.setView(pickOnlineImageTile);

		pickOnlineImageTile.setOnClickListener(tileClickListener);

		countSelectableTiles();
	}

	protected void setupBuildInThemes(View rootView)
	{
		// Built-in tiles are read once here, not on each onShow, and get no long-press handler, so
		// they cannot be deleted.
		ArrayList<ThemeTile> buildInThemes = loadBuildInThemes();
		buildInThemeList = (LinearLayout) rootView.findViewById(R.id.build_in_theme_list);
		ThemeAdapter buildInThemesAdapter = new ThemeAdapter(layoutContext, buildInThemes);
		populateTiles(buildInThemeList, buildInThemesAdapter, false, false);

		// onlineThemeList must be found before onShow, because the loader it starts fills this row
		// when it finishes.
		onlineThemeList = (LinearLayout) rootView.findViewById(R.id.online_theme_list);
		onShow();
	}

	private void setupScrollPosition(View rootView)
	{
		/*
		 * This part takes care of putting the scrollbar at the right
		 * position on RTL locales.
		 */
		final HorizontalScrollView scroll = (HorizontalScrollView) rootView.findViewById(R.id.theme_scroll_container);
		// In right-to-left layouts the scroll moves by the master row's width once, after the
		// first layout pass when widths are known; the listener then removes itself so later
		// layouts keep the user's position.
		if (scroll.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			ViewTreeObserver vto = scroll.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					scroll.scrollTo(masterThemeList.getWidth(), 0);
					ViewTreeObserver vto2 = scroll.getViewTreeObserver();
					vto2.removeOnGlobalLayoutListener(this);
				}
			});
		}
	}

	public void setOnTileClickListener(OnTileClickListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Adds one tile per adapter item at index i, keeping list order, and shows the select mark on
	 * the current theme's tile; selectFirst replays a click on the first tile, though both callers
	 * pass false.
	 */
	private void populateTiles(ViewGroup root, BaseAdapter adapter, boolean addLongpressHandler, boolean selectFirst)
	{
		for (int i = 0; i < adapter.getCount(); i++)
		{
			// Passing null as convertView always inflates a new tile.
			FrameLayout thumbnail = (FrameLayout) adapter.getView(i, null, root);
			root.addView(thumbnail, i);
			TileInfo tileInfo = (TileInfo) adapter.getItem(i);

			ImageButton select = (ImageButton) thumbnail.findViewById(R.id.select);
			String theme = ThemeManager.getInstance().getCurrentThemePath();
			if (isSelectedTheme(theme, tileInfo))
			{
				select.setVisibility(View.VISIBLE);
			}

			thumbnail.setTag(tileInfo);
			tileInfo.setView(thumbnail);

			if (addLongpressHandler)
			{
				setLongPressHandler(thumbnail);
			}

			thumbnail.setOnClickListener(tileClickListener);
			if (i == 0 && selectFirst)
			{
				tileClickListener.onClick(thumbnail);
			}

		}
	}

	private void setLongPressHandler(View v)
	{
		v.setOnLongClickListener(tileLongClickListener);
	}

	/**
	 * Base for tile data; by default a tile is neither selectable nor deletable and ignores
	 * clicks.
	 */
	public static abstract class TileInfo
	{
		protected View tileView;

		public void setView(View v)
		{
			tileView = v;
		}

		public void onTileClick(Context context)
		{
		}

		public boolean isSelectable()
		{
			return false;
		}

		public boolean isDeletable()
		{
			return false;
		}

		public void setLabel(CharSequence label)
		{
			// Only deletable tiles get a content description; with the default isDeletable nothing
			// is set.
			if (isDeletable())
			{
				tileView.setContentDescription(label);
			}
		}
	}

	public interface OnTileClickListener
	{
		void onRefresh();

		void onOpenStore();

		void onClose();
	}

	/**
	 * Collects archives in the app's private files directory whose name contains default_theme_,
	 * and skips any without a themepreview.jpg entry; order follows listFiles, which is
	 * unspecified.
	 */
	private ArrayList<ThemeTile> loadBuildInThemes()
	{

		ArrayList<ThemeTile> themes = new ArrayList<ThemeTile>(24);

		String appPath = layoutContext.getApplicationContext().getFilesDir().getAbsolutePath();
		File dir = new File(appPath);
		if (dir.exists())
		{

			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++)
			{
				File file = files[i];
				if (!file.isDirectory() && FileTypes.isArchive(FileTypes.getFileType(file.getPath())))
				{
					if (file.getName().contains("default_theme_"))
					{
						Drawable thumb = loadThumbnail(layoutContext, file.getPath());

						if (thumb != null)
						{
							ThemeTile info = new ThemeTile(file.getPath(), thumb);
							themes.add(info);
						}
					}
				}
			}
		}

		return themes;
	}

	/**
	 * Decodes the first entry named exactly themepreview.jpg, at the archive root, into a
	 * BitmapDrawable; returns null if the archive cannot be opened or has no such entry.
	 */
	public Drawable loadThumbnail(Context context, String filename)
	{

		ZipFile zipFile = null;

		try
		{
			File file = new File(filename);
			if (file.exists())
			{
				zipFile = new ZipFile(filename);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		Enumeration<? extends ZipEntry> zipfiles = zipFile.entries();
		Drawable thumb = null;

		while (zipfiles.hasMoreElements())
		{
			ZipEntry zipEntry = zipfiles.nextElement();
			if (zipEntry != null && zipEntry.getName().equals("themepreview.jpg"))
			{
				InputStream inputStream = null;
				try
				{
					inputStream = zipFile.getInputStream(zipEntry);
					thumb = new BitmapDrawable(context.getResources(), inputStream);
					// Stops at the first match; a read error moves on to later entries.
					break;
				} catch (IOException e)
				{
					e.printStackTrace();
				} finally
				{

					if (inputStream != null)
						try
						{
							inputStream.close();
						} catch (IOException e)
						{
							e.printStackTrace();
						}
				}

			}
		}
		return thumb;
	}

	private void countSelectableTiles()
	{
		int numTiles = 0;
		getResources();

		int numMasterThemeTiles = masterThemeList.getChildCount();


		// Count the number of deletable tiles.
		for (int pass = 0; pass < 2; pass++)
		{
			for (int k = 0; k < numMasterThemeTiles; k++)
			{
				View tile = masterThemeList.getChildAt(k);
				LinearLayout base;
				int rowTileStartIndex, rowTileEndIndex;
				// Handle master Theme section
				if (tile.getTag() instanceof TileInfo)
				{
					base = masterThemeList;
					rowTileStartIndex = k;
					rowTileEndIndex = k + 1;
				}
				// Handle nested rows of tiles
				else
				{
					base = (LinearLayout) tile;
					rowTileStartIndex = 0;
					rowTileEndIndex = ((LinearLayout) tile).getChildCount();
				}

				// Iterate through tiles in this row
				for (int i = rowTileStartIndex; i < rowTileEndIndex; i++)
				{
					View content = base.getChildAt(i);
					TileInfo info = (TileInfo) content.getTag();
					if (info.isDeletable() && pass == 0)
					{
						numTiles++;
					}
				}
			}
		}
	}


	/**
	 * Each call starts a new background scan of the download folder; the downloaded row is rebuilt
	 * when the scan finishes.
	 */
	@Override
	public void onShow()
	{
		OnlineThemeLoader asyncLoadTask = new OnlineThemeLoader();
		asyncLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
	}

	private class OnlineThemeLoader extends AsyncTask
	{

		/**
		 * Resolved when the loader is created, from the external storage root plus THEME_PATH.
		 */
		String themeDir = Environment.getExternalStorageDirectory().getPath() + THEME_PATH;

		@Override
		protected Object doInBackground(Object[] params)
		{
			// Runs off the UI thread; only the file listing happens here.
			ArrayList<ThemeFileInfo> files = loadOnlineThemeFiles((Integer[]) params);

			return files;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			// Runs on the UI thread, where the thumbnails are decoded and the tiles are built.
			ArrayList<ThemeFileInfo> files = (ArrayList<ThemeFileInfo>) result;
			showOnlineThemes(files);
		}

		// online theme file list
		protected ArrayList<ThemeFileInfo> loadOnlineThemeFiles(Integer... integers)
		{
			ArrayList<ThemeFileInfo> themes = new ArrayList<ThemeFileInfo>(24);

			File dir = new File(themeDir);
			if (dir.exists())
			{
				File[] files = dir.listFiles();
				if (files != null)
				{
					for (int i = 0; i < files.length; i++)
					{
						File file = files[i];
						// Keeps only plain files that FileTypes classes as archives; a missing or
						// unlistable folder gives an empty list.
						if (!file.isDirectory() && FileTypes.isArchive(
								FileTypes.getFileType(file.getPath())))
						{
							ThemeFileInfo info = new ThemeFileInfo();
							info.setName(file.getName());
							info.setPath(file.getPath());
							info.setLastModified(file.lastModified());
							themes.add(info);
						}
					}
				}
			}

			// The sort runs before the cap is applied, so ModifiedTimeComparator decides which
			// files can be among the 15 shown.
			Collections.sort(themes, new ModifiedTimeComparator());

			return themes;
		}

		protected void showOnlineThemes(ArrayList<ThemeFileInfo> themeFileInfoList)
		{

			ArrayList<ThemeTile> onlineThemes = new ArrayList<ThemeTile>(24);

			for (int i = 0; i < themeFileInfoList.size(); i++)
			{

				ThemeFileInfo fontFileInfo = themeFileInfoList.get(i);

				// Decoding stops once 15 tiles exist, and files without a thumbnail are skipped
				// without counting. For example, with 20 files where files 2 and 5 have no
				// preview, the tiles come from the first 17 files.
				if (onlineThemes.size() < MAX_ONLINE_THEMES)
				{

					final Drawable thumbnail = loadThumbnail(layoutContext, fontFileInfo.getPath());

					if (thumbnail != null)
					{
						ThemeTile themeTileInfo = new ThemeTile(fontFileInfo.getPath(), thumbnail);

						String theme = ThemeManager.getInstance().getCurrentThemePath();

						if (isSelectedTheme(theme, themeTileInfo))
						{
							// The current theme's tile moves to the front, but if it falls beyond
							// the cap it is not shown.
							onlineThemes.add(0, themeTileInfo);
						} else
						{
							onlineThemes.add(themeTileInfo);
						}

					}

				}

			}

			ThemeAdapter themesAdapter = new ThemeAdapter(layoutContext, onlineThemes);
			// Old tiles are cleared first so repeated onShow calls do not stack duplicates; the
			// new tiles get the long-press delete handler.
			onlineThemeList.removeAllViews();
			populateTiles(onlineThemeList, themesAdapter, true, false);
		}

	}

}
