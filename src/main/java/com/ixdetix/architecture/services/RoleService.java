/*
 * Service for Role entities that adds a lookup of all roles by description.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Collection;

public interface RoleService extends GenericService {
	public Collection<Role> findAllByDescription(String description);
}
