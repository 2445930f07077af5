/*
 * Outgoing side of a connection: it keeps the inherited store, name and folder cache, but sends
 * mail by handing each Email to a new EmailServiceImpl.
 */
package com.ixdetix.email.connection;

import com.ixdetix.email.services.impl.EmailServiceImpl;

import javax.mail.Store;

import org.apache.commons.mail.Email;

public class OutgoingEmailConnection extends EmailConnection {

    public OutgoingEmailConnection(Store store, String name) {
        super(store, name);
    }


    /**
     * Sends the mail as the e-mail service does.
     */
    public void sendEmail(Email email) {
        new EmailServiceImpl().sendEmail(email);
    }
}
