package com.ixdetix.annotation.managers;

import com.ixdetix.annotation.exceptions.AnnotationManagerException;
import com.ixdetix.annotation.finders.AnnotationClassFinder;
import com.ixdetix.annotation.finders.AnnotationConstructorFinder;
import com.ixdetix.annotation.finders.AnnotationFieldFinder;
import com.ixdetix.annotation.finders.AnnotationMethodFinder;
import com.ixdetix.annotation.finders.AnnotationPackageFinder;
import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.annotation.interfaces.AnnotationObjectFinder;
import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 
 * Base class for processing an annotation through its registered target actions.
 *
 */
public abstract class AnnotationManager
{
    /**
     * Registered actions in insertion order; addAction keeps at most one per ElementType.
     */
    private List<AnnotationTargetAction> targetActions;
    private List<AnnotationObjectFinder> annotationFinderStrategies;

    /**
     * 
     * Get the class annotation: the real annotation instance to be processed.
     * 
     * @return
     */
    public abstract Class<? extends Annotation> getClassAnnotation();

    /**
     * 
     * Indicates if the annotation manager can processed the given object.
     * 
     * @param object
     * @return
     */
    public abstract Boolean canProcessAnnotationAt(Object object);

    /**
     * 
     * Public empty constructor.
     * 
     */
    public AnnotationManager()
    {
        super();
        this.targetActions = new ArrayList<AnnotationTargetAction>();
        this.annotationFinderStrategies = new ArrayList<AnnotationObjectFinder>();
        // Finder order sets lookup priority: class, constructor, field, method, then package. The
        // first finder that finds the annotation wins.
        this.annotationFinderStrategies.add(AnnotationClassFinder.getInstance());
        this.annotationFinderStrategies.add(AnnotationConstructorFinder.getInstance());
        this.annotationFinderStrategies.add(AnnotationFieldFinder.getInstance());
        this.annotationFinderStrategies.add(AnnotationMethodFinder.getInstance());
        this.annotationFinderStrategies.add(AnnotationPackageFinder.getInstance());
    }

    /**
     * Public constructor for target actions.
     *
     */
    public AnnotationManager(Map<ElementType, AnnotationAction> targetActions)
    {
        this();
        this.addAllTargetActions(targetActions);
    }

    /**
     * 
     * Retrieve annotation instance.
     * 
     * @param object
     * @return
     */
    protected Annotation getAnnotationImpl(Object object)
    {
        Annotation annotation = null;
        // Stops at the first finder with a hit, so a class-level annotation hides annotations on
        // members; member finders throw only when reached and finding duplicates.
        for (AnnotationObjectFinder finder : this.annotationFinderStrategies)
        {
            annotation = finder.findAnnotationAt(object, this.getClassAnnotation());
            if (annotation != null)
            {
                break;
            }
        }
        return annotation;
    }

    /**
     * 
     * Find target object: the object which actually has the annotation.
     * 
     * IMPORTANT: always check a non null value at object parameter.
     * 
     * @param object
     * @return
     */
    protected Object findTargetObjectFor(Object object)
    {
        Object targetObject = null;
        // Uses the same finder order as getAnnotationImpl, so the target comes from the same level
        // as the annotation.
        for (AnnotationObjectFinder finder : this.annotationFinderStrategies)
        {
            targetObject = finder.findTargetObjectFor(object, this.getClassAnnotation());
            if (targetObject != null)
            {
                break;
            }
        }
        return targetObject;
    }

    /**
     * 
     * Return true if target is found with given target.
     * 
     * @param target
     * @return
     */
    protected boolean containsActionFor(ElementType target)
    {
        for (AnnotationTargetAction targetAction : this.targetActions)
        {
            // ElementType is an enum, so identity comparison is exact; a null target matches only
            // an action registered with null.
            if (targetAction.getTarget() == target)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * Remove a target action instance with <code>target</code> target.
     * 
     * @param target
     * @return Return true if target is removed successfully
     */
    protected boolean removeActionFor(ElementType target)
    {
        boolean removed = false;
        if (this.containsActionFor(target))
        {
            AnnotationTargetAction targetAction = this.findAnnotationTargetActionFor(target);
            removed = this.targetActions.remove(targetAction);
        }
        return removed;
    }

    /**
     * 
     * Retrieve the target action instance with <code>target</code> target.
     * 
     * @param target
     * @return
     */
    protected AnnotationTargetAction findAnnotationTargetActionFor(ElementType target)
    {
        AnnotationTargetAction targetAction = null;

        // Unregistered targets raise an error here, so the loop below always finds a match.
        if (!this.containsActionFor(target))
        {
            throw new AnnotationManagerException("Annotation action with target [" + target.name()
                + "] was NOT found at annotation manager.");
        }
        for (AnnotationTargetAction registeredAction : this.targetActions)
        {
            if (registeredAction.isForTarget(target))
            {
                targetAction = registeredAction;
                break;
            }
        }
        return targetAction;
    }

    /**
     * 
     * Override target action for a given target.
     * 
     * @param target
     * @return
     */
    protected boolean overridesAction(ElementType target, AnnotationAction action)
    {
        boolean overrided = false;
        if (this.containsActionFor(target))
        {
            this.removeActionFor(target);
            overrided = this.addAction(target, action);
        }
        return overrided;
    }

    /**
     * 
     * Adds all target actions.
     * 
     * @param targetActions
     */
    protected boolean addAllTargetActions(Map<ElementType, AnnotationAction> targetActions)
    {
        boolean addedAll = true;
        AnnotationAction targetAction = null;
        // Iteration follows the map's order, which fixes list order and so which default action is
        // found first.
        for (ElementType target : targetActions.keySet())
        {
            targetAction = targetActions.get(target);
            // The returned flag comes from the last addAction call only; an empty map returns true
            // and a null map throws NullPointerException.
            addedAll = this.addAction(target, targetAction);
        }
        return addedAll;
    }

    /**
     * 
     * Add specific target action.
     * 
     * @param target
     * @param action
     * @return
     */
    protected boolean addAction(ElementType target, AnnotationAction action)
    {
        boolean added = false;
        // A target already registered is not replaced; the first action added for it is kept and
        // false is returned.
        if (!this.containsActionFor(target))
        {
            added = this.targetActions.add(new AnnotationTargetAction(target, action));
        }
        return added;
    }

    /**
     * 
     * Retrieve the current value for a property which belongs to an annotation. IMPORTANT: Any annotation property to be
     * retrieved has to be method WITHOUT PARAMETERS ONLY.
     * 
     * @param property The property name to retrieve value for
     * @param object The object which implements the annotation
     */
    protected Object getAnnotationValue(String property, Object object)
    {
        Object value = null;
        Annotation annotation = this.getAnnotation(object);
        // The property names an annotation element, e.g. "value" invokes the annotation's value()
        // method.
        Method methodToInvoke = ReflectionHelper.getMethodWithoutParameters(annotation, property);
        if (methodToInvoke == null)
        {
            throw new AnnotationManagerException("Cannot find property [" + property + "] at annotation ["
                + this.getClassAnnotation() + "].");
        }
        value = ReflectionHelper.invokeMethodWithoutParameters(annotation, methodToInvoke);
        return value;
    }

    /**
     * 
     * Retrieve annotation instance. If the annotation cannot be processed an <code>AnnotationManagerException</code> is
     * launched.
     * 
     * @param object
     * @return
     */
    public Annotation getAnnotation(Object object)
    {
        // Objects rejected by canProcessAnnotationAt raise an error rather than returning null.
        if (!this.canProcessAnnotationAt(object))
        {
            throw new AnnotationManagerException("Annotation [" + this.getClassAnnotation()
                + "]cannot be found at object [" + object + "].");
        }
        return this.getAnnotationImpl(object);
    }

    /**
     * 
     * Process the target object for the current candidate class. If the object class cannot be processed for the
     * current annotation an exception is given.
     * 
     * @param object
     * @return
     */
    protected Object processAnnotationTargetAction(Object object, AnnotationTargetAction targetAction, Object[] args)
    {
        Object objectValue = null;

        // This check sits outside the try, so its exception reaches the caller unwrapped.
        if (!this.canProcessAnnotationAt(object))
        {
            throw new AnnotationManagerException("Object class [" + object.getClass()
                + "] cannot be processed by annotation [" + this.getClassAnnotation() + "].");
        }
        try
        {
            AnnotationAction action = targetAction.getAnnotationAction();
            // Passed to the action as objectFormatted: the Class, Constructor, Field or Package
            // holding the annotation, or null if no finder returns one.
            Object objectFormatted = this.findTargetObjectFor(object);
            objectValue = action.doAction(this, object, objectFormatted, args);
        }
        catch (Exception e)
        {
            // Any exception from the finders or the action, including AnnotationManagerException,
            // is wrapped with the annotation and object as context.
            throw new AnnotationManagerException("An error occurred processing annotation [" + this.getClassAnnotation()
                + "] with object [" + object + "].", e);
        }
        return objectValue;
    }

    /**
     * 
     * Process an object with a given target. The provided target MUST have been registered into the AnnotationManager
     * at its creation.
     * 
     * @param object
     * @param target
     * @param args
     * @return
     */
    public Object processAnnotation(Object object, ElementType target, Object[] args)
    {
        // Throws if no action is registered for the target.
        AnnotationTargetAction targetAction = this.findAnnotationTargetActionFor(target);
        if (targetAction == null)
        {
            throw new AnnotationManagerException("Annotation action with target [" + target.name() + "] not found.");
        }
        return this.processAnnotationTargetAction(object, targetAction, args);
    }

    /**
     * 
     * Process an object.
     * 
     * @param object
     * @return
     */
    public Object processAnnotation(Object object)
    {
        // Resolves to the two-argument overload, so the default action runs with null args.
        return this.processAnnotation(object, null);
    }

    /**
     * 
     * Process an object with a given arguments.
     * 
     * @param object
     * @param args
     * @return
     */
    public Object processAnnotation(Object object, Object[] args)
    {
        AnnotationTargetAction defaultAction = this.findDefaultAnnotationTargetAction();
        return this.processAnnotationTargetAction(object, defaultAction, args);
    }

    /**
     * 
     * Retrieve the target action by default. If there is no target action by default an exception is launch.
     * 
     * @return
     */
    protected AnnotationTargetAction findDefaultAnnotationTargetAction()
    {
        AnnotationTargetAction targetAction = null;
        // The first default action in registration order wins; later defaults are ignored.
        for (AnnotationTargetAction ata : this.targetActions)
        {
            if (targetAction == null && ata.isDefault())
            {
                targetAction = ata;
            }
        }
        if (targetAction == null)
        {
            throw new AnnotationManagerException("There is not an annotation action by default.");
        }
        return targetAction;
    }

    /**
     * 
     * Indicates when the given object has only one annotation of which belongs to a given class annotation (avoid the
     * user uses more than one annotation of the same functionality to the same object).
     * 
     * @param object
     * @param annotationsClass
     * @return
     */
    @SuppressWarnings("unchecked")
    public Boolean hasOnlyOne(Object object, Class<? extends Annotation>... annotationsClass)
    {
        // Counts only annotations found through the object's class; zero matches still returns
        // true.
        int quantity = 0;
        for (Class<? extends Annotation> annotationClass : annotationsClass)
        {
            if (AnnotationHelper.hasAnnotation(object.getClass(), annotationClass))
            {
                quantity++;
            }
        }
        boolean hasOnlyOne = true;
        if (quantity > 1)
        {
            hasOnlyOne = false;
        }
        return hasOnlyOne;
    }

}
