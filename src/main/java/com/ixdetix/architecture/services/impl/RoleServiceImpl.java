/*
 * Looks up roles by description through a factory-created DAO rather than this service's generic
 * DAO.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.factory.ArchitectureDAOFactory;
import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.services.RoleService;

import java.util.Collection;

public class RoleServiceImpl extends GenericServiceImpl implements RoleService {

	@Override
	public Collection<Role> findAllByDescription(String description) {
		// A new factory instance is requested on every call before the RoleDAO is fetched from it.
		return ArchitectureDAOFactory.createInstance().getRoleDAO().findAllByDescription(description);
	}
}
