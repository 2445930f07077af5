/*
 * Throws unless exactly one method of the class, among those ReflectionHelper collects, carries
 * ImportFileProcessorRunnerBuilder. Zero annotated methods and two or more both fail with the same
 * message.
 */
package com.ixdetix.data.generator.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.exceptions.DataGeneratorBuilderValidatorException;
import com.ixdetix.data.generator.validators.DataGeneratorBuilderValidator;

import java.lang.reflect.Method;

public class OnlyOneImportFileProcessorRunnerBuilderAnnotationValidator implements DataGeneratorBuilderValidator {

	@Override
	public void validate(final Class<?> dataGeneratorClass) throws DataGeneratorBuilderValidatorException {
		final Method[] methods = ReflectionHelper.getAllMethodFor(dataGeneratorClass);
		// Only the count is checked here, and the annotated method's parameters are not inspected
		// by this class.
		final boolean hasOnlyOne = AnnotationHelper.hasOnlyOneAnnotationInstance(methods, ImportFileProcessorRunnerBuilder.class);
		if(!hasOnlyOne) {
			throw new DataGeneratorBuilderValidatorException(new StringBuilder()
					.append("Data object generator class [")
					.append(dataGeneratorClass).append("] ")
					.append("contains [0 or more than 1] ImporFileProcessorRunnerBuilder annotation.").toString());
		}
	}

}
