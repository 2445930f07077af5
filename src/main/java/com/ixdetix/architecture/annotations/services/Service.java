/*
 * Marks a type with a runtime-retained annotation that has no elements, so only its presence can
 * be checked by reflection.
 */
package com.ixdetix.architecture.annotations.services;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface Service {

}
