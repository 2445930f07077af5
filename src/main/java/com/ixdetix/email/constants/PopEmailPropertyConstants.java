/*
 * Names the JavaMail session property keys for POP3: STARTTLS, authentication, socket factory
 * class, fallback and port, and the server port. A private constructor blocks instances, so the
 * keys are only used statically.
 */
package com.ixdetix.email.constants;

public class PopEmailPropertyConstants {

    private PopEmailPropertyConstants() {}

    public static final String POP3_START_TLS_ENABLE = "mail.pop3.starttls.enable";
    public static final String POP3_AUTH = "mail.pop3.auth";
    public static final String POP3_SOCKET_FACTORY_CLASS = "mail.pop3.socketFactory.class";
    public static final String POP3_SOCKET_FACTORY_FALLBACK = "mail.pop3.socketFactory.fallback";
    public static final String POP3_SOCKET_FACTORY_PORT = "mail.pop3.socketFactory.port";
    public static final String POP3_PORT = "mail.pop3.port";
}
