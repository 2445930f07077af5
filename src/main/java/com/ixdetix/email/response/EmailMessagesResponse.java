/*
 * Wraps a fetched collection of message DTOs and computes its count and summed size once, in the
 * constructor, so later changes to the collection are not reflected in either figure; the has...
 * methods compare that count with a given number.
 */
package com.ixdetix.email.response;

import com.ixdetix.email.dtos.EmailMessageDTO;

import java.util.Collection;

public class EmailMessagesResponse {

	private Collection<EmailMessageDTO> messages;
	private Long totalSize = 0L;
	private Long countMessages;
	

	/**
	 * messages must not be null; an empty collection gives a count of 0 and a total size of 0.
	 */
	public EmailMessagesResponse(Collection<EmailMessageDTO> messages){
		this.messages = messages;
		this.countMessages = Long.valueOf(messages.size());
		
		this.calculateTotalSize();
	}
	
	private void calculateTotalSize(){
		
		for (EmailMessageDTO em : messages) {
			// Sizes accumulate into the Long total, e.g. sizes 100 and 250 give 350; a null size
			// throws.
			totalSize += em.getSize().intValue();
		}
	}
	
	public Collection<EmailMessageDTO> getMessages() {
		return messages;
	}

	public Long getTotalSize() {
		return totalSize;
	}

	public Long getCountMessages() {
		return countMessages;
	}

	/**
	 * Strict comparison: with 3 messages, hasMoreMessagesThan(3) is false and
	 * hasMoreMessagesThan(2) is true.
	 */
	public Boolean hasMoreMessagesThan(Long countMessage) {
		
		if(getCountMessages() > countMessage){
			return true;
		}
		return false;
	}

	public Boolean hasLessMessagesThan(Long countMessage) {
		
		if(getCountMessages() < countMessage){
			return true;
		}
		return false;
	}

	public Boolean hasCountMessagesEquals(Long countMessage) {
		if(getCountMessages().longValue() == countMessage.longValue()){
			return true;
		}
		return false;
	}
}
