/*
 * Service for users that adds a lookup by user name, forwarded to the UserDAO that must have been
 * injected as the generic DAO.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.UserDAO;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.services.UserService;

public class UserServiceImpl extends GenericServiceImpl implements UserService {

	@Override
	public User findUniqueByName(String uniqueName) {
		return getUserDAO().findUniqueByUserName(uniqueName);
	}

	protected UserDAO getUserDAO() {
		return (UserDAO) super.getGenericDAO();
	}
}
