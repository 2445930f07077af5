/*
 * Type annotation kept at runtime so it can be read by reflection. It names one object class, a
 * DAO name, dependency classes and page numbers.
 */
package com.ixdetix.data.generator.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Generator{

	/**
	 * None of the four members has a default, so every use must set all of them.
	 */
	public abstract Class<?> objectClass();
	public abstract String daoName();
	public abstract Class<?>[] dependencies();
	public abstract int[] pages();

}
