/*
 * SAX handler that builds an XmlElement tree. startElement creates a node, attaches it to the
 * element on top of elementStack and pushes it; endElement pops it; characters adds text child
 * nodes to current. The first element replaces the placeholder root made in startDocument.
 * startDocument has to run first because it creates the stack, and getRoot is read after parsing,
 * before XmlParser links parents and siblings.
 */
package com.zentezo.mmupdatesdk.util.xml;

import java.io.StringReader;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlHandler extends DefaultHandler {

    /**
     * Holds a placeholder until the first start tag replaces it, and stays that placeholder if no
     * element arrives.
     */
    private XmlElement root = null;
    private XmlElement current = null;
    /**
     * Open elements from the outermost down; the last entry is the parent of the next start tag.
     */
    Vector<Object> elementStack = null;

    @Override
    public void startDocument() throws SAXException {

        root = new XmlElement();
        elementStack = new Vector<Object>();
    }

    public XmlElement getRoot() {

        return root;
    }

    /**
     * 不加载外部实体
     */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        // Any entity the parser resolves through this handler expands to no content.
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {

        current = new XmlElement();
        // The qualified name becomes the tag, so a prefix such as ns:item stays part of the name.
        current.setTagName(qName);

        int attrCount = attributes.getLength();
        if (attrCount > 0) {
            current.setAttributeCount(attrCount);
            for (int i = 0; i < attrCount; i++) {
                current.setAttributeName(i, attributes.getQName(i));
                current.setAttributeValue(i, attributes.getValue(i));
            }
        }

        int size = elementStack.size();
        if (size > 0) {
            XmlElement lastElement = (XmlElement) elementStack.elementAt(size - 1);
            lastElement.addChild(current);

        } else {
            // In a well-formed document only the first element gets here, because the stack stays
            // non-empty until the root's end tag.
            root = current;
        }

        elementStack.add(current);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {

        int size = elementStack.size();
        if (size > 0) {
            elementStack.removeElementAt(size - 1);
        }

        // The parent is current again, so text after a child's end tag is added to the parent.
        current = elementStack.isEmpty() ? null : (XmlElement) elementStack.lastElement();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

        String content = new String(ch, start, length);
        String trimcontent = content.trim();
        // Whitespace-only chunks are skipped. The first chunk of a text run is stored trimmed and
        // later chunks are appended untrimmed, so the chunks "  ab" and "c " give "abc ".
        if (current != null && trimcontent != null && trimcontent.length() > 0) {
            // The last child is a text node only if an earlier chunk created it, because a nested
            // start tag moves current to the child. SAX may split one text run across several
            // calls.
            XmlElement lastElement = current.getChild(current.getChildren().size() - 1);
            // With no children, getChild(-1) returns null, which starts a new text node.
            if (lastElement == null || !"".equals(lastElement.getTagName())) {
                XmlElement textElement = new XmlElement();
                textElement.setTagName("");
                textElement.setContent(trimcontent);
                current.addChild(textElement);
            } else {
                XmlElement textElement = lastElement;
                String newstr = textElement.getContent()+content;
                textElement.setContent(newstr);
            }
        }
    }
}
