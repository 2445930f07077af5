/*
 * Provides the abstract unchecked base for application errors. Its text is assembled from a stored
 * message string, the messages of any grouped exceptions and the messages of wrapped causes.
 * Constructors that take a cause pass it through unwrapException, which peels one layer off
 * reflection, remote, initializer and application wrappers. The overridden initCause then appends
 * each cause's message to the stored text, and getMessage joins the pieces on demand. Every
 * constructor except the no-argument one logs the new exception at error level.
 */
package com.ixdetix.architecture.exceptions;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base para las excepciones del dominio de cada aplicación. Contiene código/s de error que llevan
 * su correspondiente mensaje de error.
 */
public abstract class ApplicationException extends RuntimeException {

    private static final long serialVersionUID = 5788852910789038230L;

    private static final String EXCEPTION_MESSAGE = "The following stacktrace is related to an error identified as: ";

    private static final Log log = LogFactory.getLog(ApplicationException.class);

    protected String messageString;

    private Collection<?> exceptions;

    protected ApplicationException() {
        super();

        this.exceptions = new ArrayList<Object>();
        // The value 'noMessage' marks that there is no message, and getMessage leaves it out of
        // the text.
        this.messageString = "noMessage";
    }

    public ApplicationException(String message) {
        this.exceptions = new ArrayList<Object>();
        this.messageString = message;
        log.error(EXCEPTION_MESSAGE + " " + messageString, this);
    }

    public ApplicationException(Throwable cause) {
        this.exceptions = new ArrayList<Object>();
        this.messageString = "";
        unwrapException(cause);
        log.error(EXCEPTION_MESSAGE + " " + messageString, cause);
    }

    public ApplicationException(String message, Throwable cause) {
        this.exceptions = new ArrayList<Object>();
        this.messageString = message;
        unwrapException(cause);
        log.error(EXCEPTION_MESSAGE + " " + messageString, cause);
    }

    public ApplicationException(Collection<?> list) {
        this.exceptions = new ArrayList<Object>();
        this.messageString = "noMessage";
        // The given list replaces the empty one. getMessage casts each element to Exception and
        // appends its message plus a space, so two exceptions "a" and "b" give "a b ".
        this.exceptions = list;
        log.error(EXCEPTION_MESSAGE + " " + getMessage());
    }

    /**
     * Despaquetar la excepci&oacute;n
     * 
     * @param throwableCause
     */
    private void unwrapException(Throwable throwableCause) {

        if (throwableCause instanceof InvocationTargetException
                || throwableCause instanceof RemoteException
                || throwableCause instanceof ExceptionInInitializerError
                || throwableCause instanceof ApplicationException) {
            // The wrapper's message is kept, and its inner cause becomes this exception's cause,
            // whose message initCause appends as well. For example, an InvocationTargetException
            // with message "w" around a cause "c", passed with "load", yields "load\nw\nc".
            messageString += "\n" + throwableCause.getMessage();
            initCause(throwableCause.getCause());
        } else {
            initCause(throwableCause);
        }
    }

    @Override
    public String getMessage() {
        StringBuffer _stringBuffer = new StringBuffer();

        if (super.getMessage() != null) {
            _stringBuffer.append(super.getMessage() + "\n");
        }

        Iterator<?> iter = exceptions.iterator();
        while (iter.hasNext()) {
            Exception e = (Exception) iter.next();
            _stringBuffer.append(e.getMessage() + " ");
        }
        if (!"noMessage".equals(messageString)) {
            _stringBuffer.append(messageString);
        }

        return _stringBuffer.toString();
    }

    @Override
    public synchronized Throwable initCause(Throwable cause) {
        Throwable ret = super.initCause(cause);
        // A null cause, such as one from a wrapper that has none, adds nothing to the text.
        if (cause != null) {
            messageString += "\n" + cause.getMessage();
        }
        return ret;
    }

}
