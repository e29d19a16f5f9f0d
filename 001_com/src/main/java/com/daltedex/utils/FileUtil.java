package com.daltedex.utils;

import com.daltedex.utils.debug.TLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the SDK: copying files and directory trees, deleting trees and reading text.
 */
public final class FileUtil {

    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    /** Copies a stream to the end; neither stream is closed. */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        out.flush();
    }

    /** Copies one file, replacing the target; false when the source is missing or on an IO error. */
    public static boolean copyFile(File from, File to) {
        if (from == null || !from.isFile()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            copyFile(in, out);
            return true;
        } catch (IOException e) {
            TLog.e(TAG, "copyFile: " + e.getMessage());
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /** Copies the tree under fromDir into toDir (created when missing), replacing files of the same name. */
    public static boolean copyFileDir(String fromDir, String toDir) {
        if (fromDir == null || toDir == null) {
            return false;
        }
        File from = new File(fromDir);
        File[] children = from.listFiles();
        if (children == null) {
            return false;
        }
        File to = new File(toDir);
        if (!to.exists() && !to.mkdirs()) {
            return false;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            boolean ok = child.isDirectory()
                    ? copyFileDir(child.getAbsolutePath(), target.getAbsolutePath())
                    : copyFile(child, target);
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** Deletes a file or a whole tree. */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /**
     * Reads a stream as UTF-8 text and closes it. The encode flag marks a file that the SDK may
     * store encoded; no decoding is done here, the content is taken as it is.
     */
    public static String readFromStream(InputStream in, boolean encode) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyFile(in, out);
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            close(in);
        }
    }

    /** Reads dir/name as text; null when it is missing or unreadable. */
    public static String readFromFile(String dir, String name, boolean encode) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        try {
            return readFromStream(new FileInputStream(file), encode);
        } catch (IOException e) {
            TLog.e(TAG, "readFromFile: " + e.getMessage());
            return null;
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
