package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.List;

/**
 * Action entities keyed by ObjectId; these queries add to the generic operations inherited from
 * GenericDAO.
 */
public interface ActionDAO extends GenericDAO<Action, ObjectId> {

	/**
	 * <p>
	 * Devolver acciones ordenadas
	 * </p>
	 * 
	 * @return List<Action>
	 */
	public List<Action> findAllSorted();

	/**
	 * <p>
	 * Devolver acciones filtradas por descripción
	 * </p>
	 * 
	 * @param description
	 *            Descripción
	 * @return List<Action>
	 */
	public List<Action> findAllByDescription(String description);
}
