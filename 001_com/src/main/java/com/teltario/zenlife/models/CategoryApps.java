/*
 * Groups apps and web apps under one category; both lists start empty, not null.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class CategoryApps {
    public String category;
    public ArrayList<App> apps=new ArrayList<App>();
    public ArrayList<App> webapps=new ArrayList<App>();
    public boolean showAll;
}
