package will.utils.network;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Readies the process for a request: the session cookies the servers set are kept for the
 * requests after it.
 */
public class WidgetConstants {

    public static synchronized void prepare() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }
}
