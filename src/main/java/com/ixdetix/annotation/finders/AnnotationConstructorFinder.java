/*
 * Looks for an annotation on the public constructors of an object's runtime class, allows at most
 * one of them to carry it, and reports that constructor as the target. findTargetObjectFor first
 * calls findAnnotationAt, which tells whether any constructor is annotated and throws when more
 * than one is. It then scans again to return the Constructor itself. One shared instance is
 * created lazily.
 */
package com.ixdetix.annotation.finders;

import com.ixdetix.annotation.exceptions.AnnotationManagerException;
import com.ixdetix.annotation.interfaces.AnnotationObjectFinder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

/**
 * 
 * Annotation strategy for find and process annotations at constructor level.
 * 
 */
public class AnnotationConstructorFinder implements AnnotationObjectFinder
{
    private static AnnotationObjectFinder instance = null;

    /**
     * 
     * Private empty constructor.
     * 
     */
    private AnnotationConstructorFinder()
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
        if (AnnotationConstructorFinder.instance == null)
        {
            AnnotationConstructorFinder.instance = new AnnotationConstructorFinder();
        }
        return AnnotationConstructorFinder.instance;
    }

    public <T extends Annotation> Annotation findAnnotationAt(Object object, Class<T> annotationClass)
    {
        Annotation annotation = null;
        int quantity = 0;
        // getConstructors lists public constructors only, so an annotation on a private or
        // protected constructor is never seen.
        Constructor<?>[] constructors = object.getClass().getConstructors();
        if (constructors != null && constructors.length > 0)
        {
            for (Constructor<?> constructor : constructors)
            {
                Annotation found = constructor.getAnnotation(annotationClass);
                if (found != null)
                {
                    annotation = found;
                    quantity++;
                }
            }
        }
        // Every match is counted before deciding. For example, annotating both a (String) and an
        // (int) constructor gives a quantity of 2 and throws AnnotationManagerException, instead
        // of returning whichever came last.
        if (quantity > 1)
        {
            throw new AnnotationManagerException("Object has more than one annotation implementation for ["
                + annotationClass.getCanonicalName() + "].");
        }
        return annotation;
    }

    @SuppressWarnings("unchecked")
    public <T extends Annotation> Object findTargetObjectFor(Object object, Class<T> annotationClass)
    {
        Object targetObject = null;
        Annotation annotation = this.findAnnotationAt(object, annotationClass);
        if (annotation != null)
        {
            Constructor<?>[] constructors = object.getClass().getConstructors();
            if (constructors != null && constructors.length > 0)
            {
                for (Constructor<?> constructor : constructors)
                {
                    // Reuses the annotation variable. The duplicate check above means the first
                    // match found here is the only one.
                    annotation = constructor.getAnnotation(annotationClass);
                    if (annotation != null)
                    {
                        targetObject = constructor;
                        break;
                    }
                }
            }
        }
        return targetObject;
    }

}
