/*
 * Persistence contract for ProcessorLog entities keyed by ObjectId, adding lookup by name and
 * listing by start or end process date.
 */
package com.ixdetix.io.daos;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.io.log.ProcessorLog;

import java.util.Date;
import java.util.List;

public interface ProcessorLogDAO extends GenericDAO<ProcessorLog, ObjectId> {
	
	public ProcessorLog findByName( String name);
	
	public List<ProcessorLog> findAllByStartProcessDate( Date startProcessDate);
	
	public List<ProcessorLog> findAllByEndProcessDate( Date endProcessDate);
}
