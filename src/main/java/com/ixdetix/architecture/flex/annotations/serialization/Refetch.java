package com.ixdetix.architecture.flex.annotations.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Usada tanto en par&aacute;metros de entrada como de salida, 
 * indica que esos datos deben banearse contra el EntityManager 
 * y deben traerse las versiones actualizadas de todos los 
 * objetos. Se sobrescribir&aacute; tambi&eacute;n, por si acaso, 
 * la versi&oacute;n (optimistic locking)
 * 
 */
@Target( { ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Refetch {
	
	
	
}
