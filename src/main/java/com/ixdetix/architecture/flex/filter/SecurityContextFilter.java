/*
 * Sets up per-thread state for each remote service call. The execution context gets the request,
 * and the security context gets the HTTP session and the service-call flag. All of it is set
 * before the chain runs. The finally block removes it even when the chain throws, so a pooled
 * thread starts the next call clean.
 */
package com.ixdetix.architecture.flex.filter;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.flex.security.SecurityContext;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Prepara el contexto de una llamada remota a los servicios: el request del contexto de ejecución,
 * y la sesión y la marca de llamada a servicio del contexto de seguridad. Al terminar la llamada
 * los limpia, así el hilo no los hereda a la siguiente.
 */
public class SecurityContextFilter implements Filter {

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
		// The cast assumes an HTTP container; any other request type throws ClassCastException.
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		try {
			ExecutionContext.getContext().setRequest(request);
			// getSession(true) creates a session if the caller has none, so every service call
			// runs with one.
			SecurityContext.get().setSession(request.getSession(true));
			SecurityContext.get().setServiceRequest(true);
			filterChain.doFilter(servletRequest, servletResponse);
		} finally {
			// The security context is cleared before the request is unset, and both run whether
			// the chain returns or throws.
			SecurityContext.clear();
			ExecutionContext.getContext().setRequest(null);
		}
	}

	public void destroy() {
	}

}
