/*
 * Service for ParameterArea entities, adding lookups of all areas by description and of a single
 * area by name.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Collection;

public interface ParameterAreaService extends GenericService {
	public Collection<ParameterArea> findAllByDescription(String description);
	public ParameterArea findUniqueByName(String name);
}
