/*
 * Pairs one ElementType with the AnnotationAction that AnnotationManager runs for it. Managers
 * look entries up by target and pick the default entry through isDefault.
 */
package com.ixdetix.annotation.managers;

import com.ixdetix.annotation.interfaces.AnnotationAction;

import java.lang.annotation.ElementType;

/**
 * 
 * Annotation target action, for the specific behaviour of an annotation and its target scope.
 * 
 */
public class AnnotationTargetAction
{
    private ElementType target;
    private AnnotationAction annotationAction;

    /**
     * 
     * Public constructor.
     * 
     * @param target
     */
    public AnnotationTargetAction(ElementType target, AnnotationAction annotationAction)
    {
        super();
        this.target = target;
        this.annotationAction = annotationAction;
    }

    public ElementType getTarget()
    {
        return this.target;
    }

    public void setTarget(ElementType target)
    {
        this.target = target;
    }

    public AnnotationAction getAnnotationAction()
    {
        return this.annotationAction;
    }

    public void setAnnotationAction(AnnotationAction annotationAction)
    {
        this.annotationAction = annotationAction;
    }

    /**
     * Delegates to the action, so the action must be set before a manager scans for a default.
     */
    public boolean isDefault()
    {
        return this.annotationAction.isDefault();
    }

    public boolean isForTarget(ElementType target)
    {
        // Enum constants are singletons, so == compares them exactly. A null target matches only
        // an entry whose target is also null.
        if (this.getTarget() == target)
        {
            return true;
        }
        return false;
    }

}
