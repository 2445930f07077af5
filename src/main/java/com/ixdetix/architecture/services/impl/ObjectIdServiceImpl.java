/*
 * Creates ObjectId values by delegating each call to ObjectIdHelper.createObjectId.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.architecture.services.ObjectIdService;
import com.ixdetix.common.helpers.ObjectIdHelper;

public class ObjectIdServiceImpl extends GenericServiceImpl implements ObjectIdService {

	@Override
	public ObjectId createOne() {
		return ObjectIdHelper.createObjectId();
	}
}
