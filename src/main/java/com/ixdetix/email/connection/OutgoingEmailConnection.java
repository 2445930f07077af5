package com.ixdetix.email.connection;

import javax.mail.Store;

import org.apache.commons.mail.Email;

/**
 * Sending side of a connection. It shares the Store and folder handling of EmailConnection.
 */
public class OutgoingEmailConnection extends EmailConnection {

    public OutgoingEmailConnection(Store store, String name) {
        super(store, name);
    }


    public void sendEmail(Email email) {
        
    }
}
