package com.daltedex.utils;

import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks the zip archives that the SDK downloads (city data, web pages).
 */
public final class ZipCompressor {

    private ZipCompressor() {
    }

    /** Extracts every entry of zip into dir; false on an IO error or an entry leaving dir. */
    public static boolean extract(File zip, File dir) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zip);
            String root = dir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                InputStream in = zipFile.getInputStream(entry);
                OutputStream out = new FileOutputStream(target);
                try {
                    FileUtil.copyFile(in, out);
                } finally {
                    in.close();
                    out.close();
                }
            }
            return true;
        } catch (IOException e) {
            TLog.e("ZipCompressor", "extract: " + e.getMessage());
            return false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }
}
