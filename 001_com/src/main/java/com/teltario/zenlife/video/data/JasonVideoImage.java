package com.teltario.zenlife.video.data;

/**
 * 视频图片Json子数据包
 */
public class JasonVideoImage {
    /**
     * Gson fills these fields by name, so renaming one breaks parsing.
     */
    public int id;
    public int contId;
    public String name;
    public int ratio;
    public String url;
}
