/*
 * Registers a concrete Language generator backed by languageDAO, with no dependencies or pages. It
 * only chooses the file command that the inherited runner uses.
 */
package com.ixdetix.webapp.examples;

import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.data.generator.annotations.Generator;
import com.ixdetix.io.processors.commands.impl.PlainFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;

@Generator(objectClass = Language.class, daoName = "languageDAO", dependencies = {}, pages = {})
public class PlainLanguagesUserGenerator extends LanguagesUserGenerator {

	@Override
	protected ImportFileProcessorCommand createFileCommand() {
		return new PlainFileProcessorCommand();
	}

}
