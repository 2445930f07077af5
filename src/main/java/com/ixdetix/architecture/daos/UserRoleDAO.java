package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.persistence.beans.UserRoles;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.Collection;

/**
 * UserRoles entries link one User to one Role and are keyed by ObjectId. exist answers for a user
 * and role pair with a boolean, findUniqueByUserAndRole returns the link itself, and
 * deleteUserRoles removes one link passed as an entity.
 */
public interface UserRoleDAO extends GenericDAO<UserRoles, ObjectId> {

	/**
	 * <p>
	 * Devolver un roles por usuario y un rol 
	 * </p>
	 * 
	 * @param usuario Usuario
	 * @param rol Rol del usuario
	 * @return UserRoles
	 */
	public UserRoles findUniqueByUserAndRole(User usuario, Role rol);

	/**
	 * <p>
	 * Devolver todos los roles por rol
	 * </p>
	 * 
	 * @param rol
	 *            Rol del usuario
	 * @return Collection<UserRoles>
	 */
	public Collection<UserRoles> findAllByRole(Role rol);

	/**
	 * <p>
	 * Devolver todos los roles por usuario
	 * </p>
	 * 
	 * @param usuario
	 *            Usuario
	 * @return Collection<UserRoles>
	 */
	public Collection<UserRoles> findAllByUser(User usuario);

	/**
	 * <p>
	 * Borra permisos del usuario
	 * </p>
	 * 
	 * @param permiso
	 *            Permisos del usuario
	 */
	public void deleteUserRoles(UserRoles permiso);

	/**
	 * <p>
	 * Comprobar si tiene permisos el usuario con el rol
	 * </p>
	 * 
	 * @param usuario
	 *            Usuario
	 * @param rol
	 *            Rol del usuario
	 * @return boolean
	 */
	public boolean exist(User usuario, Role rol);
}
