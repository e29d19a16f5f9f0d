/*
 * Holds two string arrays of screenshot addresses. The accessors are named getNormals/setNormals
 * and getSmalls/setSmalls, while the fields are normal and small.
 */
package com.teltario.zenlife.appcenter.model;

public class Screenshots {
    private String[] normal;
    private String[] small;

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getNormals() {
        return normal;
    }

    public void setNormals(String[] normals) {
        this.normal = normals;
    }

    public String[] getSmalls() {
        return small;
    }

    public void setSmalls(String[] smalls) {
        this.small = smalls;
    }
}
