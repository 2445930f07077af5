/*
 * Service for User entities that adds a lookup of a single user by its name.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.services.interfaces.GenericService;

public interface UserService extends GenericService {
	public User findUniqueByName(String uniqueName);
}
