/*
 * Carries the user name and password that a login submits, as a serializable bean with plain
 * getters and setters.
 */
package com.ixdetix.architecture.dtos;

import java.io.Serializable;

/**
 * Datos con que un usuario se loguea.
 */
public class LoginInfoDTO implements Serializable {

	/**
	 * A fixed serial version keeps older serialized forms readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -5047461092583217935L;

	private String userName;

	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
