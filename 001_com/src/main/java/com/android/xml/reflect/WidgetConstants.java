package com.android.xml.reflect;

/**
 * Receives the attributes XmlObjectReader meets: those of the root tag with the object being
 * read, and those of a field's tag with the value read into that field.
 */
public interface WidgetConstants {

	void applyAttributes(Object target, WidgetNotifier attributes);
}
