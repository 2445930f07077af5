/*
 * Service contract for basic persistence operations (lookup by id, listing all, create, update,
 * remove) carried out over a settable GenericDAO, plus access to a SessionUserDTO.
 */
package com.ixdetix.architecture.services.interfaces;

import com.ixdetix.architecture.dtos.SessionUserDTO;
import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;
import java.util.Collection;

public interface GenericService {

	public GenericDAO getGenericDAO();

	public void setGenericDAO(GenericDAO genericDAO);

	public Object findUniqueByID(Serializable id);

	public Collection<Object> findAll();

	public PersistentObject create(PersistentObject entityClazz);

	public void remove(Object entity);

	public Object update(Object entity);

	public SessionUserDTO getSessionUserDTO();

}
