package com.ixdetix.dao.generic.comparators;

import com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter;

import java.util.Comparator;

/**
 * The Class FindAllInstancesFilterPriorityComparator of comparators used to sort the different
 * {@link FindAllInstancesFilter}s depending on their priority level.
 * 
 * @param <T>
 *            the generic type of the object to which the filter will be applied
 */
public class FindAllInstancesFilterPriorityComparator<T> implements Comparator<FindAllInstancesFilter<T>> {

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(final FindAllInstancesFilter<T> o1, final FindAllInstancesFilter<T> o2) {
		// The highest priority level sorts first. Comparing levels 1 and 4 yields 1, so the
		// level-4 filter comes before the other. Equal levels give 0.
		int compareResult = 0;
		if (o1 != null && o2 != null) {
			// Neither filter may return a null priority level, because it is unboxed through
			// intValue().
			if (o1.priorityLevel().intValue() > o2.priorityLevel().intValue()) {
				compareResult = -1;
			} else if (o1.priorityLevel().intValue() < o2.priorityLevel().intValue()) {
				compareResult = 1;
			}
		} else if (o1 != null) {
			// Only o2 is null here, so the non-null filter is placed before it.
			compareResult = -1;
		} else {
			compareResult = 1;
		}
		return compareResult;
	}

}
