/*
 * A JPA entity for a language the application offers, holding a display name, a locale string and
 * an active flag.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Entity;

/**
 * Idioma de la aplicaci&oacute;n.
 */
@Entity
public class Language extends PersistentObject {

	private static final long serialVersionUID = 2946178820593364051L;

	private String name;
	private String locale;
	/**
	 * A Boolean object rather than a primitive, so it can be null when the column is null, as well
	 * as true or false.
	 */
	private Boolean active;

	public Language() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

}
