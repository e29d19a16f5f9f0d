package com.teltario.zenlife.appwidget;

/**
 * Provider for the apps and games grid widget; updates run through ZLAppService.
 */
public class ZLAppProvider extends BaseProvider {
    @Override
    protected Class getServiceClass() {
        return serviceClass;
    }

    private Class serviceClass = ZLAppService.class;
}
