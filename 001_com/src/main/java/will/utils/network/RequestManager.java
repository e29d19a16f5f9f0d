/*
 * Holds one lazily created Volley request queue for the app and enqueues requests under a tag so
 * groups can be cancelled together. setContext must be called before the first request, because
 * the queue is built from that context's application context on first use.
 */
package will.utils.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private static RequestManager instance;
    private Context context;
    private RequestQueue requestQueue;
    private final String defaultTag = "Volley";

    public RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Using the application context keeps the long-lived queue from referencing an
            // activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addRequest(Request<T> req, String tag) {
        // An empty or null String tag falls back to defaultTag, so untagged requests can be
        // cancelled with cancelAll("Volley").
        req.setTag(TextUtils.isEmpty(tag) ? defaultTag : tag);
        WidgetConstants.prepare();
        getRequestQueue().add(req);
    }

    public <T> void addRequest(Request<T> req, Object tag) {
        // This overload only replaces null; a String argument selects the String overload above
        // instead.
        req.setTag(tag == null ? defaultTag : tag);
        WidgetConstants.prepare();
        getRequestQueue().add(req);
    }

    public <T> void addRequest(Request<T> req) {
        req.setTag(defaultTag);
        WidgetConstants.prepare();
        getRequestQueue().add(req);
    }

    public <T> void addRequest(Request<T> req, Object tag, int maxRetries) {
        req.setTag(tag == null ? defaultTag : tag);
        // Sets a 20000 ms first timeout and maxRetries extra attempts. With a multiplier of 1.0,
        // Volley adds the current timeout on each retry, so the timeouts go 20000, 40000, 80000
        // ms.
        DefaultRetryPolicy retry = new DefaultRetryPolicy(20000, maxRetries, 1.0f);
        req.setRetryPolicy(retry);
        WidgetConstants.prepare();
        getRequestQueue().add(req);
    }

    public void cancelAll(Object tag) {
        // Does nothing before any request has been added, since the queue does not exist yet.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
