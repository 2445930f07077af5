/*
 * Checks how an export runner builds its header row, first from columns added by hand and then
 * from a columns factory, and again when a column is added at a lower position after a higher one.
 * Each test builds the runner from a descriptor, a null second argument and a plain file command,
 * and reads the result back through the header row.
 */
package com.ixdetix.io.processors.runners.exports.impl;

import static org.junit.Assert.assertEquals;

import com.ixdetix.io.descriptor.ExportFileProcessorDescriptor;
import com.ixdetix.io.factories.impl.OutlookFileColumnsFactory;
import com.ixdetix.io.processors.commands.impl.PlainFileProcessorCommand;

import org.junit.Test;

public class ExportFileProcessorRunnerTest {

	@Test
	public void factoryColumnsReplaceTheColumnsAtTheirPositions() {
		ExportFileProcessorRunner runner = new ExportFileProcessorRunner(new ExportFileProcessorDescriptor("Outlook"), null,
				new PlainFileProcessorCommand());
		runner.addColumn("first", 0);
		runner.addColumn("second", 1);
		OutlookFileColumnsFactory factory = new OutlookFileColumnsFactory();

		runner.addColumns(factory);

		// The header holds as many columns as the factory gives, so the two columns added by hand
		// do not add to the count.
		assertEquals(factory.getColumnQuantity(), runner.getHeaderRow().quantityColumns());
		assertEquals(factory.getColumnNameAt(1), runner.getHeaderRow().getColumnName(1));
		assertEquals(1, runner.getHeaderRow().getColumnPosition(factory.getColumnNameAt(1)));
	}

	@Test
	public void aColumnAddedBelowTheLastOneTakesItsPosition() {
		ExportFileProcessorRunner runner = new ExportFileProcessorRunner(new ExportFileProcessorDescriptor("Gaps"), null,
				new PlainFileProcessorCommand());
		runner.addColumn("third", 2);
		runner.addColumn("first", 0);

		// Two calls give a count of 3. The count follows position 2, the highest one used, so the
		// gap at position 1 is counted too.
		assertEquals(Integer.valueOf(3), runner.getHeaderRow().quantityColumns());
		assertEquals("first", runner.getHeaderRow().getColumnName(0));
		assertEquals(2, runner.getHeaderRow().getColumnPosition("third"));
	}

}
