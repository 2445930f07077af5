package com.ixdetix.architecture.flex.annotations.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identifica un Getter para que no sea considerado al momento de serializar una clase.
 * 
 */
@Target( { ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FlexTransient {
	
}
