/*
 * Splits one text into pairs with StringHelper.split, then cuts each pair at the first occurrence
 * of the request parameter separator into a key and a value.
 */
package com.ixdetix.webapp.keyValue;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.webapp.servlets.BaseAngelServlet;

/**
 * The parameters that a request passes in one text, such as
 * <code>emailMessageID=3*emailConnectionName=bob</code>: pairs split by the separator, each a key
 * and its value joined by {@link BaseAngelServlet#REQUEST_PARAMETER_SEPARATOR}.
 */
public class SearchParametersKeyValueResult extends KeyValueResultImpl {

	public SearchParametersKeyValueResult(String parameters, String separator) {
		super();
		for (String pair : StringHelper.split(parameters, separator)) {
			int keyEnd = pair.indexOf(BaseAngelServlet.REQUEST_PARAMETER_SEPARATOR);
			// A pair without the separator, or one that starts with it, is skipped. The value
			// starts one character past the separator's position, so later separators stay in the
			// value.
			if (keyEnd > 0) {
				addKeyValue(pair.substring(0, keyEnd), pair.substring(keyEnd + 1));
			}
		}
	}

}
