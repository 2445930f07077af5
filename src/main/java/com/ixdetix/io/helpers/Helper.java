/*
 * Works out how many parameters an annotated row method must take. Both public methods read the
 * flags of their annotation and pass them to one private count, and a row checker never counts a
 * processed object.
 */
package com.ixdetix.io.helpers;

import com.ixdetix.io.annotations.RowChecker;
import com.ixdetix.io.annotations.RowProcessor;

/**
 * Counts the parameters of the annotated row methods, as the row command fills them: the import
 * row, the header row, the processed object (row processors only) and then the column values.
 */
public class Helper {

	private Helper() {
	}

	/**
	 * @param quantityColumns the columns the command declares, all passed when the checker names
	 *            none
	 */
	public static int calculateQuantityParameters(RowChecker rowChecker, int quantityColumns) {
		return calculateQuantityParameters(rowChecker.importRow(), rowChecker.headerRow(), false,
				rowChecker.columnsParameters(), quantityColumns);
	}

	/**
	 * @param quantityColumns the columns the command declares, all passed when the processor
	 *            names none
	 */
	public static int calculateQuantityParameters(RowProcessor rowProcessor, int quantityColumns) {
		// The processed object counts only when the processor names a class other than Object,
		// which stands for none.
		return calculateQuantityParameters(rowProcessor.importRow(), rowProcessor.headerRow(),
				!Object.class.equals(rowProcessor.object()), rowProcessor.columnsParameters(), quantityColumns);
	}

	private static int calculateQuantityParameters(boolean importRow, boolean headerRow, boolean object,
			int[] columnsParameters, int quantityColumns) {
		// With three declared columns, no listed columns, and importRow and headerRow true, the
		// count is 3 + 1 + 1 = 5. Listing only column {2} instead gives 1 + 2 = 3.
		int quantity = columnsParameters.length == 0 ? quantityColumns : columnsParameters.length;
		return quantity + (importRow ? 1 : 0) + (headerRow ? 1 : 0) + (object ? 1 : 0);
	}

}
