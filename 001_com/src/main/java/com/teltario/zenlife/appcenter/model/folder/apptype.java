/*
 * One app group: a key, a display name and its list of app entries.
 */
package com.teltario.zenlife.appcenter.model.folder;

import java.util.List;

public class apptype {
    public String key;
    public String name;
    public List<app> apps;
}
