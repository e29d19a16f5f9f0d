/*
 * Plain holder for a theme file's name, path and last-modified time, all settable; the
 * modified-time comparator sorts on that time, newest first.
 */
package com.teltario.launcher3.theme.util;

public class ThemeFileInfo {
    private String name;
    private String path;
    private long lastModified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
