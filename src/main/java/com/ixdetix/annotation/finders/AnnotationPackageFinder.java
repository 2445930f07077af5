/*
 * Looks for an annotation on the package of an object's runtime class and reports the Package as
 * the target when the annotation is found. One shared instance is created lazily.
 */
package com.ixdetix.annotation.finders;

import com.ixdetix.annotation.interfaces.AnnotationObjectFinder;

import java.lang.annotation.Annotation;

/**
 * 
 * Annotation strategy for find and process annotations at package level.
 * 
 */
public class AnnotationPackageFinder implements AnnotationObjectFinder
{
    private static AnnotationObjectFinder instance = null;

    /**
     * 
     * Private empty constructor.
     * 
     */
    private AnnotationPackageFinder()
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
        if (AnnotationPackageFinder.instance == null)
        {
            AnnotationPackageFinder.instance = new AnnotationPackageFinder();
        }
        return AnnotationPackageFinder.instance;
    }

    public <T extends Annotation> Annotation findAnnotationAt(Object object, Class<T> annotationClass)
    {
        // Package annotations are declared once per package, usually in package-info.java, so
        // unlike the constructor and field finders there is nothing to count.
        Package objectClassPackage = object.getClass().getPackage();
        return objectClassPackage.getAnnotation(annotationClass);
    }

    public <T extends Annotation> Object findTargetObjectFor(Object object, Class<T> annotationClass)
    {
        Object targetObject = null;
        Annotation annotation = this.findAnnotationAt(object, annotationClass);
        if (annotation != null)
        {
            // Returns the Package rather than the object's class, so actions receive the package
            // as their formatted object.
            targetObject = object.getClass().getPackage();
        }
        return targetObject;
    }

}
