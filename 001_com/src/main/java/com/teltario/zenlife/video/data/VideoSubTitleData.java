/*
 * Adds a title string to the fields inherited from VideoBaseData.
 */
package com.teltario.zenlife.video.data;

public class VideoSubTitleData extends VideoBaseData{

    public String title;

    public VideoSubTitleData() {
        super();
    }
}
