/*
 * Backs up and restores launcher state using folders on external storage and a private preference
 * file. On the backup side, newBackupPath clears earlier "backup_" folders and names a new
 * timestamped one. saveWallpaper then writes the current wallpaper as a JPEG and records its file
 * name in a properties file, and backupTheme copies the current theme file. On the restore side,
 * newRestorePath does the same for "restore_" folders under the app's files directory.
 * selectRestorableApps parses a workspace XML for desktop and hotseat favorites that are not
 * installed and stores the chosen package set in preferences, which isPendingRestore and
 * isAppSelected read later. The enabled flag and a workspace string share the same preference
 * file.
 */
package com.teltario.launcher3;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LauncherBackupHelper {	
	
    /**
     * Values matched against a favorite's "container" attribute; readAppsFromWorkspace reports
     * only favorites in one of these two containers.
     */
    static final int CONTAINER_DESKTOP   = -100;
    static final int CONTAINER_HOTSEAT   = -101;	

	/**
	 * Private preference file holding the "enabled" flag, the "workspace" string and the "apps"
	 * package set.
	 */
	public static final String PREFS_NAME = "br_config";
	
	/**
	 * Evaluated once when the class loads; it ends with a separator so newBackupPath can append a
	 * folder name directly.
	 */
	public static final String backupRoot = Environment.getExternalStorageDirectory().getPath()+"/examplevendor/launcher/";
	/**
	 * Lives inside a backup folder; saveWallpaper keeps the wallpaper's file name here under
	 * PROPERTY_WALLPAPER.
	 */
	public static final String PROPERTIES_FILE = "br.properties";
	
	public static final String PROPERTY_WALLPAPER = "property_wallpaper";
	public static final String PROPERTY_THEME = "property_theme";
	
    private static final String TAG_FAVORITES = "favorites";
    private static final String TAG_FAVORITE = "favorite";
    private static final String ATTR_PACKAGE_NAME = "packageName";
    private static final String ATTR_CONTAINER = "container";
    /**
     * Markers of the line-based app list read by readBackupApps: a record opens with the begin
     * line, carries package and class lines, and closes with the end line; prefixes are matched
     * exactly as written.
     */
    private static final String BEGIN_VAPP = "BEGIN:VAPP";
    private static final String END_VAPP = "END:VAPP";
    private static final String PACKAGE_NAME_PREFIX = "PAKAGENAME:";
    private static final String CLASS_NAME_PREFIX = "ClASSNAME:";
	
	public static final String WORKSPACE_FILE = "br_workspace.xml";
	
	/**
	 * Created lazily; it holds no fields of its own, so all state lives in files and preferences.
	 */
	private static LauncherBackupHelper instance;
	
	public static LauncherBackupHelper getInstance(){
		if (instance == null)
			instance = new LauncherBackupHelper();
		return instance;
	}

	/**
	 * Writes the wallpaper at most once per folder: the first call records "wallpaper_" plus the
	 * current milliseconds plus ".jpg" in the properties file and writes that file; a later call
	 * finds the recorded name, sees the file exists and writes nothing.
	 */
	public void saveWallpaper(Context context , String path) {
		WallpaperManager manager = WallpaperManager.getInstance(context);
		Drawable wallpaper = manager.getDrawable();
		
		File file = new File(path);
		// Created before the properties file is touched, because writeProperty creates the file
		// but not its parent folders.
		if(!file.exists()){
			file.mkdirs();
		}
		
		String wallpaperPath = readProperty(path + File.separator + PROPERTIES_FILE, PROPERTY_WALLPAPER);

		if(wallpaperPath==null || wallpaperPath.isEmpty()){
			wallpaperPath = "wallpaper_" + System.currentTimeMillis()+".jpg";
			writeProperty(path + File.separator + PROPERTIES_FILE,PROPERTY_WALLPAPER, wallpaperPath);	
		}
		
		// Joined with "/" rather than File.separator; the name comes from the properties file, so
		// it stays stable across calls.
		File wallpaperFile = new File(path +"/"+wallpaperPath);
		if(!wallpaperFile.exists()){
	    	Bitmap bitmap = ((BitmapDrawable) wallpaper).getBitmap();
	    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    	// Quality 100 JPEG is built fully in memory and then written to disk in one call.
	    	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	    	
	    	byte[] byteArray = bos.toByteArray();
	    	
	    	FileOutputStream fos = null;
	    	try {
	    		fos = new FileOutputStream(wallpaperFile);
	    		fos.write(byteArray);
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	} finally {
	    		try {
	    			if(fos != null){
	    				fos.close();
	    			}
	    			if(bos != null){
	    				bos.close();
	    			}
	    		} catch (IOException e) {
	    			e.printStackTrace();
	    		}
	    	}
		}
	}
	
	/**
	 * The path is the destination file itself, not a folder; the result comes from copyFile, so a
	 * missing theme file still reports true.
	 */
	public boolean backupTheme(Context context,String path) {
		String currentTheme = ThemeManager.getInstance().getCurrentThemePath();
		return copyFile(currentTheme, path);
	}
	
	/**
	 * Copies in 1024-byte chunks into a truncated destination. Returns false only when opening,
	 * reading, writing or closing throws; a missing source copies nothing and returns true.
	 */
	private boolean copyFile(String from, String to) {
		boolean copySuccess = true;
		FileInputStream is = null;
		FileOutputStream os = null;

		File file = new File(from);
		if (file.exists()) {
			try {
				is = new FileInputStream(file);
				File destFile = new File(to);
				os = new FileOutputStream(destFile);
				byte[] buf = new byte[1024];
				while (true) {
					int len = is.read(buf);
					if (len == -1) {
						break;
					}
					os.write(buf, 0, len);
				}
				os.flush();
			} catch (FileNotFoundException fnf) {
				fnf.printStackTrace();
				copySuccess = false;
			} catch (IOException e) {
				e.printStackTrace();
				copySuccess = false;
			} finally {
				try {
					if (is != null) {
						is.close();
					}
					if (os != null) {
						os.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					copySuccess = false;
				}
			}
		}
		return copySuccess;
	}
	
	/**
	 * Returns everything after the last '/', extension included, but only if the path holds both a
	 * '/' and a '.' anywhere. For example, "/a/theme.zip" gives "theme.zip", "/a/theme" gives
	 * null, and "/a.b/c" gives "c".
	 */
	public String getFileName(String path) {
		String fileName = null;

		int start = path.lastIndexOf("/");
		int end = path.lastIndexOf(".");

		if (start != -1 && end != -1) {
			fileName = path.substring(start + 1, path.length());
		}

		return fileName;
	}
	
	/**
	 * Returns null when the file is missing, the key is absent, or loading fails.
	 */
	public String readProperty(String propertyFilePath,String property) {
		Properties prop = new Properties();
		String result = null;
		FileInputStream is = null;
		try {
			File file = new File(propertyFilePath);
			if (!file.exists()) {
				return null;
			}
			is = new FileInputStream(file);
			prop.load(is);
			result = prop.getProperty(property);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
	
	/**
	 * Loads the existing entries so that other keys survive, then rewrites the whole file with the
	 * new value set for the given key. A missing file is created, but its folder must already
	 * exist.
	 */
	public void writeProperty(String propertyFilePath, String property, String value) {
		FileOutputStream os = null;
		FileInputStream is = null;
		try {
			Properties prop = new Properties();
			File file = new File(propertyFilePath);
			if (!file.exists()) {
				file.createNewFile();
			} else {
				is = new FileInputStream(file);
				prop.load(is);
				Enumeration<?> enumeration = prop.propertyNames();
				if (enumeration.hasMoreElements()) {
					do {
						String key = (String) enumeration.nextElement();
						if (!key.equals(property)) {
							prop.setProperty(key, prop.getProperty(key));
						}
					} while (enumeration.hasMoreElements());
				}
			}
			// Opened only after loading, because opening without append truncates the file;
			// opening it earlier would wipe the entries that are about to be kept.
			os = new FileOutputStream(file, false);
			prop.setProperty(property, value);
			prop.store(os, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
		
	/**
	 * Deletes every "backup_" folder directly under the backup root, so only the new backup
	 * remains. It returns "backup_" plus the current milliseconds under that root but does not
	 * create the folder.
	 */
	public String newBackupPath(){
		File root = new File(backupRoot);
		File[] listFile = root.listFiles();
		if(listFile != null && listFile.length > 0){
			for(File file : listFile){
				if(file.isDirectory() && file.getName().startsWith("backup_")){
					deleteRecursively(file);
				}
			}
		}
		return backupRoot + "backup_"+System.currentTimeMillis();
	}

	/**
	 * Mirrors newBackupPath inside the app's private files directory; the returned "restore_"
	 * folder is not created here.
	 */
	public String newRestorePath(Context context) {
		String filesDir = context.getApplicationContext().getFilesDir()
				.getAbsolutePath();
		File file = new File(filesDir);
		File[] listFile = file.listFiles();
		if(listFile != null && listFile.length > 0){
			for(File f : listFile){
				if(f.isDirectory() && f.getName().startsWith("restore_")){
					deleteRecursively(f);
				}
			}
		}
		return filesDir + File.separator + "restore_"+System.currentTimeMillis();
	}

	/**
	 * Depth-first: children go before their folder, because deleting a non-empty folder fails.
	 * When listing returns null or nothing, the folder itself is deleted directly.
	 */
	public void deleteRecursively(File rootFile) {
		if (rootFile.exists()) {
			if (rootFile.isFile()) {
				rootFile.delete();
			} else if (rootFile.isDirectory()) {
				File[] tempFileList = rootFile.listFiles();
				if(tempFileList == null || tempFileList.length == 0){
					rootFile.delete();  // empty folder 
					return;
				}
				for (File child : tempFileList) {
					deleteRecursively(child);
				}
				rootFile.delete();
			}
		}
	}	

	
	public boolean isEnabled(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Reads false until setEnabled has stored a value.
        boolean enabled = settings.getBoolean("enabled", false);
        return enabled;
    }

    public void setEnabled(Context context, boolean enabled) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("enabled", enabled);
        // commit writes synchronously, so the value is persisted when the method returns.
        editor.commit();
    }
    
    /**
     * A fixed "restore" folder on external storage, separate from the timestamped folders under
     * the files directory.
     */
    public static String getRestoreDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "restore";
    }
    
    public static String getAppIconsDir(Context context) {
        return getRestoreDir(context) + File.separator + "appIcons";
    }

    public String getWorkspace(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String value = settings.getString("workspace", null);
        return value;
    }

    public void setWorkspace(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("workspace", value);
        editor.commit();
    }

   
    /**
     * Replaces the whole stored set; selectRestorableApps is what writes it.
     */
    public void setApps(Context context, Set value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("apps", value);
        editor.commit();      
    }

    public Set getApps(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Null when no set has been stored yet.
        Set value = settings.getStringSet("apps", null); 
        return value;        
    }
    
    /**
     * True only while the package is selected and still not installed, so it turns false once the
     * app is installed.
     */
    public boolean isPendingRestore(Context context, String packageName) {
        Set s = getApps(context);
        return s != null && s.contains(packageName) && !isAppInstalled(context, packageName);
    }

    public boolean isAppSelected(Context context, String packageName) {
        Set s = getApps(context);
        return s != null && s.contains(packageName);
    }


    /**
     * Returns false for a null or empty name without asking the package manager. The
     * GET_UNINSTALLED_PACKAGES flag also finds packages that were removed but kept their data; a
     * lookup miss logs the exception and returns false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty())
            return false;
        ApplicationInfo ai = null;
        try {
            PackageManager manager = context.getPackageManager();
            ai = manager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai==null){
        	return false;
        } else{
        	return true;
        }
    }
    
    /**
     * Stores the packages found both among the workspace's uninstalled favorites and in
     * installedApps. For example, if the workspace yields a and b and installedApps holds b and c,
     * the stored set is {b}. When restoreApps is false or the list is null or empty, an empty set
     * is stored, which clears any earlier selection.
     */
    public void selectRestorableApps(Context context, boolean restoreApps, ArrayList<String> installedApps, String workspacePath) {
	    Set apps = new HashSet<String>();
	    apps.clear();
	    if (restoreApps && installedApps!=null && installedApps.size() > 0 ) {	    	
	    	// Already limited to desktop and hotseat favorites that are not installed.
	    	ArrayList<String> packageAddedArray = readAppsFromWorkspace(context,workspacePath);
	    	
	    	for(String pkg: packageAddedArray){
	    		if(installedApps.contains(pkg))
	    			apps.add(pkg);
	    	}
	    }
	
	    // Runs in every case, so the stored set always matches the latest call.
	    setApps(context, apps);
	}
	
	
	/**
	 * Collects the package of each record whose end line is reached and whose app is not
	 * installed; lines matching no marker are skipped. A missing file gives an empty list, and an
	 * exception while reading ends parsing with whatever was collected so far.
	 */
	public ArrayList<String> readBackupApps(Context context, String attachmentPath){
		ArrayList<String> packageAddedArray = new ArrayList<String> ();
		
		InputStream is = null;
        InputStreamReader isr = null;
        File file = new File(attachmentPath);
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (is != null) {
        	packageAddedArray.clear();
        	
            try {
                isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line;

                AppEntry entry = null;
                while ((line = br.readLine()) != null) {
                	// Each line is tested against the markers in this order, and only the first
                	// match acts.
                	if (line.startsWith(BEGIN_VAPP)) {
                		entry  = new AppEntry();
                	} else if (line.startsWith(PACKAGE_NAME_PREFIX)) {
                		entry.packageName = line.substring(PACKAGE_NAME_PREFIX.length());
                	} else if (line.startsWith(CLASS_NAME_PREFIX)) {
                		entry.className = line.substring(CLASS_NAME_PREFIX.length());
                	} else if (line.startsWith(END_VAPP)) {
                		// The list is not deduplicated, so a package that appears in two records
                		// is added twice.
                		if(!isAppInstalled(context, entry.packageName)){
                        	packageAddedArray.add(entry.packageName);
                        }
                	} else {
                        continue;
                    }
                }
                
                
            } catch (Exception e2) {
                e2.printStackTrace();
            }finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (isr != null) {
                        isr.close();
                    }
                } catch (IOException ioex) {
                	ioex.printStackTrace();
                }
            }   
        }
        return packageAddedArray;
	}
	
	/**
	 * Returns an empty list when the file is missing or the root element is not favorites, since
	 * expectStartTag throws and the outer catch swallows it.
	 */
	public ArrayList<String>  readAppsFromWorkspace(Context context, String attachmentPath) {
        InputStream is = null;
        File workspace = new File(attachmentPath);
        ArrayList<String> packageAddedArray = new ArrayList<String>();
        try {
        	if(workspace.exists()){
        		is = new FileInputStream(workspace);
        	}
            if (is != null) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "utf-8");

                int type;
                String tag;
                long container;
                String appPackage=null;
                int depth;
                
                expectStartTag(parser, TAG_FAVORITES);

                // Depth of the root element; the loop ends at that element's own end tag or at end
                // of document, and it visits start tags at every nesting level.
                depth = parser.getDepth();
                
                while (((type = parser.next()) != XmlPullParser.END_TAG ||
                        parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
                    if (type != XmlPullParser.START_TAG) {
                        continue;
                    }

                    tag = parser.getName();
                    
                    String value = getAttribute(parser, ATTR_CONTAINER);
                    if (value != null) {
                        // A non-numeric value throws here and ends parsing through the outer
                        // catch, keeping the list built so far. A missing attribute becomes 0,
                        // which matches neither container.
                        container = Long.valueOf(value);
                    } else {
                        container = 0;
                    }
                    
                    // apps placed on the desktop or the hotseat that are not installed yet
                    if (TAG_FAVORITE.equals(tag)
                            && (container == CONTAINER_DESKTOP || container == CONTAINER_HOTSEAT)) {
                    	// Each matching favorite is checked on its own, so several favorites of
                    	// one uninstalled app add the package several times.
                    	appPackage = getAttribute(parser, ATTR_PACKAGE_NAME);
                    	
                    	boolean appInstalled = isAppInstalled(context, appPackage);
                        
                        if(!appInstalled){
                        	packageAddedArray.add(appPackage);
                        }
                    } else {
                        continue;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return packageAddedArray;
    }
    
    /**
     * Skips past everything before the first start tag, then throws if the document ended first or
     * if that tag's name differs from the expected one.
     */
    private static final void expectStartTag(XmlPullParser parser, String firstElementName)
            throws XmlPullParserException, IOException {
        int type;
        while (
                (type = parser.next()) != XmlPullParser.START_TAG
                        && type != XmlPullParser.END_DOCUMENT) {
            ;
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        if (!parser.getName().equals(firstElementName)) {
            throw new XmlPullParserException("Unexpected start tag: found " + parser.getName() +
                    ", expected " + firstElementName);
        }
    }
    
    /**
     * Looks first for the attribute in the app's res-auto namespace and falls back to the
     * attribute without a namespace, so both XML forms are accepted.
     */
    private static String getAttribute(XmlPullParser parser, String attribute) {
        String value;
        value = parser.getAttributeValue(
                "http://schemas.android.com/apk/res-auto/com.teltario.launcher3", attribute);
        if (value == null) {
            value = parser.getAttributeValue(null, attribute);
        }
        return value;
    }    
    
	/**
	 * Holds one record of the app list while it is being read; a new instance starts at each begin
	 * line.
	 */
	class AppEntry {
		public String packageName;
		public String className;
	}	
}
