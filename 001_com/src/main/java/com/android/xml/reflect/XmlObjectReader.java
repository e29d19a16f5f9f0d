/*
 * Populates a Java object's fields from XML by reflection, treating each child element's name as a
 * field name and its text or nested elements as the value. A single pull parser, built from a
 * string, reader, stream or Android resource, is the cursor shared by every reader method, so each
 * method starts where the previous one left the parser. readObject finds a field per tag and
 * readField dispatches on the field's type to scalar, array, list or nested-object readers, and
 * the nested kinds recurse into readObject. When a WidgetConstants sink is given, element
 * attributes are gathered into a WidgetNotifier and handed to it together with the target value.
 */
package com.android.xml.reflect;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import elmero.util.LogUtil2;
import elmero.util.ReflectUtil;

public class XmlObjectReader {

	/**
	 * Shared cursor for all readers; null if construction failed, in which case readObject does
	 * nothing.
	 */
	private XmlPullParser parser = null;
	/**
	 * Attribute view bound to the parser, so it reflects whichever element the parser currently
	 * sits on; readAttributes must run while the parser is on the wanted start tag.
	 */
	private AttributeSet attributes = null;
	/**
	 * Receiver of element attributes, replaced on each readObject(Object, WidgetConstants) call;
	 * when null, readAttributes returns null and no attributes are applied.
	 */
	private WidgetConstants attrSink = null;
	/**
	 * False until readObject has handled the outermost element; once true, later and nested
	 * readObject calls treat the first start tag they meet as a field rather than as the
	 * container.
	 */
	private boolean initialized = false;
	/**
	 * Consulted only after a direct field lookup fails; null means unmatched tags are logged and
	 * skipped.
	 */
	private NameMapper nameMapper = null;
	/**
	 * Log tag taken from the runtime class name, so subclasses log under their own name.
	 */
	private String tag;

	public interface NameMapper {

		public String mapName(String name);
	}

	/**
	 * Default NameMapper. Prefix all the names with '_'.
	 */
	static class PrefixNameMapper implements NameMapper {

		@Override
		public String mapName(String name) {
			// Example: "width" maps to "_width"; null passes through as null.
			return name != null ? "_" + name : null;
		}
	}

	public XmlObjectReader(String xml) {
		this(new StringReader(xml));
	}

	public XmlObjectReader(Reader reader) {
		tag = getClass().getSimpleName();
		try {
			parser = Xml.newPullParser();
			// Relaxed mode is requested before input is attached; a parser that rejects it only
			// logs the failure through setFeature.
			setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
			parser.setInput(reader);
			attributes = Xml.asAttributeSet(parser);
		} catch (Exception e) {
			// Construction never throws; a failure is only logged, and readObject returns at once
			// if no parser was created.
			LogUtil2.error(tag,
					"Fail to initialize XMLObjectRead, reason=" + e);
		}
	}

	public XmlObjectReader(InputStream in, String encoding) {
		try {
			parser = Xml.newPullParser();
			parser.setInput(in, encoding);
			attributes = Xml.asAttributeSet(parser);
			// Features here are requested after setInput, each on its own, so one rejected feature
			// is logged and the rest are still tried.
			setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
			setFeature(XmlPullParser.FEATURE_REPORT_NAMESPACE_ATTRIBUTES, true);
			setFeature(XmlPullParser.FEATURE_VALIDATION, true);
		} catch (Exception e) {
			LogUtil2.error(tag,
					"Fail to initialize XMLObjectRead, reason=" + e);
		}
	}

	public XmlObjectReader(Context context, int id, String type) {
		
		// Uses the compiled resource parser for the id; type must be exactly "xml", "layout" or
		// "anim", and anything else, null included, throws IllegalArgumentException.
		if("xml".equals(type)){
			parser = context.getResources().getXml(id);
		}else if("layout".equals(type)){
			parser = context.getResources().getLayout(id);
		}else if("anim".equals(type)){
			parser = context.getResources().getAnimation(id);
		}else{
			throw new IllegalArgumentException("Invalid type ="+type +",only support xml,layout,anim");
		}
		attributes = Xml.asAttributeSet(parser);
	}

	public void setNameMapper(NameMapper mapper) {
		nameMapper = mapper;
	}

	/**
	 * Returns a new mapper without installing it; pass the result to setNameMapper to enable the
	 * underscore fallback.
	 */
	public NameMapper createNameMapper() {
		return new PrefixNameMapper();
	}

	/**
	 * Setting this to true before readObject skips reading the outer element's attributes and
	 * stepping into its children, so fields are read from the first start tag's level and its
	 * siblings.
	 */
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	/**
	 * Wraps XmlPullParser.setFeature so an unsupported feature is logged instead of aborting
	 * construction.
	 */
	private void setFeature(String name, boolean state) {
		try {
			parser.setFeature(name, state);
		} catch (Exception e) {
			LogUtil2.error(tag,
					"Fail to setFeature, reason=" + e);
		}
	}

	/**
	 * Boolean.parseBoolean never throws and yields true only for "true" in any letter case, so "
	 * yes " stores false. Only a Boolean-typed field is also offered the attributes; a primitive
	 * field is set via setBoolean.
	 */
	private void readBoolean(Object obj, Field field, String tag) {
		boolean value = false;

		try {
			// nextText leaves the parser on this element's end tag, which readObject relies on
			// when deciding where the next field starts.
			value = Boolean.parseBoolean(parser.nextText().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (Boolean.class.equals(field.getType())) {
				field.set(obj, value);
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} else {
				field.setBoolean(obj, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects consecutive sibling elements sharing this field's tag into one array, starting with
	 * the parser on the first of them at depth d. Example: <v>true</v><v>false</v><w/> gives
	 * {true, false} and leaves the parser on <w>, which readObject then reads without skipping it.
	 */
	private void readBooleanArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<Boolean> list = new ArrayList<Boolean>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {
				String t = parser.nextText();
				Boolean value = false;
				try {
					value = Boolean.parseBoolean(t);
				} catch (Exception e) {
				}

				list.add(value);
				type = parser.getEventType();

				// After nextText the parser is on an end tag, so this always advances to the next
				// start tag at depth d; false means the siblings ran out.
				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			// An empty result stores null rather than a zero-length array.
			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();
				Boolean[] array = new Boolean[list.size()];
				list.toArray(array);

				// A Boolean[] field receives the boxed array; any other field type gets a
				// primitive copy, unboxed element by element.
				if (Boolean[].class.equals(field.getType())) {
					field.set(obj, array);
				} else {
					boolean[] rawArray = new boolean[list.size()];
					for (int i = 0; i < rawArray.length; i++) {
						rawArray[i] = array[i];
					}
					field.set(obj, rawArray);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Parses the text as an int and narrows it, so out-of-range values wrap: "300" becomes 44.
	 * Unparsable text stores 0.
	 */
	private void readByte(Object obj, Field field, String tag) {

		byte value = 0;
		try {
			value = (byte) Integer.parseInt(parser.nextText().trim());

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (Byte.class.equals(field.getType())) {
				field.set(obj, value);
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} else {
				field.setByte(obj, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same sibling-collection loop as readBooleanArray; text is not trimmed here, so " 7" fails
	 * Integer.parseInt and is stored as 0, and each value is narrowed to a byte.
	 */
	private void readByteArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<Byte> list = new ArrayList<Byte>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {
				byte value = 0;

				String t = parser.nextText();
				try {
					value = (byte) Integer.parseInt(t);
				} catch (Exception e) {
				}

				list.add(value);
				type = parser.getEventType();

				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();
				Byte[] array = new Byte[list.size()];
				list.toArray(array);

				if (Byte[].class.equals(field.getType())) {
					field.set(obj, array);
				} else {
					byte[] rawArray = new byte[list.size()];
					for (int i = 0; i < rawArray.length; i++) {
						rawArray[i] = array[i];
					}
					field.set(obj, rawArray);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Unparsable or empty text logs a stack trace and stores 0.0; only a Double-typed field also
	 * gets the attributes.
	 */
	private void readDouble(Object obj, Field field, String tag) {
		double value = 0D;
		try {
			value = Double.parseDouble(parser.nextText().trim());

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (Double.class.equals(field.getType())) {
				field.set(obj, value);
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} else {
				field.setDouble(obj, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same sibling loop as the other array readers, with each untrimmed text parsed by
	 * Double.parseDouble and 0.0 kept when parsing fails.
	 */
	private void readDoubleArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<Double> list = new ArrayList<Double>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {
				double value = 0D;

				String t = parser.nextText();
				try {
					value = Double.parseDouble(t);
				} catch (Exception e) {
				}

				list.add(value);
				type = parser.getEventType();

				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();
				Double[] array = new Double[list.size()];
				list.toArray(array);

				if (Double[].class.equals(field.getType())) {
					field.set(obj, array);
				} else {
					double[] rawArray = new double[list.size()];
					for (int i = 0; i < rawArray.length; i++) {
						rawArray[i] = array[i];
					}
					field.set(obj, rawArray);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Chooses the reader from the declared field type; for base types one case covers both the
	 * scalar and the array form, split by isArray.
	 */
	private void readField(Object obj, Field field, Class<?> type, String tag) {
		// type code of the base type, or null for objects, arrays of objects and lists
		Integer baseType = BaseType.codeOf(type);
		if (baseType == null) {
			if (type.isArray()) {
				this.readObjectArray(obj, field, tag);
			} else if (List.class.getName().equals(type.getName())) {
				this.readObjectList(obj, field, tag);
			} else {
				this.readNestedObject(obj, field, tag);
			}
		} else {
			switch (baseType) {
			case BaseType.BOOLEAN:
				if (type.isArray()) {
					this.readBooleanArray(obj, field, tag);
				} else {
					this.readBoolean(obj, field, tag);
				}
				break;
			case BaseType.BYTE:
				if (type.isArray()) {
					this.readByteArray(obj, field, tag);
				} else {
					this.readByte(obj, field, tag);
				}
				break;
			case BaseType.DOUBLE:
				if (type.isArray()) {
					this.readDoubleArray(obj, field, tag);
				} else {
					this.readDouble(obj, field, tag);
				}
				break;
			case BaseType.FLOAT:
				if (type.isArray()) {
					this.readFloatArray(obj, field, tag);
				} else {
					this.readFloat(obj, field, tag);
				}
				break;
			case BaseType.INT:
				if (type.isArray()) {
					this.readIntArray(obj, field, tag);
				} else {
					this.readInt(obj, field, tag);
				}
				break;
			case BaseType.LONG:
				if (type.isArray()) {
					this.readLongArray(obj, field, tag);
				} else {
					this.readLong(obj, field, tag);
				}
				break;
			case BaseType.SHORT:
				if (type.isArray()) {
					this.readShortArray(obj, field, tag);
				} else {
					this.readShort(obj, field, tag);
				}
				break;
			case BaseType.STRING:
				if (type.isArray()) {
					this.readStringArray(obj, field, tag);
				} else {
					this.readString(obj, field, tag);
				}
				break;
			// Codes without a case leave the field untouched and the parser where it is.
			default:
				break;
			}
		}
	}

	/**
	 * Float counterpart of readDouble: trimmed text, 0 on failure, attributes only for a
	 * Float-typed field.
	 */
	private void readFloat(Object obj, Field field, String tag) {
		float value = 0F;
		try {
			value = Float.parseFloat(parser.nextText().trim());

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (Float.class.equals(field.getType())) {
				field.set(obj, value);
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} else {
				field.setFloat(obj, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Float variant of the sibling-collection loop; untrimmed text that fails Float.parseFloat is
	 * stored as 0.
	 */
	private void readFloatArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<Float> list = new ArrayList<Float>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {
				float value = 0F;

				String t = parser.nextText();

				try {
					value = Float.parseFloat(t);
				} catch (Exception e) {
				}

				list.add(value);
				type = parser.getEventType();

				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();

				Float[] array = new Float[list.size()];
				list.toArray(array);

				if (Float[].class.equals(field.getType())) {
					field.set(obj, array);
				} else {
					float[] rawArray = new float[list.size()];
					for (int i = 0; i < rawArray.length; i++) {
						rawArray[i] = array[i];
					}
					field.set(obj, rawArray);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Trimmed text is parsed with Integer.parseInt, so "12" works but "12.5" or "" store 0; only
	 * an Integer-typed field also receives the attributes.
	 */
	private void readInt(Object obj, Field field, String tag) {

		int value = 0;

		try {
			value = Integer.parseInt(parser.nextText().trim());

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (Integer.class.equals(field.getType())) {
				field.set(obj, value);
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} else {
				field.setInt(obj, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Int variant of the sibling loop; values are not trimmed and failures become 0.
	 */
	private void readIntArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<Integer> list = new ArrayList<Integer>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {
				int value = 0;

				String t = parser.nextText();
				try {
					value = Integer.parseInt(t);
				} catch (Exception e) {
				}

				list.add(value);
				type = parser.getEventType();

				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();
				Integer[] array = new Integer[list.size()];
				list.toArray(array);

				if (Integer[].class.equals(field.getType())) {
					field.set(obj, array);
				} else {
					int[] rawArray = new int[list.size()];
					for (int i = 0; i < rawArray.length; i++) {
						rawArray[i] = array[i];
					}
					field.set(obj, rawArray);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Long.parseLong on trimmed text; failure stores 0L, and only a Long-typed field gets the
	 * attributes.
	 */
	private void readLong(Object obj, Field field, String tag) {
		long value = 0;
		try {
			value = Long.parseLong(parser.nextText().trim());

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (Long.class.equals(field.getType())) {
				field.set(obj, value);
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} else {
				field.setLong(obj, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Long variant of the sibling loop, keeping 0L for text that fails to parse.
	 */
	private void readLongArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<Long> list = new ArrayList<Long>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {
				long value = 0L;

				String t = parser.nextText();
				try {
					value = Long.parseLong(t);
				} catch (Exception e) {
				}

				list.add(value);
				type = parser.getEventType();

				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();
				Long[] array = new Long[list.size()];
				list.toArray(array);

				if (Long[].class.equals(field.getType())) {
					field.set(obj, array);
				} else {
					long[] rawArray = new long[list.size()];
					for (int i = 0; i < rawArray.length; i++) {
						rawArray[i] = array[i];
					}
					field.set(obj, rawArray);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Find the field with specified name.
	 * 
	 * @param start
	 *            the class in which the search starts
	 * @param name
	 *            the name of the field
	 * 
	 * @return the corresponding {@link Field} object
	 * 
	 * @throws NoSuchFieldException
	 *             if field with specified name is not found
	 */
	private Field findField(Class<?> start, String name)
			throws NoSuchFieldException {
		if (start.equals(Object.class)) {
			throw new NoSuchFieldException(name);
		}

		boolean found = false;
		// Walks up the hierarchy with getDeclaredField, so private fields declared in superclasses
		// are found too; the search stops before Object's own fields.
		while (!found) {
			try {
				return start.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				start = start.getSuperclass();
				found = start.equals(Object.class);
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * Fallback lookup under the mapped name, e.g. tag "size" finds field "_size" with
	 * PrefixNameMapper; returns null when no mapper is set, and throws if the mapped name is
	 * absent too.
	 */
	private Field findMappedField(Object obj, String name)
			throws NoSuchFieldException {

		Field result = null;

		if (nameMapper != null) {
			String mapName = nameMapper.mapName(name);

			result = findField(obj.getClass(), mapName);
		}
		return result;

	}

	public void readObject(Object obj) {
		readObject(obj, null);
	}

	/**
	 * wc stays in effect for the readers called from this invocation.
	 */
	public void readObject(Object obj, WidgetConstants wc) {
		if (parser == null) {
			return;
		}
		attrSink = wc;
		int type;
		Class<?> beanType = obj.getClass();

		try {
			// read the first tag
			while (true) {
				type = parser.getEventType();
				if (type == XmlPullParser.START_TAG
						|| type == XmlPullParser.END_DOCUMENT) {
					break;
				}
				parser.next();
			}
			if (type != XmlPullParser.START_TAG) {
				throw new InflateException(parser.getPositionDescription()
						+ ": No start tag found!");
			}

			// Pull parser depth is 1 for the document element and grows by one per nesting level.
			int depth = parser.getDepth();

			// First call only: the found tag is the container, so its attributes go to obj itself
			// and reading moves one level down to its children.
			if (!initialized) {
				initialized = true;
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(obj, widgetNotifier);
				}
				depth++;
				skipToDepth(depth);
			}

			boolean sameTag = true;
			// sameTag true lets nextTagAtDepth accept the start tag the parser already sits on
			// instead of moving past it.
			while (nextTagAtDepth(type, depth, sameTag)) {
				String tagName = parser.getName();
				Field field = null;
				try {
					try {
						// The tag name must equal a declared field name exactly, letter case
						// included.
						field = findField(beanType, tagName);
					} catch (NoSuchFieldException ne) {
						field = findMappedField(obj, tagName);
						if (field == null) {
							// Rethrowing the original exception routes both failed lookups to the
							// "not exist" log below.
							throw ne;
						}
					}

					// Needed so private fields can be read and written.
					field.setAccessible(true);
					readField(obj, field, field.getType(), tagName);
				} catch (NoSuchFieldException e) {
					LogUtil2.error(tag,
							"readObject fail, field=" + tagName + " not exist!");
				} catch (Exception e) {
					LogUtil2.error(tag,
							"readObject fail, field=" + tagName + " reason=" + e);
				}
				type = parser.getEventType();

				// The parser has left this object's level, so the rest of the input belongs to the
				// caller.
				if (parser.getDepth() < depth) {
					return;
				}

				// A scalar reader ends on its own end tag, whose name equals tagName, so sameTag
				// becomes false and the next call advances. An array or list reader ends on the
				// next, differently named sibling's start tag, so sameTag becomes true and that
				// tag is read next.
				if (parser.getDepth() == depth && tagName != null) {
					String tagName2 = parser.getName();
					sameTag = tagName2 != null && !tagName.equals(tagName2);
				} else {
					sameTag = false;
				}
			}

		} catch (Exception ex) {
			LogUtil2.error(tag,
					"Error occured during call readObject,reason=" + ex);
		}
	}

	/**
	 * Moves into the field element's first child and fills the object from there; an existing
	 * non-null value is filled in place, otherwise a new instance of the declared type is created,
	 * filled by readObject and only then assigned.
	 */
	private void readNestedObject(Object obj, Field field, String tag) {
		try {
			int d = parser.getDepth();
			int type = parser.getEventType();
			this.nextTagAtDepth(type, d + 1, true);

			Object sObj = field.get(obj);

			if (sObj == null) {

				Object newObject = ReflectUtil.newInstance(field.getType());

				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(newObject, widgetNotifier);
				}
				readObject(newObject);
				field.set(obj, newObject);
			} else {
				readObject(sObj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each repeated element with this field's tag becomes one new element object, filled by
	 * readObject from that element's children. An element with no child elements makes
	 * nextTagAtDepth return false, which ends the collection.
	 */
	private void readObjectArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();
		List<Object> list = new ArrayList<Object>();

		Class<?> elementType = field.getType().getComponentType();

		try {
			int type = parser.getEventType();
			String tagName = parser.getName();
			while (tag.equals(tagName)) {

				// For the first element and for each repeated sibling, the parser sits on a start
				// tag at depth d, so this steps into its first child at d + 1.
				if (!this.nextTagAtDepth(type, d + 1, true)) {
					break;
				}

				Object el = ReflectUtil.newInstance(elementType);
				readObject(el);
				list.add(el);
				tagName = parser.getName();
				type = parser.getEventType();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				// Built with the component type, so the stored array has the field's exact array
				// type rather than Object[].
				Object[] newArray = (Object[]) ReflectUtil
						.newArray(elementType,
								list.size());
				list.toArray(newArray);
				field.set(obj, newArray);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * List version of readObjectArray; the element type comes from the field's single generic type
	 * argument.
	 */
	private void readObjectList(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		Class<?> elementType = null;
		Type t = field.getGenericType();
		if (t instanceof ParameterizedType) {
			Type[] actualTypeArguments = ((ParameterizedType) t)
					.getActualTypeArguments();
			if (actualTypeArguments != null && actualTypeArguments.length == 1) {
				elementType = (Class<?>) actualTypeArguments[0];
			}
		}

		try {
			List<Object> list = new ArrayList<Object>();
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {

				if (!this.nextTagAtDepth(type, d + 1, true)) {
					break;
				}

				// Without a type argument, matching elements are passed over but not stored, so
				// the field ends up null.
				if (elementType != null) {
					Object el = ReflectUtil.newInstance(elementType);
					readObject(el);
					list.add(el);
				}

				tagName = parser.getName();
				type = parser.getEventType();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				// Stores the ArrayList built here, replacing any list already in the field.
				field.set(obj, list);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Short.parseShort on trimmed text, so "70000" fails and stores 0.
	 */
	private void readShort(Object obj, Field field, String tag) {

		short value = 0;
		try {
			value = Short.parseShort(parser.nextText().trim());

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (Short.class.equals(field.getType())) {
				field.set(obj, value);
				WidgetNotifier widgetNotifier = readAttributes();
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} else {
				field.setShort(obj, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Short variant of the sibling loop; unlike readShort it parses with Integer.parseInt and
	 * narrows, so "70000" becomes 4464, and untrimmed text that fails stores 0.
	 */
	private void readShortArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<Short> list = new ArrayList<Short>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {
				short value = 0;

				String t = parser.nextText();
				try {
					value = (short) Integer.parseInt(t);
				} catch (Exception e) {
				}

				list.add(value);
				type = parser.getEventType();

				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();
				Short[] array = new Short[list.size()];
				list.toArray(array);

				if (Short[].class.equals(field.getType())) {
					field.set(obj, array);
				} else {
					short[] rawArray = new short[list.size()];
					for (int i = 0; i < rawArray.length; i++) {
						rawArray[i] = array[i];
					}
					field.set(obj, rawArray);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Attributes are read before nextText, while the parser is still on this element's start tag.
	 */
	private void readString(Object obj, Field field, String tag) {

		String value = null;
		WidgetNotifier widgetNotifier = readAttributes();
		try {
			value = parser.nextText();
			field.set(obj, value);
			if (widgetNotifier != null) {
				attrSink.applyAttributes(field.get(obj), widgetNotifier);
			}
		} catch (Exception e) {

			// If reading or setting failed, the field gets "" when attributes were present, else
			// whatever text was read, which is null when nextText itself threw.
			try {
				field.set(obj, widgetNotifier != null ? "" : value);
				if (widgetNotifier != null) {
					attrSink.applyAttributes(field.get(obj), widgetNotifier);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}

	}

	/**
	 * String variant of the sibling loop; texts are kept as read, surrounding whitespace included.
	 */
	private void readStringArray(Object obj, Field field, String tag) {
		int d = parser.getDepth();

		List<String> list = new ArrayList<String>();
		try {
			int type = parser.getEventType();
			String tagName = parser.getName();

			while (tag.equals(tagName)) {

				list.add(parser.nextText());

				type = parser.getEventType();
				if (!this.nextTagAtDepth(type, d, true)) {
					break;
				}

				tagName = parser.getName();
			}

			if (list.size() == 0) {
				field.set(obj, null);
			} else {
				int dd = parser.getDepth();
				String[] array = new String[list.size()];
				list.toArray(array);
				field.set(obj, array);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Copies each attribute name and value, in order, into a new WidgetNotifier; returns null when
	 * no sink is set or the element has no attributes.
	 */
	private WidgetNotifier readAttributes() {
		WidgetNotifier widgetNotifier = null;
		if (attrSink != null) {
			int count = attributes.getAttributeCount();

			if (count != 0) {

				widgetNotifier = new WidgetNotifier();

				for (int i = 0; i < count; i++) {

					String nameSp = attributes.getAttributeName(i);
					String valueSp = attributes.getAttributeValue(i);

					widgetNotifier.addAttribute(nameSp, valueSp);

				}
			}
		}

		return widgetNotifier;

	}

	/**
	 * Advances with next() until the parser is at least depth deep or the input ends, and returns
	 * true only if it landed exactly on depth. Errors are swallowed and answered by the depth
	 * check.
	 */
	private boolean skipToDepth(int depth) {
		int currentDepth = parser.getDepth();
		try {

			int type = parser.getEventType();

			while (depth > currentDepth
					&& type != XmlPullParser.END_DOCUMENT) {
				type = parser.next();
				currentDepth = parser.getDepth();
			}

		} catch (Exception ee) {
			// do nothing here
		}

		if (parser.getDepth() != depth) {
			return false;
		}

		return true;
	}

	/**
	 * Ensures the parser is on a start tag at exactly depth, returning true if so. With sameTag
	 * true, a start tag already at that depth is accepted where it stands; otherwise it steps
	 * forward, skipping deeper content, to the next start tag no deeper than depth or to the end.
	 * A shallower start tag means the enclosing element ended, so it returns false and leaves the
	 * parser on that tag.
	 */
	private boolean nextTagAtDepth(int type, int depth, boolean sameTag) {

		if (type == XmlPullParser.START_TAG
				&& parser.getDepth() == depth && sameTag) {
			return true;
		}

		try {
			while (((type = parser.next()) != XmlPullParser.START_TAG
					|| parser.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
			}

			if (type != XmlPullParser.START_TAG
					|| parser.getDepth() != depth) {
				return false;
			}

		} catch (Exception ee) {

			// Parse errors are reported as no further tag.
			return false;

		}

		return true;

	}
}
