/*
 * Runtime field annotation that marks fields and reads their settings by reflection. It can carry
 * a bean name and a flag for checking the injection.
 */
package com.ixdetix.data.generator.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Inject{
	
	public String beanName() default "";
	public boolean checkInjection() default true;

}
