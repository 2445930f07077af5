/*
 * Service for ErrorMessage entities, adding lookups by the otherDetails text and by a
 * creation-date range bounded by two dates.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.ErrorMessage;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Date;
import java.util.List;

public interface ErrorMessageService extends GenericService {
	public List<ErrorMessage> findAllByOtherDetails(String otherDetails);
	public List<ErrorMessage> findAllBetweenCreationDate(Date beforeCreationDate,Date afterCreationDate);
}
