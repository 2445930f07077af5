package com.ixdetix.architecture.exceptions;

import java.util.Collection;

/**
 * Usar esta clase para encapsular excepciones (tanto checkeadas como uncheckeadas) que se
 * relacionen con un error de negocio.
 * 
 */
public class BusinessException extends ApplicationException {

    private static final long serialVersionUID = -471960272789598244L;

    /**
     * Escriba el mensaje de la excepci&oacute;n
     * 
     * @param message
     */
    public BusinessException(String message) {
        // Stores the message without the error log that the superclass String constructor writes.
        super();
        makeMessage(message);
    }

    /**
     * Agrupa varias excepciones en una sola.
     * 
     * @param exceptions
     */
    public BusinessException(Collection<?> exceptions) {
        super(exceptions);
    }

    /**
     * Encapsular una Exc 'cause' tanto checkeada como uncheckeada
     * 
     * @param cause
     */
    public BusinessException(Throwable cause) {
        super(cause);
    }

    public BusinessException(String message, Throwable cause) {
        // Cause messages are appended and logged first, then makeMessage replaces the whole text,
        // so only the given message remains.
        super(cause);
        makeMessage(message);
    }

    public BusinessException() {
        super();
    }

    /**
     * Fija el mensaje de la excepci&oacute;n
     * 
     * @param message
     */
    private void makeMessage(String message) {
        messageString = message;
    }

}
