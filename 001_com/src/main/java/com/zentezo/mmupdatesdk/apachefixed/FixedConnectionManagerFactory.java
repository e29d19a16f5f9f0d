package com.zentezo.mmupdatesdk.apachefixed;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ClientConnectionManagerFactory;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

/**
 * Makes the pooled, thread-safe connection manager UrlLoader's threads share, sized by the
 * ConnManagerParams limits in the client's params.
 */
@SuppressWarnings("deprecation")
public class FixedConnectionManagerFactory implements ClientConnectionManagerFactory {

	@Override
	public ClientConnectionManager newInstance(HttpParams params, SchemeRegistry schemeRegistry) {
		return new ThreadSafeClientConnManager(params, schemeRegistry);
	}
}
