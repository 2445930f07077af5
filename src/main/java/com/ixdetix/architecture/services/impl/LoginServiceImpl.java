package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.UserDAO;
import com.ixdetix.architecture.dtos.LoginInfoDTO;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.services.LoginService;

public class LoginServiceImpl extends GenericServiceImpl implements LoginService {


	public User login(String userName,String password) {
		
		UserDAO userDAO =  (UserDAO)super.getGenericDAO();
		
		User user = userDAO.findUniqueOrNullByUserNameAndPassword(userName,password);
		if(user == null) {
			throw new BusinessException("User ["+userName+"] doesn't exist.");
		}
		return user ;
	}
	
	public User login(LoginInfoDTO loginInfoDTO) {
		return login(loginInfoDTO.getUserName(), loginInfoDTO.getPassword());
	}
	
	public void logout(LoginInfoDTO loginInfoDTO) {
	}

}
