/*
 * Runtime-retained, element-free marker for methods; ObjectProvider's error messages name it when
 * an object class cannot supply identifier names.
 */
package com.ixdetix.common.providers.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Identificator {

}
