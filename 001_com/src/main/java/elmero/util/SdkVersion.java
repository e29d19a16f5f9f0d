package elmero.util;

import android.os.Build;

public class SdkVersion {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
