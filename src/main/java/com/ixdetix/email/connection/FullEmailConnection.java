/*
 * Pairs an incoming connection for reading with an outgoing connection for sending, so both travel
 * as one object; it only holds the two references and does no work of its own.
 */
package com.ixdetix.email.connection;

public class FullEmailConnection {

    private IncomingEmailConnection incomingEmailConnection;
    private OutgoingEmailConnection outgoingEmailConnection;

    /**
     * Both references are stored as given; closing them is left to whoever holds this object, as
     * it has no close method.
     */
    public FullEmailConnection(IncomingEmailConnection incomingEmailConnection, OutgoingEmailConnection outgoingEmailConnection) {
        setIncomingEmailConnection(incomingEmailConnection);
        setOutgoingEmailConnection(outgoingEmailConnection);
    }

    public IncomingEmailConnection getIncomingEmailConnection() {
        return incomingEmailConnection;
    }

    public void setIncomingEmailConnection(IncomingEmailConnection incomingEmailConnection) {
        this.incomingEmailConnection = incomingEmailConnection;
    }

    public OutgoingEmailConnection getOutgoingEmailConnection() {
        return outgoingEmailConnection;
    }

    public void setOutgoingEmailConnection(OutgoingEmailConnection outgoingEmailConnection) {
        this.outgoingEmailConnection = outgoingEmailConnection;
    }
}
