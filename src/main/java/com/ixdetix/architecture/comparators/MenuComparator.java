/*
 * Sorts Action beans by description with String.compareTo, so the order is case-sensitive and goes
 * by character code.
 */
package com.ixdetix.architecture.comparators;

import com.ixdetix.architecture.persistence.beans.Action;

import java.util.Comparator;

public class MenuComparator implements Comparator<Action> {

	@Override
	public int compare(Action accionA, Action accionB) {
		return accionA.getDescription().compareTo(accionB.getDescription());
	}
}
