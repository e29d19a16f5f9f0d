/*
 * Locates external storage, measures its free space and creates the app's directory tree there.
 * These methods return null or 0 when storage is not mounted, and getCustomDir also returns null
 * when a directory cannot be made.
 */
package com.daltedex.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public final class SDCardUtil {
    private static final int UNIT = 1024;
    private static final String TOUCHPAL_DIR = "TouchPalContactOem50";

    private SDCardUtil() {

    }


    public static File getRootDir() {
        if (isExternalStorageWritable()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return null;
        }
    }

    /**
     * @return free size in KB unit
     */
    public static long getFreeSize() {
        long freeSize = 0;
        if (isExternalStorageWritable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(path.getPath());
            long blockSize = sf.getBlockSize();
            long freeBlocks = sf.getAvailableBlocks();
            // Available blocks times block size gives bytes, and dividing by UNIT gives KB; for
            // example, 1000 blocks of 4096 bytes give 4000.
            freeSize = freeBlocks * blockSize / UNIT;
        }
        return freeSize;
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount counts, so a read-only mount or a removed card returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Never use slash in the parameter dir.
     *
     * @param dir directory name
     * @return the directory, or null if dir is empty, storage is unavailable or creation fails
     */
    public static File getCustomDir(String dir) {
        File toucherDir = null;
        if (TextUtils.isEmpty(dir)) {
            return toucherDir;
        }
        if (isExternalStorageWritable()) {
            //create main dir
            File sdcard = Environment.getExternalStorageDirectory();
            // Every directory this method returns sits inside the TOUCHPAL_DIR folder at the
            // storage root, which is created on first use.
            toucherDir = new File(sdcard, TOUCHPAL_DIR);
            if (!toucherDir.exists()) {
                boolean result = toucherDir.mkdir();
                if (!result) {
                    return null;
                }
            }

            //create sub dir
            toucherDir = new File(toucherDir, dir);
            if (!toucherDir.exists()) {
                // mkdir makes only the last path part, which is why dir must not contain a slash:
                // a nested name whose parent is missing fails and yields null.
                boolean result = toucherDir.mkdir();
                if (!result) {
                    toucherDir = null;
                }
            }
        }
        return toucherDir;
    }
}
