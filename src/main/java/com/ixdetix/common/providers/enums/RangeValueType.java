/*
 * Names the three range value kinds; each value string equals its constant name, which the range
 * manager builds action keys from.
 */
package com.ixdetix.common.providers.enums;

public enum RangeValueType {
	MAXIMUN("MAXIMUN"),
	MIDDLE("MIDDLE"),
	MINIMUN("MINIMUN");
	
	private String description;
	
	private RangeValueType(String value) {
		description = value;
	}

	public String getValue() { return this.description; }
}
