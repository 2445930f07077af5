/*
 * Extends ObjectProvider so that an object is stored only when the values it marks as minimum,
 * middle and maximum fit the provider's minimun and maximun limits. Those values are found through
 * FieldRangeValueAnnotationManager. Both addObject overloads first require the object's class to
 * expose range values and throw CannotGetExcludeValueForObjectException otherwise. They then call
 * isValidRangeValueFor and hand accepted objects to the inherited map, which still refuses
 * duplicate names.
 */
package com.ixdetix.common.providers.base;

import com.ixdetix.common.helpers.CompareHelper;
import com.ixdetix.common.providers.enums.RangeValueType;
import com.ixdetix.common.providers.exceptions.CannotGetExcludeValueForObjectException;
import com.ixdetix.common.providers.managers.FieldRangeValueAnnotationManager;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;

public class RangeValueProvider<T, H extends Comparable<Object>> extends ObjectProvider<T> {

	private static final long serialVersionUID = 6339341444496906085L;
	
	private FieldRangeValueAnnotationManager rangeValueAnnotationManager = new FieldRangeValueAnnotationManager();
	/**
	 * The limits are cast to Comparable<Object> for each check, so they must be comparable with
	 * the values read from stored objects.
	 */
	private Comparable<H> maximun = null;
	private Comparable<H> minimun = null;

	public  RangeValueProvider(GenericDAO<T, Serializable> genericDAO, Class<T> classObject, Comparable<H> maximun, Comparable<H> minimun){
		super(genericDAO, classObject);
		this.maximun = maximun;
		this.minimun = minimun;
	}
	
	public  RangeValueProvider(Class<T> classObject, Comparable<H> maximun, Comparable<H> minimun){
		super(classObject);
		this.maximun = maximun;
		this.minimun = minimun;
	}

	protected Comparable<H> getMaximun() {
		return maximun;
	}

	protected void setMaximun(Comparable<H> maximun) {
		this.maximun = maximun;
	}

	protected Comparable<H> getMinimun() {
		return minimun;
	}

	protected void setMinimun(Comparable<H> minimun) {
		this.minimun = minimun;
	}

	/**
	 * True when the object's minimum and maximum values lie within minimun and maximun, both
	 * inclusive, and its middle value, when it has one, lies between its own minimum and maximum.
	 */
	@SuppressWarnings("unchecked")
	public boolean isValidRangeValueFor(final Object object) {
		Comparable<Object> minimunValue = (Comparable<Object>) rangeValueAnnotationManager.findRangeValueFor(RangeValueType.MINIMUN, object);
		Comparable<Object> middleValue = (Comparable<Object>) rangeValueAnnotationManager.findRangeValueFor(RangeValueType.MIDDLE, object);
		Comparable<Object> maximunValue = (Comparable<Object>) rangeValueAnnotationManager.findRangeValueFor(RangeValueType.MAXIMUN, object);
		Comparable<Object> minimunLimit = (Comparable<Object>) (Comparable<?>) minimun;
		Comparable<Object> maximunLimit = (Comparable<Object>) (Comparable<?>) maximun;
		// For example, with limits 0 and 100, an object marking 10 as minimum, 50 as maximum and
		// 30 as middle passes. A middle of 60 fails the last clause because it lies outside 10 to
		// 50.
		return CompareHelper.isBetweenComparableObjects(minimunValue, minimunLimit, maximunLimit)
				&& CompareHelper.isBetweenComparableObjects(maximunValue, minimunLimit, maximunLimit)
				&& (middleValue == null || CompareHelper.isBetweenComparableObjects(middleValue, minimunValue, maximunValue));
	}

	@Override
	public boolean addObject(String name, final T object) {
		boolean addedObject = false;
		// The check takes the class, so the decision is the same for every instance of it.
		boolean canFindRangeValue = rangeValueAnnotationManager.canFindRangeValueFor(object.getClass());
		if (canFindRangeValue) {
			addedObject = this.addObjectWith(name, object);
		} else {
			throw new CannotGetExcludeValueForObjectException(
					"It could NOT get exclude objet for object to adds with field or method exclude value annotation.");
		}
		return addedObject;
	}

	@Override
	public boolean addObject(final T object) {
		// Unlike the named overload, the key here comes from the object's identifier name, so the
		// object class must also support that naming or the parent throws.
		boolean canFindRangeValue = rangeValueAnnotationManager.canFindRangeValueFor(object.getClass());
		boolean addedObject = false;
		if (canFindRangeValue) {
			boolean areValidLimits = this.isValidRangeValueFor(object);
			if(areValidLimits){
				addedObject = super.addObject(object);
			}	
		} else {
			throw new CannotGetExcludeValueForObjectException(
					"It could NOT get exclude objet for object to adds with field or method exclude value annotation.");
		}
		return addedObject;
	}

	private boolean addObjectWith(final String name, final T object) {
		boolean addedObject = false;
		// A rejected object returns false without touching the map.
		boolean isValidRangeValue = this.isValidRangeValueFor(object);
		if(isValidRangeValue){
			addedObject = super.addObject(name, object);
		}	
		return addedObject;
	}
}
