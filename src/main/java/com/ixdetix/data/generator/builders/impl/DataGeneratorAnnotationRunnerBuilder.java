/*
 * Builds a DataGeneratorAnnotationRunner from plain classes whose generator methods are marked
 * with annotations. Each constructor creates the runner and then registers the annotation
 * validators. For each class passed to addDataGeneratorClass, the builder validates it, creates an
 * instance by reflection and finds its two annotated builder methods. It wraps all three in an
 * AnnotationDataGenerator and adds that to the runner. buildDataGeneratorRunner then copies the
 * base builder's checkers and pre-process strategy into that same runner and returns it.
 */
package com.ixdetix.data.generator.builders.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.base.DataGeneratorRunner;
import com.ixdetix.data.generator.base.impl.DataGeneratorAnnotationRunner;
import com.ixdetix.data.generator.builders.DataGeneratorRunnerBuilder;
import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.interfaces.impl.AnnotationDataGenerator;
import com.ixdetix.data.generator.preProcess.PreProcessStrategy;
import com.ixdetix.data.generator.validators.impl.GeneratorAnnotationClassValidator;
import com.ixdetix.data.generator.validators.impl.ImporFileProcessorRunnerMethodValidator;
import com.ixdetix.data.generator.validators.impl.InjectFieldAnnotationValidator;
import com.ixdetix.data.generator.validators.impl.OnlyOneImportFileProcessorRunnerBuilderAnnotationValidator;
import com.ixdetix.data.generator.validators.impl.OnlyOneInputStreamBuilderAnnotationValidator;

import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Make a {@link DataGeneratorAnnotationRunner} object.
 * It validate the dataGeneratorObject if the object is correct.</br>
 * 
 */
public class DataGeneratorAnnotationRunnerBuilder extends DataGeneratorRunnerBuilder {

	/**
	 * Runner to get the run existing data namegenerator objects.
	 * 
	 * @see DataGeneratorAnnotationRunner
	 */
	private DataGeneratorAnnotationRunner annotationRunner;
	
	public DataGeneratorAnnotationRunnerBuilder() {
		super();
		// The runner is created in every constructor, so addDataGeneratorClass can add to it
		// before buildDataGeneratorRunner is called.
		this.annotationRunner = new DataGeneratorAnnotationRunner();
		// This runs after the super constructor, so any validators the base registers come before
		// these five.
		this.initializeValidators();
	}
	
	/**
	 * Checkers to check dataGeneratores
	 */
	public DataGeneratorAnnotationRunnerBuilder(Collection<DataGeneratorChecker> dataGeneratorCheckers) {
		super(dataGeneratorCheckers);
		this.annotationRunner = new DataGeneratorAnnotationRunner();
		this.initializeValidators();
	}
	
	/**
	 * 
	 * Checkers de los dataGeneratores.
	 * 
	 * Objeto {@link  PreProcessStrategy} para preparar al runner y poder ejecutar los dataGeneratores.
	 */
	public DataGeneratorAnnotationRunnerBuilder(
			Collection<DataGeneratorChecker> dataGeneratorCheckers,
			PreProcessStrategy preProcessStrategy) {
		super(dataGeneratorCheckers, preProcessStrategy);
		this.annotationRunner = new DataGeneratorAnnotationRunner();
		this.initializeValidators();
	}

	/**
	 * Called by every constructor.<br/><br/>
	 * 
	 * Initialize the following validators:<br/>
	 * <blockquote>
	 * 	{@link GeneratorAnnotationClassValidator}<br/>
	 * 	{@link OnlyOneImportFileProcessorRunnerBuilderAnnotationValidator}<br/>
	 * 	{@link OnlyOneInputStreamBuilderAnnotationValidator}<br/>
	 * 	{@link ImporFileProcessorRunnerMethodValidator}<br/>
	 * 	{@link InjectFieldAnnotationValidator}<br/>
	 * </blockquote>
	 *
	 */
	@Override
	protected void initializeValidators() {

		// These five validators are added in a fixed order to the base builder's validator set;
		// subclasses that override this method replace the whole set.
		super.addDataGeneratorBuilderValidator(new GeneratorAnnotationClassValidator());
		super.addDataGeneratorBuilderValidator(new OnlyOneImportFileProcessorRunnerBuilderAnnotationValidator());
		super.addDataGeneratorBuilderValidator(new OnlyOneInputStreamBuilderAnnotationValidator());
		super.addDataGeneratorBuilderValidator(new ImporFileProcessorRunnerMethodValidator());
		super.addDataGeneratorBuilderValidator(new InjectFieldAnnotationValidator());
	}

	
	/* (non-Javadoc)
	 * @see com.ixdetix.data.generator.builders.DataGeneratorRunnerBuilder#buildDataGeneratorRunner()
	 */
	@Override
	public DataGeneratorRunner buildDataGeneratorRunner() {
		// The checkers and strategy are read at build time, not at construction, so any the base
		// builder holds by now reach the runner.
		annotationRunner.addDataGeneratorCheckers(super.getCheckerRunner().getCheckers());
		annotationRunner.setPreProcessStrategy(super.getPreProcessStrategy());
		// The builder's own runner instance is returned, so classes added after the build still go
		// into it.
		return annotationRunner;
	}

	/**
	 * Validates the class passed as a parameter (dataGeneratorClass), creates an 
	 * {@link AnnotationDataGenerator} object from it and adds it to the annotation runner.
	 */
	@Override
	public <T> void addDataGeneratorClass(Class<T> dataGeneratorClass) {
		
		// Validation comes before instantiation and method lookup, so the validators see the raw
		// class first.
		validateDataGeneratorClass(dataGeneratorClass);

		// A single instance is created here; both looked-up methods are later used with this same
		// object inside the wrapper.
		Object objectDataGenerator = ReflectionHelper.createObject(dataGeneratorClass);
		
		// The methods are found by their annotation, not by name; the OnlyOne validators
		// registered above cover the case of duplicate annotations.
		Method processorRunnerBuilderMethod = AnnotationHelper.getMethodWithAnnotation(dataGeneratorClass, ImportFileProcessorRunnerBuilder.class);
		Method inputStreamBuilderMethod = AnnotationHelper.getMethodWithAnnotation(dataGeneratorClass, InputStreamBuilder.class);

		AnnotationDataGenerator annotationDataGenerator = 
				new AnnotationDataGenerator(objectDataGenerator, processorRunnerBuilderMethod, inputStreamBuilderMethod);
		
		// The call goes through the protected hook, which DataUserGeneratorBuilder also uses after
		// it prepares its own instance.
		addDataGenerator(annotationDataGenerator);
	}

	protected void addDataGenerator(AnnotationDataGenerator annotationDataGenerator) {
		annotationRunner.addDataGenerator(annotationDataGenerator);
	}
	
	protected DataGeneratorAnnotationRunner getAnnotationRunner() {
		return annotationRunner;
	}

	/**
	 * Replacing the runner drops the generators added to the old one, and the build then fills the
	 * new one.
	 */
	protected void setAnnotationRunner(DataGeneratorAnnotationRunner annotationRunner) {
		this.annotationRunner = annotationRunner;
	}

}
