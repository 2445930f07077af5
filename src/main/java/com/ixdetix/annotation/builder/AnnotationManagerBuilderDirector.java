package com.ixdetix.annotation.builder;

import com.ixdetix.annotation.managers.AnnotationManager;

/** 
 *
 * Annotation manager builder class director.
 *
 */
public class AnnotationManagerBuilderDirector
{
    private AnnotationManagerBuilder builder;

    /**
     * 
     * Public constructor.
     * 
     * @param builder
     */
    public AnnotationManagerBuilderDirector(AnnotationManagerBuilder builder)
    {
        this.builder = builder;
    }

    /**
     * 
     * Build the annotation manager.
     * 
     */
    public AnnotationManager buildAnnotationManager()
    {
        // Build must run first; the result getter only returns what the last build stored.
        this.builder.buildAnnotationManager();
        // This is the locator's shared instance, so repeated calls with the same builder class
        // give the same object.
        return this.builder.getAnnotationManagerResult();
    }

}
