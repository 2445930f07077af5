/*
 * Runtime-visible marker for types, fields and methods whose value names an event identifier,
 * defaulting to the PropertyChangeEvent identifier.
 */
package com.ixdetix.architecture.syncronization.annotations;

import com.ixdetix.architecture.syncronization.event.PropertyChangeEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {
        ElementType.TYPE,
        ElementType.FIELD,
        ElementType.METHOD })
public @interface ChangeDetection {

    String value() default PropertyChangeEvent.PROPERTY_CHANGE;
}
