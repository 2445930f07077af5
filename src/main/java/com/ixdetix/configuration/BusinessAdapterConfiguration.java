/*
 * Gives the rest of the program configuration reads without touching JFig, forwarding every call
 * to the static JFigAdapterConfiguration.INSTANCE field. The field is read directly, not through
 * getCurrentInstance. So getCurrentInstance or createInstance must have run first, or each call
 * here throws NullPointerException. All adapters share that one field, so reprocessConfiguration
 * on any of them changes what every other one reads.
 */
package com.ixdetix.configuration;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Adapter that delegates configuration lookups to JFigAdapterConfiguration.
 */
public class BusinessAdapterConfiguration {

	public Map<String,String> getEntries() {
		return JFigAdapterConfiguration.INSTANCE.getEntries();
	}

	/**
	 * A missing key reads as false, because the delegate passes "false" as the JFig default.
	 */
	public boolean getBoolean(String _section, String _key) {
		return JFigAdapterConfiguration.INSTANCE.getBoolean(_section, _key);
	}

	public Properties getSectionAsProperties(String _sectionName) {
		return JFigAdapterConfiguration.INSTANCE.getSectionAsProperties(_sectionName);
	}


	/**
	 * Only this numeric getter has a default ("0.0"); getInt, getString and getArray turn any JFig
	 * error into NonBusinessException.
	 */
	public float getFloat(String _section, String _key) {
		return JFigAdapterConfiguration.INSTANCE.getFloat(_section, _key);
	}

	public int getInt(String _section, String _key) {
		return JFigAdapterConfiguration.INSTANCE.getInt(_section, _key);
	}

	public String getString(String _section, String _key) {
		return JFigAdapterConfiguration.INSTANCE.getString(_section, _key);
	}

	public Map<String,String> getStartingWith(String _section, String _key) {
		return JFigAdapterConfiguration.INSTANCE.getStartingWith(_section, _key);
	}
	
	public String[] getArray(String _section, String _key) {
		return JFigAdapterConfiguration.INSTANCE.getArray(_section, _key);
	}	
	
	@Override
	public String toString() {
		Map.Entry<String, String> _entry = null;
		
		// Output is the class description followed by one line per entry, with key and value
		// written back to back and no separator.
		StringBuffer _stringBuffer = new StringBuffer(this.getClass().toString());
		_stringBuffer.append("\n");
		
		// Reads the live entries on each call, so the text reflects the latest reprocess.
		for(Iterator<Map.Entry<String, String>> _it = JFigAdapterConfiguration.INSTANCE.getEntries().entrySet().iterator(); _it.hasNext(); ) {
			  _entry = _it.next();
			  Object key = _entry.getKey();
			  Object value = _entry.getValue();
			  _stringBuffer.append(key);
			  _stringBuffer.append(value);
			  _stringBuffer.append("\n");
		}
		return _stringBuffer.toString();
	}		
	
	/**
	 * Reloads the file held by the shared instance, so later reads through any adapter see the new
	 * values.
	 */
	public void reprocessConfiguration() {
		JFigAdapterConfiguration.INSTANCE.reprocessConfiguration();
	}

}
