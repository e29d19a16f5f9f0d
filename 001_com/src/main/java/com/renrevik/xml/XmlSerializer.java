/*
 * Lets a model object of type T read and write itself as XML by passing each call to the XmlParser
 * that its subclass returns from getParser. The toXML methods serialize this instance itself. The
 * fromXML methods return a new T built from the given source and leave this instance unchanged.
 */
package com.renrevik.xml;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

public abstract class XmlSerializer<T> implements XmlConverter {

	public T fromXML(URL url) throws XmlParserException {
		// getParser is called on every operation, so whether a parser is reused or built anew each
		// time depends on the subclass.
		XmlParser<T> xmlparser = getParser();
		return xmlparser.fromXML(url);
	}

	public T fromXML(Reader reader) throws XmlParserException {
		XmlParser<T> xmlparser = getParser();
		return xmlparser.fromXML(reader);
	}

	public T fromXML(File file) throws XmlParserException {
		XmlParser<T> xmlparser = getParser();
		return xmlparser.fromXML(file);
	}

	public T fromXML(InputStream input) throws XmlParserException {
		XmlParser<T> xmlparser = getParser();
		return xmlparser.fromXML(input);
	}

	public T fromXML(String xml) throws XmlParserException {
		XmlParser<T> xmlparser = getParser();
		return xmlparser.fromXML(xml);
	}

	public String toXML() throws XmlParserException {
		XmlParser<T> xmlparser = getParser();
		// Passes this, so the subclass instance is what gets serialized; any failure arrives as
		// XmlParserException.
		return xmlparser.toXML(this);
	}

	public void toXML(OutputStream out) throws XmlParserException {
		XmlParser<T> xmlparser = getParser();
		xmlparser.toXML(this, out);
	}

	public void toXML(Writer out) throws XmlParserException {
		XmlParser<T> xmlparser = getParser();
		xmlparser.toXML(this, out);
	}

	protected abstract XmlParser<T> getParser();

	@Override
	public void marshal(HierarchicalStreamWriter writeClass, MarshallingContext context) {

	}

	@Override
	public void unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {

	}

	@Override
	public void unmarshalChild(HierarchicalStreamReader reader, UnmarshallingContext context) {

	}

}
