/*
 * Generic data-access contract for any Internationalizable type with a serializable key, adding
 * nothing beyond the generic DAO operations.
 */
package com.ixdetix.resourceBundle.daos.internationalizable;

import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.resourceBundle.internationalizable.Internationalizable;

import java.io.Serializable;

public interface InternationalizableDAO <T extends Internationalizable, Code extends Serializable>
extends GenericDAO<T,Code>{}
