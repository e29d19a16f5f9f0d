/*
 * Builds a mutable tree of parsed XML. An element node has a tag name, parallel attribute arrays
 * and an ordered vector of children. A text node has the empty tag name "" and keeps its content
 * in text. Children are added, inserted and removed by position, and lookups search by tag name,
 * either among direct children or depth-first. The tree is written back as markup by toXml or
 * toXmlWithCData, as bytes in the default charset, or as an indented outline by appendIndented.
 */
package elmero.util.xml;

import java.io.StringReader;
import java.util.Vector;

/**
 * XML节点
 * 
 */
public class XmlNode {

	public XmlNode leftNode = null;
	public int leftIndex = 0;
	public XmlNode midNode = null;
	public int midIndex = 0;
	public XmlNode rightNode = null;
	public int rightIndex = 0;

	/**
	 * Stays null after the no-argument constructor until it is set, and the value "" marks a text
	 * node for the serializers.
	 */
	private String tagName;

	/**
	 * Index i of attributeNames and index i of attributeValues form one attribute. Both arrays are
	 * null until initAttributes runs, and both become null again when the last attribute is
	 * removed.
	 */
	private String[] attributeNames;

	private String[] attributeValues;

	private String text;

	/**
	 * getChildren returns this vector itself, so changes made through it change this node.
	 */
	private Vector children; // 子节点

	public int depth;

	public XmlNode() {
		children = new Vector();
	}

	/**
	 * A null tag leaves tagName null, and "" makes a text node, as addTextChild does.
	 */
	public XmlNode(String tag) {
		if (tag != null) {
			tagName = tag;
		}
		children = new Vector();
	}

	/**
	 * 根据参数多少生成相应大小的attributes
	 * @param num
	 */
	public void initAttributes(int num) {
		// Replaces both arrays with num empty slots and drops any earlier attributes. It must run
		// before setAttributeName and setAttributeValue, which write into these arrays.
		attributeNames = new String[num];
		attributeValues = new String[num];
	}

	/**
	 * 设置指定位置的attribute
	 * @param pos
	 * @param name
	 */
	public void setAttributeName(int pos, String name) {
		// A position outside 0 to length-1 is silently ignored.
		if (pos < 0 || pos > attributeNames.length - 1) {
			return;
		}
		attributeNames[pos] = name;
	}

	/**
	 * 设置指定位置的value
	 * @param pos
	 * @param value
	 */
	public void setAttributeValue(int pos, String value) {
		if (pos < 0 || pos >= attributeValues.length) {
			return;
		}
		attributeValues[pos] = value;
	}

	/**
	 * 取指定位置的attribute
	 * @param pos
	 * @return
	 */
	public String getAttributeName(int pos) {
		// Returns null when there are no attributes or pos is out of range.
		if (attributeNames != null && pos >= 0 && pos < attributeNames.length)
			return attributeNames[pos];
		return null;
	}

	/**
	 * 取指定位置的value
	 * @param pos
	 * @return
	 */
	public String getAttributeValue(int pos) {

		if (attributeValues != null && pos >= 0 && pos < attributeValues.length)
			return attributeValues[pos];
		return null;
	}

	/**
	 * 取attribute的个数
	 * @return
	 */
	public int getAttributeCount() {
		// Gives 0 before initAttributes and after the last attribute is removed.
		return attributeValues == null ? 0 : attributeValues.length;
	}

	/**
	 * 根据attribute的名称寻找它
	 * @param name
	 * @return
	 */
	public String getAttributeValueByName(String name) {

		if (name == null) {
			return null;
		}

		if (attributeNames == null) {
			return null;
		}

		if (attributeValues != null) {
			// The scan is linear and case-sensitive, and the first matching name wins. For
			// example, names {"href","id"} with "id" return attributeValues[1].
			for (int i = 0; i < attributeNames.length; i++) {
				if (attributeNames[i].equals(name))
					return attributeValues[i];
			}
		}

		return null;
	}

	/**
	 * 删除某一特定的属性
	 * 
	 * @param name
	 * @return
	 */
	public boolean removeAttribute(String name) {

		boolean result = false;

		if (name == null) {
			return result;
		}

		if (attributeNames == null) {
			return result;
		}

		if (attributeValues == null){
			return result;
		}

		for (int i = 0; i < attributeNames.length; i++) {

			if (attributeNames[i].equals(name)) {

				// Removing the only attribute nulls both arrays, so getAttributeCount is 0 again.
				if (attributeNames.length == 1) { // 只有一个
					attributeNames = null;
					attributeValues = null;
					return true;
				} else {
					// 多个的情况
					int num = attributeNames.length - 1;
					String[] tempName = new String[num];
					String[] tempValue = new String[num];

					if (num != 0) {
						// Copies every entry except index i: k walks the new arrays and j the old
						// ones, and j steps one further once k reaches i. For example, removing
						// "b" (i=1) from {a,b,c} copies "a" at k=0 and "c" from j=2 at k=1, giving
						// {a,c}. Only the first match is removed.
						for (int k = 0, j = 0;k < tempName.length;k++, j++) {

							if (k == i) {
								j++;
							}

							tempName[k] = attributeNames[j];
							tempValue[k] = attributeValues[j];
						}

						attributeNames = tempName;
						attributeValues = tempValue;
						return true;
					} else {
						attributeNames = null;
						attributeValues = null;
					}
				}
			}
		}

		// Stays false when no attribute has the name.
		return result;
	}

	/**
	 * 取子树
	 * 
	 * @return
	 */
	public Vector getChildren() {
		return children;
	}

	/**
	 * 取指定位置的子节点
	 */
	public XmlNode getChild(int pos) {

		// Gives null for any position out of range, including -1 on an empty list.
		if (pos >= 0 && pos < children.size())
			return (XmlNode) children.elementAt(pos);

		return null;
	}

	/**
	 * 添加一个节点到树中
	 */
	public boolean addChild(XmlNode child) {
		children.addElement(child);
		return true;
	}

	/**
	 * 在指定位置插入子节点
	 * @param child
	 * @param pos
	 */
	public boolean insertChild(XmlNode child, int pos) {
		boolean result = false;
		// Later children shift right. pos must be from 0 to size, otherwise Vector throws
		// ArrayIndexOutOfBoundsException.
		children.add(pos, child);
		result = true;
		return result;
	}

	/**
	 * 删除指定位置的子节点
	 */
	public boolean removeChild(int pos) {
		boolean b = false;

		// An out-of-range position leaves the list unchanged and returns false.
		if (pos >= 0 && pos < children.size()) {
			children.removeElementAt(pos);
			b = true;
		}

		return b;
	}

	/**
	 * 删除所有子节点
	 */
	public boolean removeAllChildren() {
		children.removeAllElements();
		return true;
	}

	/**
	 * 取节点的内容串
	 */
	public String getText() {
		return text;
	}

	/**
	 * 设置节点的内容串
	 */
	public void setText(String content) {
		text = content;
	}

	/**
	 * 取节点的名称
	 */
	public String getTagName() {
		return tagName;
	}

	/**
	 * 设置节点的名称
	 */
	public void setTagName(String tag) {
		tagName = tag;
	}

	/**
	 * Merges the given attributes with the already saved attributes of this
	 * node. The saved attributes are appended to the given vectors and the
	 * result replaces the attributes of this node.
	 * 
	 * @param tempAttributeNames
	 *            the attribute names to merge
	 * @param tempAttributeValues
	 *            the attribute values to merge
	 */
	public void mergeAttributes(Vector<String> tempAttributeNames,
			Vector<String> tempAttributeValues) {

		// Both vectors must have the same size. When attributes are already saved, they are
		// appended after the given ones, so the given attributes come first and the caller's
		// vectors are changed. For example, saved {id} and given {href} give {href,id}. A
		// duplicated name keeps both entries, and lookups then find the given one first.
		if (attributeNames == null) { // there are no saved attributes yet
			initAttributes(tempAttributeNames.size());

			for (int i = 0; i < tempAttributeNames.size(); i++) {
				setAttributeName(i, tempAttributeNames.elementAt(i));
				setAttributeValue(i, tempAttributeValues.elementAt(i));
			}
		} else { // there are saved attributes already
			for (int i = 0; i < attributeNames.length; i++) {
				tempAttributeNames.add(attributeNames[i]);
				tempAttributeValues.add(attributeValues[i]);
			}

			// init again
			initAttributes(tempAttributeNames.size());
			for (int i = 0; i < tempAttributeNames.size(); i++) {
				setAttributeName(i, tempAttributeNames.elementAt(i));
				setAttributeValue(i, tempAttributeValues.elementAt(i));
			}
		}
	}
	
	/**
     * 输出树结构
     * 
     */
    public void appendIndented(int depth, StringBuilder sb) {
        // A null builder writes nothing.
        if (sb != null) {
            // Adds four spaces per depth level.
            for (int i = 0; i < depth;i++) {
                sb.append("    ");
            }
            
            // A text node prints only its text, while "" with null text falls through and prints
            // as an element named "".
            if ("".equals(tagName) && text != null) {
                sb.append(text);
                sb.append("\n");
            } else {
            	// Each attribute follows the tag and ends with ", ", as in └──<a>href="x", .
            	sb.append("└──" + "<" +  tagName + ">");
                if (attributeNames != null) {
                    for (int i = 0; i < attributeNames.length;i++) {
                        sb.append(attributeNames[i] + "=\"" +  attributeValues[i] + "\", ");
                    }
                }
                sb.append("\n");
                
                if (children.size() > 0) {
                	for (int i = 0; i < children.size();i++) {
                		XmlNode node = (XmlNode)children.elementAt(i);
                		// Children print one level deeper, in order.
                		node.appendIndented(depth + 1, sb);
                	}
                }
            }
            
        }
    }

	/**
	 * Return the XML representation of this Node
	 * 
	 */
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		if ("".equals(tagName)) {
			if (text != null) {
				sb.append(text);
			}
		} else {
			sb.append("<" + tagName);
			// Each attribute ends with a space, so an element with attributes and no children
			// prints as <a href="x" />.
			if (attributeNames != null && attributeNames.length > 0) {
				sb.append(" ");
				for (int i = 0; i < attributeNames.length; i++) {
					sb.append(attributeNames[i] + "=\"" + attributeValues[i] + "\" ");
				}
			}
			
			// An element with no children closes itself as <br/>, and the text field of an element
			// node is never written.
			if (children.size() == 0) {
				sb.append("/>");
			} else {
				sb.append(">");
				for (int i = 0; i < children.size(); i++) {
					XmlNode node = (XmlNode)children.elementAt(i);
					sb.append(node.toXml());
				}
				sb.append("</" + tagName + ">");
			}
		}
		return sb.toString();
	}

	 /**
     * Return the XML representation of this Node, text wrapped in CDATA
     * 
     */
    public String toXmlWithCData() {
        StringBuffer sb = new StringBuffer();
        if ("".equals(tagName)) {
            if (text != null) {
                // Text nodes are wrapped in CDATA, and elements print as in toXml.
                sb.append("<![CDATA[" + text + "]]>");
            }
        } else {
            sb.append("<" + tagName);
            if (attributeNames != null && attributeNames.length > 0) {
                sb.append(" ");
                for (int i = 0; i < attributeNames.length; i++) {
                    sb.append(attributeNames[i] + "=\"" + attributeValues[i] + "\" ");
                }
            }
            
            if (children.size() == 0) {
                sb.append("/>");
            } else {
                sb.append(">");
                for (int i = 0; i < children.size(); i++) {
                    XmlNode node = (XmlNode)children.elementAt(i);
                    sb.append(node.toXmlWithCData());
                }
                sb.append("</" + tagName + ">");
            }
         }
        return sb.toString();
    }
	
	/**
	 * Get the byte representation of this Node
	 * 
	 * @return byte array that represents this Node
	 */
	public byte[] toBytes() {
		String s = toXml();
		// getBytes uses the platform default charset.
		byte[] out = new String(s).getBytes();
		return out;
	}
	
	
	/**
	 * Parse the data and get the Node instance from byte stream
	 * 
	 * @param data
	 *            is the binary data
	 * @return An XmlNode instance
	 */
	public static XmlNode fromBytes(byte[] data) {
		XmlNode node = new XmlNode();
		// Decodes with the default charset, the same one toBytes uses. The node returned by
		// WidgetConstants.parse replaces the fresh node.
		String s = new String(data);
		
		StringReader sr = new StringReader(s);
		node = WidgetConstants.parse(sr, node, -1);		
		
		return node;
	}
	
	
	/**
     *
     * 检查该节点是否还有子节点包含某个节点，递归
     * @param node 要检查的节点
     * @return true 该节点有子节点包含node  false 该节点不包含node 
     */
    public boolean containsNode(XmlNode node){
    	boolean result = false;
    	// Searches descendants depth-first, not this node itself. Matching uses equals, which
    	// XmlNode does not override, so it matches the same instance.
    	int count = children.size();
    	for(int i = 0 ; i < count ; i++){
    		XmlNode tempNode =(XmlNode) children.elementAt(i);
    		if(tempNode.equals(node)){
    			result = true;
    			break;
    		}else if(tempNode.children.size() > 0){
    		    if (tempNode.containsNode(node)) {
                   result = true;
                   break;  
    		    } 
    			
    		}
    	}
    	return result;
    }
    
    /**
     * 检查该节点是否还有子节点包含某个tag
     * @param Tags 要检查的tag
     * @return 找到的tag在Tags中的下标  -1 该节点不包含tag
     */
    public int indexOfAnyTag(String[] Tags){
    	// Walks descendants in preorder and returns an index into Tags, not a child position. For
    	// a child, the first matching entry in Tags wins, so with Tags {"a","form"} and a first
    	// child <form> the result is 1. Matching here is case-sensitive.
    	int count = children.size();
    	
    	for(int i = 0 ; i < count ; i++){
    		XmlNode tempNode =(XmlNode) children.elementAt(i);
    		for(int j = 0;j < Tags.length;j++) {
    			if(tempNode.getTagName().equals(Tags[j])){
    				return j;
    			}
    		}
    		if(tempNode.children.size() > 0){
    		    int index = tempNode.indexOfAnyTag(Tags);
    		    if (index != -1) {
    		        return index;
    		    }
    		}
    	}
    	return -1;
    }
    
    public XmlNode findByTagName(String searchTagName){
    	// Returns this node when its own tag matches, ignoring case. Otherwise it returns the
    	// first match in preorder among descendants, or null.
    	XmlNode result = this;
    	if( !this.getTagName().equalsIgnoreCase(searchTagName)){
    		result = null;
    		int count = children.size();
    		for(int i = 0 ; i < count ; i++){
    			XmlNode tempNode =(XmlNode) children.elementAt(i);
    			if(tempNode.getTagName().equalsIgnoreCase(searchTagName)){
    				result = tempNode;
    				break;
    			}else if(tempNode.children.size() > 0){
    			    // A subtree without a match gives null, so the loop goes on to the next child.
    			    result = tempNode.findByTagName(searchTagName);
    				if(result != null){
    					break;
    				}
    			} 
    		}
    	}
    	return result;
    }
    
    /**
     * Gives the first child's text, as "Hi" for <title>Hi</title>. The result is null with no
     * children or when the first child's text was never set.
     */
    public String getFirstChildText(){
    	String result = null;
    	
    	try {
			XmlNode tempNode = this.getChild(0);
			if(tempNode != null){
				result = tempNode.getText();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return result;
    }
    
    public String getChildTextByTagName(String tagName){
    	String result = null;
    	try {
			// The match can be this node itself, since findByTagName checks its own tag first.
			XmlNode tempNode = this.findByTagName(tagName);
			if(tempNode != null){
				result = tempNode.getFirstChildText();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	
    	return result;
    }

    /**
     * 根据tag name 获得子节点的列表
     *
     * @return 
     */
    public Vector<XmlNode> getChildrenByTagName(String tagName){
        // Checks direct children only, ignoring case and keeping child order. With no match, the
        // vector is empty.
        Vector<XmlNode> childNodes=new Vector<XmlNode>();
        int count = children.size();
		for(int i = 0 ; i < count ; i++){
			XmlNode tempNode =(XmlNode) children.elementAt(i);
			if(tempNode.getTagName().equalsIgnoreCase(tagName)){
				childNodes.add(tempNode);
			}
		}
		return childNodes;
    }
	
	/**
     * 根据tag name 获得子节点
     *
     * @return 
     */
    public XmlNode getChildByTagName(String tagName){
    	// Returns the first direct child whose tag matches, ignoring case, or null.
    	XmlNode childNode=null,temp;
        int count = children.size();
		for(int i = 0 ; i < count ; i++){
			temp =(XmlNode) children.elementAt(i);
			if(temp.getTagName().equalsIgnoreCase(tagName)){
				childNode=temp;
				break;
			}
		}
		return childNode;
    }
    
    /**
     * 添加一个纯文本子节点
     * @param text
     */
    public void addTextChild(String text) {
    	// Builds the same "" text-node shape as the parser, so the serializers write the text
    	// directly.
    	XmlNode xmlNode = new XmlNode("");
    	xmlNode.setText(text);
    	children.add(xmlNode);
    }
    
}
