/*
 * Loads an XML configuration from the classpath with JFig and offers typed lookups by section and
 * key. A single instance lives in the public static INSTANCE field. getCurrentInstance creates it
 * with the default file name and createInstance with a given name. Whichever runs first wins,
 * because later calls return the existing instance and ignore their argument. Failures to load or
 * reload and JFig errors in the wrapped getters are rethrown as NonBusinessException, with the
 * file, section or key in the message.
 */
package com.ixdetix.configuration;

import com.ixdetix.architecture.exceptions.NonBusinessException;

import java.util.Map;
import java.util.Properties;

import org.igfay.jfig.JFig;
import org.igfay.jfig.JFigException;
import org.igfay.jfig.JFigIF;
import org.igfay.jfig.JFigLocator;

public class JFigAdapterConfiguration {
	/**
	 * Stays null until one of the factory methods runs, and BusinessAdapterConfiguration reads it
	 * directly.
	 */
	public static JFigAdapterConfiguration INSTANCE;

	/**
	 * Replaced after each reprocess, so lookups go to the configuration JFig loaded last.
	 */
	private JFigIF jFig; 
	/**
	 * reprocessConfiguration and the error message use this value, the name the constructor
	 * received.
	 */
	private String configFile = "io-config.xml";

	private JFigAdapterConfiguration() {
		this("io-config.xml");
	}	
	
	private JFigAdapterConfiguration(String fileName) {
		JFigLocator _jFigLocator = null;
		configFile = fileName;
		try {
			_jFigLocator = new JFigLocator(fileName);
			// The file name is resolved on the classpath, not the file system.
			_jFigLocator.setConfigLocation("classpath");
			jFig = JFig.initialize(_jFigLocator);
		} catch (JFigException _jfigException) {
			// Handle the case where the config file is not properly accessed at the provided path.
			throw new NonBusinessException("Could not initialize configuration. Check for location of file [" + configFile + "]: " + _jfigException.getMessage(), _jfigException);
		}
	}

	public static JFigAdapterConfiguration getCurrentInstance() {
		if (INSTANCE == null) { INSTANCE = new JFigAdapterConfiguration(); }
		return INSTANCE;
	}

	public static JFigAdapterConfiguration createInstance(String fileName){
		// A later call with another file name still returns the instance built from the first
		// name.
		if(INSTANCE == null) { INSTANCE = new JFigAdapterConfiguration(fileName); }
		return INSTANCE;
	}

	public void reprocessConfiguration() {
		try {
			// Builds a new locator from the stored name, because the constructor's locator was
			// only a local variable.
			JFigLocator _jFigLocator = new JFigLocator(configFile);
			_jFigLocator.setConfigLocation("classpath");
			jFig.reprocessConfiguration(_jFigLocator);
			// JFig loads the file into a new shared instance, which this adapter reads from now on.
			jFig = JFig.getInstance();
		} catch (JFigException _jfigException) {
	    // Handle the case where the config file is not properly accessed at the provided path.
		  throw new NonBusinessException("Could not refresh configuration. Check for location of config file " + _jfigException.getMessage(), _jfigException);
		}
	}

	public Map<String,String> getEntries() {
		return jFig.getConfigDictionary().getDictionaryOfSectionDictionaries();
	}
	
	public boolean getBoolean(String _section, String _key) {
		// A missing key reads as false through the "false" default instead of raising an error.
		return jFig.getBooleanValue(_section, _key, "false");
	}

	public Properties getSectionAsProperties(String sectionName) {
		return jFig.getSectionAsProperties(sectionName);
	}	
	
	public float getFloat(String _section, String _key) {

		// handleException always throws, so this initial value never reaches a caller on failure;
		// a missing key instead yields 0.0 through the default passed to JFig.
		float _value = 0.0F;

		try {
			_value = jFig.getFloatValue(_section, _key, "0.0");
		} catch (JFigException _jFigException) {
			handleException(_jFigException, _section, _key);
		}

		return _value;
	}

	public int getInt(String _section, String _key) {

		int _value = 0;

		try {
			// No default here, unlike getFloat, so any JFigException surfaces as
			// NonBusinessException.
			_value = jFig.getIntegerValue(_section, _key);
		} catch (JFigException _jFigException) {
				handleException(_jFigException, _section, _key);
		}

		return _value;
	}

	public String getString(String _section, String _key) {

		String _value = null;

		try {
			_value = jFig.getValue(_section, _key);
		} catch (JFigException _jFigException) {
			handleException(_jFigException, _section, _key);
		}

		return _value;
	}

	public Map<String,String> getStartingWith(String _section, String _key) {
		// Not wrapped in try, so none of this class's error handling applies to it.
		return jFig.getEntriesStartingWith(_section, _key);
	}
	
	public String[] getArray(String _section, String _key) {
		String[] _value = null;

		try {
			_value = jFig.getArrayValue(_section, _key);
		} catch (JFigException _jFigException) {
			handleException(_jFigException, _section, _key);
		}

		return _value;
	}	
	

	/**
	 * Never returns normally, which is why callers need no return after it. For section "db" and
	 * key "port", the message reads "Could not find configuration parameter for section [db] with
	 * key [port]: " followed by JFig's message.
	 */
	private void handleException(JFigException _jFigException, String _section, String _key) {

		StringBuffer _buffer = new StringBuffer(80);

		_buffer.append("Could not find configuration parameter for section [")
					.append(_section)
					.append("] with key [")
					.append(_key)
					.append("]: ")
					.append(_jFigException.getMessage());

		throw new NonBusinessException(_buffer.toString(), _jFigException);
	}
}
