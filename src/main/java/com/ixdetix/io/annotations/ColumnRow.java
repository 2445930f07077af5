package com.ixdetix.io.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a column of the domain object which will be processed.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ColumnRow {

	/**
	 * The column name of the object.
	 * 
	 * @return
	 */
	String  columnName();
	
	/**
	 * Alternative names of the column.
	 * 
	 * @return
	 */
	String[] aliases();
	
	/**
	 * The column value type, {@link String} by default.
	 * 
	 * @return
	 */
	Class<?> type() default String.class;
}
