/*
 * Stand-in for the WBXML decoding stream (org.wap.wbxml), which no registry serves: the SDK
 * wraps replies of type application/vnd.wap.wmlc in it to read them as text. This stand-in
 * decodes nothing; it hands the bytes on as they come.
 */
package org.wap.wbxml;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WbxmlInputStream extends FilterInputStream {

    public WbxmlInputStream(InputStream in) throws IOException {
        super(in);
    }
}
