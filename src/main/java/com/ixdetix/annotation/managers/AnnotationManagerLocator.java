/*
 * Keeps one AnnotationManager per manager class in a static map keyed by class name. Each manager
 * is created by reflection on the first request, and the same instance is returned afterwards.
 * locate registers the given actions on a new manager before caching it, so actions passed on any
 * later call for that class are ignored. find searches the cached managers by the annotation type
 * they handle, and isLocated reports whether a class is cached.
 */
package com.ixdetix.annotation.managers;

import com.ixdetix.annotation.exceptions.AnnotationManagerException;
import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.util.HashMap;
import java.util.Map;

public class AnnotationManagerLocator
{
    /**
     * Keyed by the getName of the manager class. Entries are only added here, never removed.
     */
    private static Map<String, AnnotationManager> ANNOTATION_MANAGERS = new HashMap<String, AnnotationManager>();

    /**
     * 
     * Private empty constructor.
     * 
     */
    private AnnotationManagerLocator()
    {
        super();
    }

    /**
     * 
     * Find an annotation manager for a given class annotation.
     * 
     * @param annotationClass
     */
    public synchronized static AnnotationManager find(Class<? extends Annotation> annotationClass)
    {
        AnnotationManager annotationManager = null;
        for (AnnotationManager am : ANNOTATION_MANAGERS.values())
        {
            // The null check keeps the first match. HashMap value order is not fixed, so if two
            // managers handle the same annotation, which one is returned is not defined.
            if (annotationManager == null && am.getClassAnnotation().equals(annotationClass))
            {
                annotationManager = am;
            }
        }
        return annotationManager;
    }

    public static Boolean isLocated(Class<? extends AnnotationManager> classAnnotationManager)
    {
        return classAnnotationManager != null && ANNOTATION_MANAGERS.containsKey(classAnnotationManager.getName());
    }

    /**
     * 
     * Locate an annotation manager instance for a given class.
     * 
     * @param classAnnotationManager
     */
    public synchronized static AnnotationManager locate(Class<? extends AnnotationManager> classAnnotationManager)
    {
        return locate(classAnnotationManager, new HashMap<ElementType, AnnotationAction>());
    }

    /**
     * 
     * Locate an annotation manager instance for a given class.
     * 
     * @param classAnnotationManager
     */
    public synchronized static AnnotationManager locate(Class<? extends AnnotationManager> classAnnotationManager,
            Map<ElementType, ? extends AnnotationAction> annotationActions)
    {
        if (containsAnnotationManager(classAnnotationManager))
        {
            return ANNOTATION_MANAGERS.get(classAnnotationManager.getName());
        }
        AnnotationManager annotationManager =
            (AnnotationManager) ReflectionHelper.createObject(classAnnotationManager);
        if (annotationManager != null)
        {
            // The cast lets a map typed to a subtype of AnnotationAction reach
            // addAllTargetActions. A target already present on the manager keeps its earlier
            // action.
            annotationManager.addAllTargetActions((Map<ElementType, AnnotationAction>) annotationActions);
            ANNOTATION_MANAGERS.put(classAnnotationManager.getName(), annotationManager);
            return ANNOTATION_MANAGERS.get(classAnnotationManager.getName());
        }
        else
        {
            throw new AnnotationManagerException("Could create annotation manager instance for class ["
                + classAnnotationManager.getName() + "].");
        }
    }

    /**
     * 
     * Return true if ANNOTATION_MANAGERS contains the given annotation manager class.
     * 
     * @param classAnnotationManager
     * @return
     */
    private static Boolean containsAnnotationManager(Class<? extends AnnotationManager> classAnnotationManager)
    {
        if (ANNOTATION_MANAGERS.get(classAnnotationManager.getName()) != null)
        {
            return true;
        }
        return false;
    }

}
