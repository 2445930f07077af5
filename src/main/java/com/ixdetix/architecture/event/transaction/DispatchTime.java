package com.ixdetix.architecture.event.transaction;

/**
 * ANY matches any flush, and a flush for ANY delivers every pending event.
 */
public enum DispatchTime {
    /** cuando tiene lugar el evento {@code beforeCommit} */
    PRE_COMMIT,

    /** cuando tiene lugar el evento {@code afterCommit} */
    POST_COMMIT,

    /** cuando se requiera disparar con urgencia el evento, sin importar la etapa de Tx. */
    ANY;

}
