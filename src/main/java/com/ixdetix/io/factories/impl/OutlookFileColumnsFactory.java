/*
 * Maps 24 fixed iCalendar-style text lines to positions 0 to 23 and hands them out in position
 * order, like a cursor. initialize fills the map and must run first; before that the quantity is 0
 * and hasMoreColumns is false. getNextColumnName scans every key for the one at the cursor,
 * returns it and advances the cursor, while getColumnNameAt does the same lookup without moving
 * it.
 */
package com.ixdetix.io.factories.impl;

import com.ixdetix.io.factories.FileColumnsFactory;

import java.util.HashMap;
import java.util.Map;

public class OutlookFileColumnsFactory implements FileColumnsFactory{

	/**
	 * Only getNextColumnName changes this, always by adding one after a match.
	 */
	private Integer currentPosition = 0;
	/**
	 * Keys are line texts, values their positions; HashMap iteration order is irrelevant because
	 * lookups match on position.
	 */
	private Map<String, Integer> columns = new HashMap<String, Integer>();
	
	/**
	 * Linear scan of all keys; returns null when no key has that position, for example 24 after
	 * initialize.
	 */
	public String getColumnNameAt(Integer position) {
		for(String columnName : columns.keySet()){ 
			if(columns.get(columnName) == position){
				return columnName;
			}
		}
		return null;
	}

	public Integer getColumnQuantity() {
		return columns.size();
	}

	public Integer getCurrentPosition() {
		return this.currentPosition;
	}

	/**
	 * With no match the cursor stays put, so calls past the end keep returning null.
	 */
	public String getNextColumnName() {
		for(String columnName : columns.keySet()){
			if(columns.get(columnName) == getCurrentPosition()){
				this.currentPosition++;
				return columnName;
			}
		}
		return null;
	}

	/**
	 * After initialize, 24 successful getNextColumnName calls make this 24 > 24, which is false.
	 */
	public boolean hasMoreColumns() {
		if(getColumnQuantity() > getCurrentPosition()){
			return true;
		}else{
			return false;
		}
	}

	public void initialize() {
		columns.put("BEGIN:VCALENDAR", 0);
		columns.put("METHOD:PUBLISH", 1);
		columns.put("X-WR-TIMEZONE:US/Pacific", 2);
		columns.put("PRODID:-//Apple Inc.//iCal 3.0//EN", 3);
		columns.put("CALSCALE:GREGORIAN", 4);
		columns.put("X-WR-CALNAME: Importacion.", 5);
		columns.put("VERSION:2.0", 6);
		columns.put("X-WR-RELCALID:F25432AC-0D07-48CB-AF89-1D2B23B80B8E", 7);
		columns.put("X-APPLE-CALENDAR-COLOR:#F57802", 8);
		columns.put("TRANSP:TRANSPARENT", 9);
		columns.put("UID:", 10);
		columns.put("DTSTART:", 11);
		columns.put("DTEND:", 12);
		columns.put("DESCRIPTION:", 13);
		columns.put("STATUS:", 14);
		columns.put("DTSTAMP:", 15);
		columns.put("SUMMARY:", 16);
		columns.put("CREATED:", 17);
		columns.put("BEGIN:VALARM", 18);
		columns.put("TRIGGER:PT60M", 19);
		columns.put("ACTION:DISPLAY", 20);
		columns.put("DESCRIPTION:Reminder", 21);
		columns.put("END:VALARM", 22);
		columns.put("END:VCALENDAR", 23);
	}
}
