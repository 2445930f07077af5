/*
 * Checks and completes one spreadsheet row that describes a configuration parameter. The class
 * annotation maps each column name constant to its spreadsheet header, and gives the long, double,
 * float, character and boolean columns their value types. For each row, checkRowData rejects
 * missing required values, a name that already exists and an unknown parameter area. processRow
 * then receives the ConfigurationParameter built from the row and links it to its area. Both DAOs
 * are injected fields, and both methods reach them through the getters.
 */
package com.ixdetix.architecture.io.rowProcessors;

import com.ixdetix.architecture.daos.ConfigurationParameterDAO;
import com.ixdetix.architecture.daos.ParameterAreaDAO;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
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
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.NAME_COLUMN,aliases="Nombre del Parametro"),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.DESCRIPTION_COLUMN,aliases="Descripcion del Parametro"),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.PARAMETER_AREA_NAME_COLUMN,aliases="Nombre del area del Parametro"),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.MINIMUM_VALUE_COLUMN,aliases="Valor Minimo"),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.MAXIMUM_VALUE_COLUMN,aliases="Valor Maximo"),
			
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.STRING_VALUE_COLUMN,aliases="Valor de Cadena"),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.LONG_VALUE_COLUMN,aliases="Valor tipo Long",type=Long.class),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.DOUBLE_VALUE_COLUMN,aliases="Valor Tipo Double",type=Double.class),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.FLOAT_VALUE_COLUMN,aliases="Valor Tipo Float",type=Float.class),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.CHARACTER_VALUE_COLUMN,aliases="Valor Tipo Character",type=Character.class),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.BOOLEAN_VALUE_COLUMN,aliases="Valor Tipo Boolean",type=Boolean.class),
			@ColumnRow(columnName=ConfigurationParameterAnnotationRowProcessorCommand.DATE_VALUE_COLUMN,aliases="Valor Tipo Date")
	}
)
public class ConfigurationParameterAnnotationRowProcessorCommand {

	// These constants are the column names used in the annotation and in the error messages; the
	// parameters of the two row methods follow the same column order.
	public static final String NAME_COLUMN="name";
	public static final String DESCRIPTION_COLUMN="description";
	public static final String PARAMETER_AREA_NAME_COLUMN="parameterAreaName";
	public static final String MINIMUM_VALUE_COLUMN="minimumValue";
	public static final String MAXIMUM_VALUE_COLUMN="maximumValue";

	public static final String STRING_VALUE_COLUMN="stringValue";
	public static final String LONG_VALUE_COLUMN="longValue";
	public static final String DOUBLE_VALUE_COLUMN="doubleValue";
	public static final String FLOAT_VALUE_COLUMN="floatValue";
	public static final String CHARACTER_VALUE_COLUMN="characterValue";
	public static final String BOOLEAN_VALUE_COLUMN="booleanValue";
	public static final String DATE_VALUE_COLUMN="dateValue";

	@Inject
	private ConfigurationParameterDAO configurationParameterDAO;
	@Inject
	private ParameterAreaDAO parameterAreaDAO;
	
	// Throws InvalidRowDataException for the first rule the row breaks, in this order: required
	// values present, name not yet used, parameter area known.
	@RowChecker(columnsParameters = {
			
	})
	public void checkRowData(String name,String description,String parameterAreaName,String minimumValue,String maximumValue,String stringValue,Long longValue,Double doubleValue,Float floatValue,Character characterValue,Boolean booleanValue,String dateValue) throws InvalidRowDataException {
		boolean areNotNull;
		ConfigurationParameter configurationParameter;
		ParameterArea parameterArea;

		// Seven values are required: name, description, area name, and the long, double, float and
		// boolean values. Minimum, maximum, string, character and date values are not checked.
		// Wrapper values are turned into text only when non-null, so a missing Long reaches the
		// helper as null rather than as the text "null".
		areNotNull = StringHelper.areAllNotEmpty(name,description,parameterAreaName,
				longValue != null ? longValue.toString() : null,
				doubleValue != null ? doubleValue.toString() : null,
				floatValue != null ? floatValue.toString() : null,
				booleanValue != null ? booleanValue.toString() : null);
		
		if (!areNotNull) {
			// The message lists each required column with its value in brackets, so the empty one
			// can be seen at once. For example, a null longValue shows as "longValue: [null]".
			throw new InvalidRowDataException(new StringBuilder("Some row data are NULL - ")
							    .append(ConfigurationParameterAnnotationRowProcessorCommand.NAME_COLUMN).append(": [").append(name).append("] - " )
							    .append(ConfigurationParameterAnnotationRowProcessorCommand.DESCRIPTION_COLUMN).append(": [").append(description).append("] - " )
							    .append(ConfigurationParameterAnnotationRowProcessorCommand.PARAMETER_AREA_NAME_COLUMN).append(": [").append(parameterAreaName).append("] - " )
							    .append(ConfigurationParameterAnnotationRowProcessorCommand.LONG_VALUE_COLUMN).append(": [").append(longValue).append("] - " )
							    .append(ConfigurationParameterAnnotationRowProcessorCommand.DOUBLE_VALUE_COLUMN).append(": [").append(doubleValue).append("] - " )
							    .append(ConfigurationParameterAnnotationRowProcessorCommand.FLOAT_VALUE_COLUMN).append(": [").append(floatValue).append("] - " )
							    .append(ConfigurationParameterAnnotationRowProcessorCommand.BOOLEAN_VALUE_COLUMN).append(": [").append(booleanValue).append("].")
							    .toString());
		}
		
		// Parameter names must be unique. A row that repeats a stored name is rejected, and the
		// message includes the id of the existing parameter.
		configurationParameter = this.getConfigurationParameterDAO().findUniqueOrNullByName(name);
		
		if (configurationParameter!= null) {
			throw new InvalidRowDataException(new StringBuilder("Configuration parameter exist with name [")
									.append(name)
									.append("] and id [")
									.append(configurationParameter.getIdAsString())
									.append("].")
									.toString());
		}
		
		// The referenced area must already be stored, so parameter areas have to be imported
		// before configuration parameters.
		parameterArea = this.getParameterAreaDAO().findUniqueOrNullByName(parameterAreaName);
		
		if (parameterArea == null) {
			throw new InvalidRowDataException(new StringBuilder("Parameter area doesn't exist with name [")
									.append(parameterAreaName)
									.append("].")
									.toString());
		}
		
	}
	
	// With inject=true the caller passes in the ConfigurationParameter built from the row. This
	// method only adds the area link the row names and returns the same object.
	@RowProcessor(
			columnsParameters = { 
			},
			object = ConfigurationParameter.class,
			inject=true)
	public ConfigurationParameter processRow(ConfigurationParameter configurationParameter,String name,String description,String parameterAreaName,String minimumValue,String maximumValue,String stringValue,Long longValue,Double doubleValue,Float floatValue,Character characterValue,Boolean booleanValue,String dateValue) {
		ParameterArea parameterArea;
		// The area is looked up again because the checker keeps no result. For a name that finds
		// no area, the OrNull lookup yields null and null is stored as the area.
		parameterArea = this.getParameterAreaDAO().findUniqueOrNullByName(parameterAreaName);
		configurationParameter.setParameterArea(parameterArea);
		return configurationParameter;
	}
	
	
	
	
	
	
	
	// Getters and Setters
	
	
		public ConfigurationParameterDAO getConfigurationParameterDAO() {
			return configurationParameterDAO;
		}

		public void setConfigurationParameterDAO(
				ConfigurationParameterDAO configurationParameterDAO) {
			this.configurationParameterDAO = configurationParameterDAO;
		}

		public ParameterAreaDAO getParameterAreaDAO() {
			return parameterAreaDAO;
		}

		public void setParameterAreaDAO(ParameterAreaDAO parameterAreaDAO) {
			this.parameterAreaDAO = parameterAreaDAO;
		}
}
