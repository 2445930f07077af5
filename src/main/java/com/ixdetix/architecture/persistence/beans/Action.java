/*
 * A JPA entity for a named action and its description. The action string is the key that
 * SessionUserDTO uses to index the actions a user is granted.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Entity;

/**
 * Acci&oacute;n del sistema que un rol permite ejecutar.
 */
@Entity
public class Action extends PersistentObject {

	private static final long serialVersionUID = -3591209612784190543L;

	private String action;
	private String description;

	/**
	 * The no-argument constructor lets JPA create instances.
	 */
	public Action() {
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
