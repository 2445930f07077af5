package com.ixdetix.io.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to identify the row processor method, which receives the values of the given columns.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RowProcessor {

	/**
	 * Returns the parameter's mapping positions.
	 * @return
	 */
	public int[] columnsParameters();
	
	/**
	 * Related object type ({@link Object} by default).
	 * @return object
	 */
	public Class<?> object() default Object.class;
	
	/**
	 * Import row optional parameter (default is false)
	 */
	public boolean importRow() default false;
	
	/**
	 * Have a header (column names)
	 */
	public boolean headerRow() default false;
	
	/**
	 * Inject related object (default is false)
	 * @return object
	 */
	public boolean inject() default false;
}
