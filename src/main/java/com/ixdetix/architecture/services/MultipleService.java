/*
 * Service that executes a list of commands in one call and returns one result for each command.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.flex.spring.commands.SpringMultipleServiceCommand;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.List;

public interface MultipleService extends GenericService {
	public List<Object> execute(List< SpringMultipleServiceCommand> multiplesServicesCommands);
}
