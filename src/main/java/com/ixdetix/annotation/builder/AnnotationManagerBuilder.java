/*
 * Wraps AnnotationManagerLocator so that a manager class and its per-ElementType actions are
 * collected first and resolved later. A constructor records the class and the actions, and
 * buildAnnotationManager hands both to the locator. The result is read back through
 * getAnnotationManagerResult or getAnnotationManager, which return the same field. The director
 * calls build and then the result getter in that order, and reading the result before building
 * yields null unless setAnnotationManager was used. Because the locator caches managers by class
 * name, the actions only reach the manager the first time that class is located.
 */
package com.ixdetix.annotation.builder;

import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.annotation.managers.AnnotationManager;
import com.ixdetix.annotation.managers.AnnotationManagerLocator;

import java.lang.annotation.ElementType;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Annotation manager builder class.
 *
 */
public class AnnotationManagerBuilder
{
    /**
     * Actions handed to the locator when building; empty unless given by the two-argument
     * constructor or setActions.
     */
    private Map<ElementType, ? extends AnnotationAction> actions;
    /**
     * Null until buildAnnotationManager or setAnnotationManager runs; both getters return this
     * field.
     */
    private AnnotationManager annotationManager;
    private Class<? extends AnnotationManager> annotationManagerClass;

    /**
     * 
     * Public constructor.
     * 
     * @param annotationManagerClass
     */
    public AnnotationManagerBuilder(Class<? extends AnnotationManager> annotationManagerClass)
    {
        this.annotationManagerClass = annotationManagerClass;
        this.actions = new HashMap<ElementType, AnnotationAction>();
    }

    /**
     * 
     * Public constructor.
     * 
     * @param annotationManagerClass
     * @param actions
     */
    public AnnotationManagerBuilder(Class<? extends AnnotationManager> annotationManagerClass,
            Map<ElementType, ? extends AnnotationAction> actions)
    {
        this(annotationManagerClass);
        // Replaces the empty map made by the one-argument constructor. A null map here fails at
        // build time, since the manager iterates its keys.
        this.actions = actions;
    }

    /**
     * 
     * Build the annotation manager.
     * 
     */
    public void buildAnnotationManager()
    {
        this.annotationManager = AnnotationManagerLocator.locate(this.annotationManagerClass, this.actions);
    }

    /**
     * 
     * Get the result of the lazy process of annotation manager generation.
     * 
     * @return
     */
    public AnnotationManager getAnnotationManagerResult()
    {
        return this.annotationManager;
    }

    public Map<ElementType, ? extends AnnotationAction> getActions()
    {
        return this.actions;
    }

    public void setActions(Map<ElementType, ? extends AnnotationAction> actions)
    {
        this.actions = actions;
    }

    public AnnotationManager getAnnotationManager()
    {
        return this.annotationManager;
    }

    public void setAnnotationManager(AnnotationManager annotationManager)
    {
        this.annotationManager = annotationManager;
    }

    protected Class<? extends AnnotationManager> getAnnotationManagerClass()
    {
        return this.annotationManagerClass;
    }

    protected void setAnnotationManagerClass(Class<? extends AnnotationManager> annotationManagerClass)
    {
        this.annotationManagerClass = annotationManagerClass;
    }
}
