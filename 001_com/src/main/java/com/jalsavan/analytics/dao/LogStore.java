package com.jalsavan.analytics.dao;

import android.content.Context;

import com.jalsavan.analytics.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The agent's cache file, hmt_agent_cached_ followed by the package name in the app's files
 * directory. It holds one JSON object in the shape BufferJsonWriter writes.
 */
public class LogStore {

    public static File cacheFile(Context context) {
        return new File(context.getFilesDir() + "/hmt_agent_cached_" + context.getPackageName());
    }

    /**
     * Writes the records whose upload failed, replacing the file, so the next upload sends them.
     */
    public static void save(Context context, JSONObject log) {
        try {
            FileOutputStream out = new FileOutputStream(cacheFile(context));
            out.write(log.toString().getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            Logger.log("LogStore", "save failed: " + e);
        }
    }

    /**
     * @return the cached JSON text, or null when there is no cache file
     */
    public static String load(Context context) {
        File file = cacheFile(context);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            Logger.log("LogStore", "load failed: " + e);
            return null;
        }
    }
}
