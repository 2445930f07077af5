/*
 * Security service backed by the HTTP session of the current execution context. login checks the
 * credentials, loads the user's roles and stores both as a SessionUserDTO under SESION_USUARIO.
 * isAccessAllowed reads that DTO back, and isLoggedUser and doLogout look up the session without
 * creating one. loginExternal wraps login and also marks the security context as external access.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.context.Context;
import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.daos.factory.ArchitectureDAOFactory;
import com.ixdetix.architecture.dtos.SessionUserDTO;
import com.ixdetix.architecture.exceptions.ApplicationException;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.security.SecurityContext;
import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.persistence.beans.UserRoles;
import com.ixdetix.architecture.services.SecurityService;
import com.ixdetix.architecture.services.UserService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;

public class SecurityServiceImpl extends GenericServiceImpl implements SecurityService {
	
	@Autowired
	private UserService userService;
	
	/**
	 * Works in three steps: fetch the user, load the user's roles, then store the combined DTO in
	 * the session, which getSession(true) creates if needed.
	 */
	public SessionUserDTO login(String userName, String password)throws BusinessException {
		User user = null;
		try {
			user = ArchitectureDAOFactory.createInstance().getUserDAO().findUniqueOrNullByUserNameAndPassword(userName, password);
		} catch (NonBusinessException e) {
			throw new BusinessException("No se pudo obtener el usuario.");
		}
		// A null result covers both no match and an ambiguous match, and is reported with a single
		// message.
		if (user == null) {
			throw new BusinessException("El usuario no existe o esta duplicado.");
		}

		Collection<UserRoles> usersRol = ArchitectureDAOFactory.createInstance().getUserRoleDAO().findAllByUser(user);
		SessionUserDTO userDTO = new SessionUserDTO(user,usersRol);
		ExecutionContext.getContext().getRequest().getSession(true).setAttribute(SESION_USUARIO, userDTO);
		
		return userDTO;
	}

	/**
	 * Delegates with false, so both overloads return whatever the one-argument version returns.
	 */
	public Collection<?> findAcciones() throws BusinessException {
		return findAcciones(false);
	}

	public Collection<?> findAcciones(boolean soloReales) {
		return null;
	}

	/**
	 * Only key presence in the session user's assigned-actions map matters; the mapped value is
	 * never read.
	 */
	public boolean isAccessAllowed(String actionName) {
		SessionUserDTO userDTO = ExecutionContext.getContext().getSessionUserDTO();
		return userDTO.getAccionesAsignadas().containsKey(actionName);
	}

	public boolean isViewableField(String page, String attribute) {
		throw new BusinessException("No se implemento la funcionalidad");
	}

	public boolean isEditableField(String page, String attribute) {
		throw new BusinessException("No se implemento la funcionalidad");
	}

	/**
	 * Builds a map whose keys are the action names of every stored Action and whose values are all
	 * null. Two actions with the same name leave one key, so three rows named A, B and A give a
	 * two-entry map.
	 */
	public Map<String, Object> getAllAcciones() {
		HashMap<String,Object> hm = new HashMap<String,Object>();
		List<Action> acciones = (List) ArchitectureDAOFactory.createInstance().getActionDAO().findAll();
		Iterator<Action> iter = acciones.iterator();
		while (iter.hasNext()) {
			hm.put(iter.next().getAction(),null);
		}
		return hm;
	}
	
	/**
	 * The external-access flag is set only after login returns normally.
	 */
	public void loginExternal(String username, String password) {
		try {
			login(username, password);
			SecurityContext.get().setExternalAccess(true);
		} catch (ApplicationException e) {
			throw new BusinessException(
					"Usuario o contrase\u00f1a incorrectos. Por favor verifique su informaci\u00f3n de login e ingr\u00e9sela nuevamente", e);
		}
	}
	
	/**
	 * Returns false when there is no execution context at all.
	 */
	public boolean isLoggedUser() {
		Context context = ExecutionContext.getContext();
		if (context == null) {
			return false;
		}
		// getSession(false) does not create a session, so this check never starts a new one; the
		// user counts as logged in only when a session exists and holds the SESION_USUARIO
		// attribute.
		HttpSession session = context.getRequest().getSession(false);
		return ((session != null) && (session.getAttribute(SecurityService.SESION_USUARIO) != null));
	}

	/**
	 * Without an execution context this returns quietly; otherwise the context's session is
	 * invalidated.
	 */
	public void doLogout() {
		Context context = ExecutionContext.getContext();
		if (context == null) {
			return;
		}
		context.invalidateSession();
	}
	
	public UserService getUserService() {
		return userService;
	}
	
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
}
