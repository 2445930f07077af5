/*
 * Generic data-access contract for Internationalizer types with a serializable key, exposing only
 * the inherited generic operations.
 */
package com.ixdetix.resourceBundle.daos.internationalizer;

import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;

import java.io.Serializable;

public interface InternationalizerDAO<T extends Internationalizer, Code extends Serializable> 
extends GenericDAO<T, Code>{}
