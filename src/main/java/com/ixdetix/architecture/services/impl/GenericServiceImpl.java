/*
 * Base service whose methods each forward to a single GenericDAO call, so a subclass only needs a
 * DAO injected through setGenericDAO before use. Until that happens, every data call throws
 * NullPointerException.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.dtos.SessionUserDTO;
import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.architecture.services.interfaces.GenericService;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base de los servicios: opera sobre las entidades de su genericDAO.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class GenericServiceImpl implements GenericService {

	private GenericDAO genericDAO;

	public GenericDAO getGenericDAO() {
		return genericDAO;
	}

	public void setGenericDAO(GenericDAO genericDAO) {
		this.genericDAO = genericDAO;
	}

	public Object findUniqueByID(Serializable id) {
		// The id is handed to the DAO unchanged as its code argument.
		return genericDAO.findUniqueByCode(id);
	}

	public Collection<Object> findAll() {
		return genericDAO.findAll();
	}

	public PersistentObject create(PersistentObject entity) {
		// The DAO's result is cast to PersistentObject, so callers get back the persisted entity
		// typed for the service layer.
		return (PersistentObject) genericDAO.persist(entity);
	}

	public void remove(Object entity) {
		genericDAO.delete(entity);
	}

	public Object update(Object entity) {
		// Returns the result of merge, which with the Hibernate DAO is the managed copy and not
		// the entity passed in; callers should keep using the returned object.
		return genericDAO.merge(entity);
	}

	/**
	 * @return el usuario logueado en el contexto del hilo actual
	 */
	public SessionUserDTO getSessionUserDTO() {
		return ExecutionContext.getContext().getSessionUserDTO();
	}

}
