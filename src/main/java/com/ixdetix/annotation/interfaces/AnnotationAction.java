package com.ixdetix.annotation.interfaces;

import com.ixdetix.annotation.managers.AnnotationManager;

/** 
 * The execution action for a given annotation. It depends of the annotation type, the execution could be at some
 * specific point.
 *
 */
public interface AnnotationAction
{
    /**
     * 
     * Execute an action for the defined annotation.
     * 
     * @param annotationManager The annotation manager which will process the annotation
     * @param object
     * @param objectFormatted
     * @param args
     */
    public Object doAction(AnnotationManager annotationManager, Object object, Object objectFormatted, Object[] args);

    /**
     * 
     * Indicates when the current annotation action will be executed by default (no matter the target is).
     * 
     * @return
     */
    public Boolean isDefault();

    /**
     * 
     * Indicates if the current annotation action is applicable for the given object in the annotation manager.
     * 
     * @param annotationManager
     * @param object
     * @return
     */
    public Boolean canDoActionFor(AnnotationManager annotationManager, Object object);

}
