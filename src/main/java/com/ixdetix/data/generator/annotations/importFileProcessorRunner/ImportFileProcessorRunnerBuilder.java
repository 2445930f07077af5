/*
 * Runtime method annotation that describes how to build an import file processor runner. The
 * descriptor class and name are required, and the separator and header flag have defaults.
 */
package com.ixdetix.data.generator.annotations.importFileProcessorRunner;

import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.separator.ColumnSeparator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ImportFileProcessorRunnerBuilder{
	
	public Class<? extends FileProcessorDescriptor> fileProcessorDescriptor();
	public String name();
	/**
	 * With no explicit value the column separator is COMMA, and hasHeader defaults to true, so a
	 * file is assumed to start with a header row.
	 */
	public ColumnSeparator columnSeparator() default ColumnSeparator.COMMA;
	public boolean hasHeader() default true;
	
}
