/*
 * Builds the path of a migumusic folder under external storage, or null when storage is not
 * mounted; the folder is not created here.
 */
package com.gg.migumusic.download;

import android.os.Environment;

import java.io.File;

public class DownloadDir {


    public static String getDownloadDir()
    {
        String savepath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String filepath = Environment.getExternalStorageDirectory()
                    + File.separator + "migumusic";
            savepath = filepath;

        } else {
            savepath = null;
        }
        return savepath;
    }
}
