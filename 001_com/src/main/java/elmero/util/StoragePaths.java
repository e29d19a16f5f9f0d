/*
 * Chooses and creates the app's working directories on shared storage, falling back to the
 * internal data directory. One lazily built instance fixes rootPath and cocosplayPath in its
 * constructor, so setAppFolder has effect only if called before the first getInstance. Named
 * subdirectories are created under one of those two roots on first request and cached once they
 * exist. The log path becomes /dev/null when shared storage is not mounted.
 */
package elmero.util;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class StoragePaths
{
    public static final String TAG = StoragePaths.class.getSimpleName();
    public final static String DIR_ANDROID = "Android";
    public final static String DIR_DATA = "data";
    public final static String DIR_COCOSPLAY_MM = "cocosplay_mm";
    public final static String DIR_DOWNLOAD = "download";
    public final static String DIR_CACHE = "cache";
    public final static String DIR_MUSIC = "music";
    public final static String DIR_READPLUGIN = "readplugin";
    public final static String DIR_CONFIG = "config";

    public final static String DIR_LOG = "log";
    public final static String NULL_DEVICE_PATH = "/dev/null";
    public final static String DIR_PUSH = "push";
    public final static String DIR_COCOSPLAY = "cocosplay";


    /**
     * appFolderName forms the Android/data subfolder and the internal fallback; rootFolderName
     * forms the top-level folder on shared storage.
     */
    private static StoragePaths instance = null;
    private static String appFolderName = "elmero.download";
    private static String rootFolderName = "elmero";
    
    /**
     * Subdirectories already confirmed to exist, keyed by the requested name.
     */
    private HashMap<String, File> dirCache = new HashMap<String, File>();
    private String rootPath;
    private String cocosplayPath;
    
    /**
     * rootFolderName becomes the part after the last dot, so "elmero.download" gives
     * "download". A name without dots is used whole, and a null name throws NullPointerException.
     */
    public static void setAppFolder(String name)
    {
        // appFolderName keeps the full dotted name; only rootFolderName is shortened.
        appFolderName = name;
        int pos = name.lastIndexOf('.');
        if (pos >= 0)
        {
            name = name.substring(pos + 1);
        }
        rootFolderName = name;
    }
    
    protected StoragePaths()
    {
        initDirectories();
    }
    
    public static StoragePaths getInstance()
    {
        // Locks on the TAG string, so only one instance is built even when first calls race.
        synchronized (TAG)
        {
            if (instance == null)
            {
                instance = new StoragePaths();
            }
            return instance;
        }
    }
    
    /**
     * Picks rootPath and cocosplayPath. With shared storage present and mounted and reported
     * removable, both are first tried as <storage>/Android/data/<appFolderName>, falling back to
     * <storage>/<rootFolderName> and <storage>/cocosplay_mm. Removable is also assumed below API
     * 10 or when the reflective call fails. Non-removable storage uses those fallbacks directly.
     * Any root still missing after creation becomes getDefaultDataDir(), and without mounted
     * storage both roots are that directory.
     */
    private void initDirectories()
    {
        boolean mounted = false;
        File parent = Environment.getExternalStorageDirectory();
        if (parent != null && parent.exists())
        {
            String sdState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(sdState))
            {
                mounted = true;
            }
        }
        
        if (mounted)
        {
            boolean externalStorageRemovable = true;
            Object r;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1)
            {
                r = ReflectUtil.invokeStaticMethod(Environment.class, "isExternalStorageRemovable", null, null);
                if (r != null && r instanceof Boolean)
                {
                    externalStorageRemovable = (Boolean)r;
                }
            }
            else
            {
                externalStorageRemovable = true;
            }
            if (externalStorageRemovable)
            {
                // Each candidate is created before it is tested, so a failed creation is what
                // triggers the fallback.
                this.rootPath = parent.getAbsolutePath() + File.separator + DIR_ANDROID + File.separator + DIR_DATA
                        + File.separator + appFolderName;
                ensureDirectory(this.rootPath);
                if (new File(this.rootPath).exists())
                {
                    //noop
                }
                else
                {
                    this.rootPath = parent.getAbsolutePath() + File.separator + rootFolderName;
                }

                this.cocosplayPath = parent.getAbsolutePath() + File.separator + DIR_ANDROID + File.separator + DIR_DATA
                        + File.separator + appFolderName;
                ensureDirectory(this.cocosplayPath);
                if (new File(this.cocosplayPath).exists())
                {
                    //noop
                }
                else
                {
                    this.cocosplayPath = parent.getAbsolutePath() + File.separator + DIR_COCOSPLAY_MM;
                }
            }
            else
            {
                this.rootPath = parent.getAbsolutePath() + File.separator + rootFolderName;
                this.cocosplayPath = parent.getAbsolutePath() + File.separator + DIR_COCOSPLAY_MM;
            }
            ensureDirectory(this.rootPath);
            // Only rootPath gets a .nomedia marker; cocosplayPath gets none.
            createNoMediaFile(this.rootPath);
            if (new File(this.rootPath).exists())
            {
                //noop
            }
            else
            {
                this.rootPath = getDefaultDataDir();
            }

            ensureDirectory(this.cocosplayPath);
            if (new File(this.cocosplayPath).exists())
            {
                //noop
            }
            else
            {
                this.cocosplayPath = getDefaultDataDir();
            }
        }
        else
        {
            this.rootPath = getDefaultDataDir();
            this.cocosplayPath = getDefaultDataDir();
        }
    }
    
    /**
     * Builds the internal fallback: "/data" + "/data/" + appFolderName gives
     * "/data/data/elmero.download". The directory is not created here.
     */
    private String getDefaultDataDir()
    {
        String dataPath = "/data/data/" + appFolderName;
        File file = Environment.getDataDirectory();
        if (file != null && file.exists())
        {
            dataPath = file.getAbsolutePath() + File.separator + DIR_DATA + File.separator + appFolderName;
        }
        return dataPath;
    }
    
    /**
     * Returns the File for a named subdirectory, creating it on first use. "cocosplay" goes under
     * cocosplayPath and every other name under rootPath, so "download" gives <rootPath>/download.
     * Only directories that exist after creation are cached, so a failed creation is retried next
     * call, and the returned File may then name a missing directory. A null or empty name gives
     * null.
     */
    private File getDirectory(String name)
    {
        File dir = null;
        if (!TextUtils.isEmpty(name))
        {
            dir = dirCache.get(name);
            if (dir == null)
            {
                String path = null;
                if (DIR_COCOSPLAY.equals(name))
                {
                    path = this.cocosplayPath + File.separator + name;
                }
                else
                {
                    path = this.rootPath + File.separator + name;
                }
                ensureDirectory(path);
                dir = new File(path);
                if (dir.exists())
                {
                    dirCache.put(name, dir);
                }
            }
        }
        return dir;
    }
    
    /**
     * Null only for a null or empty name; otherwise the absolute path, whether or not the
     * directory could be created.
     */
    public String getPath(String name)
    {
        String path = null;
        File dir = getDirectory(name);
        if (dir != null)
        {
            path = dir.getAbsolutePath();
        }
        return path;
    }
    
    public String getRootPath()
    {
        return this.rootPath;
    }
    
    public String getDownloadPath()
    {
        return getPath(DIR_DOWNLOAD);
    }

    public String getCocosplayPath()
    {
        return getPath(DIR_COCOSPLAY);
    }
    
    public String getCachePath()
    {
        return getPath(DIR_CACHE);
    }
    
    public String getMusicPath()
    {
        String path = getPath(DIR_MUSIC);
        if (path != null)
        {
            // 0775 is octal: owner and group get read, write and search, others read and search.
            // The uid and gid of -1 are passed on unchanged, and the result is ignored here.
            setPermissions(path, 0775, -1, -1);
        }
        return path;
    }
    
    public String getReadPluginPath()
    {
        String path = getPath(DIR_READPLUGIN);
        if (path != null)
        {
            setPermissions(path, 0775, -1, -1);
        }
        return path;
    }
    
    public String getConfigPath()
    {
        return getPath(DIR_CONFIG);
    }
    
    public String getPushPath()
    {
        return getPath(DIR_PUSH);
    }
    
    /**
     * Log output goes to /dev/null, whose writes are discarded, when shared storage is absent or
     * not mounted.
     */
    public String getLogPath()
    {
        String path = NULL_DEVICE_PATH;
        File parent = Environment.getExternalStorageDirectory();
        if (parent != null && parent.exists())
        {
            String sdState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(sdState))
            {
                path = getPath(DIR_LOG);
            }
        }
        
        return path;
    }
    
    /**
     * Creates the directory and any missing parents with mkdirs. An existing or empty path is left
     * alone, and a failed mkdirs is not reported, so callers test exists() afterwards.
     */
    public static void ensureDirectory(String path)
    {
        if (!TextUtils.isEmpty(path))
        {
            File file = new File(path);
            if (!file.exists())
            {
                if (file.isFile())
                {
                    file = file.getParentFile();
                }
                if (file != null)
                {
                    file.mkdirs();
                }
            }
        }
    }
    
    /**
     * Places an empty .nomedia file, the marker Android's media scanner uses to skip a folder, in
     * the given directory. Creation errors are ignored and an existing file is left as it is.
     */
    public static void createNoMediaFile(String path)
    {
        if (!TextUtils.isEmpty(path))
        {
            File file = new File(path, ".nomedia");
            if (!file.exists())
            {
                try
                {
                    file.createNewFile();
                }
                catch (IOException e)
                {
                }
            }
        }
    }
    
    /**
     * Calls android.os.FileUtils.setPermissions by reflection with the path, mode, uid and gid,
     * and returns its int result, or -1 when the reflective call yields null.
     */
    public static int setPermissions(String file, int mode, int uid, int gid)
    {
        int result = -1;
        Integer res = (Integer)ReflectUtil.invokeStaticMethod("android.os.FileUtils", "setPermissions", new Class[] {
                String.class, int.class, int.class, int.class }, new Object[] {
                file, mode, uid, gid });
        if (res != null)
        {
            result = res;
        }
        return result;
    }
}
