/*
 * Runs all of ZLFlowService's logic under its own service name, reporting ZLFlowSingleProvider as
 * its provider.
 */
package com.teltario.zenlife.appwidget;

public class ZLFlowSingleService extends ZLFlowService {

	public ZLFlowSingleService() {
		super("ZLFlowSingleService");
	}

    private Class<?> providerClass = ZLFlowSingleProvider.class;
    @Override
    protected Class<?> getProviderClass() {
        return providerClass;
    }
}
