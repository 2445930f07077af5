/*
 * Rejects a class unless ReflectionHelper's recursive check reports that it implements
 * DataGenerator, and the exception message names the class.
 */
package com.ixdetix.data.generator.validators.impl;

import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.exceptions.DataGeneratorBuilderValidatorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.validators.DataGeneratorBuilderValidator;

public class DataGeneratorClassInheritValidator implements DataGeneratorBuilderValidator {

	@Override
	public void validate(final Class<?> dataGeneratorClass) throws DataGeneratorBuilderValidatorException {
		final boolean implement = ReflectionHelper.implementsInterfaceRecursive(dataGeneratorClass, DataGenerator.class);
		if(!implement) {
			// Both Class objects are appended through Class.toString, so the message reads like
			// "class ..." and "interface ...".
			throw new DataGeneratorBuilderValidatorException(new StringBuilder()
					.append("Data object generator class [")
					.append(dataGeneratorClass).append("] ")
					.append("isn't a [").append(DataGenerator.class).append("] data class type.").toString());
		}
	}

}
