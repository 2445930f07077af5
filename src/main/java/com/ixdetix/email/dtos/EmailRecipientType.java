/*
 * Maps a javax.mail recipient type to one of three local constants by comparing the type's
 * toString text with each constant's label, ignoring case.
 */
package com.ixdetix.email.dtos;

import javax.mail.Message;

public enum EmailRecipientType {
	
							BCC("BCC"),
							TO("TO"),
							CC("CC");
	
	private String recipientType;
	
	
	private EmailRecipientType(String recipientType){
		this.recipientType = recipientType;
	}

	
	public String getRecipientType() {
		return recipientType;
	}


	public static EmailRecipientType findEmailRecipientType(Message.RecipientType type) {

		for (EmailRecipientType ert : EmailRecipientType.values()) {
			if(ert.getRecipientType().equalsIgnoreCase(type.toString())){
				return ert;
			}
		}
		// No label matched, so callers get null rather than an exception.
		return null;
	}
}
