package com.ixdetix.common.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Static helpers for arrays and collections. The emptiness and size checks treat null as empty.
 */
public class CollectionHelper {

    public final static int[] EMPTY_INTEGER_ARRAY = new int[0];
    public final static String[] EMPTY_STRING_ARRAY = new String[0];
    public final static int[] NULL_INTEGER_ARRAY = null;
    public final static String[] NULL_STRING_ARRAY = null;
    private static Logger logger = Logger.getLogger(CollectionHelper.class);

    private CollectionHelper() {

    }

    public static void setLogLevel(Level logLevel) {
        logger.setLevel(logLevel);
    }

    /**
     * The list must be non-null. The array is presized to the list's size.
     */
    public static Object[] convertTo(List<Object> arrayListObjects) {
        Object[] arrayObjects = new Object[arrayListObjects.size()];
        return arrayListObjects.toArray(arrayObjects);
    }

    /**
     * A null array gives an empty list, never null.
     */
    public static List<?> convertTo(Object[] objects) {
        List<Object> arrayListObject = new ArrayList<Object>();
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                arrayListObject.add(object);
            }

            return arrayListObject;
        }

        return arrayListObject;

    }

    public static boolean isEmpty(Object[] entities) {
        // True for a null or zero-length array.
        if (entities == null || (entities != null && !(entities.length > 0))) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(Object[] entities) {
        return !isEmpty(entities);
    }

    /**
     * This method evaluate if a Collection is or not empty.
     * 
     * @param entities
     *            {@link Collection}
     * @return {@link Boolean}
     */
    public static boolean isNotEmpty(Collection<?> entities) {
        // A null collection gives false. Otherwise the collection is copied to an array just to
        // test its length.
        return entities != null && !isEmpty(entities.toArray());
    }

    /**
     * This method return if a list of objects are not empty
     * casting it as an array.
     * @param entities
     * @return boolean
     */
    public static boolean isNotEmptyAsArray(Object ... entities) {
        return !isEmpty(entities);
    }

    /**
     * Compares the int length to the unboxed Long, so a null length throws NullPointerException.
     * An empty array always gives false, even with length 0.
     */
    public static boolean hasEntities(Object[] entities, Long length) {
        if (isNotEmpty(entities) && entities.length == length) {
            return true;
        }

        return false;
    }

    public static Integer getSizeFromArray(Object[] entities) {
        return isNotEmpty(entities) ? entities.length : 0;
    }

    public static Integer getSizeFromCollection(Collection<?> entities) {
        return isNotEmpty(entities) ? entities.size() : 0;
    }

    public static Integer getSizeFrom(Object ... entities) {
        return getSizeFromArray(entities);
    }

    /**
     * Null arrays count as 0. For example, null and {a, b} give 2.
     */
    public static Integer sumSize(Object[] entities1, Object[] entities2) {
        return getSizeFromArray(entities1) + getSizeFromArray(entities2);
    }

    public static Integer sumSize(Object[] entities1, Object[] entities2, Integer beginSize) {
        return beginSize + getSizeFromArray(entities1) + getSizeFromArray(entities2);
    }

    /**
     * Returns a fresh empty array for null or empty input, never null.
     */
    public static String[] convertGenericTo(List<String> collection) {
        String[] list = new String[0];
        if (collection != null && collection.size() > 0) {
            list = new String[collection.size()];
            for (int i = 0; i < collection.size(); i++) {
                String rowId = collection.get(i);
                list[i] = rowId;
            }
            return list;
        }

        return list;
    }

    public static <T> List<T> convertGenericTo(T[] applicationContexts) {
        List<T> list = new ArrayList<T>();
        if (applicationContexts != null && applicationContexts.length > 0) {
            for (T t : applicationContexts) {
                list.add(t);
            }

            return list;
        }

        return list;
    }

    /**
     * Keeps all of a, then all of b, including duplicates. Neither list may be null.
     */
    public static <T> List<T> union(List<T> a, List<T> b) {
        List<T> list = new ArrayList<T>();
        list.addAll(a);
        list.addAll(b);
        return list;
    }

    /**
     * Checks if a collection size is equals to size
     * @param collection
     * @param size
     * @return {@link Boolean}
     */
    public static <T> boolean hasCollectionSize(Collection<T> collection, int size) {
        if (getSizeFromCollection(collection) == size) {
            return true;
        }

        return false;
    }

    /**
     * Check if size is more than the size of a collection
     * @param collection
     * @param size
     * @return {@link Boolean}
     */
    public static <T> boolean hasSizeCollectionMoreThan(Collection<T> collection, int size) {
        // True when size exceeds the collection's size. For example, 3 elements with size 5 gives
        // true. A null collection counts as 0.
        if (size > getSizeFromCollection(collection)) {
            return true;
        }

        return false;
    }

    /**
     * Check if size is less than the size of a collection
     * @param collection
     * @param size
     * @return {@link Boolean}
     */
    public static <T> boolean hasSizeCollectionLessThan(Collection<T> collection, int size) {

        // True when size is below the collection's size. For example, 3 elements with size 1 gives
        // true.
        if (size < getSizeFromCollection(collection)) {
            return true;
        }

        return false;
    }

    /**
     * Convert a {@link Collection} to a {@link List}
     * @param collection {@link Collection}
     * @return {@link List}
     */
    public static <T> List<T> convertToList(Collection<T> collection) {
        // Copies into a new list, so later changes do not reach the source. A null collection
        // throws.
        List<T> list = new ArrayList<T>();
        list.addAll(collection);

        return list;
    }

    /**
     * Convert a {@link List} to a {@link Collection}
     * 
     * @param list
     *            {@link List}
     * @return {@link Collection}
     */
    public static <T> Collection<T> convertToCollection(List<T> list) {
        Collection<T> collection = new ArrayList<T>();
        collection.addAll(list);

        return collection;
    }

}
