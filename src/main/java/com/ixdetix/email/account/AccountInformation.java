/*
 * Read-only view of an email account, giving its address, password and name.
 */
package com.ixdetix.email.account;

public interface AccountInformation {

	public String getEmailAccount();

	public String getPasswordAccount();
	
	public String getName();

}
