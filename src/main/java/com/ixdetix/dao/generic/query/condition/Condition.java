package com.ixdetix.dao.generic.query.condition;

/**
 * The condition a query condition parameter applies.
 */
public interface Condition {

}
