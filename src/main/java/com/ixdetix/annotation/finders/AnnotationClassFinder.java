/*
 * Finds an annotation on the runtime class of an object and, when it is present, reports that
 * Class as the annotated target. A single lazily created instance is shared, and AnnotationManager
 * registers this finder first among its strategies.
 */
package com.ixdetix.annotation.finders;

import com.ixdetix.annotation.interfaces.AnnotationObjectFinder;

import java.lang.annotation.Annotation;

/**
 * 
 * Annotation strategy for find and process annotations at class level.
 * 
 */
public class AnnotationClassFinder implements AnnotationObjectFinder
{
    private static AnnotationObjectFinder instance = null;

    /**
     * 
     * Private empty constructor.
     * 
     */
    private AnnotationClassFinder()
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
        // The synchronized method makes this check-and-create run once, so every caller gets the
        // same instance.
        if (AnnotationClassFinder.instance == null)
        {
            AnnotationClassFinder.instance = new AnnotationClassFinder();
        }
        return AnnotationClassFinder.instance;
    }

    public <T extends Annotation> Annotation findAnnotationAt(Object object, Class<T> annotationClass)
    {
        // Uses the object's runtime class rather than a declared type, so a subclass instance is
        // checked on its own class, including annotations it inherits through @Inherited.
        return object.getClass().getAnnotation(annotationClass);
    }

    public <T extends Annotation> Object findTargetObjectFor(Object object, Class<T> annotationClass)
    {
        Object targetObject = null;
        Annotation annotation = this.findAnnotationAt(object, annotationClass);
        if (annotation != null)
        {
            targetObject = object.getClass();
        }
        return targetObject;
    }

}
