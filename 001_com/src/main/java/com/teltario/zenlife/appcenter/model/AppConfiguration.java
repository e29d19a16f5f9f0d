/*
 * Name, value and comment strings for one configuration entry; it has no behaviour.
 */
package com.teltario.zenlife.appcenter.model;

public class AppConfiguration {
   public String name;
    public String value;
    public String comment;
}
