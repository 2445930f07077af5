/*
 * Service that hands out newly created ObjectId values, one per call.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.architecture.services.interfaces.GenericService;

public interface ObjectIdService extends GenericService {
	public ObjectId createOne();
}
