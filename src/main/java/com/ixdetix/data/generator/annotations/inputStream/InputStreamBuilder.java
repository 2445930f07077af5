/*
 * Marker annotation for methods, with no members. It is kept at runtime, so only its presence can
 * be checked by reflection.
 */
package com.ixdetix.data.generator.annotations.inputStream;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InputStreamBuilder{

}
