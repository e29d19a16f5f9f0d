package com.android.xml.reflect;

/**
 * Type codes of the values XmlObjectReader and ReflectiveXmlWriter read and write as text. A
 * primitive, its wrapper and arrays of either share one code.
 */
public class BaseType {

	public static final int BYTE = 1;
	public static final int CHAR = 2;
	public static final int INT = 3;
	public static final int SHORT = 4;
	public static final int LONG = 5;
	public static final int FLOAT = 6;
	public static final int DOUBLE = 7;
	public static final int BOOLEAN = 8;
	public static final int STRING = 9;

	/**
	 * The code of the type, or null for any other type (beans, lists, arrays of beans).
	 */
	public static Integer codeOf(Class<?> type) {
		Class<?> c = type.isArray() ? type.getComponentType() : type;
		if (c == byte.class || c == Byte.class) return BYTE;
		if (c == char.class || c == Character.class) return CHAR;
		if (c == int.class || c == Integer.class) return INT;
		if (c == short.class || c == Short.class) return SHORT;
		if (c == long.class || c == Long.class) return LONG;
		if (c == float.class || c == Float.class) return FLOAT;
		if (c == double.class || c == Double.class) return DOUBLE;
		if (c == boolean.class || c == Boolean.class) return BOOLEAN;
		if (c == String.class) return STRING;
		return null;
	}
}
