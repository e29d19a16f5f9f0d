/*
 * Keeps the unpacked copy tied to the SDK's build number. copySDK copies the CTassets asset tree
 * when the folder is missing or the build number stored in prefs differs, and rejects the copy if
 * any file is empty. On success it records the folder path and the build number. initSdk must run
 * after a successful copy, because it passes that recorded path to
 * DalteDexPhoneService.initialize. copySDKAsynchronize runs copySDK on a worker thread and posts
 * its outcome to the main thread. deinitSdk clears the service so isInitialized turns false again.
 */
package com.teltario.daltedex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helper that unpacks the SDK asset tree into the app files dir and holds one process-wide
 * DalteDexPhoneService.
 */
public class DalteDexSDKUtils {
    /**
     * These are sent as Message.what and passed to StateCallback.onResult.
     */
    final static int STATE_OK = 0;
    final static int STATE_FAILED = 1;

    private final static int BUFFER_SIZE = 4096;

    /**
     * Null until a verified copy or an up-to-date folder is recorded by copySDK.
     */
    private static String sdkDataPath;

    /**
     * Non-null means initialized. It is set only by initSdkWithDataPath and cleared only by
     * deinitSdk.
     */
    private static DalteDexPhoneService phoneService;

    public interface StateCallback {
        void onResult(int state);
    }

    public static boolean isInitialized() {
        return phoneService != null;
    }

    /**
     * Returns false, so the early returns guarded by it are not taken.
     */
    private static boolean isRemoteProcess(Context ctx) {
        return false;
    }

    /**
     * Static synchronized, so calls from several threads copy one at a time.
     */
    synchronized public static boolean copySDK(Context ctx) {
        Log.e("DalteDexSDKUtils", "copySDK");
        boolean result = true;

        if (isRemoteProcess(ctx)) {
            Log.e("robin", "don't init sdk on remote process!!");
            return true;
        }

        long newBuildNumber = DalteDexPhoneService.getBuildNumber();
        SharedPreferences pref = ctx.getSharedPreferences("demo", Context.MODE_PRIVATE);
        // -1 is read when no build number has been saved yet, as on first run.
        long oldBuildNumber = pref.getLong("buildnumber", -1);
        boolean isSuccessful = true;

        String CTASSETS = "CTassets";
        File CTassets = new File(ctx.getFilesDir(), CTASSETS);

        // There are three cases. A missing folder is copied. An existing folder with a different
        // stored build is deleted and copied again. An existing folder with the same build copies
        // nothing, so result and isSuccessful stay true and the path is simply recorded.
        if (!CTassets.exists()) {
            result = copyAssetDir(ctx.getAssets(), CTASSETS, ctx.getFilesDir().getAbsolutePath());
            if (result) {
                isSuccessful = checkFileLengths(CTassets.getAbsolutePath());
                Log.e("DalteDexSDKUtils", "checkFileLength: " + isSuccessful);
            }
        } else if (oldBuildNumber != newBuildNumber) {
            deleteSDK(ctx);
            result = copyAssetDir(ctx.getAssets(), CTASSETS, ctx.getFilesDir().getAbsolutePath());
            if (result) {
                isSuccessful = checkFileLengths(CTassets.getAbsolutePath());
                Log.e("DalteDexSDKUtils", "checkFileLength: " + isSuccessful);
            }
        }

        Log.e("DalteDexSDKUtils", "copySDK result: " + result);
        // The build number is saved only after a full success. After a failed or partial copy the
        // folder may exist with the old stored number, so the next call deletes it and copies
        // again.
        if (result) {
            if (!isSuccessful) {
                result = false;
            } else {
                sdkDataPath = CTassets.getAbsolutePath();
                SharedPreferences.Editor editor = pref.edit();
                editor.putLong("buildnumber", newBuildNumber);
                editor.apply();
            }
        }

        return result;
    }

    /**
     * Removes filesDir/CTassets recursively; if the folder is absent, nothing happens.
     */
    public static void deleteSDK(Context ctx) {
        Log.e("DalteDexSDKUtils", "deleteSDK");
        String CTASSETS = "CTassets";
        File CTassets = new File(ctx.getFilesDir(), CTASSETS);
        if (CTassets.exists()) {
            deleteDir(CTassets);
        }
    }

    public static boolean initSdk(Context ctx, String cid, String mcc, String voipPkgName) {
        Log.e("DalteDexSDKUtils", "initSDK");
        boolean initSuccess = true;

        if (isRemoteProcess(ctx)) {
            Log.e("robin", "don't init sdk on remote process!!");
            return true;
        } else {
            initSuccess = initSdkWithDataPath(ctx, sdkDataPath, cid, mcc, voipPkgName);
        }

        return initSuccess;
    }

    /**
     * Returns at once. callback must be non-null, and onResult always runs on the main thread
     * whatever thread called this.
     */
    public static void copySDKAsynchronize(final Context ctx, final StateCallback callback) {
        Log.e("DalteDexSDKUtils", "copySDKAsynchronize");

        if (isRemoteProcess(ctx)) {
            Log.e("robin", "don't init sdk on remote process!!");
            return;
        }

        // The handler is bound to the main looper, not the caller's looper, so it can be created
        // from a thread without one.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                callback.onResult(msg.what);
            }
        };

        new Thread() {
            public void run() {
                boolean result = copySDK(ctx);
                handler.sendEmptyMessage(result ? STATE_OK : STATE_FAILED);
            }
        }.start();
    }

    /**
     * Reads until read returns 0 or -1, then flushes. Both streams stay open for the caller to
     * close.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        for (int len = is.read(buf); len > 0; len = is.read(buf)) {
            os.write(buf, 0, len);
        }
        os.flush();
    }

    /**
     * Copies the asset at relative path old to dstDir/old and returns false on any IOException.
     * Both streams are closed in finally, and close errors are only printed.
     */
    private static boolean copyAssetFile(AssetManager manager, String old, String dstDir) {
        FileOutputStream os = null;
        InputStream is = null;
        boolean ret = true;
        try {
            is = manager.open(old);
            // A listing may name files below sub-folders too (Robolectric's asset manager lists
            // "base/system_config" under "CTassets"), so the file's folder is made first.
            new File(dstDir + File.separator + old).getParentFile().mkdirs();
            os = new FileOutputStream(dstDir + File.separator + old);
            copyStream(is, os);
        } catch (IOException e) {
            ret = false;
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
        return ret;
    }

    /**
     * Copies recursively and stops at the first child that fails. A child is treated as a file if
     * manager.open succeeds and as a folder if it throws. Example: CTassets lists a.dat and sub.
     * Opening CTassets/a.dat works, so it goes to filesDir/CTassets/a.dat; opening CTassets/sub
     * throws, so this method recurses into it. An empty listing returns false, so an empty asset
     * folder fails the whole copy.
     */
    private static boolean copyAssetDir(AssetManager manager, String old, String dstDir) {
        try {
            String[] fileList = manager.list(old);
            if (fileList.length == 0) {
                return false;
            } else {
                boolean ret = true;
                // old already carries the CTassets prefix, so the target mirrors the asset path
                // under dstDir.
                File targetDir = new File(dstDir + File.separator + old);
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                for (String item : fileList) {
                    Log.d("CooTekSDKUtils123", item);
                    String newSrc = old + File.separator + item;
                    try {
                        // 测试此子资产是目录还是文件
                        InputStream manags = manager.open(newSrc);
                        manags.close();
                        // 文件
                        if (!copyAssetFile(manager, newSrc, dstDir)) {
                            ret = false;
                            break;
                        }
                    } catch (Exception e) {
                        // 如果捕捉到异常则是目录
                        if (!copyAssetDir(manager, newSrc, dstDir)) {
                            ret = false;
                            break;
                        }
                    }
                }
                return ret;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes depth-first, children before parent, because File.delete cannot remove a non-empty
     * directory. Delete results are ignored.
     */
    private static void deleteDir(File dir) {
        if (dir == null) {
            Log.e("DalteDexSDKUtils", "deleteDir failed! dir is null");
            return;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File file : children) {
                    deleteDir(file);
                }
            }
        }
        dir.delete();
    }

    /**
     * Walks the tree and returns false at the first zero-length file. A null listing (missing path
     * or not a directory) is logged but counts as success, and empty directories also pass.
     */
    private static boolean checkFileLengths(String dir) {
        File[] files = new File(dir).listFiles();
        Boolean isSuccess = true;

        if (files == null) {
            Log.e("DalteDexSDKUtils", "files is null !");
        } else {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isFile()) {
                    if (file.length() == 0) {
                        isSuccess = false;
                        Log.e("DalteDexSDKUtils", "file: " + file.getName() + " length is 0");
                        break;
                    }
                } else if (file.isDirectory()) {
                    isSuccess = checkFileLengths(file.getPath());
                    if (!isSuccess) {
                        break;
                    }
                }
            }
        }

        return isSuccess;
    }

    /**
     * Null before initSdk and after deinitSdk.
     */
    public static DalteDexPhoneService getPhoneService() {
        return phoneService;
    }

    /**
     * initialize runs only while phoneService is null, so repeated calls reuse the first service
     * and ignore new arguments. The VoIP package is set before initialize. Because a null service
     * throws IllegalArgumentException, the method either returns true or throws.
     */
    public static boolean initSdkWithDataPath(Context ctx, String datapath, String cid, String mcc, String voipPkgName) {
        Log.e("DalteDexYPUtils", "initSDK");
        long start = System.currentTimeMillis();

        if (phoneService == null) {
            DalteDexPhoneService.setVoipPkgName(voipPkgName);
            phoneService = DalteDexPhoneService.initialize(ctx, datapath, cid, mcc);
        }

        long end = System.currentTimeMillis();
        Log.e("time", "init time: " + (end - start));

        if (phoneService == null) {
            Log.e("robin", "sdk is null");
            throw new IllegalArgumentException("sdk is null");
        }

        return true;
    }

    /**
     * Does nothing when no service exists. After this, a later initSdk creates a new service.
     */
    public static void deinitSdk() {
        Log.e("DalteDexYPUtils", "deinitSDK");
        if (phoneService != null) {
            phoneService.deinitialize();
            phoneService = null;
        }
    }
}
