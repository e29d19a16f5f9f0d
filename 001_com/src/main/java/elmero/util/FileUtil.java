package elmero.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Copies the whole stream into the file, replacing it. The stream is left open for the
     * caller; false when writing fails.
     */
    public static boolean copyStream(InputStream in, File dest) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtil2.error(TAG, "copyStream to " + dest + " fail, reason=" + e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A native library the app can load: a file named lib&lt;name&gt;.so.
     */
    public static boolean isSupportedLib(File file) {
        String name = file.getName();
        return name.startsWith("lib") && name.endsWith(".so") && name.length() > "lib.so".length();
    }
}
