package com.renrevik.xml;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * Hooks of an object that writes and reads itself through XStream's streams.
 */
public interface XmlConverter {

	void marshal(HierarchicalStreamWriter writer, MarshallingContext context);

	void unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context);

	void unmarshalChild(HierarchicalStreamReader reader, UnmarshallingContext context);
}
