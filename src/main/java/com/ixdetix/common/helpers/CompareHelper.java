package com.ixdetix.common.helpers;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CompareHelper {

    private static Logger logger = Logger.getLogger(CompareHelper.class);

    private CompareHelper() {

    }

    public static void setLogLevel(Level logLevel) {
        logger.setLevel(logLevel);
    }

    /**
     * Make a comparison between two {@link Comparable} objects.
     * 
     * @param object1 {@link Comparable}
     * @param object2 {@link Comparable}
     * @return {@link Integer} comparison result, -2 when both comparisons disagree
     */
    public static int compareObject(Comparable<Object> object1, Comparable<Object> object2) {
        // A null first argument sorts after anything and gives 1 even when both are null. A null
        // second argument gives -1.
        if (object1 == null) {
            return 1;
        }

        if (object2 == null) {
            return -1;
        }

        // The result stays -2 unless both directions return the same value, which a consistent
        // compareTo does only for equal objects. For example, 3 and 5 give -1 and 1, so the result
        // is -2.
        int result = -2;

        if (object1.compareTo(object2) == object2.compareTo(object1)) {
            result = object2.compareTo(object1);
        }

        return result;
    }

    /**
     * Compare two {@link Comparable} arrays {@link Comparable} objects and return an array of {@link Integer}
     * representing each comparation between the same object index inside the array.
     * @param objects1 {@link Comparable} array
     * @param objects2 {@link Comparable} array
     * @return array object {@link Integer}
     */
    public static int[] compareEachObject(Comparable<Object>[] objects1, Comparable<Object>[] objects2) {
        // Either array null gives {-2}.
        int[] results = (int[]) null;
        if (objects1 == null || objects2 == null) {
            results = new int[1];
            results[0] = -2;
            return results;
        }

        if (objects1.length != objects2.length) {
            // Validating which array at least has the same length
            int minLength = objects2.length > objects1.length ? objects1.length : objects2.length;
            results = new int[minLength];
            for (int i = 0; i < minLength; i++) {
                results[i] = objects1[i].compareTo(objects2[i]);
            }

            return results;
        }

        results = new int[objects1.length];
        for (int i = 0; i < objects1.length; i++) {
            results[i] = objects1[i].compareTo(objects2[i]);
        }

        return results;
    }

    /**
     * Both bounds are inclusive, and any null argument gives false.
     */
    public static boolean isBetweenComparableObjects(Comparable<Object> object, Comparable<Object> minimun,
            Comparable<Object> maximun) {
        boolean isBetweenObjects = false;

        if (object == null || minimun == null || maximun == null) {
            isBetweenObjects = false;
            return isBetweenObjects;
        }

        isBetweenObjects = minimun.compareTo(object) <= 0 && maximun.compareTo(object) >= 0;

        return isBetweenObjects;
    }

    /**
     * True when either end of [minimun, maximun] falls inside [minimunObject, maximunObject],
     * inclusive. For example, an object range [1, 10] with range [3, 5] gives true. With range [0,
     * 20], neither end lies inside, so it gives false.
     */
    public static boolean isOverlappedRangeBetweenComparableObjects(Comparable<Object> minimunObject,
            Comparable<Object> maximunObject, Comparable<Object> minimun, Comparable<Object> maximun) {
        boolean isOverlappedRange = false;

        if (maximunObject == null || minimunObject == null || minimun == null || maximun == null) {
            isOverlappedRange = false;
            return isOverlappedRange;
        }

        isOverlappedRange =
                // Minimun object is between
                (minimun.compareTo(minimunObject) >= 0 && minimun.compareTo(maximunObject) <= 0)
                        // Maximun object is between
                        || (maximun.compareTo(minimunObject) >= 0 && maximun.compareTo(maximunObject) <= 0);

        return isOverlappedRange;
    }

}
