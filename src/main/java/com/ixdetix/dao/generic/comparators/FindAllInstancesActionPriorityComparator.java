package com.ixdetix.dao.generic.comparators;

import com.ixdetix.dao.generic.interfaces.FindAllInstancesAction;

import java.util.Comparator;

/**
 * The Class FindAllInstancesActionPriorityComparator of comparators used to sort the different
 * {@link FindAllInstancesAction}s depending on their priority level.
 * 
 * @param <T>
 *            the generic type of the object to which the action will be applied
 */
public class FindAllInstancesActionPriorityComparator<T> implements Comparator<FindAllInstancesAction<T>> {

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(final FindAllInstancesAction<T> o1, final FindAllInstancesAction<T> o2) {
		// Higher priority levels sort first. Comparing levels 5 and 2 yields -1, so the level-5
		// action comes before the other. Equal levels yield 0.
		int compareResult = 0;
		if (o1 != null && o2 != null) {
			// Both priorityLevel() results must be non-null, since intValue() is called on each of
			// them.
			if (o1.priorityLevel().intValue() > o2.priorityLevel().intValue()) {
				compareResult = -1;
			} else if (o1.priorityLevel().intValue() < o2.priorityLevel().intValue()) {
				compareResult = 1;
			}
		} else if (o1 != null) {
			// Only o2 is null here, and a non-null action sorts ahead of a null one.
			compareResult = -1;
		} else {
			compareResult = 1;
		}
		return compareResult;
	}

}
