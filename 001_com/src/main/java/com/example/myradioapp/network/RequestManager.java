/*
 * Wraps one Volley request queue in a lazily created singleton. Its one method queues a cached GET
 * string request for the URL returned by ServerSetting.url and reports to the given listeners.
 */
package com.example.myradioapp.network;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.teltario.ServerSetting;

public class RequestManager {
	private final Context context;
	private final RequestQueue requestQueue;
	private static RequestManager instance = null;

	private RequestManager(Context cxt) {
		context = cxt;
		requestQueue = Volley.newRequestQueue(cxt);
	}

	/**
	 * The first Activity passed becomes the queue's context for the life of the instance; later
	 * arguments are ignored.
	 */
	public static RequestManager getInstance(Activity main) {
		if (instance == null) {
			instance = new RequestManager(main);
		}
		return instance;
	}
	
	public void sendRequest(final String url, Response.Listener<String> listener, Response.ErrorListener errorlistener) {
		// method 0 is GET
		StringRequest stringrequest = new StringRequest(0, ServerSetting.url(url), listener, errorlistener);
		stringrequest.setShouldCache(Boolean.TRUE);
		requestQueue.add(stringrequest);
	}
}
