package will.common.download.constants;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

/**
 * Where downloads are stored (one folder a kind under the app's folder on external storage),
 * and how sizes and prices are shown.
 */
public class DownloadDirectory {

    private static final String ROOT = "zenlife";

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardWritable() {
        File root = Environment.getExternalStorageDirectory();
        return root != null && root.canWrite();
    }

    /** The app's download root, ending with "/". */
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public static String getDirectory() {
        return getPath();
    }

    /** The folder for one kind of download ("app", "theme", "music" ...), made when missing. */
    public static String getDownloadDirectory(String type) {
        File dir = new File(getPath(), type == null || type.length() == 0 ? "other" : type);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static long getAvailableStorage() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Bytes as B, K, M or G with one decimal. */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fK", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fM", size / 1024.0 / 1024.0);
        return String.format(Locale.US, "%.1fG", size / 1024.0 / 1024.0 / 1024.0);
    }

    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    /** A price in zen coins. */
    public static String formatZenPrice(long price) {
        return String.valueOf(price);
    }

    public static String formatZenAmount(long price) {
        return formatZenPrice(price);
    }

    public static String formatZenCost(long price) {
        return formatZenPrice(price);
    }
}
