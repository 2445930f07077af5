/*
 * Treats an absent annotation (null) as the constructor's default result and hands present
 * annotations to subEvaluate, which subclasses override.
 */
package com.ixdetix.architecture.flex.annotations.reader;

import java.lang.annotation.Annotation;

public class AnnotationNoObligatoriaPredicate<T extends Annotation> implements AnnotationPredicate<T> {
	
	private boolean defaultValue;
	
	public AnnotationNoObligatoriaPredicate(boolean defaultValue) {
		this.defaultValue = defaultValue;
	}

	public final boolean evaluate( T o ) {
		if(o == null){
			return this.defaultValue;
		}else{
			return this.subEvaluate( o );
		}
	}

	/**
	 * The base case accepts any present annotation.
	 */
	protected boolean subEvaluate ( T o ) {
		return true;
	}



}
