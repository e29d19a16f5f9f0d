package com.zentezo.mmupdatesdk.sdk;

import android.content.Context;
import android.net.Proxy;
import android.text.TextUtils;

import com.zentezo.mmupdatesdk.urlloader.HttpHeadMaker;

import org.apache.http.HttpHost;
import org.apache.http.client.methods.HttpRequestBase;

import elmero.util.NetworkManager;

/**
 * Asks for gzip replies, and goes through the APN's proxy on a WAP connection.
 */
public class DefaultHttpHeadMaker implements HttpHeadMaker {

	private final Context context;

	public DefaultHttpHeadMaker(Context context) {
		this.context = context;
	}

	@Override
	public void addHeaders(HttpRequestBase request, boolean acceptGzip) {
		if (acceptGzip) {
			request.setHeader("Accept-Encoding", "gzip");
		}
	}

	/**
	 * On a WAP APN the gateway the system names for it; otherwise (and without one) null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public HttpHost getProxy(String url) {
		if (context == null || !NetworkManager.isWapApn(NetworkManager.getActiveNetworkInfo(context))) {
			return null;
		}
		String host = Proxy.getDefaultHost();
		int port = Proxy.getDefaultPort();
		return TextUtils.isEmpty(host) || port <= 0 ? null : new HttpHost(host, port);
	}
}
