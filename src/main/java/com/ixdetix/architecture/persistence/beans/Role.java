/*
 * A JPA entity for a user role: a name, a description and the Action it is linked to. The access
 * checks compare only the description against the role names a caller asks for, and the name plays
 * no part in them.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.apache.commons.lang.ArrayUtils;

/**
 * Rol de usuario: la acci&oacute;n que permite y, por su descripci&oacute;n, los servicios y entidades a los que da acceso.
 */
@Entity
public class Role extends PersistentObject {

	private static final long serialVersionUID = -6407823193216839270L;

	private String name;
	private String description;
	/**
	 * Many roles may point at the same Action row.
	 */
	@ManyToOne
	private Action action;

	public Role() {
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

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	/**
	 * @return true si la descripci&oacute;n del rol est&aacute; entre los roles deseados
	 */
	public boolean canAccessService(String[] desiredRoles) {
		// ArrayUtils.contains compares with equals, so case matters: a description "ADMIN" against
		// {"USER", "ADMIN"} gives true, against {"admin"} gives false, and a null array gives
		// false.
		return ArrayUtils.contains(desiredRoles, description);
	}

	/**
	 * @return true si la descripci&oacute;n del rol est&aacute; entre los roles deseados
	 */
	public boolean canChangeEntity(String[] desiredRoles, PersistentObject entity) {
		return canAccessService(desiredRoles);
	}

}
