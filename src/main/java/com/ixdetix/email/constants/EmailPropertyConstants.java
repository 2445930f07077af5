/*
 * Names the property keys for general mail settings, namely debug, auth, server URL, incoming and
 * outgoing host and port, and provider, plus two Boolean values for switching debug on or off; the
 * private constructor prevents instances.
 */
package com.ixdetix.email.constants;

public class EmailPropertyConstants {
    private EmailPropertyConstants(){}

    public static final String EMAIL_DEBUG = "mail.debug";
    public static final String EMAIL_AUTH = "mail.auth";

    public static final String EMAIL_SERVER_URL = "mail.server.url";

    public static final String EMAIL_INCOMING_URL = "mail.incoming.url";
    public static final String EMAIL_INCOMING_PORT = "mail.incoming.port";

    public static final String EMAIL_OUTGOING_URL = "mail.outgoing.url";
    public static final String EMAIL_OUTGOING_PORT = "mail.outgoing.port";

    public static final String EMAIL_PROVIDER = "mail.provider";

    public static final Boolean EMAIL_DEBUG_ENABLED = true;
    public static final Boolean EMAIL_DEBUG_DISABLE = false;
}
