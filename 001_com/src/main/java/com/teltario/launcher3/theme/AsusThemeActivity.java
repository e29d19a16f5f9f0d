/*
 * Hosts a two-page swipe view, a theme tab and a wallpaper tab, and turns their tile actions into
 * broadcasts, activity launches and the system wallpaper cropper. The theme tab installs themes
 * itself and calls back here through onRefresh, onOpenStore and onClose. A REFRESH_THEME broadcast
 * instead hands its theme directory and this activity's own handler to ThemeManager. A what-0
 * message on that handler sends THEME_REFRESH and drops the loading toast. The receiver lives from
 * onCreate to onDestroy, and both tabs are shown again on every resume.
 */
package com.teltario.launcher3.theme;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.teltario.launcher3.R;
import com.teltario.launcher3.ThemeManager;
import com.teltario.launcher3.theme.util.ToastHelper;
import com.teltario.launcher3.theme.util.WidgetConstants;
import com.teltario.launcher3.theme.widget.AsusThemeBaseLayout;
import com.teltario.launcher3.theme.widget.AsusThemeSwipeViewLayout;
import com.teltario.zenlife.activity.wallpaper.ZLThemeActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AsusThemeActivity extends Activity
{

	/**
	 * Set to this activity in onCreate and used as the Context for launches and the wallpaper
	 * manager.
	 */
	Context context;
	private static final int REQUEST_CODE_PICK_IMAGE = 100;
	private static final String APPLY_FOR_WALLPAPER_EXTRA = "applyForWallpaper";
	/**
	 * Tab indices are positions in both tabViews and tabTitles, so the two must be built in the
	 * same order, theme then wallpaper.
	 */
	public static final int TAB_THEME = 0;
	public static final int TAB_WALLPAPER = 1;

	TabThemeLayout themeTab;
	TabWallpaperLayout wallpaperTab;
	ArrayList<View> tabViews;
	String[] tabTitles;
	/**
	 * Delay before the loading toast is dismissed after the theme tab asks for a refresh.
	 */
	private static final int TIMER_DELAY_MS = 3000;

	AsusThemeSwipeViewLayout swipeView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WidgetConstants.setupWindow(getWindow());
		setContentView(R.layout.asus_theme_activity);

		context = this;

		// Initialised before any tab is built, since theme tile clicks and the refresh receiver
		// show toasts through it.
		ToastHelper.getInstance().init(context);

		tabTitles = new String[]{ getString(R.string.asus_theme_tab_theme),
				getString(R.string.asus_theme_tab_wallpaper) };

		themeTab = new TabThemeLayout(this);

		themeTab.setOnTileClickListener(new TabThemeLayout.OnTileClickListener()
		{

			@Override
			public void onRefresh()
			{
				// THEME_REFRESH is a different action from the REFRESH_THEME this activity listens
				// for, so this broadcast does not come back to refreshReceiver.
				Intent intent = new Intent("com.teltario.launcher3.action.THEME_REFRESH");
				sendBroadcast(intent);

				TimerTask task = new TimerTask()
				{

					@Override
					public void run()
					{
						if (ToastHelper.getInstance().isShowing())
						{
							ToastHelper.getInstance().cancel();
						}

					}
				};
				// A one-shot Timer thread closes the loading toast after 3000 ms if it is still
				// showing.
				Timer timer = new Timer();
				timer.schedule(task, TIMER_DELAY_MS);
			}

			@Override
			public void onOpenStore()
			{
				Intent intent = new Intent(context, ZLThemeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}

			@Override
			public void onClose()
			{
				finish();
			}
		});

		Point displaySize = new Point();
		Display display = getWindowManager().getDefaultDisplay();
		// The real size includes system decoration areas such as the navigation bar, so the
		// wallpaper tab gets the full display in pixels.
		display.getRealSize(displaySize);

		wallpaperTab = new TabWallpaperLayout(this, displaySize.x, displaySize.y);

		wallpaperTab.setOnTileClickListener(new TabWallpaperLayout.OnTileClickListener()
		{

			@Override
			public void onTileClick()
			{
				// Asks any app that can supply an image; the pick comes back in onActivityResult
				// under REQUEST_CODE_PICK_IMAGE.
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				intent.putExtra(APPLY_FOR_WALLPAPER_EXTRA, true);
				startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
			}
		});

		tabViews = new ArrayList<View>();

		// ArrayList.add(index, ...) needs index <= size, so TAB_THEME (0) must be added before
		// TAB_WALLPAPER (1).
		tabViews.add(TAB_THEME, themeTab);
		tabViews.add(TAB_WALLPAPER, wallpaperTab);

		swipeView = (AsusThemeSwipeViewLayout) findViewById(R.id.swipeView);
		swipeView.setOnViewChangedListener(new AsusThemeSwipeViewLayout.OnViewChangedListener()
		{
			@Override
			public void onPageSelected2(int selectedView)
			{
			}
		});
		swipeView.setup(tabTitles, tabViews, TAB_THEME);

		IntentFilter intentFilter = new IntentFilter();

		intentFilter.addAction("com.teltario.launcher3.action.REFRESH_THEME");

		// only this app's theme relay sends the refresh, so no other app may reach the receiver
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			registerReceiver(refreshReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			registerReceiver(refreshReceiver, intentFilter, "com.teltario.launcher3.permission.APP_BROADCAST", null);
		}

	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Calls onShow on both tabs on each resume; for the theme tab that starts a fresh scan of
		// downloaded themes.
		refreshTab(TAB_THEME);
		refreshTab(TAB_WALLPAPER);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Pairs with the registration made in onCreate.
		unregisterReceiver(refreshReceiver);

	}

	private void refreshTab(int tabIndex)
	{
		// Ignores negative indices and an unbuilt or empty tab list.
		if (tabIndex < 0 || tabViews == null || tabViews.size() <= 0)
		{
			return;
		}

		// Every tab view must extend AsusThemeBaseLayout for this cast to hold.
		AsusThemeBaseLayout appView = (AsusThemeBaseLayout) tabViews.get(tabIndex);
		appView.onShow();

	}

	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{

			if ("com.teltario.launcher3.action.REFRESH_THEME".equals(intent.getAction()))
			{

				// The toast stays up until the handler's what-0 case cancels it.
				ToastHelper.getInstance().showResource(R.string.asus_theme_loading_theme, -1);

				// themeDir is null if the sender left the extra out; it is passed on unchanged.
				String themeDir = intent.getStringExtra("themeDir");

				ThemeManager.getInstance().installTheme(themeDir, handler);

				// Closes the activity as soon as the install has been started, without waiting for
				// it.
				finish();
			}

		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only touches that no child view consumed reach this method, so lifting a finger on empty
		// space closes the activity.
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP)
		{
			finish();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so handleMessage runs there.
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
					// what 0 sends THEME_REFRESH and closes the loading toast; any other code is
					// ignored.
					Intent intent = new Intent("com.teltario.launcher3.action.THEME_REFRESH");
					sendBroadcast(intent);

					if (ToastHelper.getInstance().isShowing())
					{
						ToastHelper.getInstance().cancel();
					}

					break;

				default:
					break;
			}

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Acts only on a successful result for this request that carries a URI; cancelled or empty
		// picks are ignored.
		if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data && data.getData() != null)
		{
			Uri uri = data.getData();
			WallpaperManager wm = WallpaperManager.getInstance(context);
			// WallpaperManager builds an intent that opens the system crop-and-set screen for the
			// picked image.
			Intent cropIntent = wm.getCropAndSetWallpaperIntent(uri);
			context.startActivity(cropIntent);

		}

	}

	/**
	 * Maps a URI to a MIME type by its file extension: for example, .../photo.jpg gives jpg and
	 * then image/jpeg. It returns null when no type is known for the extension.
	 */
	public static String getMimeType(Uri src)
	{
		String ret = null;

		String postfix = MimeTypeMap.getFileExtensionFromUrl(src.toString());

		if (postfix != null)
		{
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			ret = mime.getMimeTypeFromExtension(postfix);
		}
		return ret;
	}

}
