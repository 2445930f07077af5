/*
 * Runtime-retained marker for fields and methods; it has no elements, so only its presence
 * matters.
 */
package com.ixdetix.common.providers.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD })
public @interface ExcludeValue {
}
