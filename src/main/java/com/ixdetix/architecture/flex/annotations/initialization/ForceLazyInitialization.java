package com.ixdetix.architecture.flex.annotations.initialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marca un metodo o un campo para que sea invocado en cuanto se serializa el obtejo, para forzar su inicializaci&oacute;n
 *
 *
 */
@Target( { ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ForceLazyInitialization {
	
}
