/*
 * Single test on an annotation; each implementation decides how null is handled.
 */
package com.ixdetix.architecture.flex.annotations.reader;

import java.lang.annotation.Annotation;

public interface AnnotationPredicate<T extends Annotation> {
	
	boolean evaluate ( T o );
	
}
