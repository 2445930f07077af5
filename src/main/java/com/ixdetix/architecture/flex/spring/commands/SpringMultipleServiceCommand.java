/*
 * Describes one service call by bean name, method name and argument list, and runs it by
 * reflection in execute. The method is chosen among the bean class's public methods by name and
 * argument count. An exception the method throws is rethrown unchanged if it is an
 * ApplicationException, and wrapped in NonBusinessException otherwise.
 */
package com.ixdetix.architecture.flex.spring.commands;

import com.ixdetix.architecture.exceptions.ApplicationException;
import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Una llamada a un servicio de Spring, por nombre de bean y de método, que el servicio múltiple
 * ejecuta junto con otras.
 */
public class SpringMultipleServiceCommand implements Serializable {

	private static final long serialVersionUID = -4130906214447305781L;

	private String serviceName;

	private String methodName;

	/**
	 * Starts empty, so a command with no parameters matches a method that takes none.
	 */
	private List<Object> parameters = new ArrayList<Object>();

	/**
	 * Invoca el método con los parámetros. Los servicios no sobrecargan un método con la misma
	 * cantidad de parámetros, así que nombre y cantidad lo identifican.
	 * 
	 * @return el resultado del método
	 */
	public Object execute() {
		Object service = ObjectLocator.getBeanByName(serviceName);
		// getMethods lists public methods only, inherited ones included, in no guaranteed order.
		// The first method that matches both name and count is invoked.
		for (Method method : service.getClass().getMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == parameters.size()) {
				try {
					// The arguments are passed as they are. A type mismatch makes invoke throw
					// IllegalArgumentException, which the second catch wraps.
					return method.invoke(service, parameters.toArray());
				} catch (InvocationTargetException e) {
					// Unwraps the reflection wrapper so a business error reaches the caller as the
					// method threw it.
					if (e.getCause() instanceof ApplicationException) {
						throw (ApplicationException) e.getCause();
					}
					throw new NonBusinessException(e.getCause());
				} catch (Exception e) {
					throw new NonBusinessException(e);
				}
			}
		}
		// Reached only when no method matches. For example, asking for save with 2 parameters when
		// save takes 1 ends here.
		throw new NonBusinessException("No existe el método " + methodName + " con " + parameters.size() + " parámetros en el servicio " + serviceName);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public List<Object> getParameters() {
		return parameters;
	}

	public void setParameters(List<Object> parameters) {
		this.parameters = parameters;
	}

}
