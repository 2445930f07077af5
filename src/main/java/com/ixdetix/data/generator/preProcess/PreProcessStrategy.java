package com.ixdetix.data.generator.preProcess;

import com.ixdetix.data.generator.base.DataClassGenerator;

import java.io.Serializable;

public interface PreProcessStrategy extends Serializable {
	/**
	 * Should pre-process the data class generator before these's generation.
	 * 
	 * @param dataClassGenerator
	 *            the data class generation.
	 */
	public void preProcess(DataClassGenerator dataClassGenerator);

	/**
	 * Both JDBC strategies open their driver connection here and close it in finalizePreProcess.
	 */
	public void initializePreProcess();

	public void finalizePreProcess();

	/**
	 * Pre-process strategy name.
	 */
	public String getName();
}
