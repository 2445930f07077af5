/*
 * Declares a service whose one DAO field has no setter and no initializer, so its getter returns a
 * value only if something outside the class sets that field.
 */
package com.ixdetix.architecture.spring;

import com.ixdetix.architecture.annotations.services.Service;
import com.ixdetix.architecture.daos.ParameterAreaDAO;

/**
 * A service as an application writes it: the service locator injects its Spring beans.
 */
@Service
public class ExampleLocatedService {

	private ParameterAreaDAO parameterAreaDAO;

	public ParameterAreaDAO getParameterAreaDAO() {
		return parameterAreaDAO;
	}

}
