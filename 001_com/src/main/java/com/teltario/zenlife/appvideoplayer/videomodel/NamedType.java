/*
 * Holds a name string and a type string, both set in the constructor and changeable through
 * setters; neither value is checked.
 */
package com.teltario.zenlife.appvideoplayer.videomodel;

/**
 * A named type details.
 */

public class NamedType {
    private String name;
    private String type;

    public NamedType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
