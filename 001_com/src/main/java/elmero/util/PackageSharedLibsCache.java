/*
 * Copies native .so libraries out of the app's own APK into an app_lib directory under its data
 * directory, and points the jni.libpath system property at that directory. cachePackageSharedLibs
 * finds the APK path and data directory and creates the target directory. It returns early when
 * hasCachedLibFiles already sees more than three files, unless the caller forces a rescan.
 * Otherwise it walks every ZIP entry, keeps only lib/armeabi/lib*.so names that
 * FileUtil.isSupportedLib accepts, and hands each missing or stale one to extractLib, which writes
 * through a temporary file. hasNoNativeLibs separately inspects the installed lib directory.
 */
package elmero.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PackageSharedLibsCache {
    
    private static final String TAG = "PackageSharedLibsUtil";
    
    /**
     * Returns false when there is no ApplicationInfo, and true for APKs whose source path starts
     * with /system/app. In every other case it is true only when dataDir/lib is missing,
     * unreadable or empty.
     */
    public static boolean hasNoNativeLibs(Context context) {

        boolean hasNoNativeLibs = true;
        ApplicationInfo ai = context.getApplicationInfo();
        LogUtil2.verbose(TAG, "ai is null:" + ((ai == null) ? "true" : "false"));
        if (ai == null) {
            hasNoNativeLibs = false;
            return hasNoNativeLibs;
        }

        // Apps installed under /system/app are treated as having no native libs
        if (ai.sourceDir.startsWith("/system/app")) {
            return hasNoNativeLibs;
        }
        // File.list returns null when the directory is absent or not a directory, and that counts
        // as having no libraries.
        String files[] = new File(ai.dataDir + "/lib/").list();
        hasNoNativeLibs = files == null || files.length == 0;
        return hasNoNativeLibs;
    }
    
    /**
     * Counts only regular files directly inside libDir and ignores subdirectories. A null
     * directory or a null listing gives false.
     */
    public static boolean hasCachedLibFiles(File libDir) {
        boolean hasCachedLibFiles = false;
        if (null == libDir)
            return hasCachedLibFiles;

        File[] fileList = libDir.listFiles();
        if (null != fileList) {
            int count = 0;
            for (File file : fileList) {
                if (file.isFile())
                    count++;
            }

            // More than three files is taken as an already populated cache: four .so files give
            // true, three give false.
            hasCachedLibFiles = count > 3;
        }
        return hasCachedLibFiles;
    }
    /**
     * When isRemoveOldApk is true, the APK is rescanned even if the cache looks populated, but
     * files that already match are still skipped one by one below. All exceptions are logged and
     * swallowed, so the caller gets no failure signal.
     */
    public  static void cachePackageSharedLibs(Context context, boolean isRemoveOldApk) {
        // Extract the armeabi shared libraries of the APK into the app_lib directory
        String apkRoot = "lib/";
        // Directory name that holds the extracted native .so files
        String LIB_PATH = "/app_lib";
        
        ZipFile zipFile = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo;
            try {
                appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            }
            final String apkName = appInfo.sourceDir;
            LogUtil2.error(TAG, context.getPackageName() + " source located at " + apkName);

            final String dataDir = appInfo.dataDir;
            final File sharedLibDir = new File(dataDir + LIB_PATH + "/");
            context.getFilesDir();
            if (!sharedLibDir.exists()) {
                sharedLibDir.mkdirs();   
            	LogUtil2.error(TAG, "*** make dir =" + dataDir + LIB_PATH + "/");
            }
            // Set before the early return below, so jni.libpath points at app_lib even when this
            // call extracts nothing.
            System.setProperty("jni.libpath", dataDir + LIB_PATH);

            if (!isRemoveOldApk && hasCachedLibFiles(sharedLibDir)) {
                LogUtil2.error(TAG, "cachePackageSharedLibsForAbi hasUnzipFiles, just return!");
                return;
            }

            final int apkRootLen = apkRoot.length();
            final int libPrefix = "lib".length();
            final int libSuffix = ".so".length();

            zipFile = new ZipFile(apkName);
            final Enumeration<? extends ZipEntry> files = zipFile.entries();
            while (files.hasMoreElements()) {

                final ZipEntry entry = files.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }

                final String zipEntryName = entry.getName();
                // The shortest name that can pass is 4 for "lib/", 2 for an ABI directory and its
                // slash, 3 for the "lib" prefix, 1 name character and 3 for ".so", which is 13
                // characters. Shorter entries are dropped before the string checks.
                if (zipEntryName.length() < apkRootLen + 2 + libPrefix + 1 + libSuffix) {
                    continue;
                }
                if (!(zipEntryName.endsWith(".so") && (zipEntryName.startsWith("lib/")))) {
                    continue;
                }

                final String libName = zipEntryName;
                // matchArm only checks that the text right after "lib/" starts with "armeabi", so
                // on its own it would also match lib/armeabi-v7a/.
                boolean matchArm = libName.regionMatches(apkRootLen, "armeabi", 0, "armeabi".length());
                int textStart = libName.lastIndexOf('/');
                // The last slash must sit exactly at index 4 + 7 = 11 and the file name must start
                // with "lib". So lib/armeabi/libfoo.so passes and yields libfoo.so, while
                // lib/armeabi-v7a/libfoo.so (slash at 15) and nested paths are skipped.
                if (0 <= textStart && libName.regionMatches(textStart + 1, "lib", 0, libPrefix)
                        && textStart == apkRootLen + "armeabi".length() && matchArm) {
                    textStart += 1;
                } else {
                    continue;
                }

                // libPath is only the file name, so every library lands flat in app_lib.
                final String libPath = libName.substring(textStart);
                File supportLib = new File(libPath);
                if (!FileUtil.isSupportedLib(supportLib)) {
                    continue;
                }
                final File cachedLib = new File(sharedLibDir.getPath() + File.separator + libPath);

                // If the cached file exists, and it has the correct size and timestamp
                // then don't extract the file again
                if (cachedLib.exists() && (cachedLib.length() == entry.getSize()) && (cachedLib.lastModified() == entry.getTime())) {
                    continue;
                }

                // Recreated in case the directory disappeared after the earlier mkdirs.
                if (!sharedLibDir.exists()) {
                    sharedLibDir.mkdirs();
                }

                extractLib(zipFile, entry, sharedLibDir, cachedLib);
            }
        } catch (IOException e) {
            LogUtil2.warn(TAG, "cachePackageSharedLibsForAbi ioerr=" + Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtil2.warn(TAG, "cachePackageSharedLibsForAbi excepterr=" + Log.getStackTraceString(e));
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the entry to a temp file in the same directory, stamps it with the entry's time and
     * renames it onto cachedLib, so the size-and-timestamp check in the caller matches on the next
     * run. If any step fails, the temp file is deleted and an IOException is thrown. The caller's
     * catch logs it, and that ends the whole extraction loop.
     */
    private static void extractLib(ZipFile zipFile, ZipEntry entry, File sharedLibDir, File cachedLib) throws IOException {
        InputStream inputStream = zipFile.getInputStream(entry);
        try {
            File tmpFile = File.createTempFile("tmp", ".tmp", sharedLibDir);
            if (!FileUtil.copyStream(inputStream, tmpFile) || !tmpFile.setLastModified(entry.getTime()) || !tmpFile.renameTo(cachedLib)) {
                tmpFile.delete();
                throw new IOException("Couldn't create cached shared lib " + cachedLib + " in " + sharedLibDir);
            }
        } finally {
            // Closed whether the copy and rename succeed or fail.
            inputStream.close();
        }
    }

}
