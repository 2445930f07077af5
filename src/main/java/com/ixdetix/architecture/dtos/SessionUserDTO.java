/*
 * Builds the session user's name, roles and action index once, in the constructor. The index maps
 * each action name to the action a role grants.
 */
package com.ixdetix.architecture.dtos;

import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.persistence.beans.UserRoles;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Usuario logueado que se guarda en la sesi&oacute;n: su nombre, sus roles y las acciones que
 * esos roles le asignan.
 */
public class SessionUserDTO implements Serializable {

	private static final long serialVersionUID = 7318805271236483164L;

	private String userName;

	private Collection<UserRoles> userRoles;

	/**
	 * Acciones asignadas por nombre de acci&oacute;n.
	 */
	private Map<String, Action> accionesAsignadas = new HashMap<String, Action>();

	/**
	 * Adds every role that has an action under that action's name. When two roles grant the same
	 * name, the one seen later replaces the earlier. A null user or a null role collection throws
	 * NullPointerException.
	 */
	public SessionUserDTO(User user, Collection<UserRoles> userRoles) {
		this.userName = user.getName();
		this.userRoles = userRoles;
		for (UserRoles roles : userRoles) {
			for (Role role : roles.getRoles()) {
				if (role.getAction() != null) {
					accionesAsignadas.put(role.getAction().getAction(), role.getAction());
				}
			}
		}
	}

	public String getUserName() {
		return userName;
	}

	public Collection<UserRoles> getUserRoles() {
		return userRoles;
	}

	/**
	 * Returns the live map rather than a copy, so any change a caller makes shows in the session
	 * user.
	 */
	public Map<String, Action> getAccionesAsignadas() {
		return accionesAsignadas;
	}

}
