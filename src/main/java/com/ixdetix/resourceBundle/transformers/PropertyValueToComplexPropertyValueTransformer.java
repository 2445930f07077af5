package com.ixdetix.resourceBundle.transformers;

import com.ixdetix.architecture.transformers.PersistentObjecToTTransformer;
import com.ixdetix.resourceBundle.propertyValue.impl.ComplexPropertyValue;

/**
 * Casts a property value to a {@link ComplexPropertyValue}.
 */
public class PropertyValueToComplexPropertyValueTransformer extends PersistentObjecToTTransformer<ComplexPropertyValue> {

}
