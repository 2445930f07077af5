/*
 * Names the two incoming mail protocols by a lower-case string; findProviderType looks one up by
 * that string ignoring case, returning null for unknown or null text.
 */
package com.ixdetix.email.provider;

public enum ProviderType {

									POP3("pop3"){},
									IMAP("imap"){};
	
	
	private String provider;

	
	private ProviderType(String provider){
		this.provider = provider;
	}
	
	public String getProvider() {
		return provider;
	}


	public static ProviderType findProviderType(String providerDescription) {

		for (ProviderType pt : ProviderType.values()) {
			if(pt.getProvider().equalsIgnoreCase(providerDescription)){
				return pt;
			}
		}
		return null;
	}
}
