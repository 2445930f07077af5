/*
 * Contract for objects that can supply a string representation through getRepresent.
 */
package com.ixdetix.architecture.persistence.interfaces;

public interface Representable {
	public String getRepresent();
}
