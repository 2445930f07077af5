/*
 * Checks and passes through one spreadsheet row that describes a parameter area, with the name and
 * description columns mapped to their spreadsheet headers. checkRowData needs both values to be
 * non-empty and rejects a name that already exists, using the injected ParameterAreaDAO.
 * processRow adds nothing to the object it receives.
 */
package com.ixdetix.architecture.io.rowProcessors;

import com.ixdetix.architecture.daos.ParameterAreaDAO;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.data.generator.annotations.Inject;
import com.ixdetix.io.annotations.ColumnRow;
import com.ixdetix.io.annotations.RowChecker;
import com.ixdetix.io.annotations.RowProcessor;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.InvalidRowDataException;

@RowProcessorCommand(
	columnsRow = {
			@ColumnRow(
					columnName=ParameterAreaAnnotationRowProcessorCommand.NAME_COLUMN,
					aliases="Nombre del Area"),
			@ColumnRow(
					columnName=ParameterAreaAnnotationRowProcessorCommand.DESCRIPTION_COLUMN,
					aliases="Descripcion del Area")
	}
)
public class ParameterAreaAnnotationRowProcessorCommand {


	public static final String NAME_COLUMN="name";
	public static final String DESCRIPTION_COLUMN="description";
	
	@Inject
	private ParameterAreaDAO parameterAreaDAO;
	
	@RowChecker(
			columnsParameters = {
			
			}
	)
	public void checkRowData(String name,String description) throws InvalidRowDataException {
		boolean areNotNull;
		ParameterArea parameterArea;
		
		// Both columns are required; an empty name or description stops the row before any
		// database lookup.
		areNotNull = StringHelper.areAllNotEmpty(name,description);
		
		if (!areNotNull) {
			throw new InvalidRowDataException(new StringBuilder("Some row data are NULL - ")
							    .append(ParameterAreaAnnotationRowProcessorCommand.NAME_COLUMN).append(": [").append(name).append("] - " )
							    .append(ParameterAreaAnnotationRowProcessorCommand.DESCRIPTION_COLUMN).append(": [").append(description).append("].")
							    .toString());
		}
		
		// Area names must be unique, so a row repeating a stored name is rejected rather than
		// creating a second area with that name.
		parameterArea = this.getParameterAreaDAO().findUniqueOrNullByName(name);
		
		if (parameterArea!= null) {
			throw new InvalidRowDataException(new StringBuilder("Parameter area exist with name [")
									.append(name)
									.append("].")
									.toString());
		}
		
	}
	
	@RowProcessor(
			columnsParameters = { 
			},
			object = ParameterArea.class,
			inject = true)
	public ParameterArea processRow(ParameterArea parameterArea,String name,String description) {
		return parameterArea;
	}
	
	
	
	// Getters and Setters
	
	
	public ParameterAreaDAO getParameterAreaDAO() {
		return parameterAreaDAO;
	}

	public void setParameterAreaDAO(ParameterAreaDAO parameterAreaDAO) {
		this.parameterAreaDAO = parameterAreaDAO;
	}
	
	
}
