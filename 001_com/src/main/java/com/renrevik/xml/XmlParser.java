/*
 * Wraps one XStream instance, configured once by the subclass, to read objects of type T from
 * URLs, readers, files, streams or strings and to write objects back as XML. Each read and write
 * catches any exception, logs it and rethrows it as XmlParserException, so callers handle one
 * checked type.
 */
package com.renrevik.xml;

import android.util.Log;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

public abstract class XmlParser<T> {

	private static final String TAG = XmlParser.class.getSimpleName();
	/**
	 * Created and configured in the constructor, then shared by every read and write call on this
	 * parser.
	 */
	private XStream mXstream;

	public XmlParser() {
		mXstream = new XStream();
		// init runs inside this constructor, so a subclass's own field initializers have not yet
		// run when initParser is called.
		init(mXstream);
	}

	/**
	 * Subclasses may override init to add setup; initParser is then called only if the override
	 * calls this base version.
	 */
	protected void init(XStream xstream) {
		initParser(xstream);
	}

	public T fromXML(URL url) throws XmlParserException {
		T t = null;
		try {
			t = (T) mXstream.fromXML(url);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Exception fromXML:" + e);
			throw new XmlParserException();
		}
		return t;
	}

	public T fromXML(Reader reader) throws XmlParserException {
		T t = null;
		try {
			t = (T) mXstream.fromXML(reader);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Exception fromXML:" + e);
			throw new XmlParserException();
		}
		return t;
	}

	public T fromXML(File file) throws XmlParserException {
		T t = null;
		try {
			t = (T) mXstream.fromXML(file);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Exception fromXML:" + e);
			throw new XmlParserException();
		}
		return t;
	}

	public T fromXML(InputStream input) throws XmlParserException {
		T t = null;
		try {
			t = (T) mXstream.fromXML(input);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Exception fromXML:" + e);
			throw new XmlParserException();
		}
		return t;
	}

	public T fromXML(String xml) throws XmlParserException {
		T t = null;
		try {
			t = (T) mXstream.fromXML(xml);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Exception fromXML:" + e);
			throw new XmlParserException();
		}
		return t;
	}

	public String toXML(Object obj) throws XmlParserException {
		try {
			return mXstream.toXML(obj);
		} catch (Exception e) {
			Log.e(TAG, "toXML:" + e);
		}
		// Reached only when serialization failed, since a successful call returns from inside the
		// try block.
		throw new XmlParserException();
	}

	public void toXML(Object obj, OutputStream out) throws XmlParserException {
		try {
			mXstream.toXML(obj, out);
		} catch (Exception e) {
			Log.e(TAG, "toXML:" + e);
			throw new XmlParserException();
		}
	}

	public void toXML(Object obj, Writer out) throws XmlParserException {
		try {
			mXstream.toXML(obj, out);
		} catch (Exception e) {
			Log.e(TAG, "toXML:" + e);
			throw new XmlParserException();
		}
	}

	// Configures the XStream instance used by this parser
	public abstract void initParser(XStream xstream);
}
