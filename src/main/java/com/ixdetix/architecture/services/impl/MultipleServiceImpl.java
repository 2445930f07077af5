/*
 * Runs a batch of commands in one call and collects their results in order. The generic create,
 * remove and update methods are overridden to do nothing: create and update return their argument
 * and remove does nothing at all, so no entity is persisted through this service.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.flex.spring.commands.SpringMultipleServiceCommand;
import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.architecture.services.MultipleService;

import java.util.ArrayList;
import java.util.List;

public class MultipleServiceImpl extends GenericServiceImpl implements MultipleService {

	@Override
	public List<Object> execute(List< SpringMultipleServiceCommand> multiplesServicesCommands) {
		
		List<Object> resultados = new ArrayList<Object>();
		// Results follow the order of the command list, so entry i holds command i's result, null
		// results included; a throwing command aborts the batch and earlier results are lost.
		for(SpringMultipleServiceCommand multiplesServicesCommand : multiplesServicesCommands) {
			resultados.add(multiplesServicesCommand.execute());
		}
		
		return resultados;
	}

	/**
	 * Hands back the given object without storing it.
	 */
	public PersistentObject create(PersistentObject persistentObject) {
		return persistentObject;
	}

	public void remove(Object persistentObject) {
	}

	public PersistentObject update(Object persistentObject) {
		return (PersistentObject) persistentObject;
	}
}
