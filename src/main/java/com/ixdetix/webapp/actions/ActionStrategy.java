/*
 * Strategy contract that turns a KeyValueResult into the FileInformation to return.
 */
package com.ixdetix.webapp.actions;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.webapp.file.FileInformation;

public interface ActionStrategy {

	FileInformation doAction(KeyValueResult request);
}
