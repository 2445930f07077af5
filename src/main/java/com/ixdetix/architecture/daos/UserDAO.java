package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.persistence.beans.UserRoles;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.Collection;

/**
 * Users keyed by ObjectId. Active and non-active users come from separate methods; the lookup by
 * user name and password has an OrNull form, unlike the lookup by user name alone.
 */
public interface UserDAO extends GenericDAO<User, ObjectId> {

	/**
	 * <p>
	 * Devolver todos los usuarios por roles de usuario
	 * </p>
	 * 
	 * @param userRole
	 *            Roles del usuario
	 * @return Collection<User>
	 */
	public Collection<User> findAllByUserRoles(UserRoles userRole);

	/**
	 * <p>
	 * Devolver todos los usuarios activos
	 * </p>
	 * 
	 * @return Collection<User>
	 */
	public Collection<User> findAllActives();

	/**
	 * <p>
	 * Devolver todos los usuarios no activos
	 * </p>
	 * 
	 * @return Collection<User>
	 */
	public Collection<User> findAllNonActives();

	/**
	 * <p>
	 * Devolver usuario por nombre de usuario
	 * </p>
	 * 
	 * @param userName Nombre de usuario
	 * @return User
	 */
	public User findUniqueByUserName(String userName);

	/**
	 * <p>
	 * Devolver usuario por nombre de usuario y contraseña
	 * </p>
	 * 
	 * @param userName Nombre de usuario
	 * @param password Contraseña
	 * @return User
	 */
	public User findUniqueOrNullByUserNameAndPassword(String userName, String password);
}
