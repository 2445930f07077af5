/*
 * Logs users in against the user DAO. The DTO variant also stores the user and the user's roles in
 * the current HTTP session, in the same shape that SecurityServiceImpl.login uses. Logout
 * invalidates the session held by the current execution context.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.daos.UserDAO;
import com.ixdetix.architecture.daos.factory.ArchitectureDAOFactory;
import com.ixdetix.architecture.dtos.LoginInfoDTO;
import com.ixdetix.architecture.dtos.SessionUserDTO;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.persistence.beans.UserRoles;
import com.ixdetix.architecture.services.LoginService;
import com.ixdetix.architecture.services.SecurityService;

import java.util.Collection;

public class LoginServiceImpl extends GenericServiceImpl implements LoginService {


	public User login(String userName,String password) {
		
		// The inherited generic DAO is cast, so this service must be wired with a UserDAO or login
		// throws ClassCastException.
		UserDAO userDAO =  (UserDAO)super.getGenericDAO();
		
		User user = userDAO.findUniqueOrNullByUserNameAndPassword(userName,password);
		// A missing match becomes a BusinessException naming the user, so callers never receive
		// null from this method.
		if(user == null) {
			throw new BusinessException("User ["+userName+"] doesn't exist.");
		}
		return user ;
	}
	
	/**
	 * Logs the user in on the current request's session, as {@link SecurityService#login} does.
	 */
	public User login(LoginInfoDTO loginInfoDTO) {
		// Credentials are checked first; if they fail, the BusinessException propagates and no
		// session is touched.
		User user = login(loginInfoDTO.getUserName(), loginInfoDTO.getPassword());
		// Roles are loaded through a factory-created DAO rather than this service's generic DAO,
		// and are stored alongside the user.
		Collection<UserRoles> userRoles = ArchitectureDAOFactory.createInstance().getUserRoleDAO().findAllByUser(user);
		// getSession(true) creates a session when none exists, so a first-time login still gets
		// its attribute stored.
		ExecutionContext.getContext().getRequest().getSession(true)
				.setAttribute(SecurityService.SESION_USUARIO, new SessionUserDTO(user, userRoles));
		return user;
	}
	
	public void logout(LoginInfoDTO loginInfoDTO) {
		// The DTO is not read; the context's whole session is invalidated.
		ExecutionContext.getContext().invalidateSession();
	}

}
