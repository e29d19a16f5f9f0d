package com.teltario.zenlife.appwidget;

/**
 * Provider for the content flow card widget; updates run through ZLFlowService.
 */
public class ZLFlowProvider extends BaseProvider {
    @Override
    protected Class getServiceClass() {
        return serviceClass;
    }

    private Class serviceClass = ZLFlowService.class;
}
