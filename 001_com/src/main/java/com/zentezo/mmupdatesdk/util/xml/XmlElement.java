/*
 * Mutable XML tree node holding a tag name, parallel attribute name and value arrays, an ordered
 * child list and text content. Text is stored as child nodes whose tag name is the empty string,
 * and printTree, toXmlString and getText depend on that. XmlHandler builds these trees and
 * XmlParser fills in the parent and sibling links afterwards; fromBytes parses bytes back into a
 * tree through XmlParser. setAttributeCount must run before the single-index attribute setters,
 * and the search methods walk the children depth-first in document order.
 */
package com.zentezo.mmupdatesdk.util.xml;

import java.util.Vector;

/**
 * XML元素节点类.
 */
public class XmlElement {
	
	/**
	 * 父节点
	 */
	public XmlElement parent = null;
	
	public int depth = 0;
	
	/**
	 * 前一个兄弟节点
	 */
	public XmlElement prevSibling=null;
	
	public int order = 0;
	
	/**
	 * 后一个兄弟节点
	 */
	public XmlElement nextSibling=null;

	public int position;
	
	public int level=0;
	 
	/**
	 * 标签名
	 */
	private String tagName;
	
	/**
	 * 该元素的下层元素的Vector集合
	 */
	private Vector<XmlElement> children;
	
	/**
	 * 元素属性名，
	 * 如:<tag attr1="a" attr2="b"/>的属性名为attr1、attr2
	 */
	private String[] attrNames;

	/**
	 * 元素属性值，
	 * 如:<tag attr1="a" attr2="b"/>的属性值为2个值：a、b
	 */
	private String[] attrValues;

	/**
	 * 元素的文本内容内容
	 */
	private String content;

	/**
	 * 构造函数
	 */
	public XmlElement() {
		// children is created in both constructors and never reassigned, so it is never null; the
		// attribute arrays stay null until setAttributeCount runs.
		children = new Vector<XmlElement>();
	}

	/**
	 * 构造函数，以标签名初始化
	 * 
	 * @param tagName 标签名
	 */
	public XmlElement(String tagName) {
		// A null tagName leaves the field null, the same as the no-argument constructor.
		if (tagName != null) {
			this.tagName = tagName;
		}
		children = new Vector<XmlElement>();
	}
	
	/**
	 *  设置属性个数
	 */
	public void setAttributeCount(int size) {
		// Replaces both arrays with new arrays of equal length and discards any existing
		// attributes; the setters below only fill slots in these arrays.
		attrNames = new String[size];
		attrValues = new String[size];
	}

	/**
	 * 设置属性名
	 */
	public void setAttributeName(int index, String name) {
		
		// Out-of-range indices are ignored; calling this before setAttributeCount throws because
		// attrNames is still null.
		if (index >= 0 && index <= (attrNames.length-1)) {
			this.attrNames[index] = name;
		}
	}

	/**
	 * 设置属性值
	 */
	public void setAttributeValue(int index, String value) {
		if (index >= 0 && index < attrValues.length) {
			this.attrValues[index] = value;
		}
	}

	/**
	 * 返回属性名
	 */
	public String getAttributeName(int index) {
		String name;
		if (attrNames == null || index < 0 || index >= attrNames.length) {
			name = null;
		} else {
			name = attrNames[index];
		}

		return name;
	}

	/**
	 * 返回属性值
	 */
	public String getAttributeValue(int index) {
		String value;

		if (attrValues == null || index < 0 || index >= attrValues.length) {
			value = null;
		} else {
			value = attrValues[index];
		}

		return value;
	}

	/**
	 * 属性个数
	 */
	public int getAttributeCount() {
		// Uses the length of attrValues because both arrays are created and cleared together with
		// the same size.
		return (attrValues == null) ? 0 : attrValues.length;
	}
	
	  /**
     * 返回指定属性值
     * @param abName 属性名
     */
    public String getAttribute(String abName) {
       
        String s = null;
       
        if (abName != null && attrNames != null && attrValues != null) {
            for (int i = 0; i < attrNames.length; i++) {
                // The comparison ignores case, and the first matching name wins.
                if (attrNames[i].equalsIgnoreCase(abName)) {
                    s = attrValues[i];
                    break;
                }
            }
        }
        return s;
    }
    
    
    /**
     * 删除指定属性
     */
    public boolean removeAttribute(String abName) {
       
        boolean bRtn = false;
       
        if (abName != null && attrNames != null && attrValues != null) {
            for (int i = 0; i < attrNames.length; i++) {
                // Only the first matching name is removed; if no name matches, the method returns
                // false.
                if (attrNames[i].equalsIgnoreCase(abName)) {
                    if (attrNames.length == 1) {
                        // Removing the only attribute sets both arrays back to null, so
                        // getAttributeCount then returns 0.
                        attrNames = null;
                        attrValues = null;
                        bRtn = true;
                        break;
                    }
                    else {
                        String tmpName[];
                        String tmpValue[];
                        int length = attrNames.length-1;
                        tmpName = new String[length];
                        tmpValue = new String[length];
                        if (length != 0) {
                            int count = 0;
                            // count skips slot i: for names [a, b, c] and i = 1, j = 0 copies a,
                            // then count jumps to 2 so j = 1 copies c, giving [a, c].
                            for (int j = 0; j < tmpName.length; j++) {
                                if (j == i) {
                                    count++;
                                }
                                tmpName[j] = attrNames[count];
                                tmpValue[j] = attrValues[count];
                                count++;
                            }
                            attrNames = tmpName;
                            attrValues = tmpValue;       
                            bRtn = true;
                            break;
                        }
                        else {
                            attrNames = null;
                            attrValues = null;
                        }
                    }
                }
            }
        }
        return bRtn;
    }

	/**
	 * 返回子元素列表
	 */
	public Vector<XmlElement> getChildren() {
		// Returns the live list, so any change the caller makes also changes this element.
		return children;
	}

	/**
	 * 返回指定位置的子元素
	 */
	public XmlElement getChild(int i) {
		XmlElement element;
		if (i < 0 || i >= children.size()) {
			element = null;
		} else {
			element = children.elementAt(i);
		}
		return element;
	}
	
	   /**
     * 增加一个字元素
     */
    public boolean addChild(XmlElement el) {
        children.addElement(el);
        return true;
    }
    
    /**
     * 在指定的位置插入子元素
     */
    public boolean insertChild(XmlElement el, int index) {
    	// Vector.add throws ArrayIndexOutOfBoundsException for an index below 0 or above size; an
    	// index equal to size appends.
    	children.add(index, el);
        return true;
    }

    /**
     * 删除指定位置的子元素
     */
    public boolean removeChild(int index) {
        boolean bRtn = false;
        // Out-of-range indices return false instead of throwing.
        if (index >= 0 && index < children.size()) {
            children.removeElementAt(index);
            bRtn = true;
        }
        return bRtn;
    }

	/**
	 * 移除所有的元素节点
	 */
	public boolean removeAllChildren() {
		children.removeAllElements();
		return true;
	}

	/**
	 * 返回文本
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 设置文本值
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 标签名
	 */
	public String getTagName() {
		return tagName;
	}

	/**
	 * 设置标签名
	 */
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	   /**
     * 设置属性，如果当前元素已经有属性值了，则在所有属性后面追加
     * @param name  属性名
     * @param value 属性值
     */
    public void setAttributes(Vector<String> name, Vector<String> value) {
    	
    	//如果当前元素没有属性，则直接添加
    	if(this.attrNames==null){
    		// value needs at least as many entries as name, or elementAt throws.
    		setAttributeCount(name.size());
    		for(int i = 0; i < name.size(); i++) {
    			setAttributeName(i, name.elementAt(i));
    			setAttributeValue(i, value.elementAt(i));
    		}
    	}
    	//如果当前元素有属性，则先添加原来的属性，再将新的属性追加
    	else{
    		// The existing attributes are appended to the caller's own vectors, which are changed,
    		// so the new attributes come first: existing [x] plus new [a, b] gives [a, b, x].
    		for(int i = 0; i < attrNames.length; i++){
    			name.add(attrNames[i]);
    			value.add(attrValues[i]);
    		}
    		setAttributeCount(name.size());
    		for(int i = 0; i < name.size(); i++) {
    			setAttributeName(i, name.elementAt(i));
    			setAttributeValue(i, value.elementAt(i));
    		}
    	}
        
    }
	

	/**
	 * 打印元素树,采用递归，以缩进的方式显示
	 */
	public void printTree(int indent) {

		for (int i = 0; i < indent; i++) {
			System.out.print("    ");
		}
		
		// A text node prints only its content; an element prints its tag and attributes, then its
		// children one level deeper, four spaces per level.
		if( "".equals(tagName) && content !=null){
			System.out.println(content);
		}else{
			System.out.print("└──" + "<" + tagName + ">" + " ");
			if (attrNames != null) {
				for (int i = 0; i < attrNames.length; i++) {
					System.out.print(attrNames[i] + "=\"" + attrValues[i]
							+ "\", ");
				}
			}
			System.out.println("");

			if (children.size() > 0) {
				for (int i = 0; i < children.size(); i++) {
					XmlElement el = children.elementAt(i);
					el.printTree(indent + 1);
				}
			}
		}
		
	}

	/**
	 * 将内容转成xml文本
	 */
	public String toXmlString() {
		StringBuffer sbu = new StringBuffer();
		// A text node emits its content. An element with no children closes as "<tag />", and any
		// other element wraps its children's output, as in <a x="1" >t</a>. Names, values and
		// content are written as stored.
		if("".equals(tagName)){
			if(content != null){
				sbu.append(content);
			}
		}else{
			sbu.append("<" + tagName + " ");
			if (attrNames != null) {
				for (int i = 0; i < attrNames.length; i++) {
					sbu.append(attrNames[i] + "=\"" + attrValues[i] + "\" ");
				}
			}
			if (children.size() != 0) {
				sbu.append(">");
				for (int i = 0; i < children.size(); i++) {
					XmlElement elt = children.elementAt(i);
					sbu.append(elt.toXmlString());
				}
				sbu.append("</" + tagName + ">");
			} else {
				sbu.append("/>");
			}
		}
		return sbu.toString();
	}


	/**
	 * 将元素及其下面所有的数据节点放到字节数组
	 */
	public byte[] toBytes(){
		// Encodes with the platform default charset, and fromBytes decodes with the same default,
		// so the two match on one platform.
		String str = new String(toXmlString());
		return str.getBytes();
	}
	
	/**
	 * 字节数组初始化元素
	 */
	public static XmlElement fromBytes(byte[] byteArray){
		XmlElement element = new XmlElement();
		// XmlParser.parse(String) encodes the decoded string again as UTF-8 before parsing.
		String str = new String(byteArray);
		return XmlParser.parse(str);
	}

    /**
     * 判断该元素下面是否含有指定的元素
     */
    public boolean containsElement(XmlElement element) {
        boolean istrue = false;
        int size = children.size();
        for(int i=0;i<size;i++){
            XmlElement ele = children.elementAt(i);
            // XmlElement does not override equals, so this is an identity check; only descendants
            // are compared, depth-first, and never this element itself.
            if(ele.equals(element)){
                istrue = true;
                break;
            }
            int childrensize = ele.children.size();
            if(childrensize>0){
                if(ele.containsElement(element)){
                    istrue = true;
                    break;
                }
            }
        }
        return istrue;
    }
    
    /**
     * 找到该元素中的某个子元素
     * @param tag 子元素的标签名
     * @return XmlElement
     */
	public XmlElement findElement(String tag) {
		XmlElement ele = this;
		// Checks this element first, then searches the descendants in pre-order and returns the
		// first match ignoring case, or null if none matches; text nodes only match an empty tag.
		if(!getTagName().equalsIgnoreCase(tag)){
		int size = children.size();
		for (int i = 0; i < size; i++) {
			ele = children.elementAt(i);
			if(ele.getTagName().equalsIgnoreCase(tag)){
				return ele;
			}
			int childrensize = ele.children.size();
			if (childrensize > 0) {
				XmlElement isTag = ele.findElement(tag);
				if (isTag!=null) {
					ele = isTag;
					return ele;
				}
			}
		}
		return null;
		}
		return ele;
	}
	
    /**
     * 深度优先查找第一个与tags中某个标签名匹配的子元素，返回该标签在tags中的下标，找不到返回-1
     * @param tags 标签名列表
     * @return int
     */
	public int findTagIndex(String[] tags) {
		int index = -1;
		int size = children.size();
		for (int i = 0; i < size; i++) {
			XmlElement ele = children.elementAt(i);
			// Document order decides, not the order of tags: with tags [b, a] and children
			// <a/><b/>, a is found first and 1 is returned. This element's own tag is not checked.
			for(int j=0;j<tags.length;j++){
				if(ele.getTagName().equalsIgnoreCase(tags[j])){
					index = j;
					return index;
				}
			}
			int childrensize = ele.children.size();
			if (childrensize > 0) {
				int isTag = ele.findTagIndex(tags);
				if (isTag!=-1) {
					index = isTag;
					break;
				}
			}
		}
		return index;
	}


    /**
     * 获取元素的文本内容,
     * 如<a>a</a>的getText()为a
     * <b><a>a</a></b>的getText()为null
     * @return String
     */
    public String getText(){

        String s;
        try {
            // Only the first child counts: <a>x</a> gives x, but <a><c/>x</a> gives null because
            // child 0 is an element with no content.
            XmlElement bxml = getChild(0);
            if(bxml==null){
                s = null;
            }else{
                s = bxml.getContent();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            s = null;
        }
        return s;
    }
}
