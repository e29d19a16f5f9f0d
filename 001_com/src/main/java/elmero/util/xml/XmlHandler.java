package elmero.util.xml;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is used to describe the parsing strategy.
 * 
 * 
 */
public class XmlHandler extends DefaultHandler {

    /**
     * startDocument sets an empty placeholder here and the first element replaces it. A document
     * with no elements therefore leaves an empty node.
     */
    private XmlNode root = null; 
    private XmlNode current = null;
    /**
     * Whitespace seen after the last text stored for current, kept until more text follows.
     */
    private String pendingSpace = "";
    /**
     * Open elements, innermost last. The last one is the parent of the next element started.
     */
    Vector<Object> elementStack = null;
   
    /**
     * Receive notification of the beginning of a document.
     * 
     * @throws org.xml.sax.SAXException
     *             - Any SAX exception, possibly wrapping another exception.
     */
    @Override
    public void startDocument() throws SAXException {
        root = new XmlNode();
        elementStack = new Vector<Object>();
    }

    public XmlNode getRoot() {
        return root;
    }   
    
    /**
     * Receive notification of the start of an element.
     * 
     * @param uri
     *            - The Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param localName
     *            - The local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param qName
     *            - The qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param attributes
     *            - The attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @exception org.xml.sax.SAXException
     *                - Any SAX exception, possibly wrapping another exception.
     * @see #endElement
     * @see org.xml.sax.Attributes
     */
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        current = new XmlNode();
        current.setTagName(qName);
        
        int attribNum = attributes.getLength();
        if (attribNum > 0) {
            current.initAttributes(attribNum);
            for (int i = 0; i < attribNum; i++) {
                current.setAttributeName(i, attributes.getQName(i));
                current.setAttributeValue(i, attributes.getValue(i));
            }
        }
        
        //　若vector大小为0，则为最外层父类
        int elementStackSize = elementStack.size();
        // An empty stack means this is the outermost element, which becomes the root.
        if (elementStackSize > 0){
        	//取出vector内最后一个节点，作为当前节点的父节点
        	int recvPos = elementStackSize-1;
        	XmlNode recvNode = (XmlNode) elementStack.elementAt(recvPos);
        	recvNode.addChild(current);
        } else {
        	root = current;
        }
        
        // Pushed after it is linked to its parent, so nested elements attach to it.
        elementStack.add(current);
    }
    
    /**
     * Receive notification of the end of an element.
     * 
     * @param uri
     *            - The Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param localName
     *            - The local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param qName
     *            - The qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @exception org.xml.sax.SAXException
     *                - Any SAX exception, possibly wrapping another exception.
     * @see #startElement
     */
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
    	
    	int elementStackSize = elementStack.size();
    	if (elementStackSize > 0){
    		elementStack.removeElementAt(elementStackSize-1);
    	}
    	
    	// The parent is current again, so text that follows a closing tag, as "x" in <a><b/>x</a>,
    	// is added to the parent after b.
    	current = elementStack.isEmpty() ? null : (XmlNode) elementStack.lastElement();
    }
    
    /**
     * Receive notification of character data.
     * 
     * @param ch
     *            - The characters from the XML document
     * @param start
     *            - The start position in the array.
     * @param length
     *            - The number of characters to read from the array.
     * @exception org.xml.sax.SAXException
     *                - Any SAX exception, possibly wrapping another exception.
     */
    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        String tempStr = new String(ch, start, length);
        String rawStr = tempStr;
        
        // Trimmed, so whitespace-only runs such as indentation are dropped.
        tempStr = tempStr.trim();
        
        //保存字符串，比如底层字符串
        if (current != null && tempStr != null && tempStr.length() > 0) {
            XmlNode lastNode = current.getChild(current.getChildren().size() - 1);
            //若当前节点的最后一个子节点不是文本节点，添加一个文本子节点
            if (lastNode == null || !"".equals(lastNode.getTagName())) {
                XmlNode stringNode = new XmlNode();
                stringNode.setTagName("");
                stringNode.setText(tempStr);
                current.addChild(stringNode);
                pendingSpace = rawStr.substring(rawStr.indexOf(tempStr) + tempStr.length());
            } else {
                //否则加到这个文本子节点的字符串上
                XmlNode stringNode = lastNode;
                // SAX may split one text run over several calls. The last child is a text node
                // only when an earlier chunk of this run added it. Chunks "ab " and "cd" join as
                // "ab cd".
                int textPos = rawStr.indexOf(tempStr);
                stringNode.setText(stringNode.getText() + pendingSpace
                        + rawStr.substring(0, textPos) + tempStr);
                pendingSpace = rawStr.substring(textPos + tempStr.length());
            }
            
        } else if (current != null && current.getChildren().size() > 0) {
            pendingSpace = pendingSpace + rawStr;
        }
    }
    
}
