/*
 * Checks the one method marked with ImportFileProcessorRunnerBuilder. Exactly one such method must
 * exist among those ReflectionHelper collects for the class, and it must take exactly one
 * parameter of type FileProcessorDescriptor or a type inheriting from it. Each failed condition
 * throws DataGeneratorBuilderValidatorException with its own message. The count is checked first,
 * so the method lookup and parameter inspection run only when exactly one annotated method exists.
 */
package com.ixdetix.data.generator.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.exceptions.DataGeneratorBuilderValidatorException;
import com.ixdetix.data.generator.validators.DataGeneratorBuilderValidator;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;

import java.lang.reflect.Method;

public class ImporFileProcessorRunnerMethodValidator implements DataGeneratorBuilderValidator {

	@Override
	public void validate(final Class<?> dataGeneratorClass) throws DataGeneratorBuilderValidatorException {
		final Method[] methods = ReflectionHelper.getAllMethodFor(dataGeneratorClass);
		final boolean hasOnlyOne = AnnotationHelper.hasOnlyOneAnnotationInstance(methods, ImportFileProcessorRunnerBuilder.class);
		if(hasOnlyOne) {
			final Method importFileProcessorRunnerMethod = AnnotationHelper.getMethodWithAnnotation(dataGeneratorClass, ImportFileProcessorRunnerBuilder.class);
			
			final Class<?>[] parameters = importFileProcessorRunnerMethod.getParameterTypes();
			// Zero parameters and two or more parameters both fail here, which guards the read of
			// parameters[0] below.
			if(parameters == null || parameters.length != 1) {
				throw new DataGeneratorBuilderValidatorException("Method with ImporFileProcessorRunnerBuilder annotation must have one and only one parameter object from class FileProcessorDescriptor or a subclass.");
			}
			
			// The equals test accepts FileProcessorDescriptor itself, and inheritClassFrom is
			// consulted for other types.
			final boolean inherit = ((FileProcessorDescriptor.class.equals(parameters[0])) || ReflectionHelper.inheritClassFrom(parameters[0], FileProcessorDescriptor.class));
			if(!inherit) {
				throw new DataGeneratorBuilderValidatorException("Method with ImporFileProcessorRunnerBuilder annotation must have parameter object from class FileProcessorDescriptor or a subclass.");
			}
			
		} else {
			// Reached when the annotation count is zero or greater than one.
			throw new DataGeneratorBuilderValidatorException(new StringBuilder()
					.append("Data object generator class [")
					.append(dataGeneratorClass).append("] ")
					.append("contains [0 or more than 1] ImporFileProcessorRunnerBuilder annotation.").toString());
		}
	}
}
