/*
 * Extends ObjectProvider so that an object is stored only when a single comparable value read from
 * it lies strictly between the minimun and maximun limits given at construction. Each addObject
 * first asks the field-based exclude manager whether the object's class exposes that value. If it
 * does not, addObject falls back to the method-based manager and throws
 * CannotGetExcludeValueForObjectException when neither applies. The chosen route reads the value
 * and compareValueWithExcludeLimits tests it. Only an accepted object reaches the inherited
 * storage, which still rejects names already present.
 */
package com.ixdetix.common.providers.base;

import com.ixdetix.common.providers.exceptions.CannotGetExcludeValueForObjectException;
import com.ixdetix.common.providers.managers.FieldExcludeValueAnnotationManager;
import com.ixdetix.common.providers.managers.MethodExcludeValueAnnotationManager;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;

public class ExcludeRangeValueProvider<T, H extends Comparable<Object>> extends ObjectProvider<T> {
	private FieldExcludeValueAnnotationManager fieldExcludeManager = new FieldExcludeValueAnnotationManager();
	private MethodExcludeValueAnnotationManager methodExcludeManager = new MethodExcludeValueAnnotationManager();

	private static final long serialVersionUID = -2380432275125208115L;
	
	/**
	 * Both limits are dereferenced on every comparison, so they must be set before any object is
	 * added.
	 */
	private Comparable<H> maximun = null;
	private Comparable<H> minimun = null;

	public  ExcludeRangeValueProvider(GenericDAO<T, Serializable> genericDAO, Class<T> classObject, Comparable<H> maximun, Comparable<H> minimun){
		super(genericDAO, classObject);
		this.maximun = maximun;
		this.minimun = minimun;
	}
	
	public  ExcludeRangeValueProvider(Class<T> classObject, Comparable<H> maximun, Comparable<H> minimun){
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
	 * Returns false when the value is out of range or the name is already taken; the exception is
	 * raised only when no exclude-value route applies.
	 */
	public boolean addObject(String name, T object) {
		boolean addedObject = false;
		// Both routes are tested against the object being added, the field route first.
		boolean canFindExcludeValueByField = fieldExcludeManager.canFindExcludeValueFor(object.getClass());
		if (canFindExcludeValueByField) {
			addedObject = this.addObjectProcessingByFieldExcludeValue(name, object);
		} else {
			// The method route checks the instance itself rather than only its class.
			boolean canFindExcludeValueByMethod = methodExcludeManager.canProcessAnnotationAt(object);
			if (!canFindExcludeValueByMethod) {
				throw new CannotGetExcludeValueForObjectException(
						"It could NOT get exclude objet for object to adds with field or method exclude value annotation.");
			}
			addedObject = this.addObjectProcessingByMethodExcludeValue(name, object);
		}
		return addedObject;
	}

	@Override
	public boolean addObject(T object) {
		boolean addedObject = false;
		boolean canFindExcludeValueByField = fieldExcludeManager.canFindExcludeValueFor(object.getClass());
		if (canFindExcludeValueByField) {
			addedObject = this.addObjectProcessingByFieldExcludeValue(object);
		} else {
			boolean canFindExcludeValueByMethod = methodExcludeManager.canProcessAnnotationAt(object);
			if (!canFindExcludeValueByMethod) {
				throw new CannotGetExcludeValueForObjectException(
						"It could NOT get exclude objet for object to adds with field or method exclude value annotation.");
			}
			addedObject = this.addObjectProcessingByMethodExcludeValue(object);
		}
		return addedObject;
	}

	private boolean addObjectProcessingByMethodExcludeValue(String name, T object) {
		boolean addedObject = false;
		// The value is read from the object being added.
		H value = (H) methodExcludeManager.getExcludeValueFor(object);
		boolean isBetweenLimit = compareValueWithExcludeLimits(value);
		if (isBetweenLimit) {
			addedObject = super.addObject(name, object);
		}
		return addedObject;
	}


	private boolean addObjectProcessingByMethodExcludeValue(T object) {
		boolean addedObject = false;
		H value = (H) methodExcludeManager.getExcludeValueFor(object);
		boolean isBetweenLimit = compareValueWithExcludeLimits(value);
		if (isBetweenLimit) {
			addedObject = super.addObject(object);
		}
		return addedObject;
	}
	
	private boolean addObjectProcessingByFieldExcludeValue(String name, T object) {
		boolean addedObject = false;
		H value = (H) fieldExcludeManager.getExcludeValueFor(object);
		boolean isBetweenLimit = compareValueWithExcludeLimits(value);
		if (isBetweenLimit) {
			addedObject = super.addObject(name, object);
		}
		return addedObject;
	}


	private boolean addObjectProcessingByFieldExcludeValue(T object) {
		boolean addedObject = false;
		H value = (H) fieldExcludeManager.getExcludeValueFor(object);
		boolean isBetweenLimit = compareValueWithExcludeLimits(value);
		if (isBetweenLimit) {
			addedObject = super.addObject(object);
		}
		return addedObject;
	}

	

	/**
	 * Both bounds are exclusive: with minimun 10 and maximun 20, a value of 15 passes, while 10
	 * and 20 both fail because compareTo returns 0 for them. A null value throws instead of
	 * returning false.
	 */
	private boolean compareValueWithExcludeLimits(final H value) {
		boolean isBetweenInLimit = false;
		if(value != null){
			if((minimun.compareTo(value) < 0 && maximun.compareTo(value) > 0)){
				isBetweenInLimit = true;
			}
			return isBetweenInLimit;
		}
		throw new CannotGetExcludeValueForObjectException("It cannot add a null object to exclude object provider.");
	}
}
