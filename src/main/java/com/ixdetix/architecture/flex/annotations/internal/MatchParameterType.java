package com.ixdetix.architecture.flex.annotations.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation que se utiliza por dentro para poder referenciar a un
 * bean de Spring concreto en una jerarquia de beans, referenciado 
 * por clase
 *
 */
@Target( { ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MatchParameterType {
	
	// Class that identifies the referenced bean; it has no default, so every use must supply it.
	Class<?> value();
	
}
