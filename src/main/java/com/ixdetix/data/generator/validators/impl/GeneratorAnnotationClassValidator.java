/*
 * Fails validation when AnnotationHelper finds no Generator annotation on the class, and the
 * exception message names the class.
 */
package com.ixdetix.data.generator.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.data.generator.annotations.Generator;
import com.ixdetix.data.generator.exceptions.DataGeneratorBuilderValidatorException;
import com.ixdetix.data.generator.validators.DataGeneratorBuilderValidator;

public class GeneratorAnnotationClassValidator implements DataGeneratorBuilderValidator {

	@Override
	public void validate(final Class<?> dataGeneratorClass) throws DataGeneratorBuilderValidatorException {
		final boolean containsAnnotation = AnnotationHelper.hasAnnotation(dataGeneratorClass, Generator.class);
		if(!containsAnnotation) {
			// When the annotation is present the method returns normally, because this is its only
			// check.
			throw new DataGeneratorBuilderValidatorException(new StringBuilder()
					.append("Data object generator class [")
					.append(dataGeneratorClass).append("] ")
					.append("not contains Generator.class annotation.").toString());
		}
	}

}
