package com.ixdetix.dao.generic.interfaces;

/**
 * Interface strategy for transaction logic.
 */
public interface TransactionStrategy {

	/**
	 * Allows obtain a enclose session to a specific transaction technology.
	 * 
	 * @return Session
	 */
	public Object getCurrentSession();
	
	/**
	 * Begins new transaction.
	 */
	public void beginTransaction();
	
	/**
	 * Commit changes for transaction.
	 */
	public void commit();
	
	/**
	 * Rollback changes for transaction.
	 */
	public void rollback();
	
	/**
	 * Allows know if transaction is active or not.
	 * @return boolean true if current transaction is active.
	 */
	public boolean isActive();
	
	/**
	 * Allows set transaction time out.
	 * 
	 * @param timeout - value representing a time out for transaction
	 */
	public void setTimeout(int timeout);
	
	/**
	 * Allow know if a transaction was commited previously.
	 * 
	 * @return boolean true if was commited.
	 */
	public boolean wasCommitted();
	
	/**
	 * Allow know if a transaction was rolledback previously.
	 * 
	 * @return boolean true if was rolled back.
	 */
	public boolean wasRolledBack();
	
}
