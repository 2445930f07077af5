/*
 * Indexes property values under upper-cased keys with the context prefix cut off, then answers
 * each lookup by scanning every entry. getTextFor returns the first matching entry in the
 * requested language, and getTextsFor collects every match. Both use isFor, which also accepts a
 * key preceded by one language segment.
 */
package com.ixdetix.resourceBundle.results.impl;

import com.ixdetix.common.keyValue.KeyValue;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;
import com.ixdetix.resourceBundle.results.PropertyValueResult;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Cada valor queda bajo su clave extendida sin la clave de contexto: la clave del recurso o, si el
 * contexto no incluye el lenguaje, el lenguaje y la clave del recurso.
 */
public class PropertyValueResultImpl extends KeyValueResultImpl implements PropertyValueResult {

	private String separator;

	public PropertyValueResultImpl(Collection<? extends PropertyValue> propertyValues, String resourceBundleContextKey, String separator) {
		super();
		this.separator = separator;
		// Upper-casing both the prefix and the extended key makes the cut ignore case. With
		// context app and separator '.', 'app.es.title' becomes 'ES.TITLE'; a key without the
		// prefix is kept whole.
		String prefix = (resourceBundleContextKey + separator).toUpperCase();
		for (PropertyValue propertyValue : propertyValues) {
			String extendedKey = propertyValue.getExtendedKey().toUpperCase();
			addKeyValue(extendedKey.startsWith(prefix) ? extendedKey.substring(prefix.length()) : extendedKey, propertyValue);
		}
	}

	public String getTextFor(String key, String languageName) {
		for (KeyValue keyValue : getKeyValues()) {
			PropertyValue propertyValue = (PropertyValue) keyValue.getValue();
			// Entries are scanned in the order the base result returns them, so when two entries
			// match, the first one wins.
			if (isFor(keyValue, key) && propertyValue.isForLanguage(languageName)) {
				return propertyValue.getText();
			}
		}
		return null;
	}

	public Collection<String> getTextsFor(String key) {
		Collection<String> texts = new ArrayList<String>();
		for (KeyValue keyValue : getKeyValues()) {
			if (isFor(keyValue, key)) {
				texts.add(((PropertyValue) keyValue.getValue()).getText());
			}
		}
		return texts;
	}

	/**
	 * The entry is the resource's, with or without the one segment of its language in front.
	 */
	private boolean isFor(KeyValue keyValue, String key) {
		String entryKey = keyValue.getKey().toString();
		String resourceKey = key.toUpperCase();
		// The lookup key is upper-cased to match the stored keys. With separator '.', 'title'
		// matches 'TITLE' and 'ES.TITLE' but not 'X.ES.TITLE', whose first separator comes before
		// the one in front of the resource key.
		return entryKey.equals(resourceKey)
				|| (entryKey.endsWith(separator + resourceKey) && entryKey.indexOf(separator) == entryKey.length() - resourceKey.length() - separator.length());
	}

}
