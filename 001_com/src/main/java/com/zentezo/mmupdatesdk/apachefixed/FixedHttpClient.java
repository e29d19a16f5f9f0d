package com.zentezo.mmupdatesdk.apachefixed;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ClientConnectionManagerFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SchemeRegistryFactory;

/**
 * DefaultHttpClient that builds its connection manager, on first use, from the factory object
 * set in its params under "http.connection-manager.factory-object". Without one it keeps
 * DefaultHttpClient's own single-connection manager.
 */
@SuppressWarnings("deprecation")
public class FixedHttpClient extends DefaultHttpClient {

	public static final String CONNECTION_MANAGER_FACTORY = "http.connection-manager.factory-object";

	@Override
	protected ClientConnectionManager createClientConnectionManager() {
		Object factory = getParams().getParameter(CONNECTION_MANAGER_FACTORY);
		if (factory instanceof ClientConnectionManagerFactory) {
			return ((ClientConnectionManagerFactory) factory).newInstance(getParams(),
					SchemeRegistryFactory.createDefault());
		}
		return super.createClientConnectionManager();
	}
}
