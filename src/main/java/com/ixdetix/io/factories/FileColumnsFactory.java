package com.ixdetix.io.factories;

/**
 * Source of column names read in order by position, from zero up to the column quantity.
 */
public interface FileColumnsFactory {

	/**
	 * Fills the column table. Call it before the other methods, or there are no columns to read
	 * and the quantity is zero.
	 */
	public void initialize();
	
	/**
	 * Gets the name of the column at the current position and moves to the next one.
	 * If there is no column at the current position, a null value is returned. 
	 * 
	 * @return null value if there is no column at the current position.
	 */
	public String getNextColumnName();
	
	/**
	 * Gets the current @{code Integer} position in the {@code File}.
	 * 
	 * @return the position of the next column to process
	 */
	public Integer getCurrentPosition();
	
	/**
	 * Indicates if it has more columns in the {@code File}. 
	 * 
	 * @return true if it has more columns otherwise, it is false 
	 */
	public boolean hasMoreColumns();
	
	/**
	 * Gets the quantity of columns in the {@code File}.
	 * 
	 * @return the quantity of columns
	 */
	public Integer getColumnQuantity();
	
	
	/**
	 * Gets the name of the Column of the specified position.
	 * @param position The position of the Column we want to get the value.
	 * @return The name of the Column.
	 */
	public String getColumnNameAt(final Integer position);
	
}
