/*
 * Method interceptor that, before the intercepted call runs, replaces each argument whose
 * parameter carries @Refetch with the value returned by ObjectRefetcher.refetch. Setting disabled
 * skips the replacement, but the call still proceeds.
 */
package com.ixdetix.architecture.flex.interceptors;

import com.ixdetix.architecture.flex.annotations.serialization.Refetch;
import com.ixdetix.architecture.flex.syncronization.ObjectRefetcher;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.springframework.beans.factory.annotation.Autowired;

public class FlexServiceInterceptor implements MethodInterceptor {
	
	@Autowired
	private ObjectRefetcher synchronizer;

	private boolean disabled = false;
	
	public Object invoke( final MethodInvocation methodInvocation ) throws Throwable {
		// Antes de invoke, handlear los parametros del objeto con la anotacion 
		// @Refetch
		if ( !this.disabled ) { 
			this.processParameters( methodInvocation );
		}
		// Invocamos el metodo al cual se aplica el annotation mediante AOP
		return methodInvocation.proceed();
	}
	
	private void processParameters( MethodInvocation methodInvocation ) {
		// Writing into getArguments() changes what proceed passes on, as the AOP Alliance
		// invocation contract allows. For foo(@Refetch Bar b, int n), index 0 is replaced and
		// index 1 is left untouched.
		for ( int i = 0 ; i <  methodInvocation.getArguments().length ; i++ ) {
			if ( isAnnotationPresent( methodInvocation.getMethod() , i , Refetch.class ) ) {
				// Encontre un parameto con la anotacion Refetch
				methodInvocation.getArguments()[i] = synchronizer.refetch(methodInvocation.getArguments()[i]);
			}
		}
		
	}
	
	private boolean isAnnotationPresent( Method method , int i , final Class<?> annotationClass ) {
		Predicate predicate = new org.apache.commons.collections.Predicate() {			
			public boolean evaluate( Object o ) {
				// Runtime annotation instances are proxies that implement the annotation
				// interface, so isAssignableFrom on their class matches the requested annotation
				// type.
				return annotationClass.isAssignableFrom( o.getClass() );
			}
		};		
		// An unannotated parameter yields an empty array, and therefore false.
		Collection<?> selectedAnnotations = CollectionUtils.select(Arrays.asList(method.getParameterAnnotations()[i]),predicate);
		return !selectedAnnotations.isEmpty();		
	}
	
	public void setDisabled( boolean disabled ) {
		this.disabled = disabled;
	}

}
