/*
 * A JPA entity naming an area under which configuration parameters are grouped, with a name, a
 * free-text description and the no-argument constructor the persistence provider uses.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Entity;

/**
 * &Aacute;rea que agrupa par&aacute;metros de configuraci&oacute;n.
 */
@Entity
public class ParameterArea extends PersistentObject {

	private static final long serialVersionUID = 5130987316532790127L;

	private String name;
	private String description;

	public ParameterArea() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
