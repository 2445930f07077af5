/*
 * Holds the HTTP request a thread is serving, and reads or ends the user's session through that
 * request. It never creates a session. With no request set, or a request that has no session, the
 * user is null and invalidateSession does nothing.
 */
package com.ixdetix.architecture.context;

import com.ixdetix.architecture.dtos.SessionUserDTO;
import com.ixdetix.architecture.services.SecurityService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Contexto de un hilo: el request que atiende y, a trav&eacute;s de su sesi&oacute;n, el usuario
 * logueado
 * </p>
 */
public class Context {

	/**
	 * Null until setRequest is called; both session methods treat null as having no session.
	 */
	private HttpServletRequest request;

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * @return el usuario de la sesi&oacute;n, o <code>null</code> si no hay request, sesi&oacute;n o
	 *         usuario
	 */
	public SessionUserDTO getSessionUserDTO() {
		// getSession(false) returns null instead of creating a session when none exists.
		HttpSession session = request != null ? request.getSession(false) : null;
		return session != null ? (SessionUserDTO) session.getAttribute(SecurityService.SESION_USUARIO) : null;
	}

	/**
	 * Invalida la sesi&oacute;n del request, si la hay.
	 */
	public void invalidateSession() {
		HttpSession session = request != null ? request.getSession(false) : null;
		if (session != null) {
			session.invalidate();
		}
	}

}
