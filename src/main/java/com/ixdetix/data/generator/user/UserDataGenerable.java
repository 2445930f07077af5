/*
 * Exposes a get and set pair for an InputStream held by the implementing object.
 */
package com.ixdetix.data.generator.user;

import java.io.InputStream;

public interface UserDataGenerable {

	public InputStream getInputStream();

	public void setInputStream(InputStream inputStream);

}
