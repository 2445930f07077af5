/*
 * Account details are fixed by a constructor and have no setters, and the name is derived from the
 * address when it is not given.
 */
package com.ixdetix.email.account.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.email.account.AccountInformation;

public class MockAccountInformation implements AccountInformation {

	private String emailAccount;
	private String passwordAccount;
	private String name;
	
	public MockAccountInformation(String emailAccount, String passwordAccount, String name) {
		// The delegated constructor derives a name first, and that name is then overwritten with
		// the given value, even when the given value is null.
		this(emailAccount, passwordAccount);
		this.name = name;
	}

	public MockAccountInformation(String emailAccount, String passwordAccount) {
		super();
		this.emailAccount = emailAccount;
		this.passwordAccount = passwordAccount;
		this.name = StringHelper.containsAtLeast(emailAccount, "@") ? emailAccount.substring(0, emailAccount.indexOf("@")) : emailAccount;
	}

	@Override
	public String getEmailAccount() {
		return this.emailAccount;
	}

	@Override
	public String getPasswordAccount() {
		return this.passwordAccount;
	}

	@Override
	public String getName() {
		return this.name;
	}

}
