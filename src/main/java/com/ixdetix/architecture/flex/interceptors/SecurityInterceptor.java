/*
 * Method interceptor that checks a Secured annotation before letting a service request through.
 * When checks are active, it builds an AND of the roles predicate and the exposed-service
 * predicate, resolves it through AnnotationHelper against the invoked method and, when available,
 * the target bean's class, then either proceeds or logs and throws NonBusinessException. A
 * successful check sets omitSecurityChecks on the context, which is the first condition read in
 * invoke, so later checks that see it are skipped.
 */
package com.ixdetix.architecture.flex.interceptors;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.annotations.reader.AnnotationAndPredicate;
import com.ixdetix.architecture.flex.annotations.security.Secured;
import com.ixdetix.architecture.flex.predicates.RolesPredicate;
import com.ixdetix.architecture.flex.predicates.ServicioExpuestoPredicate;
import com.ixdetix.architecture.flex.security.SecurityContext;
import com.ixdetix.architecture.services.UserService;
import com.ixdetix.common.helpers.AnnotationHelper;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class SecurityInterceptor implements MethodInterceptor {
	
	@Autowired
	private UserService userService;
	
	/**
	 * When true, invoke proceeds without any check.
	 */
	private boolean disabled = false;
	
	private RolesPredicate ROLES_PREDICATE = new RolesPredicate();
	
	/**
	 * Predicado compartido que chequea si el servicio 
	 * est&aacute; expuesto.
	 */
	private static final ServicioExpuestoPredicate SERVICIO_EXPUESTO_PREDICATE = new ServicioExpuestoPredicate();
	
	private static final Log LOGGER = LogFactory.getLog( SecurityInterceptor.class );
	
	public void setDisabled( boolean disabled ) {
		this.disabled = disabled;
	}
	
	public boolean isDisabled() {
		return this.disabled;
	}

	public Object invoke( MethodInvocation methodInvocation ) throws Throwable {
		// A check runs only when all three conditions hold: checks are not omitted, the
		// interceptor is not disabled, and the current request is marked as a service request;
		// otherwise the call proceeds unchecked.
		if ( !SecurityContext.get().omitSecurityChecks() && !this.isDisabled() && SecurityContext.get().isServiceRequest() ) {
			// A new predicate is built for each call because predicates are added to its list.
			AnnotationAndPredicate<Secured> predicate = new AnnotationAndPredicate<Secured>();
			predicate.addPredicate( ROLES_PREDICATE );
			if ( SecurityContext.get().isServiceRequest() ) {
				predicate.addPredicate( SERVICIO_EXPUESTO_PREDICATE );
			}
			boolean resultado;
			Object targetObject = methodInvocation.getThis(); // Bean que se va a ejecutar ...
			// getThis can be null; in that case only the method is used, and the denial message
			// leaves out the class name.
			if ( targetObject != null ) {
				resultado = AnnotationHelper.evaluate(methodInvocation.getMethod(), targetObject.getClass(), Secured.class, predicate);
			} else {
				resultado = AnnotationHelper.evaluate(methodInvocation.getMethod(), Secured.class, predicate);
			}
			if ( resultado ) {
				SecurityContext.get().setOmitSecurityChecks( true );
				return methodInvocation.proceed();
			} else {
				String message = new StringBuilder( "El usuario no puede acceder al método " ).append( methodInvocation.getMethod().getName() ).append( targetObject != null ? new StringBuilder( " de la clase " ).append( targetObject.getClass().getName() ).toString() : "" ).toString();
				LOGGER.info( message );
				throw new NonBusinessException( message );
			}
		} else {
			return methodInvocation.proceed();
		}
	}

	public UserService getUserService() {
		return userService;
	}

	public void setUserService( UserService userService ) {
		this.userService = userService;
	}
	
}
