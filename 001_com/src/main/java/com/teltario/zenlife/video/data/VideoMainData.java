/*
 * Pairs a numeric result code with its VideoMainDataMsg payload.
 */
package com.teltario.zenlife.video.data;

public class VideoMainData {
    public VideoMainDataMsg msg;
    public int code;
}
