package com.ixdetix.dao.generic.factory;

/**
 * Marks the factories that hand out an application's DAOs.
 */
public interface DAOFactory {

}
