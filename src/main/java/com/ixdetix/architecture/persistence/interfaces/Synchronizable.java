/*
 * Contract for objects whose state can be brought in line through synchronizedState.
 */
package com.ixdetix.architecture.persistence.interfaces;

public interface Synchronizable {
	public void synchronizedState();
}
