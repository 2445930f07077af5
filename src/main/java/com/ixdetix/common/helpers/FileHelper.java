/*
 * Opens input streams either from a file system path or from a classpath resource. The caller owns
 * each returned stream and must close it.
 */
package com.ixdetix.common.helpers;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Busca archivos en el sistema de archivos y en el classpath.
 */
public class FileHelper {

	private FileHelper() {

	}

	/**
	 * @param path ruta del archivo en el sistema de archivos
	 * @return el stream del archivo
	 * @throws FileNotFoundException si el archivo no existe
	 */
	public static InputStream findInputStreamInPath(String path) throws FileNotFoundException {
		return new FileInputStream(path);
	}

	/**
	 * @param path ruta del recurso en el classpath; las barras iniciales se ignoran
	 * @return el stream del recurso
	 * @throws FileNotFoundException si el recurso no existe
	 */
	public static InputStream findInputStreamInClasspath(String path) throws FileNotFoundException {
		// ClassLoader resource names have no leading slash, so "/config/app.properties" becomes
		// "config/app.properties" before the lookup.
		String resourceName = path.replaceFirst("^/+", "");
		// The thread's context class loader is used, and in a container it can see resources that
		// FileHelper's own loader cannot.
		InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceName);
		if (inputStream == null) {
			throw new FileNotFoundException("Resource not found in classpath [" + path + "].");
		}
		return inputStream;
	}

}
