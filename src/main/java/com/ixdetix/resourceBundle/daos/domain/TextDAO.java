/*
 * Declares the data-access contract for Texto entities keyed by ObjectId, offering only the
 * inherited generic operations.
 */
package com.ixdetix.resourceBundle.daos.domain;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.resourceBundle.domain.Texto;

public interface TextDAO extends GenericDAO<Texto, ObjectId>{}
