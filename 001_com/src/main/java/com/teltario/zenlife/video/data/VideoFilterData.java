/*
 * Groups a named, numbered filter with its list of channel entries.
 */
package com.teltario.zenlife.video.data;

import java.util.ArrayList;

public class VideoFilterData {
    public String name;
    public int id;
    public ArrayList<VideoChanelData> list;
}
