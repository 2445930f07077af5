/*
 * Serves Spring beans to BlazeDS destinations. createFactoryInstance records which bean name a
 * destination uses, and lookup fetches that bean from ObjectLocator each time it is called.
 */
package com.ixdetix.architecture.flex.spring;

import com.ixdetix.architecture.flex.locator.ObjectLocator;

import flex.messaging.FactoryInstance;
import flex.messaging.FlexFactory;
import flex.messaging.config.ConfigMap;

/**
 * Factoría de BlazeDS que entrega los beans de Spring: el source de un destino es el nombre del
 * bean, o el id del destino si no lo indica.
 */
public class SpringFactory implements FlexFactory {

	/**
	 * No factory-level configuration is read.
	 */
	public void initialize(String id, ConfigMap configMap) {
	}

	public FactoryInstance createFactoryInstance(String id, ConfigMap properties) {
		FactoryInstance instance = new FactoryInstance(this, id, properties);
		// Without a source property, the destination id is used as the bean name. For example,
		// destination userService looks up the bean named userService.
		instance.setSource(properties.getPropertyAsString(SOURCE, id));
		return instance;
	}

	public Object lookup(FactoryInstance instance) {
		return ObjectLocator.getBeanByName(instance.getSource());
	}

}
