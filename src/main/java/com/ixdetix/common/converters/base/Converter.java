/*
 * Turns a cell value into the requested type with Spring's SimpleTypeConverter. A fresh converter
 * is created on each call, so only its default property editors apply.
 */
package com.ixdetix.common.converters.base;

import org.springframework.beans.SimpleTypeConverter;

/**
 * Converts the values read from a file's cells ("00012", "3.5", "true", "x") to the type their
 * column declares. An empty text gives null.
 */
public class Converter {

	private Converter() {

	}

	/**
	 * @param sourceType the type of the value read
	 * @param value the value read
	 * @param targetType the type wanted
	 * @return the value converted to targetType, or null for an empty text
	 */
	public static Object convert(Class<?> sourceType, Object value, Class<?> targetType) {
		// Only an exact empty string is caught here; a blank text such as "  " still goes to the
		// converter.
		if (value == null || "".equals(value)) {
			return null;
		}
		return new SimpleTypeConverter().convertIfNecessary(value, targetType);
	}

}
