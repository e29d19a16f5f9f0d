/*
 * A flow widget provider variant whose service class is ZLFlowSingleService.
 */
package com.teltario.zenlife.appwidget;

public class ZLFlowSingleProvider extends ZLFlowProvider {
    @Override
    protected Class getServiceClass() {
        return serviceClass;
    }

    private Class serviceClass = ZLFlowSingleService.class;
}
