/*
 * Marker type with no methods; it groups service factories under a common type.
 */
package com.ixdetix.architecture.services.factory;

public interface ServiceFactory {
}
