package com.ixdetix.email.configuration;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.application.ApplicationEmailConnections;
import com.ixdetix.email.authenticator.EmailAuthenticator;
import com.ixdetix.email.connection.EmailConnection;
import com.ixdetix.email.connection.FullEmailConnection;
import com.ixdetix.email.connection.IncomingEmailConnection;
import com.ixdetix.email.connection.OutgoingEmailConnection;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.exceptions.EmailAccessException;
import com.ixdetix.email.provider.ProviderType;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;

/**
 * EmailConfiguration class contains all the logical business
 * to build properties to be used in incoming outgoing email connections.
 * The information is locate into EmailConfiguration.
 * 
 *
 */
public class EmailConfiguration {

	/**
	 * Every property lives here as a key and value. buildProperties copies them into a new
	 * java.util.Properties for each connection.
	 */
	private KeyValueResult properties;
	
	private AccountInformation incomingAccountInformation;
	
	private AccountInformation outgoingAccountInformation;
	
	/**
	 * Create an email configuration with its information.
	 * 
	 * @param incomingAccountInformation The incoming account information like email, password, name, etc.
	 * @param outgoingAccountInformation The outgoing account information like email, password, name, etc.
	 */
	public EmailConfiguration(AccountInformation incomingAccountInformation,AccountInformation outgoingAccountInformation){
		// Runs the no-argument constructor first, so the property store exists before the account
		// setters run.
		this();
		
		setIncomingAccountInformation(incomingAccountInformation);
	
		setOutgoingAccountInformation(outgoingAccountInformation);
	}
	
	/**
	 * Creates an Email Configuration with its information.
	 * 
	 */
	public EmailConfiguration(){		
		setProperties(new KeyValueResultImpl());
	}
	
	/**
	 * Returns a KeyValueResult instance with its keys and values.
	 */
	protected KeyValueResult getProperties(){
		return properties;	
	}
	
	/**
	 * Sets a KeyValueResult instance with its keys and values.
	 */
	protected void setProperties(KeyValueResult properties){
		this.properties=properties;
	}
	
	/**
	 * This method allows to add an explicit property to be used
	 * into Connections.
	 */
	public void addProperty(String name,String value){
		getProperties().addKeyValue(name,value);
	}
	
	/**
	 * Removes a property for the identifier.
	 */
	public void removeProperty(String name){
		getProperties().removeKeyValue(name);
	}
	
	/**
	 * Verifies if a property exist.
	 */
	public boolean containsProperty(String name){
		return getProperties().containsResultFor(name);
	}
	
	/**
	 * Adds a KeyValueResult with the properties.
	 */
	public void addKeyValueResult(KeyValueResult keyValueResult){
		getProperties().addKeyValueResult(keyValueResult);
	}
	
	/**
	 * Builds Properties instance based on the KeyValueResult.
	 */
	public Properties buildProperties(){
		
		// A fresh Properties on every call. Later addProperty or removeProperty calls do not
		// change a Properties returned earlier.
		Properties properties=new Properties();
		
		properties.clear();
		
		for(Object key: getProperties().findAllKeys()){
			// Values are stored as objects. Properties.getProperty returns null for a value that
			// is not a String, so such a value counts as absent in the lookups below.
			properties.put(key, getProperties().getResultFor(key));	
		}
		
		return properties;
	}
	
	/**
	 * This method allows to build and connect a 
	 * Full Email connection.
	 * This method build and connect the incoming and outgoing connection too.
	 * However, any user have to verify the server properties to identify
	 * if the provider contain the information about the authentication properties
	 * and incoming/outgoing ports with its server url's.
	 * 
	 * @return A full email connection with incoming and outgoing information
	 */
	public FullEmailConnection connectToFullEmail(){
		
		// Outgoing connects first. If it throws, no incoming connect is tried. If incoming fails,
		// the outgoing connection is already in the cache.
		OutgoingEmailConnection outgoingEmailConnection=connectToOutgoingEmail();
		IncomingEmailConnection incomingEmailConnection=connectToIncomingEmail();
		
		return new FullEmailConnection(incomingEmailConnection,outgoingEmailConnection);
	}
	
	/**
	 * This method allows to build and connect an outgoing email connection.
	 * 
	 * @return An OutgoingEmailConnection
	 */
	public OutgoingEmailConnection connectToOutgoingEmail(){
		
		Properties properties=buildProperties();
		
		// Authenticates with the outgoing account. connectToIncomingEmail uses the incoming
		// account instead.
		Session session= preConnection(properties,new EmailAuthenticator(outgoingAccountInformation)); 
		
		OutgoingEmailConnection outgoingEmailConnection=null;
		
		// Both lookups throw EmailAccessException before any network call when "mail.provider" or
		// "mail.outgoing.url" is missing.
		ProviderType providerType = findProviderType(properties);
		String outgoingUrl = findEmailOutgoingServerURL(properties);
		String connectionName= getOutgoingAccountInformation().getName();
		
		
		try {
			// Both connect methods use the protocol named by "mail.provider". Only the host
			// property differs.
			Store store=session.getStore(providerType.getProvider());
			// User and password are left null, so the Session's authenticator is asked for them.
			store.connect(outgoingUrl,null,null);
			
			outgoingEmailConnection=new OutgoingEmailConnection(store,connectionName);
			
		} catch (NoSuchProviderException e) {
			throw new EmailAccessException("Error getting provider ["+providerType.getProvider()+"].",e);
		} catch (MessagingException e) {
			throw new EmailAccessException("Error connecting with server [].",e);
		}
			
		// The connection is added only if the cache does not already report it as contained.
		addConnectionToCache(outgoingEmailConnection);
		return outgoingEmailConnection;
		
	}
	
	/**
	 * This method allows to add a connection to a local cache to be used next.
	 */
	protected void addConnectionToCache(EmailConnection emailConnection){
		ApplicationEmailConnections emailsConnections=ApplicationEmailConnections.createInstance();
		
		if(!emailsConnections.containsEmailConnection(emailConnection)){
			emailsConnections.addEmailConnection(emailConnection);
		}
	}
	
	private String findEmailOutgoingServerURL(Properties properties) {
		String emailServerURL=properties.getProperty(EmailPropertyConstants.EMAIL_OUTGOING_URL);
		if(emailServerURL==null)
			throw new EmailAccessException("Email server url cannot be null. It must be setted and it depends on provider type.");
		return emailServerURL;
	}
	
	
	/**
	 * This method allows to build and connect an incoming email connection.
	 * 
	 * @return An IncomingEmailConnection
	 */
	public IncomingEmailConnection connectToIncomingEmail(){
		Properties properties=buildProperties();
		
		Session session= preConnection(properties,new EmailAuthenticator(incomingAccountInformation)); 
		
		IncomingEmailConnection emailConnection=null;
		
		ProviderType providerType = findProviderType(properties);
		String incomingUrl = findEmailIncomingServerURL(properties);
		String connectionName= incomingAccountInformation.getName();
		
		try {
			Store store=session.getStore(providerType.getProvider());
			store.connect(incomingUrl,null,null);
			
			emailConnection=new IncomingEmailConnection(store,connectionName);
			
		} catch (NoSuchProviderException e) {
			throw new EmailAccessException("Error getting provider ["+providerType.getProvider()+"].",e);
		} catch (MessagingException e) {
			throw new EmailAccessException("Error connecting with server [].",e);
		}
		
		// Cached as the outgoing connection is, so a later request reads its messages.
		addConnectionToCache(emailConnection);
		return emailConnection;
		
	}
	
	/**
	 * Creates the mail session, with debug output taken from the
	 * "mail.debug" property or from the default setting.
	 */
	protected Session preConnection(Properties properties,Authenticator authenticator){
		// Reads "mail.debug" from the key/value store, not from the Properties argument.
		// Boolean.valueOf gives true only for the text "true" in any case, so "yes" or "1" means
		// false.
		Boolean debug= Boolean.valueOf(getProperties().containsResultFor(EmailPropertyConstants.EMAIL_DEBUG) 
								? getProperties().getResultFor(EmailPropertyConstants.EMAIL_DEBUG).toString() 
								:EmailPropertyConstants.EMAIL_DEBUG_ENABLED.toString());
		
		Session session=Session.getInstance(properties,authenticator);
		session.setDebug(debug);
		return session;
	}
	
	private String findEmailIncomingServerURL(Properties properties) {
		String emailServerURL=properties.getProperty(EmailPropertyConstants.EMAIL_INCOMING_URL);
		if(emailServerURL==null)
			throw new EmailAccessException("Email server url cannot be null. It must be setted and it depends on provider type.");
		return emailServerURL;
	}
	
	/**
	 * Requires "mail.provider" as a String property. Its text is then resolved through
	 * ProviderType.findProviderType.
	 */
	private ProviderType findProviderType(Properties properties){
		String providerType=properties.getProperty(EmailPropertyConstants.EMAIL_PROVIDER);
		
		if(providerType==null)
			throw new EmailAccessException("Provider type cannot be null. It must be setted [For example: pop3, or imap].");
		
		return ProviderType.findProviderType(providerType);
		
	}
	
	/**
	 * Returns an AccountInformation with the email information.
	 * 
	 * @return An AccountInformation with the email information.
	 */
	public AccountInformation getIncomingAccountInformation() {
		return incomingAccountInformation;
	}

	/**
	 * Sets an AccountInformation with the email information.
	 *  
	 * @param incomingAccountInformation An AccountInformation
	 */
	public void setIncomingAccountInformation(
			AccountInformation incomingAccountInformation) {
		this.incomingAccountInformation = incomingAccountInformation;
	}

	
	/**
	 * Returns an AccountInformation with the email information.
	 * 
	 * @return An AccountInformation with the email information.
	 */
	public AccountInformation getOutgoingAccountInformation() {
		return outgoingAccountInformation;
	}

	/**
	 * Sets an AccountInformation with the email information.
	 *  
	 * @param outgoingAccountInformation An AccountInformation
	 */
	public void setOutgoingAccountInformation(
			AccountInformation outgoingAccountInformation) {
		this.outgoingAccountInformation = outgoingAccountInformation;
	}
	
	
}
