/*
 * A JPA entity for an application user, mapped to the table USERS. It holds a name, a password, an
 * active flag and an embedded UserRoles component whose columns live in the same row.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Usuario de la aplicaci&oacute;n con sus roles.
 */
@Entity
@Table(name = "USERS")
public class User extends PersistentObject {

	private static final long serialVersionUID = -2437598373893214528L;

	private String name;
	private String password;
	private Boolean active;
	/**
	 * Each new User starts with its own UserRoles, built with a reference back to this user;
	 * setRoles swaps in whatever instance it is given.
	 */
	@Embedded
	private UserRoles roles = new UserRoles(this);

	public User() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public UserRoles getRoles() {
		return roles;
	}

	public void setRoles(UserRoles roles) {
		this.roles = roles;
	}

}
