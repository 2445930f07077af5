/*
 * Finds the one method of an object's class that carries a given annotation, and returns either
 * that annotation or the Method itself. getInstance creates a single shared finder the first time
 * it is called, under a class-level lock. Both lookups walk the methods that
 * ReflectionHelper.getAllMethodFor returns for the object's runtime class. findTargetObjectFor
 * calls findAnnotationAt first, so a duplicate throws AnnotationManagerException before any method
 * is chosen. When no method carries the annotation, both return null.
 */
package com.ixdetix.annotation.finders;

import com.ixdetix.annotation.exceptions.AnnotationManagerException;
import com.ixdetix.annotation.interfaces.AnnotationObjectFinder;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 
 * Annotation strategy for find and process annotations at method level.
 * 
 */
public class AnnotationMethodFinder implements AnnotationObjectFinder
{
    /**
     * Lazily created shared instance; the finder holds no state, so all managers can use it.
     */
    private static AnnotationObjectFinder instance = null;

    /**
     * 
     * Private empty constructor.
     * 
     */
    private AnnotationMethodFinder()
    {
        super();
    }

    /**
     * 
     * Get instance.
     * 
     * @return
     */
    public static synchronized AnnotationObjectFinder getInstance()
    {
        // The method is synchronized, so two threads calling at the same time cannot each create
        // their own instance.
        if (AnnotationMethodFinder.instance == null)
        {
            AnnotationMethodFinder.instance = new AnnotationMethodFinder();
        }
        return AnnotationMethodFinder.instance;
    }

    /**
     * Counts every match and keeps the last annotation found in the helper's method order. With no
     * match the result is null. A null object throws NullPointerException at getClass.
     */
    public <T extends Annotation> Annotation findAnnotationAt(Object object, Class<T> annotationClass)
    {
        Annotation annotation = null;
        int quantity = 0;
        Method[] methods = ReflectionHelper.getAllMethodFor(object.getClass());
        // A null or empty array skips the loop, which leaves the result null and the count at
        // zero.
        if (methods != null && methods.length > 0)
        {
            for (Method method : methods)
            {
                Annotation found = method.getAnnotation(annotationClass);
                if (found != null)
                {
                    annotation = found;
                    quantity++;
                }
            }
        }
        // At most one method may carry the annotation; two or more raise an error instead of
        // picking one.
        if (quantity > 1)
        {
            throw new AnnotationManagerException("Object has more than one annotation implementation for ["
                + annotationClass.getCanonicalName() + "].");
        }
        return annotation;
    }

    /**
     * Returns the annotated Method typed as Object, or null when no method carries the annotation.
     * Like findAnnotationAt, it throws when two or more methods carry it.
     */
    public <T extends Annotation> Object findTargetObjectFor(Object object, Class<T> annotationClass)
    {
        Object targetObject = null;
        // The result is overwritten below; the call is kept for its duplicate check, which throws
        // before any method is returned.
        Annotation annotation = this.findAnnotationAt(object, annotationClass);
        Method[] methods = ReflectionHelper.getAllMethodFor(object.getClass());
        if (methods != null && methods.length > 0)
        {
            for (Method method : methods)
            {
                annotation = method.getAnnotation(annotationClass);
                if (annotation != null)
                {
                    // The target is the annotated Method itself; the first match in the helper's
                    // method order is used.
                    targetObject = method;
                    break;
                }
            }
        }
        return targetObject;
    }

}
