/*
 * Servlet filter that hands each request to another filter object, looked up by the name given in
 * the 'targetBean' init parameter.
 */
package com.ixdetix.architecture.flex.filter;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class ProxyFilter implements Filter {

	private Filter targetFilter;
	
	public void init( FilterConfig filterConfig ) throws ServletException {
        String springBeanName = filterConfig.getInitParameter("targetBean");
        // A missing parameter fails initialization with a NonBusinessException.
        if ( springBeanName == null ) throw new NonBusinessException( "Debe especificar un valor para la clave 'targetBean'" );
        this.targetFilter = ObjectLocator.getById( springBeanName );
	}
	
	public void doFilter( ServletRequest servletRequest , ServletResponse servletResponse , FilterChain filterChain ) throws IOException, ServletException {
        // Requires init to have run, since targetFilter is null until then. The chain is passed on
        // unchanged, so the target decides whether to continue it.
        this.targetFilter.doFilter(servletRequest, servletResponse, filterChain);
	}
	
	public void destroy() {
	}

}
