/*
 * Holds the four security DAOs as plain properties, which the container sets and the getters hand
 * out. createInstance builds no new factory. It looks the configured bean up by name through
 * ObjectLocator, so every caller gets the same wired instance. A getter returns null if its DAO
 * was never set.
 */
package com.ixdetix.architecture.daos.factory;

import com.ixdetix.architecture.constants.ArchitectureFactoriesNames;
import com.ixdetix.architecture.daos.ActionDAO;
import com.ixdetix.architecture.daos.RoleDAO;
import com.ixdetix.architecture.daos.UserDAO;
import com.ixdetix.architecture.daos.UserRoleDAO;
import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.dao.generic.factory.DAOFactory;

/**
 * Factory of the security DAOs. It is the Spring bean named
 * {@link ArchitectureFactoriesNames#ARCHITECTURE_DAO_FACTORY}, whose DAOs are set in its XML.
 */
public class ArchitectureDAOFactory implements DAOFactory {

	private UserDAO userDAO;

	private UserRoleDAO userRoleDAO;

	private ActionDAO actionDAO;

	private RoleDAO roleDAO;

	/**
	 * @return the factory bean of the Spring context
	 */
	public static ArchitectureDAOFactory createInstance() {
		// Returns whatever ObjectLocator finds under the factory's bean name. The constructor is
		// not called here, so a factory made with new would have no DAOs set.
		return ObjectLocator.getBeanByName(ArchitectureFactoriesNames.ARCHITECTURE_DAO_FACTORY);
	}

	public UserDAO getUserDAO() {
		return userDAO;
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public UserRoleDAO getUserRoleDAO() {
		return userRoleDAO;
	}

	public void setUserRoleDAO(UserRoleDAO userRoleDAO) {
		this.userRoleDAO = userRoleDAO;
	}

	public ActionDAO getActionDAO() {
		return actionDAO;
	}

	public void setActionDAO(ActionDAO actionDAO) {
		this.actionDAO = actionDAO;
	}

	public RoleDAO getRoleDAO() {
		return roleDAO;
	}

	public void setRoleDAO(RoleDAO roleDAO) {
		this.roleDAO = roleDAO;
	}

}
