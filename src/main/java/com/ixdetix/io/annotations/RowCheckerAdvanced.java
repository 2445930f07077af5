package com.ixdetix.io.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method which checks a row, like {@link RowChecker}, with an execution order.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RowCheckerAdvanced {

	/**
	 * Execution order (default is 0).
	 * @return
	 */
	public int orderExecute() default 0;
	
	/**
	 * Returns the parameter's mapping positions.
	 * @return
	 */
	public int[] columnsParameters();

	/**
	 * Import row optional parameter (default is false)
	 */
	public boolean importRow() default false;
	
	/**
	 * Have a header (column names)
	 */
	public boolean headerRow() default false;
}
