/*
 * Applies zipped icon themes to launcher icons and the wallpaper. The shared instance from
 * getInstance must be set up with init first, because most methods read the stored context. init
 * picks a supported screen size, reads the app-to-image mapping from a bundled XML resource and
 * opens the theme archive whose path is kept in shared preferences. loadTheme indexes the archive
 * and caches its background, mask and cover bitmaps. The icon getters then composite those bitmaps
 * over each icon in a fixed order, and a shared canvas under a lock scales each overlay to the
 * icon's size.
 */
package com.teltario.launcher3;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.teltario.launcher3.theme.util.WallpaperUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThemeManager {
	
	public static final boolean ENABLED = true;
	
	private static ThemeManager sInstance;
	/**
	 * Preference file and key that keep the absolute path of the last theme archive loadTheme
	 * opened, so the same theme reopens on the next init.
	 */
	public static final String THEME_PREFS_NAME = "asus_theme_settings";
    public static final String KEY_CURRENT_THEME = "asus_current_theme";
	public static final String DEFAULT_THEME_FILE = "default_theme_1.zip";
	public static final int DEFAULT_THEME_RES = R.raw.default_theme_1;
	public static final String CURRENT_THEME_FILE = "current_theme.zip";
	public static final int DEFAULT_SCREEN_WIDTH = 1080;
	public static final int DEFAULT_SCREEN_HEIGHT = 1920;
	public static final int ZERO = 0;
	
	// add more theme resources here from the raw folder
	public static final HashMap<String, Integer> THEME_RES_IDS = new HashMap<String, Integer>();
	static {
		THEME_RES_IDS.put("default_theme_0.zip", R.raw.default_theme_0);
		THEME_RES_IDS.put(DEFAULT_THEME_FILE, DEFAULT_THEME_RES);
	}
	
	// supported screen widths mapped to their heights
	public static final HashMap<Integer, Integer> SCREEN_HEIGHTS = new HashMap<Integer, Integer>();
	static {
		SCREEN_HEIGHTS.put(720, 1280);
		SCREEN_HEIGHTS.put(DEFAULT_SCREEN_WIDTH, DEFAULT_SCREEN_HEIGHT);
	}
	
	/**
	 * Always one of the width/height pairs in SCREEN_HEIGHTS after init; loadTheme builds
	 * per-resolution folder names from them, such as "icon/1080x1920/app_mask.png".
	 */
	private int screenWidth;
	private int screenHeight;
		
	/**
	 * One record from the bundled theme_config XML, linking an image file name inside the
	 * archive's icon folder to a package and class name.
	 */
	class ThemeIcon
	{
		String image;
		String packageName;
		String className;

		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public String getPackageName() {
			return packageName;
		}
		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}
		public String getClassName() {
			return className;
		}
		public void setClassName(String className) {
			this.className = className;
		}
	}

	private Context context;
	/**
	 * Filled once by parseThemeConfig during init and searched in order by findIconFileName.
	 */
	private ArrayList<ThemeIcon> icons = new ArrayList<ThemeIcon>();
	/**
	 * Archive opened by the latest successful loadTheme; it stays null until then, and
	 * getThemedAppIcon returns the icon unchanged in that case.
	 */
	private ZipFile zipFile = null;
	/**
	 * Only the non-directory entries of zipFile, keyed by full entry name; loadTheme rebuilds it
	 * for each archive, and loadBitmapEntry and applyWallpaper look entries up here.
	 */
	private Map<String, ZipEntry> zipEntries = new HashMap<String, ZipEntry>();
	/**
	 * Percentage from the archive's config.xml; only values from 1 to 99 shrink icons, and every
	 * other value leaves their size unchanged.
	 */
	private int resizePercent = 100;
	private Bitmap folderIcon = null;		
	private Bitmap iconMask = null;	        	
	private Bitmap appMask = null;
	private Bitmap iconCover = null;
	private Bitmap appCover = null;	
	/**
	 * Background images numbered from 0 with no gap; the icon getters pick one of them at random
	 * for each icon.
	 */
	private ArrayList<Bitmap> backgroundIcons = new ArrayList<Bitmap>();
	/**
	 * Reused by drawableToBitmap only inside a block synchronized on it; tempRect is touched only
	 * in that same block.
	 */
	private final Canvas canvas = new Canvas();
	private final Rect tempRect = new Rect();
	/**
	 * Set when getDefaultThemePath has to copy the default archive out, so init applies that
	 * theme's wallpaper once.
	 */
	private boolean wallpaperPending = false;

    /**
     * Creates the shared instance on the first call, without a lock; the instance does nothing
     * useful until init supplies a context.
     */
    public static ThemeManager getInstance() {
        if (sInstance == null) {
        	sInstance = new ThemeManager();
        }
        return sInstance;
    }
    
    /**
     * The order matters: the icon mapping is parsed, then the theme is loaded, and only then can
     * the wallpaper be set from its archive.
     */
    public void init(Context context, int screenWidth, int screenHeight) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        
        // check if the actual screen dimensions exist in the supported list
		Integer height = SCREEN_HEIGHTS.get(this.screenWidth);
		// Example: 720x1280 is kept, while 1440x2560 (width not listed) or 720x1440 (wrong height)
		// both fall back to 1080x1920.
		if (height == null || (height != null && height.intValue() != this.screenHeight)) {
			// not found; set the screen dimensions to 1080x1920 directly
			this.screenWidth = ThemeManager.DEFAULT_SCREEN_WIDTH;
			this.screenHeight = ThemeManager.DEFAULT_SCREEN_HEIGHT;			
		}
        
        parseThemeConfig();
                
        loadTheme(getCurrentThemePath());
        
        if (wallpaperPending) {
        	applyWallpaper();
        	wallpaperPending = false;
        }
         
    	// The non-default bundled archives are copied on a background thread so init does not wait
    	// for that file I/O.
    	new Thread() { public void run() {  
    		copyBundledThemes();
    		}  
    	}.start(); 
    }
	
    /**
     * Falls back to the default archive path when no theme was ever recorded; that call may copy
     * the default out and mark the wallpaper as pending.
     */
    public String getCurrentThemePath() {
    	SharedPreferences sp = context.getSharedPreferences(THEME_PREFS_NAME, Context.MODE_PRIVATE);
    	String path = sp.getString(KEY_CURRENT_THEME, null);
    	if (path == null) {
    		path = getDefaultThemePath();
    	}
    	return path;
    }
    
    // return the path and copy the default theme if the file doesn't exist
    private String getDefaultThemePath() {
    	String path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + DEFAULT_THEME_FILE;
		File file = new File(path);
    	if (!file.exists()) {
    		copyRawResource(DEFAULT_THEME_FILE, DEFAULT_THEME_RES);
    		wallpaperPending = true;
    	}
    	return path;	
    }
    
    private void copyBundledThemes() {
    	Iterator<Map.Entry<String, Integer>> iter = THEME_RES_IDS.entrySet().iterator();
    	while (iter.hasNext()) {
    		Map.Entry<String, Integer> entry = iter.next();
    		String fname = entry.getKey();
    		Integer resId = entry.getValue();
    		// the default theme is already copied out
    		if (!DEFAULT_THEME_FILE.equals(fname)) {
    			copyRawResource(fname, resId.intValue());
    		}
    	}	
    }
    
    // copy the contents of a raw resource file to the destination file
    private void copyRawResource(String fname, int resId) {
    	
    	String path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + fname;
        File file = new File(path);
    	if (!file.exists()) {
        	InputStream is = null;
        	FileOutputStream fos = null;
        	
        	try {
        		is = context.getResources().openRawResource(resId);
        		fos = new FileOutputStream(file);
 
        		byte[] buffer = new byte[1024];
        		int count = 0;
        		while ((count = is.read(buffer)) != -1) {
                	fos.write(buffer, 0, count);
                } 
        		fos.flush();
        	} catch (FileNotFoundException e) {
        		e.printStackTrace();
        	} catch (IOException e) { 
        		e.printStackTrace();
        	} finally {
        		try {
        			if (is != null) {
        				is.close();
        			}
        			if (fos != null) {
        				fos.close();
        			}
        		} catch (IOException e) {
                	e.printStackTrace();
        		}
        	} 
    	}
    }
    
    // copy file contents from one file to another
    private void copyFileContents(String dest, String src) {
    	
    	File destFile = new File(dest);
    	File srcFile = new File(src);
    	
    	if (destFile.exists()) {
    		destFile.delete();
    	}
    	
    	if (srcFile.exists()) {
            InputStream is = null;
            FileOutputStream fos = null;
            
            try {
                    is = new FileInputStream(srcFile);
                    fos = new FileOutputStream(destFile);
     
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = is.read(buffer)) != -1) {
                    	fos.write(buffer, 0, count);
                    } 
                    fos.flush();
            } catch (FileNotFoundException e) {
                    e.printStackTrace();
            } catch (IOException e) { 
                    e.printStackTrace();
            } finally {
                    try {
                            if (is != null) {
                                    is.close();
                            }
                            if (fos != null) {
                                    fos.close();
                            }
                    } catch (IOException e) {
                            e.printStackTrace();
                    }
            }

    	}
    }
    
	/**
	 * Reads R.xml.theme_config with a pull parser and adds a ThemeIcon for each "icon" start tag;
	 * parse errors stop reading but keep the icons found so far.
	 */
	private void parseThemeConfig() {
		XmlResourceParser xmlResourceParser = null;

		try {
			xmlResourceParser = context.getResources().getXml(R.xml.theme_config);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		int eventType = -1;
		try {
			eventType = xmlResourceParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = xmlResourceParser.getName();
					if ("icon".equals(tagName)) {
						ThemeIcon themeIcon = new ThemeIcon();
						// Attributes are read by position, not by name: index 1 is the image, 2
						// the package and 3 the class, and index 0 is skipped, so the attribute
						// order in the XML must stay the same.
						themeIcon.setImage(xmlResourceParser.getAttributeValue(1));
						themeIcon.setPackageName(xmlResourceParser.getAttributeValue(2));
						themeIcon.setClassName(xmlResourceParser.getAttributeValue(3));
						icons.add(themeIcon);
					}
					break;
				default:
					break;
				}
				eventType = xmlResourceParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The archive is copied to the fixed file current_theme.zip, which each install replaces.
	 * Copying, loading, notifying and setting the wallpaper all run in this order on a new thread.
	 */
	public void installTheme(String zipPath, Handler handler) {
		final String path = context.getApplicationContext().getFilesDir()
				.getAbsolutePath()
				+ File.separator
				+ CURRENT_THEME_FILE;		
		
		
		new Thread() { 
			public void run() {  
				
				copyFileContents(path, zipPath);
				
				// load the theme from the path
				loadTheme(path);
		        		      	
		    	if (handler != null) {
					// Sent with what 0 after loadTheme has returned, so the receiver can rebuild
					// icons from the new theme; the wallpaper is set after this message.
					Message msg = new Message();
					msg.what = 0;					
					handler.sendMessage(msg);
		    	}

		        applyWallpaper();
		    	
			}  
		}.start(); 

	}
	
	/**
	 * Loads the archive on the calling thread; the wallpaper is set only when installed is false.
	 */
	public void applyTheme(String zipPath, boolean installed) {
		loadTheme(zipPath);
		if (!installed) {
			applyWallpaper();		
		}
	}
	
	/**
	 * Opens the given archive, or the default one when that file is missing. The path actually
	 * opened is committed to preferences before the caches are rebuilt. If opening fails, the
	 * method returns early and the previous caches stay as they were.
	 */
	public void loadTheme(String zipPath) {
        SharedPreferences sp = context.getSharedPreferences(THEME_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        
		try {
			File file = new File(zipPath);
			
			if (file.exists()) {
				zipFile = new ZipFile(zipPath);
			} else {
				zipPath = getDefaultThemePath();
				zipFile = new ZipFile(zipPath);				
			}
			
			// this should be the currently installed theme
			editor.putString(KEY_CURRENT_THEME, zipPath);
			// commit writes synchronously, so getCurrentThemePath sees the new path as soon as
			// this returns.
			editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zipFile
				.entries();
		zipEntries.clear();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			if (!entry.isDirectory()) {
				zipEntries.put(entry.getName(), entry);
			}
		}

		// Reset before parsing so that an archive without config.xml, or with a bad resize value,
		// gets no shrinking.
		resizePercent = 100;
		InputStream is = null;
		try {
			ZipEntry entry = zipEntries.get("config.xml");
			if (entry != null) {
				DocumentBuilderFactory docBuilderFactoryInstance = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder documentBuilder = docBuilderFactoryInstance
						.newDocumentBuilder();
				is = zipFile.getInputStream(entry);
				if (is != null) {
					Document doc = documentBuilder.parse(is);
					if (doc != null) {
						Element root = doc.getDocumentElement();
						if (root != null) {
							String resize = root.getAttribute("resize");
							// matches needs the whole string to be digits, and getAttribute gives
							// an empty string when the attribute is missing, so "85" is used while
							// "", "85%" or "-5" keep 100.
							if (resize.matches("^[0-9]+")) {
								resizePercent = Integer.parseInt(resize);
							}
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		backgroundIcons.clear();
		// Loads theme_icon_background_0.png, _1.png and so on, and stops at the first missing
		// index. With files 0, 1 and 3, only two backgrounds are loaded.
		for (int i = 0;; i++) {
			Bitmap backgroundIcon = loadBitmapEntry("icon/theme_icon_background_"
					+ String.valueOf(i) + ".png");
			if (backgroundIcon != null) {
				backgroundIcons.add(backgroundIcon);
			} else {
				break;
			}
		}
		
		// Masks and covers come from the folder for the normalised resolution; any that is missing
		// stays null, and its compositing step is then skipped.
		appMask = loadBitmapEntry("icon/"+ screenWidth + "x" + screenHeight + "/app_mask.png");
		iconMask = loadBitmapEntry("icon/" + screenWidth + "x" + screenHeight + "/theme_icon_mask.png");
		appCover = loadBitmapEntry("icon/" + screenWidth + "x" + screenHeight + "/app_cover.png");
		iconCover = loadBitmapEntry("icon/" + screenWidth + "x" + screenHeight + "/theme_icon_cover.png");
		// Null when the archive has no folder image; getFolderIcon then falls back to the app's
		// own drawable.
		folderIcon = loadBitmapEntry("icon/theme_icon_folder.png");
	}
	
	/**
	 * Sets the wallpaper from the archive's wallpaper_default.jpg. When no stream is returned, it
	 * looks up the platform's default_wallpaper drawable and uses it only if the lookup gives a
	 * nonzero id.
	 */
	public void applyWallpaper() {
		
	    WallpaperManager.getInstance(context);	
	    
	    InputStream is = null;
	    try {
		    is = zipFile.getInputStream(zipEntries.get("wallpaper_default.jpg"));
			if (is == null) {
				Resources sysRes = Resources.getSystem();
				int resId = sysRes.getIdentifier("default_wallpaper",
						"drawable", "android");
				if (resId != 0) {					
					WallpaperUtils.setWallpaper(context, 2, resId, screenHeight);
				}
			} else {				
				WallpaperUtils.setWallpaper(context, 3, is, screenHeight);				
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}	
		}	
	
	}
	
	/**
	 * Uses the theme's folder image or the built-in one, then masks it with iconMask and lays
	 * iconCover over it, storing the result back in folderIcon.
	 */
	public Bitmap getFolderIcon() {
		if (folderIcon == null) {
			folderIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_folder);
		}
				
		if (iconMask != null) {	
			folderIcon = applyIconMask(folderIcon, iconMask);            	
		}
		
		if (iconCover != null) {
			folderIcon = applyCover(folderIcon, iconCover);
		}	

		return folderIcon;
	}
	
	/**
	 * For icons with no app mapping: the icon is shrunk, clipped to appMask, placed on a random
	 * background, clipped to iconMask and then covered, each step skipped when its input is
	 * missing. A null icon gives null.
	 */
	public Bitmap getThemedIcon(Bitmap icon) {
		Bitmap bitmap = null;
		Bitmap backgroundIcon = null;
		if (icon != null) {
			if (backgroundIcons.size() > 0) {
				// Math.random() * 100 lies in [0, 100), and the remainder keeps the index inside
				// the list. For 3 backgrounds, 57.9 % 3 is about 0.9, which the cast truncates to
				// index 0.
				int index = (int) ((Math.random() * 100) % backgroundIcons.size());
				backgroundIcon = backgroundIcons.get(index);
			}

			bitmap = icon;
			
            if (resizePercent > 0 && resizePercent < 100) {
            	bitmap = shrinkIcon(bitmap, resizePercent);            	
            }

			if (appMask != null) {				
				bitmap = applyIconMask(bitmap, appMask);							
			}
			
			if (backgroundIcon != null) {
				bitmap = applyBackground(bitmap, backgroundIcon);							
			}			

			if (iconMask != null) {				
	    		bitmap = applyIconMask(bitmap, iconMask);            	
            }

	        if (iconCover != null) {
	        	bitmap = applyCover(bitmap, iconCover);
            }	        
		}
		return bitmap;
	}
	
	/**
	 * Returns the icon unchanged until init and a successful loadTheme have run. A themed image
	 * found through the mapping skips shrinking, app mask, background and app cover. Every result
	 * then gets iconCover, an uninstall badge when the package awaits restore, and finally
	 * iconMask. Here, unlike getThemedIcon, the mask is applied after the covers.
	 */
	public Bitmap getThemedAppIcon(Bitmap icon, String packageName, String resName) { 
		Bitmap bitmap = null;
		Bitmap backgroundIcon = null;
		if (context == null) {
			return icon;
		}
		
		final LauncherBackupHelper lbh = LauncherBackupHelper.getInstance();
		// Packages awaiting restore are drawn from the saved icon in the backup icon folder when
		// that file exists, and always get the uninstall badge on top.
		final boolean uninstalled = lbh.isPendingRestore(context, packageName);
		
		if (zipFile == null) {
			return icon;
		}
		if (backgroundIcons.size() > 0) {
			int index = (int) ((Math.random() * 100) % backgroundIcons.size());
			backgroundIcon = backgroundIcons.get(index);
		}
		
		if (!TextUtils.isEmpty(packageName)) {
			String fileName = findIconFileName(packageName, resName);
			if (fileName != null && !"".equals(fileName)) {
				bitmap = loadBitmapEntry("icon/" + fileName);
			}
		}

		if (bitmap == null) {
			if (uninstalled) {
				LauncherBackupHelper.getInstance();
				String iconFileName = LauncherBackupHelper.getAppIconsDir(context) + File.separator + packageName + ".png";			
				File iconFile = new File(iconFileName);
				if (iconFile.exists()) {
					bitmap = loadBitmapFile(iconFile);
				}
				else {
					bitmap = icon;
				}
			}
			else {				
				bitmap = icon;
			}	
			if (resizePercent > 0 && resizePercent < 100) {
				bitmap = shrinkIcon(bitmap, resizePercent); 				
			}	
			if (appMask != null) {
				bitmap = applyIconMask(bitmap, appMask);				            
			}
			
			if (backgroundIcon != null) {
				bitmap = applyBackground(bitmap, backgroundIcon);				            
			}				
			if (appCover != null) {
				bitmap = applyCover(bitmap, appCover);
			}
			
		}
		
		if (iconCover != null) {
			bitmap = applyCover(bitmap, iconCover);
		}

		if (uninstalled) {						
			bitmap = applyCover(bitmap, BitmapFactory.decodeResource(context.getResources(), R.drawable.uninstall));
		}

		if (iconMask != null) {				
			bitmap = applyIconMask(bitmap, iconMask);												
		}

		return bitmap;
	}	

	/**
	 * Returns the image of the first config entry whose package and class names contain the given
	 * strings as substrings, so "com.app" also matches an entry for "com.app.pro"; it returns null
	 * when nothing matches.
	 */
	private String findIconFileName(String packageName, String resName) {
		String fileName = null;
		for (int i = 0; i < icons.size(); i++) {
			ThemeIcon icon = icons.get(i);
			if (icon.getPackageName().contains(packageName) && icon.getClassName().contains(resName)) {
				fileName = icon.getImage();
				break;
			}
		}
		return fileName;
	}

	/**
	 * Decodes the named archive entry through a BitmapDrawable with the app's resources; it
	 * returns null when the entry is absent or reading fails.
	 */
	private Bitmap loadBitmapEntry(String entryName) {
		Bitmap bitmap = null;
		InputStream is = null;

		try {
			if (zipEntries.get(entryName) != null) {
				is = zipFile.getInputStream(zipEntries.get(entryName));
				BitmapDrawable bd = new BitmapDrawable(context.getResources(), is);
				bitmap = bd.getBitmap();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	
    /**
     * Draws a drawable centred into a new ARGB bitmap of exactly width by height. When the
     * drawable is larger than the target, it is fitted inside while keeping its aspect ratio.
     */
    private Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
    	
        synchronized (canvas) { // the shared canvas may be used from several threads

            int sourceWidth = width;
            int sourceHeight = height;

            if (drawable instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) drawable;
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(height);
            }
            else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }

            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // Example: for a 96x96 target and a 192x128 drawable, the ratio is 1.5, so
            // sourceHeight becomes 64 and the image is drawn at top 16. A larger square drawable
            // keeps the full 96x96, and a smaller one is stretched to fill it.
            if (drawableWidth > 0 && drawableHeight > 0 && (sourceWidth < drawableWidth || sourceHeight < drawableHeight)) {
                float ratio = (float) drawableWidth / drawableHeight;
                if (drawableWidth > drawableHeight) {
                    sourceHeight = (int) (sourceWidth / ratio);
                } else if (drawableHeight > drawableWidth) {
                    sourceWidth = (int) (sourceHeight * ratio);
                }
            }

            // Create an empty bitmap and a canvas using it.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = this.canvas;
            canvas.setBitmap(bitmap);
            int left = (width - sourceWidth) / 2;
            int top = (height - sourceHeight) / 2;
            // The drawable's bounds are saved and restored around the draw, because setBounds
            // changes the drawable itself for any other user.
            tempRect.set(drawable.getBounds());
            drawable.setBounds(left, top, left + sourceWidth, top + sourceHeight);
            drawable.draw(canvas);
            drawable.setBounds(tempRect);
            // Detaches the result so the shared canvas does not keep a reference to the bitmap it
            // returns.
            canvas.setBitmap(null);
            return bitmap;
        }
    }
	/**
	 * Reads a PNG from the file system the same way loadBitmapEntry reads from the archive; it
	 * returns null when the file cannot be opened.
	 */
	private Bitmap loadBitmapFile(File theFile) {
		Bitmap bitmap = null;
		InputStream is = null;

		try {
			is = new FileInputStream(theFile);
			BitmapDrawable bd = new BitmapDrawable(context.getResources(), is);
			bitmap = bd.getBitmap();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Draws the icon into a transparent bitmap of the same size, inset by an offset on every side.
	 * The offset is taken from the height and used for both axes. Example: for 96x96 at 80 the
	 * offset is 19, so the icon fills 19..77, which is 58 pixels.
	 */
	public Bitmap shrinkIcon(Bitmap original, int theResizePercent){
		int icon_w = original.getWidth();
		int icon_h = original.getHeight();

		Paint p = new Paint();
		Rect ori= new Rect(0,0,icon_w, icon_h);
		Bitmap icon_res = Bitmap.createBitmap(icon_w, icon_h,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon_res);
		p.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		p.setColor(0xffffffff);
		int offset= (100 - theResizePercent)*icon_h/100;		

		Rect new_r= new Rect(offset,  offset, icon_w-offset, icon_h-offset);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		canvas.drawBitmap(original, ori, new_r, p);
		return icon_res;
	}

	/**
	 * First draws the mask, scaled to the icon's size, and then draws the icon with SRC_IN. The
	 * icon therefore shows only where the mask has alpha, taking the mask's transparency at each
	 * pixel. The destination rectangle works out to the full bitmap.
	 */
	public Bitmap applyIconMask(Bitmap original, Bitmap iconMask) {
		int icon_w = original.getWidth();
		int icon_h = original.getHeight();

		Paint p = new Paint();
		Rect ori = new Rect(0, 0, icon_w, icon_h);
		Bitmap icon_res = Bitmap.createBitmap(icon_w, icon_h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon_res);
		Drawable d = new BitmapDrawable(context.getResources(), iconMask);

		Bitmap drawableMaskBmp = drawableToBitmap(d, icon_w, icon_h);		
		p.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		p.setColor(0xff424242);
		canvas.drawBitmap(drawableMaskBmp, ori, ori, p);
		Rect new_r = new Rect(0 - 1*0, 0 - 1*0, icon_w + 0, icon_h + 0);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(original, ori, new_r, p);
		return icon_res;
	}

	/**
	 * Draws the background scaled to the icon's size, then the icon over it with SRC_OVER, so the
	 * background shows through the icon's transparent areas.
	 */
	public Bitmap applyBackground(Bitmap original, Bitmap backgroundIcon) {
		int icon_w = original.getWidth();
		int icon_h = original.getHeight();

		Paint p = new Paint();
		Rect ori = new Rect(0, 0, icon_w, icon_h);
		Bitmap icon_res = Bitmap.createBitmap(icon_w, icon_h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon_res);
		Drawable d = new BitmapDrawable(context.getResources(), backgroundIcon);

		Bitmap drawableBackgroundBmp = drawableToBitmap(d, icon_w, icon_h);		
		p.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		p.setColor(0xffffffff);
		canvas
				.drawBitmap(drawableBackgroundBmp, ori, ori, p);

		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		canvas.drawBitmap(original, ori, ori, p);
		return icon_res;
	}
	
	/**
	 * The reverse order of applyBackground: the icon is drawn first and the scaled cover over it,
	 * so the cover's opaque pixels hide the icon.
	 */
	public Bitmap applyCover(Bitmap original, Bitmap cover) {
		int icon_w = original.getWidth();
		int icon_h = original.getHeight();

		Paint p = new Paint();
		Rect ori = new Rect(0, 0, icon_w, icon_h);
		Bitmap icon_res = Bitmap.createBitmap(icon_w, icon_h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon_res);

		Drawable d = null;
		d = new BitmapDrawable(context.getResources(), cover);

		Bitmap drawableCoverBmp = drawableToBitmap(d, icon_w, icon_h);		
		
		p.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		p.setColor(0xff424242);
		
		canvas.drawBitmap(original, ori, ori, p);
		
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		
		canvas.drawBitmap(drawableCoverBmp, ori, ori, p);
		return icon_res;
	}
}
