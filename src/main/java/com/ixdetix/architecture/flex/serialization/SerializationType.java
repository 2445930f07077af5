/*
 * Enumerates the four serialization modes FIELD, ACCESSOR, NONE and BOTH.
 */
package com.ixdetix.architecture.flex.serialization;

public enum SerializationType {
    FIELD, ACCESSOR, NONE, BOTH
}
