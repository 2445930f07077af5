/*
 * Persistence contract for FileProcessorDescriptor entities keyed by ObjectId, adding lookups of
 * all descriptors with a process date and of one by name.
 */
package com.ixdetix.io.daos;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;

import java.util.Date;
import java.util.List;

public interface FileProcessorDescriptorDAO extends GenericDAO<FileProcessorDescriptor, ObjectId> {
	
	public List<FileProcessorDescriptor> findAllByProcessDate( Date processDate);
	
	public FileProcessorDescriptor findByName(String name);
}
