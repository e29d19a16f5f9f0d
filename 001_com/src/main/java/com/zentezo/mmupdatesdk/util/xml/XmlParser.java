/*
 * Parses XML text or a stream with the platform SAX parser into an XmlElement tree through
 * XmlHandler, then walks the tree to set each node's parent and sibling links. The String overload
 * encodes the text as UTF-8 and passes it to the stream overload. Parse errors are printed rather
 * than thrown, so callers get whatever tree was built before the error.
 */
package com.zentezo.mmupdatesdk.util.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XmlParser {

    /**
     * 解析xml字符串
     * 
     * @param xml 字符串
     */
    public static XmlElement parse(String xml) {
        InputStream inputstream = null;
        try {
            inputstream = new ByteArrayInputStream(xml.getBytes("UTF-8"));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        XmlElement rootelement = parse(inputstream);
        return rootelement;
    }

    /**
     * 解析xml
     * 
     * @param input 文件流
     */
    public static XmlElement parse(InputStream input) {
        XmlHandler handler = new XmlHandler();
        SAXParserFactory factory = SAXParserFactory.newInstance();

        try {
            SAXParser parser = factory.newSAXParser();
            // On a parse error the handler keeps the nodes built so far, and that partial tree is
            // linked and returned.
            parser.parse(input, handler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        XmlElement root = handler.getRoot();

        linkSiblings(root);
        return root;
    }

    /**
     * Recursive pre-order walk: each child's parent is set to the node above it, along with links
     * to its neighbours. The first child's prevSibling and the last child's nextSibling stay null,
     * and the top node's own parent is left unchanged.
     */
    private static void linkSiblings(XmlElement root) {
        int size = root.getChildren().size();
        for (int i = 0; i < size; i++) {

            XmlElement child = root.getChildren().elementAt(i);
            child.parent = root;
            if (i < size - 1) {
                child.nextSibling = root.getChildren().elementAt(i + 1);
            }

            if (i > 0) {
                child.prevSibling = root.getChildren().elementAt(i - 1);
            }
            linkSiblings(child);
        }
    }
}
