/*
 * Combines annotation predicates with a logical AND: predicates are kept in insertion order, and
 * evaluate passes the same annotation to each one until one of them fails.
 */
package com.ixdetix.architecture.flex.annotations.reader;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;

public class AnnotationAndPredicate<T extends Annotation> implements AnnotationPredicate<T> {
	
	@SuppressWarnings("unchecked")
	private Collection<AnnotationPredicate<T>> predicados = new ArrayList();

	/**
	 * Stops at the first false; with no predicates in the collection the result is true.
	 */
	public boolean evaluate( T o ) {
		for ( AnnotationPredicate<T> predicado : predicados ) {
			if ( !predicado.evaluate( o ) ) return false;
		}
		return true;
	}

	public boolean addPredicate( AnnotationPredicate<T> o ) {
		return predicados.add( o );
	}

	/**
	 * Removes only the first element equal to the argument.
	 */
	public boolean removePredicate( Object o ) {
		return predicados.remove( o );
	}

	public Collection<AnnotationPredicate<T>> getPredicados() {
		return predicados;
	}

	public void setPredicados( Collection<AnnotationPredicate<T>> predicados ) {
		this.predicados = predicados;
	}
	
	
	
}
