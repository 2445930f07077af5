/*
 * A JPA entity for a country: a code, a short code and a name, each a plain string column, with
 * the no-argument constructor the persistence provider needs to build instances when it loads
 * rows.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Entity;

/**
 * Pa&iacute;s.
 */
@Entity
public class Country extends PersistentObject {

	/**
	 * Keeps the serialized form of Country stable as long as this value stays the same.
	 */
	private static final long serialVersionUID = -8071459628330528541L;

	private String code;
	private String shortCode;
	private String name;

	public Country() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getShortCode() {
		return shortCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
