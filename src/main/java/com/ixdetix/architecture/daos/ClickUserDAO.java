package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.ClickUser;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.List;

/**
 * ClickUser records keyed by ObjectId. Host and address filters take strings, while the port
 * filter takes a primitive int, so a port can never be passed as null.
 */
public interface ClickUserDAO extends GenericDAO<ClickUser, ObjectId> {

	/**
	 * <p>
	 * Búsqueda de la información del click filtrando por remote host
	 * </p>
	 * 
	 * @param remoteHost
	 *            Remote host a buscar
	 * @return List<ClickUser>
	 */
	public List<ClickUser> buscarTodosPorRemoteHost(final String remoteHost);

	/**
	 * <p>
	 * Búsqueda de la información del click filtrando por remote address
	 * </p>
	 * 
	 * @param remoteAddress
	 *            Remote address a buscar
	 * @return List<ClickUser>
	 */
	public List<ClickUser> buscarTodosPorRemoteAddress(final String remoteAddress);

	/**
	 * <p>
	 * Búsqueda de la información del click filtrando por remote port
	 * </p>
	 * 
	 * @param remotePort
	 *            Remote port a buscar
	 * @return List<ClickUser>
	 */
	public List<ClickUser> buscarTodosPorRemotePort(final int remotePort);
}
