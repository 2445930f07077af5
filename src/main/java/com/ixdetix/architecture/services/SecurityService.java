/*
 * Security operations: logging in and out, checking whether a user is logged in, and checking
 * access by action name, with field-level checks for viewing and editing. The logged user is kept
 * in the HTTP session under the SESION_USUARIO key, which both implementations in this package
 * write.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.dtos.SessionUserDTO;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.flex.annotations.security.Secured;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Collection;
import java.util.Map;

public interface SecurityService extends GenericService {

	/**
	 * Session attribute name under which a SessionUserDTO for the logged user is stored and later
	 * looked up.
	 */
	public static final String SESION_USUARIO = "usuario";
	public static final String ACCION_PROHIBIDA = "accionProhibida";

	public SessionUserDTO login(String userName, String password)
			throws BusinessException;

	public Collection<?> findAcciones() throws BusinessException;

	public Collection<?> findAcciones(boolean soloReales)
			throws BusinessException;

	public boolean isAccessAllowed(String actionName);

	public boolean isViewableField(String page, String attribute);

	public boolean isEditableField(String page, String attribute);

	public Map<?, ?> getAllAcciones();
	
	/**
	 * Marked as exposed and exempt from the logged-user check, so it can be called before any
	 * session user exists.
	 */
	@Secured(validateLoggedUser = false, exposed = true)
	public void loginExternal(String username, String password);
	
	public boolean isLoggedUser();

	/**
	 * Exposed to remote callers; unlike loginExternal, the logged-user check is not turned off.
	 */
	@Secured(exposed = true)
	public void doLogout();
}
