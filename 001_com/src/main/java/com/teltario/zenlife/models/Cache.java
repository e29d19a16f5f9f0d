/*
 * Holds a cached content string with its key, two ids and a long time.
 */
package com.teltario.zenlife.models;

public class Cache {
    public String id;
    public String key;
    public String content;
    public long time;
    public String contentId;
}
