/*
 * A Volley request that sends an optional JSON body and parses the reply into a JSONObject. The
 * three constructors differ only in how the body is given: none, a JSONObject serialized with
 * toString, or a raw string. getHeaders and getBody both depend on whether requestBody is null,
 * and parseNetworkResponse builds the JSONObject that deliverResponse passes on through
 * deliverJson.
 */
package com.teltario.zenlife.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodyRequest extends Request<JSONObject> {

    private static final String ENCODING = "utf-8";

    private static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", ENCODING);
    private final Response.Listener<JSONObject> listener;
    /**
     * Null means no body, so getBody returns null and getHeaders adds no Content-Type. A string
     * body is sent as given, with no check that it is valid JSON.
     */
    private final String requestBody;

    @Override
    protected void deliverResponse(JSONObject response) {
        deliverJson(response);
    }

    public JsonBodyRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = null;
    }

    public JsonBodyRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = (jsonRequest == null) ? null : jsonRequest.toString();
    }

    public JsonBodyRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    /**
     * Calls the listener with no null check, so every constructor must be given a non-null
     * listener.
     */
    protected void deliverJson(JSONObject response) {
        this.listener.onResponse(response);
    }

    /**
     * Every body, whether it comes from a JSONObject or a plain string, is labeled
     * application/json with charset utf-8.
     */
    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE;
    }

    /**
     * Sends the content type header only when there is a body.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> header = new HashMap<>();
        if (requestBody != null) {
            header.put("Content-Type", getBodyContentType());
        }
        return header;
    }

    @Override
    public byte[] getBody() {
        try {
            return (requestBody == null) ? null : requestBody.getBytes(ENCODING);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, ENCODING);
            return null;
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response Content-Type. It falls back to UTF-8, the JSON
            // default, when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, ENCODING));
            // The response's cache headers are attached. Any text that is not a JSON object, such
            // as an array or an empty body, becomes a ParseError for the error listener.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

}
