package will.utils.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * Volley adapter for JSON requests that will be parsed into Java objects by Gson.
 */
public class GsonRequest<T> extends Request<T> {
    private final Gson gson;
    private final Class<T> objectClass;
    private final Response.Listener<T> listener;

    /**
     * Make a request and return a parsed object from JSON.
     * @param url URL of the request to make
     * @param objectClass Relevant class object, for Gson's reflection
     */
    public GsonRequest(int method, String url, Class<T> objectClass,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.objectClass = objectClass;
        this.listener = listener;
        gson = new Gson();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header. It falls back to UTF-8, the JSON
            // default, when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Cache headers are parsed so Volley's cache can store and reuse the response.
            return Response.success(gson.fromJson(json, objectClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both decoding and JSON failures become a ParseError and go to the errorListener
            // rather than the listener.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread by default, so the listener may touch views.
        listener.onResponse(response);
    }
}
