/*
 * Wraps failures that are not business errors as an ApplicationException subtype. It can be built
 * from a message, a cause or both, and each form is passed to the matching parent constructor.
 */
package com.ixdetix.architecture.exceptions;

/**
 * Usar esta clase para encapsular excepciones (tanto checkeadas como uncheckeadas) que no se
 * relacionen con un error de negocio: errores de infraestructura, configuración o programación.
 * 
 */
public class NonBusinessException extends ApplicationException {

    private static final long serialVersionUID = 3046390263474563785L;

    /**
     * Escriba el mensaje de la excepci&oacute;n
     * 
     * @param message
     */
    public NonBusinessException(String message) {
        super(message);
    }

    /**
     * Encapsular una Exc 'cause' tanto checkeada como uncheckeada
     * 
     * @param cause
     */
    public NonBusinessException(Throwable cause) {
        super(cause);
    }

    /**
     * Keeps both a readable message and the original cause.
     */
    public NonBusinessException(String message, Throwable cause) {
        super(message, cause);
    }

}
