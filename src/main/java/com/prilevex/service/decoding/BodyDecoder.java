/*
 * Parses one JSON value from the body with JSONTokener and hands it to convert, which calls itself
 * for array items, object fields and list elements. Each JSON object becomes a new instance built
 * by the class's no-argument constructor and filled from its JsonField keys. Any failure below,
 * such as a parse error, reaches decode as one DecodingException.
 */
package com.prilevex.service.decoding;

import com.prilevex.serialization.JsonField;
import com.prilevex.service.DecodingException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a JSON response body into objects through their {@link JsonField} names. A JSON array
 * becomes an ArrayList of the given class, an object an instance of it, and JSON null null.
 */
public class BodyDecoder {

	public Object decode(String body, Class<?> type) throws DecodingException {
		try {
			// The requested class also serves as the element class, so an array body gives a list
			// of that class.
			return convert(new JSONTokener(body).nextValue(), type, type);
		} catch (Exception e) {
			throw new DecodingException("Cannot decode " + type.getName() + " from: " + body, e);
		}
	}

	/**
	 * @param elementType the element class used when value is an array.
	 */
	private Object convert(Object value, Class<?> type, Class<?> elementType) throws Exception {
		if (value == JSONObject.NULL) {
			return null;
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				// Elements use elementType for both arguments, so with int the body [[1,2]] gives
				// a list holding a list of 1 and 2.
				list.add(convert(array.get(i), elementType, elementType));
			}
			return list;
		}
		if (type == String.class) {
			return value.toString();
		}
		if (type == int.class) {
			// A JSON number is narrowed, so 3.7 gives 3; a string such as " 42 " is trimmed and
			// parsed.
			return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
		}
		if (type == boolean.class) {
			// Any text other than true, in any case, gives false rather than an error.
			return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString().trim());
		}
		// Only String, int and boolean take plain values, so a number meant for Integer or long
		// fails here.
		if (!(value instanceof JSONObject)) {
			throw new DecodingException("Expected an object for " + type.getName() + " but got: " + value, null);
		}
		JSONObject json = (JSONObject) value;
		Object result = type.getDeclaredConstructor().newInstance();
		for (Field field : type.getDeclaredFields()) {
			JsonField annotation = field.getAnnotation(JsonField.class);
			// A key missing from the body leaves the field as the constructor set it.
			if (annotation == null || Modifier.isStatic(field.getModifiers()) || !json.has(annotation.name())) {
				continue;
			}
			Object fieldValue = convert(json.get(annotation.name()), field.getType(), elementTypeOf(field, annotation));
			// JSON null leaves a primitive field at its default.
			if (fieldValue != null || !field.getType().isPrimitive()) {
				field.setAccessible(true);
				field.set(result, fieldValue);
			}
		}
		return result;
	}

	/**
	 * With no type on the annotation, a List<Item> field gives Item; a wildcard or type variable
	 * gives Object.class.
	 */
	private static Class<?> elementTypeOf(Field field, JsonField annotation) {
		if (annotation.type() != Object.class) {
			return annotation.type();
		}
		if (List.class.isAssignableFrom(field.getType()) && field.getGenericType() instanceof ParameterizedType) {
			Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
			if (argument instanceof Class) {
				return (Class<?>) argument;
			}
		}
		return Object.class;
	}
}
