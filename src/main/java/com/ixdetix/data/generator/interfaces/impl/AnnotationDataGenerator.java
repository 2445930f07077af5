/*
 * Turns any object whose class carries a Generator annotation into an import-based data generator
 * by calling two of its methods through reflection. prepareInputStream calls the
 * InputStreamBuilder method with no arguments. prepareImportFileProcessorRunner builds a
 * FileProcessorDescriptor from the ImportFileProcessorRunnerBuilder annotation and hands it to the
 * runner builder method. generateData then runs that runner over the stream for the configured
 * pages. The data class, dependence list and DAO bean name are read from the Generator annotation
 * on each call, while the pages are fixed at construction.
 */
package com.ixdetix.data.generator.interfaces.impl;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.architecture.initializer.injector.DependecyInjector;
import com.ixdetix.architecture.initializer.modules.DataGeneratorModuleDescriptor;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.data.generator.annotations.Generator;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.log.ProcessorLog;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileProcessorRunner;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class AnnotationDataGenerator extends ImportFileDataGenerator {
	
	private static final Logger LOGGER = Logger.getLogger(AnnotationDataGenerator.class);
	
	/**
	 * The wrapped annotated object; comparators and dependence lists match its class, not this
	 * one.
	 */
	private Object generatorObject;
	
	private Method importFileProcessorRunnerBuilderMethod;
	
	private Method inputStreamBuilderMethod;
	
	public AnnotationDataGenerator(Object generatorObject, Method importFileProcessorRunnerBuilderMethod, Method inputStreamBuilderMethod) {
		this.generatorObject = generatorObject;
		
		setImportFileProcessorRunnerBuilderMethod(importFileProcessorRunnerBuilderMethod);
		
		setInputStreamBuilderMethod(inputStreamBuilderMethod);
		
		Class<?> classGenerator = generatorObject.getClass();
		
		// The class must carry Generator, because pages() is read right away and a missing
		// annotation leaves null here.
		Generator generatorAnnotation = classGenerator.getAnnotation(Generator.class);
		
		this.setPages(buildPagesArray(generatorAnnotation.pages()));
	}
	
	/**
	 * Boxes the annotation's page numbers in order, so {1, 3} becomes [1, 3]; a null array gives
	 * [0] and an empty one gives an empty array.
	 */
	protected Integer[] buildPagesArray(int[] pagesPrimitive) {
		Integer[] pages = null;
		
		if(pagesPrimitive != null) {
			pages = new Integer[pagesPrimitive.length];
			
			int index = 0;
			
			for(int page : pagesPrimitive) {
				pages[index] = page;
				
				index++;
			}
		} else {
			pages = new Integer[]{0};
		}
		
		return pages;
	}

	@Override
	public void generateData(Collection<Object> collection, DAOFactory factory) {
		// Same steps as the inherited generateData, with the runner typed as
		// ImportFileProcessorRunner: the stream is prepared before the runner, and entities reach
		// the caller's collection only if the whole run succeeds.
		try {
			LOGGER.info("Preparing input stream.");
			
			InputStream inputStream = prepareInputStream();
			
			LOGGER.info("Preparing import file processor runner.");
			
			ImportFileProcessorRunner importFileProcessorRunner = prepareImportFileProcessorRunner();
			
			LOGGER.info(new StringBuilder("Begin run process for [").append(getStringPages()).append("] pages.").toString());
			
			List<Object> entities = importFileProcessorRunner.runProcess(inputStream, getPages());
			
			LOGGER.info(new StringBuilder("End run process. It process [").append(entities.size()).append("] entities.").toString());
			
			collection.addAll(entities);
		
		} catch (InvalidRowDataException e) {
			throw new DataGeneratorException("An unexpected error ocurred running import process.", e);
		} catch (Exception e) {
			throw new DataGeneratorException("An unexpected error ocurred running import process.", e);
		}
	}

	/**
	 * The class of generated objects comes from the annotation's objectClass, not from the wrapped
	 * object's own class.
	 */
	@Override
	public Class<? extends Object> getDataGeneratorClass() {
		return getGenerator().objectClass();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> Class<T>[] getDependencesGenerators() {
		return (Class<T>[])getGenerator().dependencies();
	}

	/**
	 * Looks the DAO up by the annotation's daoName through ObjectLocator on every call.
	 */
	@Override
	public GenericDAO<Object, Serializable> getGenericDAO() {
		return ObjectLocator.getBeanByName(getGenerator().daoName());
	}
	
	/**
	 * Reads the annotation from the current generator object, so setGeneratorObject changes the
	 * data class, dependencies and DAO, but not the pages set in the constructor.
	 */
	protected Generator getGenerator() {
		return getGeneratorObject().getClass().getAnnotation(Generator.class);
	}

	public Object getGeneratorObject() {
		return generatorObject;
	}

	public void setGeneratorObject(Object generatorObject) {
		this.generatorObject = generatorObject;
	}
	
	protected Method getImportFileProcessorRunnerBuilderMethod() {
		return importFileProcessorRunnerBuilderMethod;
	}

	protected void setImportFileProcessorRunnerBuilderMethod(Method importFileProcessorRunnerBuilderMethod) {
		this.importFileProcessorRunnerBuilderMethod = importFileProcessorRunnerBuilderMethod;
	}

	protected Method getInputStreamBuilderMethod() {
		return inputStreamBuilderMethod;
	}

	protected void setInputStreamBuilderMethod(Method inputStreamBuilderMethod) {
		this.inputStreamBuilderMethod = inputStreamBuilderMethod;
	}

	/**
	 * Builds a descriptor of the annotation's fileProcessorDescriptor type and applies the
	 * separator, name (its log's too) and header flag. It then passes that descriptor as the only argument to the
	 * annotated builder method, which must return an ImportFileProcessorRunner.
	 */
	@Override
	public ImportFileProcessorRunner prepareImportFileProcessorRunner() {
		ImportFileProcessorRunnerBuilder builder = getImportFileProcessorRunnerBuilderMethod().getAnnotation(ImportFileProcessorRunnerBuilder.class);
		
		if(builder != null) {
			FileProcessorDescriptor fileProcessorDescriptor = (FileProcessorDescriptor)ReflectionHelper.createObject(builder.fileProcessorDescriptor());
			
			fileProcessorDescriptor.setColumnSeparator(builder.columnSeparator());
			
			fileProcessorDescriptor.setName(builder.name());
			
			// The import's log is named after the builder too.
			fileProcessorDescriptor.setProcessorLog(new ProcessorLog(builder.name()));
			
			fileProcessorDescriptor.setHasHeader(builder.hasHeader());
			
			ImportFileProcessorRunner importFileProcessorRunner = null;
			
			try {
				// The builder method must take one parameter that accepts the descriptor; a
				// mismatched signature ends in IllegalArgumentException.
				importFileProcessorRunner = (ImportFileProcessorRunner)this.getImportFileProcessorRunnerBuilderMethod().invoke(this.getGeneratorObject(), fileProcessorDescriptor);
			} catch (IllegalArgumentException e) {
				throw new NonBusinessException(new StringBuilder("Error occured builind impor file processor runner at [").
						append(getImportFileProcessorRunnerBuilderMethod().getName()).
						append("] at class [").
						append(getImportFileProcessorRunnerBuilderMethod().getDeclaringClass()).
						append("].").
						toString(), e);
			} catch (IllegalAccessException e) {
				throw new NonBusinessException(new StringBuilder("Error occured builind impor file processor runner at [").
						append(getImportFileProcessorRunnerBuilderMethod().getName()).
						append("] at class [").
						append(getImportFileProcessorRunnerBuilderMethod().getDeclaringClass()).
						append("].").
						toString(), e);
			} catch (InvocationTargetException e) {
				// Wraps exceptions thrown inside the builder method itself.
				throw new NonBusinessException(new StringBuilder("Error occured builind impor file processor runner at [").
						append(getImportFileProcessorRunnerBuilderMethod().getName()).
						append("] at class [").
						append(getImportFileProcessorRunnerBuilderMethod().getDeclaringClass()).
						append("].").
						toString(), e);
			}
			
			// The runner's import row command gets its dependencies injected from the data
			// generator module before the runner is returned and run.
			DependecyInjector dependencyInjector = new DependecyInjector();
			
			dependencyInjector.autoInject(importFileProcessorRunner.getImportRowCommand(), new DataGeneratorModuleDescriptor());
			
			return importFileProcessorRunner;
		}
		
		// Reached only when the runner builder method lacks the ImportFileProcessorRunnerBuilder
		// annotation.
		throw new NonBusinessException(new StringBuilder("Method [").
				append(getImportFileProcessorRunnerBuilderMethod().getName()).
				append("] has not ImportFileProcessorRunnerBuilder annotation.").toString());
	}

	@Override
	public InputStream prepareInputStream() {
		InputStreamBuilder inputStreamBuilder = getInputStreamBuilderMethod().getAnnotation(InputStreamBuilder.class);		
		
		if(inputStreamBuilder != null) {
			// The stream method is called on the wrapped object with no arguments, and its result
			// is cast to InputStream.
			return (InputStream)ReflectionHelper.
				invokeMethodWithoutParameters(
						getGeneratorObject(), 
						getInputStreamBuilderMethod());
		}
		
		// Reached only when the stream method lacks the InputStreamBuilder annotation.
		throw new NonBusinessException(new StringBuilder("Method [").
				append(getInputStreamBuilderMethod().getName()).
				append("] has not ImportFileProcessorRunnerBuilder annotation.").toString());
	}

	/**
	 * Overrides the inherited version, which returns this wrapper's class, so comparators match
	 * this generator by the annotated class it wraps rather than by AnnotationDataGenerator.
	 */
	@Override
	public Class<?> thisDataGeneratorClass() {
		return this.getGeneratorObject().getClass();
	}
}
