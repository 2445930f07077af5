/*
 * Decides whether changes to an entity property are reported, returning the event identifier
 * through a one-element array.
 */
package com.ixdetix.architecture.syncronization;

public interface PropertySelectionStrategy {
	
	boolean appliesChangeDetection(Object entity, String propertyName, String[] eventIdentifier);

}
