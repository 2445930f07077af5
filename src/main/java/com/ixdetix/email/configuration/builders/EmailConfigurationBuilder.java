package com.ixdetix.email.configuration.builders;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.configuration.EmailConfiguration;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.exceptions.EmailAccessException;

/**
 * This class contains all the logical business
 * to build properties to be used in incoming outgoing email connections.
 * In addition, this class build EmailConfiguration that contains the information about
 * emails, like incoming and outgoing information.
 * 
 *
 */
public class EmailConfigurationBuilder {
 
	
	/**
	 * debugMode becomes the "mail.debug" default property of every configuration built here.
	 */
	private Boolean debugMode=Boolean.TRUE;
	
	private Boolean authorize=Boolean.TRUE;
	
	private OutgoingEmailConfigurationBuilder outgoingConfigurationBuilder;
	
	private IncomingEmailConfigurationBuilder incomingConfigurationBuilder;
	
	public EmailConfigurationBuilder(OutgoingEmailConfigurationBuilder outgoingConfigurationBuilder,IncomingEmailConfigurationBuilder incomingConfigurationBuilder){
		this();
		setOutgoingConfigurationBuilder(outgoingConfigurationBuilder);
		setIncomingConfigurationBuilder(incomingConfigurationBuilder);
		
	}
	
	public EmailConfigurationBuilder(){		
	}
	
	/**
	 * Both service builders stay null, so buildEmailConfiguration throws until at least one is
	 * set.
	 */
	public EmailConfigurationBuilder(Boolean debugMode){
		setDebugMode(debugMode);
	}
	
	
	/**
	 * Builds an EmailConfiguration with the configuration that has been sets.
	 * The builder contains all the logic to build the configuration for properties 
	 * that could be used in incoming and outgoing connections.
	 * 
	 * @return EmailConfiguration with all the information to use in the incoming or outgoing connection.
	 * @throws EmailAccessException If there are properties that have not been sets.
	 * 
	 */
	public EmailConfiguration buildEmailConfiguration(){
		// Validation runs before anything is built, so no partial EmailConfiguration is returned
		// when an account is missing.
		checkEmailConfigurationState();
		
		EmailConfiguration ec=new EmailConfiguration(); 
		
		// Properties are added in this order: defaults, outgoing, incoming.
		// KeyValueResult.addKeyValueResult decides which value a repeated key keeps.
		KeyValueResult defaultProperties = buildDefaultEmailConfiguration();
		ec.addKeyValueResult(defaultProperties);
		
		if(getOutgoingConfigurationBuilder()!=null){
			KeyValueResult outgoingProperties=getOutgoingConfigurationBuilder().buildOutgoingEmailConfiguration();
			
			ec.setOutgoingAccountInformation(getOutgoingConfigurationBuilder().getAccountInformation());
			ec.addKeyValueResult(outgoingProperties);
		}
			
		if(getIncomingConfigurationBuilder()!=null){
			KeyValueResult incomingProperties=getIncomingConfigurationBuilder().buildIncomingEmailConfiguration();
			
			ec.setIncomingAccountInformation(getIncomingConfigurationBuilder().getAccountInformation());
			ec.addKeyValueResult(incomingProperties);
		}
		
		return ec;
	}
	
	/**
	 * Needs at least one service builder, and each one present must hold account information.
	 */
	protected void checkEmailConfigurationState(){
		if(getIncomingConfigurationBuilder()==null && getOutgoingConfigurationBuilder()==null){
			throw new EmailAccessException("Cannot create an incoming/outgoing email configuration because they weren't setted.");
		}
		
		if(getIncomingConfigurationBuilder()!=null){
			if(!getIncomingConfigurationBuilder().hasAccountInformation()){
				throw new EmailAccessException("Cannot create an incoming email configuration because it needs an account information.");			
			}
		}
		
		if(getOutgoingConfigurationBuilder()!=null){
			if(!getOutgoingConfigurationBuilder().hasAccountInformation()){
				throw new EmailAccessException("Cannot create an outgoing email configuration because it needs an account information.");			
			}
		}
		
		
	}
	
	private KeyValueResult buildDefaultEmailConfiguration(){
		KeyValueResult defaultProperties=new KeyValueResultImpl();
		
		// A debugMode set to null throws NullPointerException here.
		defaultProperties.addKeyValue(EmailPropertyConstants.EMAIL_DEBUG,getDebugMode().toString());
		 
		return defaultProperties;
	}
	

	
	
	public Boolean getDebugMode() {
		return debugMode;
	}

	public void setDebugMode(Boolean debugMode) {
		this.debugMode = debugMode;
	}

	public Boolean getAuthorize() {
		return authorize;
	}

	public void setAuthorize(Boolean authorize) {
		this.authorize = authorize;
	}

	public OutgoingEmailConfigurationBuilder getOutgoingConfigurationBuilder() {
		return outgoingConfigurationBuilder;
	}

	public void setOutgoingConfigurationBuilder(
			OutgoingEmailConfigurationBuilder outgoingConfigurationBuilder) {
		this.outgoingConfigurationBuilder = outgoingConfigurationBuilder;
	}

	public IncomingEmailConfigurationBuilder getIncomingConfigurationBuilder() {
		return incomingConfigurationBuilder;
	}

	public void setIncomingConfigurationBuilder(
			IncomingEmailConfigurationBuilder incomingConfigurationBuilder) {
		this.incomingConfigurationBuilder = incomingConfigurationBuilder;
	}
	
	
}
