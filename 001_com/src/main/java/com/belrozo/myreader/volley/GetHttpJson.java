package com.belrozo.myreader.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the app's GET requests; answers come back on the main thread as text.
 */
public class GetHttpJson {
	private static GetHttpJson instance;
	private final RequestQueue requestQueue;

	private GetHttpJson(Context context) {
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	/**
	 * The queue is made on the first call with that call's application context.
	 */
	public static synchronized GetHttpJson getInstance(Context context) {
		if (instance == null) {
			instance = new GetHttpJson(context);
		}
		return instance;
	}

	public void getStringGETJsonData(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		requestQueue.add(new StringRequest(Request.Method.GET, url, listener, errorListener));
	}
}
