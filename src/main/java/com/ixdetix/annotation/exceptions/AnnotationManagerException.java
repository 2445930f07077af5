package com.ixdetix.annotation.exceptions;

/**
 * 
 * Exception for the annotation behaviour.
 *
 */
public class AnnotationManagerException extends RuntimeException
{
    /**
     * Fixed so that serialized instances stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 2918364353794519148L;

    /**
     * 
     * Public constructor.
     * 
     */
    public AnnotationManagerException()
    {
        super();
    }

    /**
     * 
     * Public constructor.
     * 
     * @param message
     */
    public AnnotationManagerException(String message)
    {
        super(message);
    }

    /**
     * 
     * Public constructor.
     * 
     * @param message
     * @param cause
     */
    public AnnotationManagerException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 
     * Public constructor.
     * 
     * @param cause
     */
    public AnnotationManagerException(Throwable cause)
    {
        super(cause);
    }

}
