/*
 * Service for click records. Lookups by remote host, address or port go straight to the DAO, and
 * createClick builds a new ClickUser and stores it through the inherited create.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.ClickUserDAO;
import com.ixdetix.architecture.persistence.beans.ClickUser;
import com.ixdetix.architecture.services.ClickUserService;

import java.util.Date;
import java.util.List;

public class ClickUserServiceImpl extends GenericServiceImpl implements ClickUserService {

	@Override
	public List<ClickUser> buscarTodosPorRemoteHost(String remoteHost) {
		return getClickUserDAO().buscarTodosPorRemoteHost(remoteHost);
	}

	@Override
	public List<ClickUser> buscarTodosPorRemoteAddress(String remoteAddress) {
		return getClickUserDAO().buscarTodosPorRemoteAddress(remoteAddress);
	}

	@Override
	public List<ClickUser> buscarTodosPorRemotePort(int remotePort) {
		return getClickUserDAO().buscarTodosPorRemotePort(remotePort);
	}

	@Override
	public ClickUser createClick(String remoteAddress, String remoteHost, Date creationDate) {
		ClickUser click = new ClickUser();
		click.setRemoteAddress(remoteAddress);
		click.setRemoteHost(remoteHost);
		click.setCreationDate(creationDate);
		// Persisting goes through GenericServiceImpl.create, so the result is whatever the DAO's
		// persist returns, cast back to ClickUser.
		return (ClickUser) create(click);
	}

	protected ClickUserDAO getClickUserDAO() {
		// The injected genericDAO must be a ClickUserDAO; any other type makes this cast throw
		// ClassCastException on the first lookup.
		return (ClickUserDAO) super.getGenericDAO();
	}
}
