/*
 * Contract for objects that return a description for a given context and report how many
 * descriptions they hold.
 */
package com.ixdetix.resourceBundle.descriptive;

public interface Descriptive {
	
	public String getDescriptionFor(String contexto);
	
	public Long getDescriptionsSize();
	
}
