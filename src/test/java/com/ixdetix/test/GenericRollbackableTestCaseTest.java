/*
 * Checks that the rollbackable base commits. The test creates a parameter area, and the teardown,
 * after the transaction has ended, counts that area in the database and then deletes it by hand.
 */
package com.ixdetix.test;

import com.ixdetix.architecture.persistence.beans.ParameterArea;

/**
 * The base commits what its tests do.
 */
public class GenericRollbackableTestCaseTest extends GenericRollbackableTestCase {

	@Override
	protected String[] getOtherContextsApplicationFiles() {
		return null;
	}

	public void testCommits() {
		ParameterArea area = new ParameterArea();
		area.setName("CommittedArea");
		getGenericService("parameterAreaService").create(area);
	}

	@Override
	protected void onTearDownAfterTransaction() throws Exception {
		super.onTearDownAfterTransaction();
		String condition = " FROM ParameterArea WHERE name = ?";
		// Exactly one row proves the commit. The DELETE that follows removes it, since no rollback
		// will.
		assertEquals(Integer.valueOf(1), getJdbcTemplate().queryForObject("SELECT COUNT(*)" + condition, Integer.class, "CommittedArea"));
		getJdbcTemplate().update("DELETE" + condition, "CommittedArea");
	}

}
