package com.ixdetix.architecture.flex.annotations.serialization;

import com.ixdetix.architecture.flex.serialization.SerializationType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( { ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Serialization {

	
	/**
	 * Indica, como debe serializarse el atributo. Utilizar  solo
	 * en caso de ser necesario ...
	 */
	SerializationType type() default SerializationType.ACCESSOR;
	
	
}
