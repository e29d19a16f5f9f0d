/*
 * Holds an album's subscription flag and order number. toString serializes the object to JSON with
 * a new Gson on each call.
 */
package com.teltario.zenlife.models;

import com.google.gson.Gson;

public class ZLAlbumSubStatus {

    public String albumId;
    public boolean subscribed;
    public int orderNo;

    @Override
    public String toString() {
        Gson gson = new Gson();
        String json = gson.toJson(this, ZLAlbumSubStatus.class);
        return json;
    }
    
    
    
}
