package com.ixdetix.resourceBundle.transformers;

import com.ixdetix.architecture.transformers.PersistentObjecToTTransformer;
import com.ixdetix.resourceBundle.propertyValue.impl.SimplePropertyValue;

/**
 * Casts a property value to a {@link SimplePropertyValue}.
 */
public class PropertyValueToSimplePropertyValueTransformer extends PersistentObjecToTTransformer<SimplePropertyValue> {

}
