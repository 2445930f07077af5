/*
 * Reads its text and language through two many-to-one links instead of storing them. getText asks
 * the linked internationalizable, and isForLanguage compares the linked internationalizer's name
 * with the one asked for, ignoring case.
 */
package com.ixdetix.resourceBundle.propertyValue.impl;

import com.ixdetix.resourceBundle.internationalizable.Internationalizable;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Un texto internacionalizable para un internacionalizador, su lenguaje.
 */
@Entity
public class ComplexPropertyValue extends PropertyValue {

	private static final long serialVersionUID = -1795066513425519204L;

	@ManyToOne
	private Internationalizable internationalizable;

	@ManyToOne
	private Internationalizer internationalizer;

	public ComplexPropertyValue() {
	}

	@Override
	public String getText() {
		// Throws NullPointerException while the internationalizable is unset, as on an instance
		// just built with the no-argument constructor.
		return internationalizable.getText();
	}

	@Override
	public Boolean isForLanguage(String languageName) {
		// Needs both the internationalizer and its name to be set; a null languageName simply
		// compares false.
		return internationalizer.getName().equalsIgnoreCase(languageName);
	}

	public Internationalizable getInternationalizable() {
		return internationalizable;
	}

	public void setInternationalizable(Internationalizable internationalizable) {
		this.internationalizable = internationalizable;
	}

	public Internationalizer getInternationalizer() {
		return internationalizer;
	}

	public void setInternationalizer(Internationalizer internationalizer) {
		this.internationalizer = internationalizer;
	}

}
