/*
 * Service that checks a user name and password and returns the matching User, either from plain
 * strings or from a login DTO, and ends a login.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.dtos.LoginInfoDTO;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.services.interfaces.GenericService;

public interface LoginService extends GenericService{
	
	public User login(String userName,String password);
	
	public User login(LoginInfoDTO loginInfoDTO);
	
	public void logout(LoginInfoDTO loginInfoDTO);

}
