package com.ixdetix.dao.generic.query.params;

/**
 * The type of the values of a query condition parameter.
 */
public interface ParamType {

}
