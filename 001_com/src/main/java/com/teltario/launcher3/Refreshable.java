/*
 * Declares a single no-argument refresh callback for implementers to define.
 */
package com.teltario.launcher3;

public interface Refreshable {
    public void refresh();
}
