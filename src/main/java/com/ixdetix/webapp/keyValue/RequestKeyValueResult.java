/*
 * Copies every request parameter once, when it is built, into key-value pairs.
 */
package com.ixdetix.webapp.keyValue;

import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

/**
 * The parameters of a request, by name. The texts "true" and "false" come as Booleans.
 */
public class RequestKeyValueResult extends KeyValueResultImpl {

	public RequestKeyValueResult(HttpServletRequest request) {
		super();
		Enumeration<?> names = request.getParameterNames();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			// getParameter gives only the first value of a parameter that was sent several times.
			String value = request.getParameter(name);
			// Case is ignored, so "TRUE" also becomes Boolean.TRUE; any other text stays a String.
			if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
				addKeyValue(name, Boolean.valueOf(value));
			} else {
				addKeyValue(name, value);
			}
		}
	}

}
