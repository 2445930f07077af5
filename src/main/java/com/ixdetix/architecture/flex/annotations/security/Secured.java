package com.ixdetix.architecture.flex.annotations.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed because SecurityInterceptor reads this annotation by reflection on
 * each call.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD,ElementType.TYPE})
public @interface Secured {
		
	// Role names for the annotated method or type; empty when not given.
	String[] rol() default {};
	
	/**
	 * Si es false, mi anotaci&oacute;n debe ser supliquiada en todos los m&eacute;todos del servicio para que esos m&eacute;todos puedan ser expuestos
	 */
	boolean exposed () default false;
	
	/**
	 * Si es true, me aseguro que el usuario del sistema exista y est&eacute; correctamente logueado. 
	 * 
	 */
	boolean validateLoggedUser() default true;
	
}
