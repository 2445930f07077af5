/*
 * Service for Action entities that adds a lookup of all actions by description to the generic
 * service operations.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.List;

public interface ActionService extends GenericService {
	
	public List<Action> findAllByDescription(String description);
}
