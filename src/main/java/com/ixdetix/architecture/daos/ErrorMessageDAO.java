package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.ErrorMessage;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.Collection;
import java.util.Date;

/**
 * Error messages keyed by ObjectId. The interface does not fix whether the from and to creation
 * dates are inclusive or how a null bound is handled.
 */
public interface ErrorMessageDAO extends GenericDAO<ErrorMessage, ObjectId> {

	/**
	 * <p>
	 * Búsqueda de la información del error filtrando por la información de otros detalles
	 * </p>
	 * 
	 * @param otherDetails
	 *            Otros detalles del error a buscar
	 * @return Collection<ErrorMessage>
	 */
	public Collection<ErrorMessage> findAllByOtherDetails(String otherDetails);

	/**
	 * <p>
	 * Búsqueda de la información del error filtrando por fecha desde y hasta
	 * </p>
	 * 
	 * @param creationDateFrom
	 *            Fecha de creación del error desde
	 * @param creationDateTo
	 *            Fecha de creación del error hasta
	 * @return Collection<ErrorMessage>
	 */
	public Collection<ErrorMessage> findAllBetweenCreationDate(Date creationDateFrom, Date creationDateTo);
}
