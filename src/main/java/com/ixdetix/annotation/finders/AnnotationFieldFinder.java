/*
 * Looks for an annotation on the fields that ReflectionHelper reports for an object's runtime
 * class, allows at most one annotated field, and reports that Field as the target.
 * findTargetObjectFor runs findAnnotationAt first for its duplicate check. It then rescans the
 * same field list and returns the first annotated Field, or null.
 */
package com.ixdetix.annotation.finders;

import com.ixdetix.annotation.exceptions.AnnotationManagerException;
import com.ixdetix.annotation.interfaces.AnnotationObjectFinder;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * 
 * Annotation strategy for find and process annotations at field level.
 * 
 */
public class AnnotationFieldFinder implements AnnotationObjectFinder
{
    private static AnnotationObjectFinder instance = null;

    /**
     * 
     * Private empty constructor.
     * 
     */
    private AnnotationFieldFinder()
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
        if (AnnotationFieldFinder.instance == null)
        {
            AnnotationFieldFinder.instance = new AnnotationFieldFinder();
        }
        return AnnotationFieldFinder.instance;
    }

    public <T extends Annotation> Annotation findAnnotationAt(Object object, Class<T> annotationClass)
    {
        Annotation annotation = null;
        int quantity = 0;
        Field[] fields = ReflectionHelper.getFieldsDeclaredFor(object.getClass());
        if (fields != null && fields.length > 0)
        {
            for (Field field : fields)
            {
                Annotation found = field.getAnnotation(annotationClass);
                if (found != null)
                {
                    annotation = found;
                    quantity++;
                }
            }
        }
        // Matches are counted across all fields, so two annotated fields throw
        // AnnotationManagerException even when their annotation values differ.
        if (quantity > 1)
        {
            throw new AnnotationManagerException("Object has more than one annotation implementation for ["
                + annotationClass.getCanonicalName() + "].");
        }
        return annotation;
    }

    public <T extends Annotation> Object findTargetObjectFor(Object object, Class<T> annotationClass)
    {
        Object targetObject = null;
        // The returned annotation is overwritten below. This call matters because it throws when
        // more than one field is annotated.
        Annotation annotation = this.findAnnotationAt(object, annotationClass);
        Field[] fields = ReflectionHelper.getFieldsDeclaredFor(object.getClass());
        if (fields != null && fields.length > 0)
        {
            for (Field field : fields)
            {
                annotation = field.getAnnotation(annotationClass);
                if (annotation != null)
                {
                    targetObject = field;
                    // Stops at the first annotated field; with duplicates already rejected, it is
                    // the single one.
                    break;
                }
            }
        }
        return targetObject;
    }

}
