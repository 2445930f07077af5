package com.ixdetix.architecture.flex.interceptors;

import com.ixdetix.architecture.exceptions.ApplicationException;
import com.ixdetix.architecture.exceptions.NonBusinessException;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Service Layer (P of EAA)
 * 
 */
public class ErrorHandlingInterceptor implements MethodInterceptor {

	/**
	 * Callers only ever see ApplicationException or NonBusinessException: any other Throwable,
	 * including Errors and checked exceptions, is wrapped in NonBusinessException.
	 */
	public Object invoke( MethodInvocation methodInvocation ) throws Throwable {
		
		try {
			// Se invoca el método correspondiente
			return methodInvocation.proceed();
		} catch ( Throwable throwable ) {
			// Manejo de Errores
			
			// - Las excepciones del aplicativo las dejo como están.
			// - Las excepciones no relacionadas con el aplicativo se las transformo
			//   en excepciones no de negocio.
			
			if ( !( throwable instanceof ApplicationException ) ) {
				throw new NonBusinessException( throwable );				
			}
			else {
				throw throwable;
			}
		}
		
	}

}
