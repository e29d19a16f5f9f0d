package com.daltedex.eden;

/**
 * Why the app activates: a new install or an upgrade.
 */
public enum ActivateType {
    NEW("new"),
    UPGRADE("upgrade");

    public final String value;

    ActivateType(String value) {
        this.value = value;
    }
}
