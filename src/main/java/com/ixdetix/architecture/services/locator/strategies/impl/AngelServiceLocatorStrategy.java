/*
 * Creates each service on first request and caches one instance per class, found either by class
 * or by case-insensitive simple name. A new service passes validateService, is created by
 * reflection and then goes through DependecyInjector.autoInject. During injection it sits in
 * currentlyBuildingMap, so a lookup with searchAmongNotFinishedOnes set receives the half-built
 * instance and services that depend on each other can resolve.
 */
package com.ixdetix.architecture.services.locator.strategies.impl;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.initializer.injector.DependecyInjector;
import com.ixdetix.architecture.initializer.types.TypeInferencer;
import com.ixdetix.architecture.services.locator.strategies.ServiceLocatorStrategy;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class AngelServiceLocatorStrategy implements ServiceLocatorStrategy {
	
	private static final Logger LOGGER = Logger.getLogger(AngelServiceLocatorStrategy.class);

	/**
	 * A cache hit wins. Otherwise, with the flag set, an instance still being built is returned
	 * without being cached, and failing that a new one is built and cached. A null class fails
	 * with NonBusinessException.
	 */
	@SuppressWarnings("unchecked")
	public <T> T locate(Class<T> serviceClass,
			boolean searchAmongNotFinishedOnes) {
		if (serviceClass == null)
			throw new NonBusinessException("Service class must be specified");
		if (!servicesCacheMap.containsKey(serviceClass)) {
			if (searchAmongNotFinishedOnes
					&& currentlyBuildingMap.containsKey(serviceClass))
				return (T) currentlyBuildingMap.get(serviceClass);
			servicesCacheMap.put(serviceClass, instanciateService(serviceClass));
		}
		return (T) servicesCacheMap.get(serviceClass);
	}

	private Map<Class<?>, Object> servicesCacheMap = new HashMap<Class<?>, Object>();

	private Map<Class<?>, Object> currentlyBuildingMap = new HashMap<Class<?>, Object>();

	/**
	 * Any failure, including an overload rejected by validateService, is rethrown as a
	 * NonBusinessException that wraps the cause, and the class is left out of both maps.
	 */
	@SuppressWarnings("unchecked")
	private <T> T instanciateService(Class<T> serviceClass) {
		try {
			validateService(serviceClass);
			LOGGER.debug("Service implementation not found in cache. Creating service of class: " + serviceClass);
			Object service = ReflectionHelper.createObject(serviceClass);
			// Registered before autoInject so that cyclic lookups can find it. If injection
			// throws, the entry is removed in the catch.
			currentlyBuildingMap.put(serviceClass, service);
			DependecyInjector.autoInject(service);
			currentlyBuildingMap.remove(serviceClass);
			return (T) service;
		} catch (Exception e) {
			currentlyBuildingMap.remove(serviceClass);
			throw new NonBusinessException("Cannot instanciate service of class " + serviceClass.getName(), e);
		}
	}

	/**
	 * Rejects a class whose public methods, inherited ones included, reuse a name with the same
	 * parameter count. For example, save(Order) and save(Customer) both take one parameter and
	 * fail, while save(Order) and save(Order, User) pass.
	 */
	private void validateService(Class<?> serviceClass) {
		Method[] methods = serviceClass.getMethods();
		Map<String, Collection<Integer>> methodSignatures = new HashMap<String, Collection<Integer>>();
		for (Method method : methods) {
			String name = method.getName();
			Integer parameterQty = method.getParameterTypes().length;
			if (methodSignatures.containsKey(name)) {
				Collection<Integer> parametersQtyCollection = methodSignatures.get(name);
				if (parametersQtyCollection.contains(parameterQty))
					throw new NonBusinessException("Cannot user parameter type overload in service methods. "+
							"Service ["+serviceClass.getName()+"] method ["+name+"]");
				parametersQtyCollection.add(parameterQty);
			} else {
				Collection<Integer> col = new ArrayList<Integer>();
				col.add(parameterQty);
				methodSignatures.put(name, col);
			}
		}
	}

	/**
	 * Matches cached classes by simple name ignoring case, so "orderservice" finds OrderService.
	 * With the flag set it then checks services being built, and only after that resolves the
	 * class through TypeInferencer and builds and caches it.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> T locate(String serviceName, boolean searchAmongNotFinishedOnes) {
		for (Class clazz : servicesCacheMap.keySet()) {
			if (clazz.getSimpleName().equalsIgnoreCase(serviceName))
				return (T) servicesCacheMap.get(clazz);
		}
		if (searchAmongNotFinishedOnes) {
			for (Class clazz : currentlyBuildingMap.keySet()) {
				if (clazz.getSimpleName().equalsIgnoreCase(serviceName))
					return (T) currentlyBuildingMap.get(clazz);
			}
		}
		TypeInferencer typeInferencer = new TypeInferencer();
		Class<?> serviceClass = typeInferencer.getClassWithSimpleName(serviceName);
		servicesCacheMap.put(serviceClass, instanciateService(serviceClass));
		return (T) servicesCacheMap.get(serviceClass);
	}

}
