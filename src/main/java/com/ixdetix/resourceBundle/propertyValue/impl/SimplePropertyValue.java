/*
 * Stores its language name and its label directly as columns, unlike ComplexPropertyValue, which
 * reaches them through linked entities; getText answers the label.
 */
package com.ixdetix.resourceBundle.propertyValue.impl;

import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

import javax.persistence.Entity;

/**
 * Etiqueta de un recurso en un lenguaje.
 */
@Entity
public class SimplePropertyValue extends PropertyValue {

	private static final long serialVersionUID = 6105781347125591342L;

	private String languageName;

	private String label;

	private Long counter;

	public SimplePropertyValue() {
	}

	@Override
	public String getText() {
		return label;
	}

	@Override
	public Boolean isForLanguage(String languageName) {
		// The null test makes a value without a language fail to match instead of throwing, and
		// the comparison ignores case.
		return this.languageName != null && this.languageName.equalsIgnoreCase(languageName);
	}

	public String getLanguageName() {
		return languageName;
	}

	public void setLanguageName(String languageName) {
		this.languageName = languageName;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Long getCounter() {
		return counter;
	}

	public void setCounter(Long counter) {
		this.counter = counter;
	}

}
