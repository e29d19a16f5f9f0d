/*
 * Describes a life-service app. It is Serializable with a fixed serialVersionUID of -1, so stored
 * forms stay readable while the fields stay compatible.
 */
package com.teltario.zenlife.models;

import java.io.Serializable;

public class LifeApp implements Serializable{
    private static final long serialVersionUID = -1L;  
    public String id;
    public String name;
    public String provider;
    public String url;
    public int revision;
    public String category;
    public boolean isPartner;
    public String description;
    public String icon;
}
