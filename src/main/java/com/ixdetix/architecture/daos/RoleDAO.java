package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.Collection;

/**
 * Roles keyed by ObjectId, which the method docs call permisos. Description search returns a
 * Collection, while the name lookup returns a single Role.
 */
public interface RoleDAO extends GenericDAO<Role, ObjectId> {

	/**
	 * <p>
	 * Devolver todo los permisos por acción
	 * </p>
	 * 
	 * @param accion
	 *            Acción
	 * @return Collection<Role>
	 */
	public Collection<Role> findAllByAccion(Action accion);

	/**
	 * <p>
	 * Devolver todos los permisos por descripción
	 * </p>
	 * 
	 * @param description
	 *            Descripción
	 * @return Collection<Role>
	 */
	public Collection<Role> findAllByDescription(String description);

	/**
	 * <p>
	 * Devolver un permiso por nombre
	 * </p>
	 * 
	 * @param name
	 *            Nombre
	 * @return Role
	 */
	public Role findUniqueByName(String name);
}
