/*
 * Static reflection checks for annotations on classes, methods and fields. The single-element
 * hasAnnotation and getAnnotation methods are the building blocks; the array forms count or scan
 * with them. The method-plus-class forms look on the method first and fall back to the class
 * given. hasAnnotation reads a null element as unannotated, while getAnnotation for a single
 * method or field needs a non-null argument.
 */
package com.ixdetix.common.helpers;

import com.ixdetix.architecture.flex.annotations.reader.AnnotationPredicate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class AnnotationHelper {

    private static Logger logger = Logger.getLogger(AnnotationHelper.class);

    private AnnotationHelper() {

    }

    public static void setLogLevel(Level logLevel) {
        logger.setLevel(logLevel);
    }

    public static boolean hasAnnotation(Class<?> clazz, Class<? extends Annotation> annotation) {
        if (clazz != null && clazz.isAnnotationPresent(annotation)) {
            return true;
        }
        return false;
    }

    public static boolean hasAnnotation(Method method, Class<? extends Annotation> annotation) {
        if (method != null && method.isAnnotationPresent(annotation)) {
            return true;
        }
        return false;
    }

    public static boolean hasAnnotation(Field field, Class<? extends Annotation> annotation) {
        if (field != null && field.isAnnotationPresent(annotation)) {
            return true;
        }
        return false;
    }

    /**
     * True only when every listed annotation is on the class; an empty collection gives true, and
     * a null class gives false for any non-empty collection.
     */
    public static boolean hasAnnotations(Class<?> clazz, Collection<Class<? extends Annotation>> annotations) {
        boolean hasAnnotations = true;
        for (Class<? extends Annotation> annotation : annotations) {
            hasAnnotations = hasAnnotation(clazz, annotation) && hasAnnotations;
        }

        return hasAnnotations;
    }

    /**
     * True when any method carries the annotation; an empty array gives false.
     */
    public static boolean hasAnnotation(Method[] methods, Class<? extends Annotation> annotation) {
        boolean hasAnnotation = false;
        for (Method m : methods) {
            if (!hasAnnotation && hasAnnotation(m, annotation)) {
                hasAnnotation = true;
            }
        }
        return hasAnnotation;
    }

    /**
     * Passes when at most one field carries the annotation, so an array where no field has it also
     * passes; the method overload below additionally requires one to be present.
     */
    public static boolean hasOnlyOneAnnotationInstance(Field[] fields, Class<? extends Annotation> annotation) {
        return hasAnnotationAtLeast(fields, annotation, 1);
    }

    /**
     * True when exactly one method carries the annotation.
     */
    public static boolean hasOnlyOneAnnotationInstance(Method[] methods, Class<? extends Annotation> annotation) {
        return hasAnnotation(methods, annotation) && hasAnnotationAtLeast(methods, annotation, 1);
    }

    /**
     * Counts the annotated methods and returns true when the count does not exceed maxQuantity:
     * two annotated methods with maxQuantity 1 give false, and none give true.
     */
    public static boolean hasAnnotationAtLeast(Method[] methods, Class<? extends Annotation> annotation, int maxQuantity) {
        int actualQuantity = 0;
        for (Method m : methods) {
            if (hasAnnotation(m, annotation)) {
                actualQuantity++;
            }
        }

        return (actualQuantity <= maxQuantity) ? true : false;
    }

    public static boolean hasAnnotationAtLeast(Field[] fields, Class<? extends Annotation> annotation, int maxQuantity) {
        int actualQuantity = 0;
        for (Field f : fields) {
            if (hasAnnotation(f, annotation)) {
                actualQuantity++;
            }
        }

        return (actualQuantity <= maxQuantity) ? true : false;
    }

    public static boolean hasAnnotation(Field[] fields, Class<? extends Annotation> annotation) {
        boolean hasAnnotation = false;
        for (Field f : fields) {
            if (!hasAnnotation && hasAnnotation(f, annotation)) {
                hasAnnotation = true;
            }
        }
        return hasAnnotation;
    }

    /**
     * A null class yields null rather than throwing.
     */
    public static <T extends Annotation> T getAnnotation(Class<?> clazz, Class<T> annotationClass) {
        T annotation = null;
        if (hasAnnotation(clazz, annotationClass)) {
            annotation = clazz.getAnnotation(annotationClass);
        }

        return annotation;
    }

    /**
     * True when the method or, failing that, the class carries the annotation.
     */
    public static <T extends Annotation> boolean isAnnotationPresent(Method method, Class<?> clazz,
            Class<T> annotationClass) {
        T annotation = getAnnotation(method, clazz, annotationClass);
        if (annotation != null) {
            return true;
        }
        return false;
    }

    /**
     * The predicate receives null when the method lacks the annotation, so it must handle that
     * case.
     */
    public static <T extends Annotation> boolean evaluate(Method method, Class<T> annotationClass,
            AnnotationPredicate<T> predicate) {
        T annotation = getAnnotation(method, annotationClass);
        return predicate.evaluate(annotation);
    }

    public static <T extends Annotation> boolean evaluate(Method method, Class clazz, Class<T> annotationClass,
            AnnotationPredicate<T> predicate) {
        T annotation = getAnnotation(method, clazz, annotationClass);
        return predicate.evaluate(annotation);
    }

    public static <T extends Annotation> T getAnnotation(Method method, Class<T> annotationClass) {
        return method.isAnnotationPresent(annotationClass) ? method.getAnnotation(annotationClass) : null;
    }

    public static <T extends Annotation> T getAnnotation(Field field, Class<T> annotationClass) {
        return field.isAnnotationPresent(annotationClass) ? field.getAnnotation(annotationClass) : null;
    }

    /**
     * The method's annotation wins; otherwise the class's is returned, or null when neither has it
     * or clazz is null.
     */
    public static <T extends Annotation> T getAnnotation(Method method, Class clazz, Class<T> annotationClass) {

        T methodAnnotation = getAnnotation(method, annotationClass);
        if (methodAnnotation != null) {
            return methodAnnotation;
        }
        return getAnnotation(clazz, annotationClass);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Annotation> T getAnnotation(Collection<Annotation> annotations, final Class<T> type) {

        // Returns the first annotation whose runtime class implements type, since annotation
        // instances are proxies that implement the annotation interface; null when none matches.
        return (T) CollectionUtils.find(annotations, new Predicate<Annotation>() {

            @Override
            public boolean evaluate(Annotation object) {
                return type.isAssignableFrom(object.getClass());
            }
        });
    }

    /**
     * Takes the first method in the order ReflectionHelper.getAllMethodWith returns them; null
     * when it returns null or an empty array.
     */
    public static <T extends Annotation> Method getMethodWithAnnotation(Class<?> objectClass, Class<T> annotationClass) {
        Method[] methods = ReflectionHelper.getAllMethodWith(annotationClass, objectClass);
        return methods != null && methods.length > 0 ? methods[0] : null;
    }
}
