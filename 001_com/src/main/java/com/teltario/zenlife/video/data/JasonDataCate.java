/*
 * Wraps a category response, holding a result code and its message body.
 */
package com.teltario.zenlife.video.data;

public class JasonDataCate {
    public int code;
    public JasonDataCateMsg msg;
}
