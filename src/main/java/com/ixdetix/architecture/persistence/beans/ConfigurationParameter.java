/*
 * A JPA entity for a named configuration parameter that belongs to a ParameterArea. Its minimum
 * and maximum are kept as text. Each possible value type has its own nullable field, and nothing
 * here records which one is in use. The area is fetched eagerly, so isForParameterArea can read
 * the area's name together with the parameter.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;

/**
 * Par&aacute;metro de configuraci&oacute;n de un &aacute;rea, con su valor en el tipo que corresponda.
 */
@Entity
public class ConfigurationParameter extends PersistentObject {

	private static final long serialVersionUID = 8251093046475120939L;

	private String name;
	private String description;
	/**
	 * The bounds are strings, so comparing one with a numeric value needs a conversion first.
	 */
	private String minimumValue;
	private String maximumValue;
	private String stringValue;
	/**
	 * Dates are stored as text rather than as a date type.
	 */
	private String dateValue;
	private Long longValue;
	private Double doubleValue;
	private Float floatValue;
	private Character characterValue;
	private Boolean booleanValue;
	/**
	 * EAGER loads the area in the same fetch as the parameter, not through a lazy proxy.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	private ParameterArea parameterArea;

	public ConfigurationParameter() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMinimumValue() {
		return minimumValue;
	}

	public void setMinimumValue(String minimumValue) {
		this.minimumValue = minimumValue;
	}

	public String getMaximumValue() {
		return maximumValue;
	}

	public void setMaximumValue(String maximumValue) {
		this.maximumValue = maximumValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public String getDateValue() {
		return dateValue;
	}

	public void setDateValue(String dateValue) {
		this.dateValue = dateValue;
	}

	public Long getLongValue() {
		return longValue;
	}

	public void setLongValue(Long longValue) {
		this.longValue = longValue;
	}

	public Double getDoubleValue() {
		return doubleValue;
	}

	public void setDoubleValue(Double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public Float getFloatValue() {
		return floatValue;
	}

	public void setFloatValue(Float floatValue) {
		this.floatValue = floatValue;
	}

	public Character getCharacterValue() {
		return characterValue;
	}

	public void setCharacterValue(Character characterValue) {
		this.characterValue = characterValue;
	}

	public Boolean getBooleanValue() {
		return booleanValue;
	}

	public void setBooleanValue(Boolean booleanValue) {
		this.booleanValue = booleanValue;
	}

	public ParameterArea getParameterArea() {
		return parameterArea;
	}

	public void setParameterArea(ParameterArea parameterArea) {
		this.parameterArea = parameterArea;
	}

	/**
	 * @return true si el par&aacute;metro pertenece al &aacute;rea con ese nombre
	 */
	public boolean isForParameterArea(String parameterAreaName) {
		// Returns false when no area is set. The name comparison is case-sensitive: an area named
		// MAIL tested with mail gives false. If the area's name is null, this throws
		// NullPointerException.
		return parameterArea != null && parameterArea.getName().equals(parameterAreaName);
	}

}
