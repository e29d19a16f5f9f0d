package com.teltario.zenlife.video.data;

/**
 * Holds a numeric ID and a name, both public fields.
 */
public class VideoBaseData {

    public VideoBaseData(){}

    public int ID;
    public String name;

}
