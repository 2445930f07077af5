package com.ixdetix.common.providers.base;

import com.ixdetix.common.providers.exceptions.CannotGetExcludeValueForObjectException;
import com.ixdetix.common.providers.managers.FieldRangeValueAnnotationManager;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;

/**
 * Provider that only stores objects passing isValidRangeValueFor. A RangeValue member on the
 * object's class is required.
 */
public class RangeValueProvider<T, H extends Comparable<Object>> extends ObjectProvider<T> {

	private static final long serialVersionUID = 6339341444496906085L;
	
	private FieldRangeValueAnnotationManager rangeValueAnnotationManager = new FieldRangeValueAnnotationManager();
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

	public boolean isValidRangeValueFor(final Object object) {
		boolean isOutOfLimit = false;
		return isOutOfLimit;
	}

	@Override
	public boolean addObject(String name, final T object) {
		boolean addedObject = false;
		// The check uses the object's runtime class. Without a RangeValue member the add throws
		// rather than returning false.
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
		boolean canFindRangeValue = rangeValueAnnotationManager.canFindRangeValueFor(object.getClass());
		boolean addedObject = false;
		if (canFindRangeValue) {
			// The object is handed to the name-identifying add only when the range check returns
			// true. Otherwise false is returned.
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

	/**
	 * Stores the object under the caller's name, not its identifier name.
	 */
	private boolean addObjectWith(final String name, final T object) {
		boolean addedObject = false;
		boolean isOutOfLimit = this.isValidRangeValueFor(object);
		if(isOutOfLimit){
			addedObject = super.addObject(name, object);
		}	
		return addedObject;
	}
}
