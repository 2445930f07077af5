/*
 * Requires the class to have a constructor that takes no parameters, among those
 * Class.getConstructors returns.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Constructor;

public class DefaultConstructorRowProcessorCommandValidator implements RowProcessorCommandValidator {

	@SuppressWarnings("rawtypes")
	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		// getConstructors returns only public constructors, so a non-public no-argument
		// constructor does not count.
		Constructor[] constructors = importRowCommandClass.getConstructors();
		boolean foundDefault = false;
		for (Constructor c : constructors) {
			if (!foundDefault && (c.getParameterTypes() == null || c.getParameterTypes().length == 0)) {
				foundDefault = true;
			}
		}
		// A class whose public constructors all take parameters throws.
		if (!foundDefault) {
			throw new RowProcessorCommandValidatorException("Class [" + importRowCommandClass.getCanonicalName() + "] must implements a defaut constructor.");
		}
	}

}
