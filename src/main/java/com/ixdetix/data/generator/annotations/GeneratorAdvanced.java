/*
 * Runtime type annotation, the plural form of Generator. It takes arrays of object classes and DAO
 * names, plus dependency classes and page numbers.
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
public @interface GeneratorAdvanced{

	public abstract Class<?>[] objectClasses();
	public abstract String[] daosName();
	public abstract Class<?>[] dependencies();
	public abstract int[] pages();

}
