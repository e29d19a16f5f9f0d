package com.renrevik.xml;

/**
 * Thrown by XmlParser when XStream cannot read or write the XML.
 */
public class XmlParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public XmlParserException() {
		super();
	}
}
