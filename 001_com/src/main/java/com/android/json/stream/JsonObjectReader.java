package com.android.json.stream;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import elmero.util.ReflectUtil;

/**
 * Reads a JSON object into the fields of a bean by name, private and inherited fields too.
 * Names without a field are skipped, JSON null leaves the field as it is. Nested objects are
 * created with their no-argument constructor and read with readObject, arrays and Lists (by
 * their type argument) element by element.
 */
public class JsonObjectReader {

	protected final JsonReader reader;

	public JsonObjectReader(JsonReader reader) {
		this.reader = reader;
	}

	public void readObject(Object obj) throws Exception {
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			Field field = findField(obj.getClass(), name);
			if (field == null || reader.peek() == JsonToken.NULL) {
				reader.skipValue();
				continue;
			}
			field.setAccessible(true);
			field.set(obj, readValue(field.getType(), field.getGenericType()));
		}
		reader.endObject();
	}

	private Object readValue(Class<?> type, Type genericType) throws Exception {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		if (type == String.class) {
			return reader.nextString();
		} else if (type == int.class || type == Integer.class) {
			return reader.nextInt();
		} else if (type == long.class || type == Long.class) {
			return reader.nextLong();
		} else if (type == double.class || type == Double.class) {
			return reader.nextDouble();
		} else if (type == float.class || type == Float.class) {
			return (float) reader.nextDouble();
		} else if (type == short.class || type == Short.class) {
			return (short) reader.nextInt();
		} else if (type == byte.class || type == Byte.class) {
			return (byte) reader.nextInt();
		} else if (type == boolean.class || type == Boolean.class) {
			return reader.peek() == JsonToken.BOOLEAN ? reader.nextBoolean()
					: Boolean.parseBoolean(reader.nextString());
		} else if (type.isArray()) {
			List<Object> items = readList(type.getComponentType(), type.getComponentType());
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++) {
				Array.set(array, i, items.get(i));
			}
			return array;
		} else if (List.class.isAssignableFrom(type)) {
			Type element = Object.class;
			if (genericType instanceof ParameterizedType) {
				element = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			}
			Class<?> elementClass = element instanceof Class ? (Class<?>) element : Object.class;
			return readList(elementClass, element);
		} else if (type == Object.class) {
			reader.skipValue();
			return null;
		}
		Object nested = ReflectUtil.newInstance(type);
		if (nested == null) {
			reader.skipValue();
			return null;
		}
		readObject(nested);
		return nested;
	}

	private List<Object> readList(Class<?> elementType, Type genericElement) throws Exception {
		List<Object> items = new ArrayList<Object>();
		reader.beginArray();
		while (reader.hasNext()) {
			Object item = readValue(elementType, genericElement);
			if (item != null || !elementType.isPrimitive()) {
				items.add(item);
			}
		}
		reader.endArray();
		return items;
	}

	private static Field findField(Class<?> clazz, String name) {
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				if (!Modifier.isStatic(f.getModifiers())) {
					return f;
				}
			} catch (NoSuchFieldException e) {
				// try the superclass
			}
		}
		return null;
	}
}
