/*
 * Declares the data generator for ParameterArea records stored through the DAO named by
 * PARAMETER_AREA_DAO_NAME, with no dependencies and no pages. It supplies two things, matched by
 * their annotations: an import runner and the input stream of the spreadsheet that the runner
 * reads. The runner pairs an Excel file command, which reads the workbook, with the ParameterArea
 * row command, which checks each row and produces its object.
 */
package com.ixdetix.architecture.io.dataGenerators;

import com.ixdetix.architecture.constants.ArchitectureDAOsNames;
import com.ixdetix.architecture.io.rowProcessors.ParameterAreaAnnotationRowProcessorCommand;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.common.helpers.FileHelper;
import com.ixdetix.data.generator.annotations.Generator;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.processors.commands.impl.ExcelFileProcessorCommand;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileAnnotationProcessorRunner;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileProcessorRunner;

import java.io.FileNotFoundException;
import java.io.InputStream;

@Generator(
		objectClass=ParameterArea.class,
		daoName=ArchitectureDAOsNames.PARAMETER_AREA_DAO_NAME,
		dependencies={
			
		},
		pages={
			
		}
)

public class ParameterAreaAnnotationDataGenerator {

	@ImportFileProcessorRunnerBuilder(
			name="Import Parameter Areas",
			fileProcessorDescriptor=FileProcessorDescriptor.class)

	public ImportFileProcessorRunner prepareImportFileProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor) {
		ImportFileProcessorRunner importFileProcessorRunner;
		ExcelFileProcessorCommand excelFileProcessorCommand;
		ParameterAreaAnnotationRowProcessorCommand parameterAreaRowProcessorCommand;

		// New command objects are made on each call, so runners never share row-processing state.
		excelFileProcessorCommand = new ExcelFileProcessorCommand();
		parameterAreaRowProcessorCommand = new ParameterAreaAnnotationRowProcessorCommand();

		importFileProcessorRunner = new ImportFileAnnotationProcessorRunner(
				fileProcessorDescriptor,
				excelFileProcessorCommand,
				parameterAreaRowProcessorCommand);
		return importFileProcessorRunner;
	}

	@InputStreamBuilder
	public InputStream prepareInputStream() {
		try {
			// The spreadsheet is read from the classpath, not the file system, so it must be
			// packaged with the application.
			return FileHelper.findInputStreamInClasspath("//excels/ParameterAreas.xls");
		} catch (FileNotFoundException  fileNotFoundException) {
			// The checked FileNotFoundException becomes a DataGeneratorException carrying the
			// path. The method declares no throws clause, so that exception is unchecked.
			throw new DataGeneratorException("File not found [//excels/ParameterAreas.xls].",fileNotFoundException);
		}
	}
}
