/*
 * Serializable holder for a single wallpaper id string, with a plain getter and setter and no
 * validation.
 */
package com.teltario.zenlife.models.wallpaper;

import java.io.Serializable;

public class Data implements Serializable {

    private String wallpaperId;

    public String getWallpaperId() {
        return wallpaperId;
    }

    public void setWallpaperId(String wallpaperId) {
        this.wallpaperId = wallpaperId;
    }
}
