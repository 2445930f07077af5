/*
 * Runtime-retained annotation for fields and methods whose type element tags a value as a minimum,
 * middle or maximum.
 */
package com.ixdetix.common.providers.annotations;

import com.ixdetix.common.providers.enums.RangeValueType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD })
public @interface RangeValue {

	// If left out, the member counts as the maximum.
	RangeValueType type() default RangeValueType.MAXIMUN;
	
}
