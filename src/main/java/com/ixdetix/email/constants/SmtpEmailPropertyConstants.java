/*
 * Names the JavaMail session keys for the SMTP port and authentication; the class has no
 * instances.
 */
package com.ixdetix.email.constants;

public class SmtpEmailPropertyConstants {

    private SmtpEmailPropertyConstants() {}

    public static final String SMTP_PORT = "mail.smtp.port";
    public static final String SMTP_AUTH = "mail.smtp.auth";
}
