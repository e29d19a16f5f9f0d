/*
 * One image entry: type, size and address, all kept as strings.
 */
package com.teltario.zenlife.appcenter.model.folder;

public class icon {
    public String type;
    public String size;
    public String url;
}
