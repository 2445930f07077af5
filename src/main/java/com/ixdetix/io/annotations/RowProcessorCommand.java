package com.ixdetix.io.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to identify the row processor command class and the columns it maps.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RowProcessorCommand {
	
	/**
	 * Defaults to true, unlike the inject flags on the row processor annotations, which default to
	 * false.
	 */
	public boolean checkInjects() default true;

	/**
	 * The {@link ColumnRow} collection used to map the processed object.
	 * @return
	 */
	public ColumnRow[] columnsRow();
}
