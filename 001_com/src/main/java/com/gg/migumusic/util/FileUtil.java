package com.gg.migumusic.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Locale;

public class FileUtil {

    public static boolean fileExist(String path) {
        return new File(path).exists();
    }

    /**
     * 字节数转为可读的大小，如 1536 -> "1.50K"，3145728 -> "3.00M"
     */
    public static String LongToSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fK", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fM", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fG", size / (1024.0 * 1024 * 1024));
    }

    /**
     * 删除目录下的文件（不删除目录本身）；目录不存在时什么也不做
     */
    public static void deleteFilesByDirectory(String dir) {
        if (dir == null) {
            return;
        }
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 把图片以PNG保存到path
     */
    public static void saveMyBitmap(String path, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e("saveMyBitmap", e);
        } finally {
            close(out);
        }
    }

    /**
     * 把文本写入 dir/fileName（UTF-8），目录不存在时先创建
     */
    public static void writObjectIntoSDcard2(Context context, String dir, String fileName, String content) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(new File(folder, fileName)), "UTF-8");
            writer.write(content == null ? "" : content);
            writer.flush();
        } catch (IOException e) {
            LogUtil.e("writObjectIntoSDcard2", e);
        } finally {
            close(writer);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                LogUtil.e("FileUtil", e);
            }
        }
    }
}
