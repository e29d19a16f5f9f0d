package com.android.xml.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes of one XML tag, in document order, as XmlObjectReader hands them to a
 * WidgetConstants sink.
 */
public class WidgetNotifier {

	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/** The value of the named attribute, or null when the tag has none. */
	public String getAttribute(String name) {
		return attributes.get(name);
	}
}
