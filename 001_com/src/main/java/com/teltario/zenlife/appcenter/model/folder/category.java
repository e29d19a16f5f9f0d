/*
 * One category as a key and name pair with public fields.
 */
package com.teltario.zenlife.appcenter.model.folder;

public class category {
    public String key;
    public String name;
}
