/*
 * Persistence contract for RowMessageLog entities keyed by ObjectId, adding listings by row state,
 * by row number and by comment.
 */
package com.ixdetix.io.daos;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.io.log.RowMessageLog;
import com.ixdetix.io.log.RowState;

import java.util.List;

public interface RowMessageLogDAO extends GenericDAO<RowMessageLog, ObjectId> {
	
	public List<RowMessageLog> findAllByState( RowState state);
	
	public List<RowMessageLog> findAllByRowNumber( Long rowNumber);
	
	public List<RowMessageLog> findAllByComment( String comment);
}
