/*
 * Service for ClickUser records: finds clicks by remote host, address or port, and builds a click
 * from an address, host and creation date.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.ClickUser;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Date;
import java.util.List;

public interface ClickUserService extends GenericService{
	public List<ClickUser> buscarTodosPorRemoteHost(String remoteHost);
	public List<ClickUser> buscarTodosPorRemoteAddress(String remoteAddress);
	public List<ClickUser> buscarTodosPorRemotePort(int remotePort);
	public ClickUser createClick(String remoteAddress,String remoteHost,Date creationDate);
}
