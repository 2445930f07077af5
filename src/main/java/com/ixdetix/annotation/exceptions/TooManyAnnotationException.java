package com.ixdetix.annotation.exceptions;

/**
 * 
 * Exception for the annotation behaviour.
 *
 */
public class TooManyAnnotationException extends RuntimeException
{
    /**
     * Fixed so that serialized instances stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = -3538319848243503331L;

    /**
     * 
     * Public constructor.
     * 
     */
    public TooManyAnnotationException()
    {
        super();
    }

    /**
     * 
     * Public constructor.
     * 
     * @param message
     */
    public TooManyAnnotationException(String message)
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
    public TooManyAnnotationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 
     * Public constructor.
     * 
     * @param cause
     */
    public TooManyAnnotationException(Throwable cause)
    {
        super(cause);
    }

}
