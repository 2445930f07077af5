/*
 * Implements the Action lookup by handing it to the configured generic DAO, viewed as an
 * ActionDAO.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.ActionDAO;
import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.services.ActionService;

import java.util.List;

public class ActionServiceImpl extends GenericServiceImpl implements ActionService{
	
	@Override
	public List<Action> findAllByDescription(String description) {
		return getActionDAO().findAllByDescription(description);
	}
	
	/**
	 * Casts the inherited generic DAO, so this service must be wired with an ActionDAO or every
	 * lookup throws ClassCastException.
	 */
	protected ActionDAO getActionDAO() {
		return (ActionDAO)super.getGenericDAO();
	}
}
