package com.teltario.zenlife.utils;

import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.UUID;

/**
 * Volley POST that uploads one picture as multipart/form-data (JPEG); the answer is JSON.
 */
public class MultipartRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> listener;
    private final String boundary = "-----------------" + UUID.randomUUID();
    private final byte[] body;

    public MultipartRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                            Bitmap bitmap, String field, String fileName, String mimeType) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field
                + "\"; filename=\"" + fileName + "\"\r\nContent-Type: " + mimeType + "\r\n\r\n";
        out.write(head.getBytes(), 0, head.length());
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        String end = "\r\n--" + boundary + "--\r\n";
        out.write(end.getBytes(), 0, end.length());
        body = out.toByteArray();
    }

    /** The picture goes as the "image" part, "image.jpg". */
    public MultipartRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                            Bitmap bitmap) {
        this(url, listener, errorListener, bitmap, "image", "image.jpg", "image/jpeg");
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body;
    }

    /** The app's common signed headers, as its other requests send them. */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ApiUtils.buildHeaders();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
