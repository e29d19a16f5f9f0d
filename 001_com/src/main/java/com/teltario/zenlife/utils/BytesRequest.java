/*
 * A Volley request that hands the raw response body to a listener as a byte array.
 * parseNetworkResponse accepts only HTTP 200, and deliverResponse passes the bytes on through
 * deliverBytes.
 */
package com.teltario.zenlife.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.net.HttpURLConnection;

public class BytesRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;

    @Override
    protected void deliverResponse(byte[] response) {
        deliverBytes(response);
    }

    public BytesRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errlistener) {
        super(method, url, errlistener);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        if (response == null) {
            return null;
        }

        // A null response or any status other than 200 yields null instead of a Response. Success
        // passes a null cache entry, so Volley does not cache the bytes.
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            byte[] bytes = response.data;
            return Response.success(bytes, null);
        } else {
            return null;
        }
    }

    protected void deliverBytes(byte[] response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

}
