package com.ixdetix.annotation.interfaces;

import java.lang.annotation.Annotation;

/**
 * 
 * Annotation strategy for find and process annotations.
 * 
 */
public interface AnnotationObjectFinder
{
    /**
     * 
     * Find and retrieve an annotation object.
     * 
     * @param object Object which is processing the annotation
     * @param annotationClass
     * @return 
     */
    public <T extends Annotation> Annotation findAnnotationAt(Object object, Class<T> annotationClass);

    /**
     * 
     * Find and retrieve the object which actually contains the annotation.
     * 
     * @param object
     * @param annotationClass
     * @return
     */
    public <T extends Annotation> Object findTargetObjectFor(Object object, Class<T> annotationClass);
}
