/*
 * Static helpers over java.lang.reflect that look up classes, methods, constructors, fields and
 * annotations, and invoke or read them. Many lookup and invocation helpers log a checked
 * reflection failure through the shared logger and return null or false, so callers must treat
 * null as a possible failure; the field-value accessors and getFieldByName instead throw
 * RuntimeException. The type tests areEqualsTypeClass, inheritClassFrom and
 * implementsInterfaceRecursive drive constructor choice in createObject, overload choice in
 * findMethodAt and matchParametersTypes. The getter and setter name builders feed
 * containsGetAndSetMethodForField. The private constructor blocks instances, and the logger is the
 * only shared state.
 */
package com.ixdetix.common.helpers;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ReflectionHelper {
        
	/**
	 * Shared by every static method here, so setLogLevel changes logging for all callers at once.
	 */
	private static Logger logger = Logger.getLogger(ReflectionHelper.class);
	
	/**
	 * Class.getMethod treats a null parameter-type array as an empty one, so lookups with this
	 * constant find only no-argument methods; Method.invoke with NULL_OBJECT_ARRAY likewise passes
	 * no arguments.
	 */
	public static final Class<?>[] NULL_CLASS_ARRAY = null;
	public static final Object[] NULL_OBJECT_ARRAY = null;
	private static String GET_PREFIX_METHOD = "get";
	private static String SET_PREFIX_METHOD = "set";
	private static String GET_BOOLEAN_PREFIX_METHOD = "is";
	/**
	 * Single-parameter type arrays for getMethod or invokeMethodWithParameters; getMethod matches
	 * declared parameter types exactly, so STRING_CLASS_PARAMETER_TYPE finds setX(String) but not
	 * setX(Object).
	 */
	public static final Class<?>[] STRING_CLASS_PARAMETER_TYPE = new Class[]{String.class};
	public static final Class<?>[] INTEGER_CLASS_PARAMETER_TYPE = new Class[]{Integer.class};
	public static final Class<?>[] BOOLEAN_CLASS_PARAMETER_TYPE = new Class[]{Boolean.class};
	public static final Class<?>[] CHARACTER_CLASS_PARAMETER_TYPE = new Class[]{Character.class};
	public static final Class<?>[] SERIALIZABLE_CLASS_PARAMETER_TYPE = new Class[]{Serializable.class};
	public static final Class<?>[] SHORT_CLASS_PARAMETER_TYPE = new Class[]{Short.class};
	public static final Class<?>[] CHAR_SEQUENCE_CLASS_PARAMETER_TYPE = new Class[]{CharSequence.class};
	public static final Class<?>[] CLASS_CLASS_PARAMETER_TYPE = new Class[]{Class.class};	
	
	private ReflectionHelper(){}
	
	public static void setLogLevel(Level logLevel){
		logger.setLevel(logLevel);
	}
	
	/**
	 * Both names go through getClassFrom; an unknown name is logged and yields null, and the call
	 * below then throws NullPointerException.
	 */
	public static boolean implementsInterfaceName(String className, String interfaceName){
		Class<?> objectClass = getClassFrom(className);
		Class<?> interfaceClass = getClassFrom(interfaceName);		
		return implementsInterfaceName(objectClass, interfaceClass);
	}
	
	/**
	 * Compares by name only the interfaces objectClass declares directly; those reached through a
	 * superclass or an extended interface don't count, so ArrayList against Collection gives false
	 * here but true in implementsInterfaceRecursive. A second argument that isn't an interface
	 * returns false at once.
	 */
	public static boolean implementsInterfaceName(Class<?> objectClass, Class<?> interfaceClass){
		boolean isImplemented = false;
		Class[] objectClassesImplemented; 
		
		if(!interfaceClass.isInterface()){
			return isImplemented;
		}
		objectClassesImplemented = objectClass.getInterfaces();
		
		for(int i=0; i<objectClassesImplemented.length;i++){
			if(objectClassesImplemented[i].getName().equals(interfaceClass.getName())){
				isImplemented = true;
			}
		}
		
		return isImplemented;
	}	
	
	/**
	 * Example: Integer.class against Number.class walks Integer to Number and returns true;
	 * interfaces never appear on this chain, so passing one returns false.
	 */
	public static boolean inheritClassFrom(Class<?> subClass, Class<?> superClass){		
		boolean isInherited = false;
		// Starts at the direct superclass, so a class is never reported as inheriting from itself.
		// Object, the last superclass of every class, is matched too.
		Class<?> superClassInherited = subClass.getSuperclass();
		
		while(!isInherited && superClassInherited!=null){
			if(superClassInherited.equals(superClass)){
				isInherited = true;
			}else{
				superClassInherited = superClassInherited.getSuperclass();
			}
		}
		
		return isInherited;
	}
	
	/**
	 * Matching is by name only, against the public methods including inherited ones, so any
	 * overload with the same name counts; an empty list returns true.
	 */
	public static boolean implementsListMethod(Class<?> objectClass, List<Method> methodImplemented){
		boolean implementsAllMethods = true;
		Method[] 	methodObjectClass = objectClass.getMethods();
		Method currentMethodImplemented = null;				
		
		for(int i=0;i<methodImplemented.size();i++){
			currentMethodImplemented = methodImplemented.get(i);
			boolean found = false;
			for(int j=0; j<methodObjectClass.length;j++){
				if(methodObjectClass[j].getName().equals(currentMethodImplemented.getName())){
					found = true;
				}
			}
			if(!found){
				implementsAllMethods = false;
			}
		}		
		
		return implementsAllMethods;
	}
	
	/**
	 * Searches the directly declared interfaces, then each of their superinterfaces, then the
	 * superclass chain, and returns on the first hit. Example: ArrayList declares List, List
	 * extends Collection, so ArrayList against Collection is true. Recursion stops at Object, and
	 * at a null superclass for interfaces and primitive types.
	 */
	public static boolean implementsInterfaceRecursive(Class<?> objectClass, Class<?> interfaceClass){
		boolean isImplemented = false;
		Class[] interfacesImplemented; 
		
		if(!interfaceClass.isInterface()){
			return isImplemented;
		}
		interfacesImplemented = objectClass.getInterfaces();
		
		//Condicion de fin de recurrencia
		if(!isImplemented && !objectClass.equals(Object.class)){
			
			//1) Llamando en forma recursiva subiendo por la jerarquia de clases
			for(int i=0; i<interfacesImplemented.length;i++){
				// An interface is implemented through the interfaces it extends too.
				if(interfacesImplemented[i].getName().equals(interfaceClass.getName())
						|| implementsInterfaceRecursive(interfacesImplemented[i], interfaceClass)){
					isImplemented = true;
					return isImplemented;
				}
			}
			
			// For an interface or primitive objectClass getSuperclass is null, so this branch ends
			// with false.
			isImplemented = objectClass.getSuperclass() != null
					&& implementsInterfaceRecursive(objectClass.getSuperclass(), interfaceClass);
			
			return isImplemented;
		}
		return isImplemented;
	}
	
	/**
	 * Collects the superclass chain from nearest upward, leaving out objectClass itself and
	 * Object; Integer gives [Number]. Reassigning the parameter objectClass is what moves the loop
	 * upward.
	 */
	public static List<Class<?>> getAllSubClasses(Class<?> objectClass){
		List<Class<?>> subClasses = new ArrayList();
		Class<?> superClass = null;
		
		while((superClass=objectClass.getSuperclass())!=null && !superClass.equals(Object.class)){
			subClasses.add(superClass);
			objectClass = superClass;
		}
		
		return subClasses;
	}
	
	public static boolean implementsInterfaceName(Class<?> objectClass, String interfaceName){
		Class<?> interfaceClass = getClassFrom(interfaceName);		
		return implementsInterfaceName(objectClass, interfaceClass);
	}
	
	/**
	 * Finds a public no-argument method on clazz and invokes it on object, which must be an
	 * instance of clazz or a null invoke throws IllegalArgumentException for an instance method.
	 * Each reflective failure is logged and null returned, so null also stands for failure; an
	 * exception thrown inside the called method arrives as InvocationTargetException and is logged
	 * too.
	 */
	public static Object getObjectFrom(Class<?> clazz, String methodName, Object object){
		String className = clazz.getSimpleName();
		Object obj = null;
		try{
			Method method = clazz.getMethod(methodName, NULL_CLASS_ARRAY);
			// invocamos el metodo que retorna el objeto en cuestion
			obj = method.invoke(object, NULL_OBJECT_ARRAY);
		} catch (SecurityException e) {
			logger.error("There was an error in the securiry -> ", e);
		} catch (NoSuchMethodException e) {
			logger.error("Not found method " + methodName + " in the object class: " + className + ".", e);
		} catch (IllegalArgumentException e) {
			logger.error("Ilegal arguments were found in the method "+ methodName + " in the object class: " + className + ".", e);
		} catch (IllegalAccessException e) {
			logger.error("An ilegal access to method "+ methodName + " in the object class: " + className + ".", e);
		} catch (InvocationTargetException e) {
			logger.error("Ilegal invocation target to method "+ methodName + " in the object class: " + className + ".", e);
		}
		return obj;
	}
	
	/**
	 * Needs an accessible no-argument constructor; failures are logged and null is returned.
	 */
	public static Object getAnInstanceFrom(Class<?> clazz){
		Object object = null;
		try {
			object = clazz.newInstance();
		}catch (InstantiationException e) {
			logger.error("There was an error in the Instatiation from class: " + clazz, e);
		}catch(IllegalAccessException e){
			logger.error("There was an illegas access in the Instatiation from class: " + clazz, e);
		}
		return object;
	}
	
	/**
	 * An unknown class name makes getClassFrom return null, and the call below then throws
	 * NullPointerException.
	 */
	public static Object getAnInstanceFrom(String clazzName){
		Class<?> clazz = getClassFrom(clazzName);
		return getAnInstanceFrom(clazz);
	}

	/**
	 * Follows a chain of no-argument calls, each on the previous result: {"getA", "getB"} yields
	 * object.getA().getB(). Every call but the last must return non-null, since the next step
	 * calls getClass() on it; an empty array returns object unchanged.
	 */
	public static Object getObjectReflectionRecursiveFrom(Object object, String[] methodsNames){
		int methodSize = methodsNames.length;
		
		Class<?> clazz = object.getClass();
		
		try {			
			String aux = null;
			for(int i=0;i<methodSize;i++){
				// Re-read on each step because each result may be of a different class.
				clazz = object.getClass();
				aux = methodsNames[i];
				object = getObjectFrom(clazz, aux, object);
			}
			return object;
		}catch (SecurityException e) {
			logger.error("There was an error in the securiry -> ", e);
		}
		return null;
	}
		
	/**
	 * Needs a fully qualified binary name; a miss is logged and null returned, which the
	 * String-taking overloads pass on.
	 */
	public static Class<?> getClassFrom(String className){
		Class<?> clazz = null;
		try{
			clazz = Class.forName(className);
		}catch(ClassNotFoundException e){
			logger.error("Class " + className + " not found.", e);
		}
		return clazz;
	}
	
	public static Method getMethodWithoutParameters(Object object, String methodName){
		return getMethod(object, methodName, NULL_CLASS_ARRAY);
	}
	
	public static Method[] getMethods(Object object){
		Class<?> clazzObject = object.getClass();
		return clazzObject.getMethods();
	}
	
	/**
	 * Case-insensitive, so "getname" matches getName; setting i to the length stops the loop at
	 * the first hit.
	 */
	public static boolean containsMethodName(Object object, String methodName){
		boolean contains = false;
		Method[] methods = getMethods(object);
		Method currentMethod = null;
		for(int i=0;i<methods.length;i++){
			currentMethod = methods[i];
			if(currentMethod.getName().equalsIgnoreCase(methodName)){
				contains = true;
				i = methods.length;
			}
		}
		return contains;
	}				
	
	/**
	 * Builds both names with the get and set prefixes and checks each with exact case; is-getters
	 * aren't tried, so field "active" with only isActive and setActive returns false.
	 */
	public static boolean containsGetAndSetMethodForField(Class<?> clazz, String fieldName){
		boolean containsMethods = false;
		String getMethod, setMethod;
		getMethod = getGetMethodName(fieldName);
		setMethod = getSetMethodName(fieldName);
		
		if(containsClassMethod(clazz, getMethod) && containsClassMethod(clazz, setMethod)){
			containsMethods = true;
		}
		
		return containsMethods;
	}
	
	public static boolean containsClassMethod(Class<?> clazz, String methodName) {
		boolean contains = false;
		for (Method method : clazz.getMethods()) {
			if (method.getName().equals(methodName)) {
				contains = true;
			}
		}
		return contains;
	}
	
	/**
	 * Unlike containsGetAndSetMethodForField, takes full method names and compares them ignoring
	 * case.
	 */
	public static boolean containsGetAndSetMethodName(Object object, String setMethodName, String getMethodName){
		if(containsMethodName(object, setMethodName)
				&&
		   containsMethodName(object, getMethodName)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Upper-cases the first character and keeps the rest: "name" gives "setName"; field needs at
	 * least one character for substring(0, 1).
	 */
	public static String getSetMethodName(String field){
		return SET_PREFIX_METHOD + field.substring(0, 1).toUpperCase()+field.substring(1,field.length());
	}		
	
	/**
	 * "name" gives "getName".
	 */
	public static String getGetMethodName(String field){
		return GET_PREFIX_METHOD + field.substring(0, 1).toUpperCase()+field.substring(1,field.length());
	}
	
	/**
	 * "active" gives "isActive".
	 */
	public static String getBooleanGetMethodName(String field){
		return GET_BOOLEAN_PREFIX_METHOD + field.substring(0, 1).toUpperCase()+field.substring(1,field.length());
	}
	
	/**
	 * getMethod searches public methods, inherited ones included, by exact parameter types; a miss
	 * is logged and null returned, and invokeMethodWithParameters then throws NullPointerException
	 * on that null.
	 */
	public static Method getMethod(Object object, String methodName, Class<?>[] classParameters){
		Class<?> clazzObject = object.getClass();
		Method method = null;
		try {
			method = clazzObject.getMethod(methodName, classParameters);
		} catch (SecurityException e) {
			logger.error("There was an error in the securiry -> ", e);
		} catch (NoSuchMethodException e) {
			logger.error("Not found method '" + methodName + "' in the object class: " + clazzObject.getSimpleName() + ".", e);
		}
		return method;
	}
	
	public static Object invokeMethodWithoutParameters(Object object, String methodName){
		Method method = getMethodWithoutParameters(object, methodName);
		return invokeMethodWithoutParameters(object, method);
	}
	
	public static Object invokeStaticMethodWithoutParameters(String clazzName, String methodName){
		Class<?> clazz = getClassFrom(clazzName);
		return invokeStaticMethodWithoutParameters(clazz, methodName);
	}
	
	/**
	 * Passes the Class object as the invoke target, which invoke ignores for static methods; an
	 * instance method instead raises IllegalArgumentException, logged with the "without arguments"
	 * message.
	 */
	public static Object invokeStaticMethodWithoutParameters(Class<?> clazz, String methodName){
		Method method = null;
		Object obj = null;
		try {
			method = clazz.getMethod(methodName, NULL_CLASS_ARRAY);
			obj = method.invoke(clazz, NULL_OBJECT_ARRAY);
		} catch (SecurityException e) {
			logger.error("There was an error in the securiry -> ", e);
		} catch (NoSuchMethodException e) {
			logger.error("Not found method " + methodName + " in the object class: " + clazz.getSimpleName() + ".", e);
		} catch(IllegalArgumentException e) {
			logger.error("Not found method without arguments: " + methodName + " in the object class: " + clazz.getSimpleName() + ".", e);
		} catch(IllegalAccessException e){
			logger.error("There was an ilegal access error -> ", e);
		} catch(InvocationTargetException e){
			logger.error("There was an invocation target error -> ", e);
		}
		return obj;
	}
	
	public static Object invokeMethodWithoutParameters(Object object, Method methodToInvoke){		
		return invokeMethodWithParameters(object, methodToInvoke, NULL_OBJECT_ARRAY);
	}
	
	public static Object invokeMethodWithParameters(Object object, String methodName, Class<?>[] classParameters, Object[] objectsParameters){
		Method methodToInvoke = getMethod(object, methodName, classParameters);
		return invokeMethodWithParameters(object, methodToInvoke, objectsParameters);		
	}
	
	/**
	 * object may be null when the method is static. Failures are logged with the method name and
	 * null returned; an exception from inside the called method arrives wrapped in
	 * InvocationTargetException.
	 */
	public static Object invokeMethodWithParameters(Object object, Method methodToInvoke, Object[] objectsParameters){
		Object obj = null;
		try {
			obj = methodToInvoke.invoke(object, objectsParameters);
		} catch (IllegalArgumentException e) {
			logger.error("There are some illegals arguments in the method invocation: " + methodToInvoke.getName());
		} catch (IllegalAccessException e) {
			logger.error("There is an ileggal access in the method invocation: " + methodToInvoke.getName());
		} catch (InvocationTargetException e) {
			logger.error("There is an invocation target in the method: " + methodToInvoke.getName());
		}

		return obj;
	}
	
	
	/**
	 * Maps each element's exact runtime class to a type usable in getMethod: the listed classes
	 * map to themselves and any other, subclasses included, to Object.class. Example: ["a", 5, 2L]
	 * gives [String, Integer, Object]. Elements must be non-null.
	 */
	public static List<Class<?>> getParametersClassesTypes(List<Object> parametersList){
		List<Class<?>> parameterClasses = new ArrayList();
		Object obj = null;
		for(int i=0;i<parametersList.size();i++){
			obj = parametersList.get(i);
			
			if(obj.getClass().equals(String.class)){
				parameterClasses.add(String.class);
			}else if(obj.getClass().equals(Integer.class)){
				parameterClasses.add(Integer.class);
			}else if(obj.getClass().equals(Boolean.class)){
				parameterClasses.add(Boolean.class);
			}else if(obj.getClass().equals(Character.class)){
				parameterClasses.add(Character.class);
			}else if(obj.getClass().equals(CharSequence.class)){
				parameterClasses.add(CharSequence.class);
			}else if(obj.getClass().equals(Class.class)){
				parameterClasses.add(Class.class);
			}
			else if(obj.getClass().equals(Short.class)){
				parameterClasses.add(Short.class);
			}
			else if(obj.getClass().equals(Serializable.class)){
				parameterClasses.add(Serializable.class);
			}
			else{
				parameterClasses.add(Object.class);
			}
		}
		
		return parameterClasses;
	}
	
	public static List<Class<?>> getOtherJavaPrimitiveClasses(){
		List<Class<?>> listClasses = new ArrayList();
		
		listClasses.add(char.class);
		listClasses.add(Character.class);
		listClasses.add(boolean.class);
		listClasses.add(Boolean.class);
		//Adicionando String para mayor inclusividad
		listClasses.add(String.class);
				
		return listClasses;
	}
	
	/**
	 * getNumbersJavaPrimitiveClasses builds a new list on each call, so addAll never alters a
	 * shared list; the result holds the number types first, then char, boolean and String.
	 */
	public static List<Class<?>> getAllJavaPrimitiveClasses(){
		List<Class<?>> listAllClasses = getNumbersJavaPrimitiveClasses();
		listAllClasses.addAll(getOtherJavaPrimitiveClasses());
		
		return listAllClasses;
	}
	
	public static List<Class<?>> getNumbersJavaPrimitiveClasses(){
		List<Class<?>> listClasses = new ArrayList();
		
		listClasses.add(int.class);
		listClasses.add(Integer.class);
		listClasses.add(long.class);
		listClasses.add(Long.class);
		listClasses.add(double.class);
		listClasses.add(Double.class);
		listClasses.add(short.class);
		listClasses.add(Short.class);
		listClasses.add(float.class);
		listClasses.add(Float.class);
		
		return listClasses;
	}
	
	/**
	 * Builds both lists on every call; byte, Byte and void aren't listed, so they return false,
	 * while String returns true.
	 */
	public static boolean isAJavaPrimitiveClass(Class<?> clazz){
		return getAllJavaPrimitiveClasses().contains(clazz);
	}
	
	public static List<Class<?>> getAllBasicJavaClasses(){
		List<Class<?>> basicClasses = new ArrayList();
		
		basicClasses.add(String.class);
		basicClasses.add(Integer.class);
		basicClasses.add(Long.class);
		basicClasses.add(Short.class);
		basicClasses.add(Double.class);
		basicClasses.add(Boolean.class);
		basicClasses.add(Character.class);
		basicClasses.add(CharSequence.class);			
		
		return basicClasses;
	}
	
	/**
	 * contains uses equals, so a String argument matches the String entry, but StringBuilder
	 * returns false though it is a CharSequence.
	 */
	public static boolean isABasicJavaClass(Class<?> clazz){
		return getAllBasicJavaClasses().contains(clazz);
	}
	
	/**
	 * Same result as getAnInstanceFrom(Class), but the log lines leave out the exception.
	 */
	public static Object createObject(Class<?> clazz){
		Object object = null;
		try{
			object = clazz.newInstance();
		}catch(InstantiationException e){
			logger.error("An error occurred at instatiation object. May be " + clazz + " haven't a default constructor.");
		}catch(IllegalAccessException e){
			logger.error("An illegal access occurred at object at class: '"+clazz+"'.");
		}
		return object;
	}
	
	/**
	 * Tries each public constructor whose parameter types fit the arguments under
	 * areEqualsTypeClass and invokes it with the list in order. Every matching constructor is
	 * invoked, and the instance kept is from the last that succeeded; with no match, or an empty
	 * list, null is returned.
	 */
	public static Object createObject(Class<?> clazz, List<Object> listParameterObject){
		Constructor<?>[] constructors = clazz.getConstructors();			
		Class<?>[] parametersClass = NULL_CLASS_ARRAY;
		Object newInstanceObject = null;			
		
		for(Constructor<?> constructor : constructors){
			parametersClass = constructor.getParameterTypes();
			if(areEqualsTypeClass(parametersClass, listParameterObject)){
				try{
					newInstanceObject = constructor.newInstance(listParameterObject.toArray());
				}catch(IllegalArgumentException e){
					logger.error("Some illegal argument to invoke method has occurred: '"+constructor.getName()+"'.");
				}catch(InstantiationException e){
					logger.error("An error occurred at instatiation object. May be " + clazz + " haven't a default constructor: '"+constructor.getName()+"'.");
				}catch(IllegalAccessException e){
					logger.error("An illegal access to constructor has occurred: '"+constructor.getName()+"'.");
				}catch(InvocationTargetException e){
					logger.error("An invocation target error has occurred when invoke to constructor: '"+constructor.getName()+"'.");
				}				
			}
		}			
		
		return newInstanceObject;
	}
	
	/**
	 * Both must be non-null and of equal length, and list elements non-null; at zero length size
	 * stays 0 and the result is false. Example: [CharSequence, Integer] against ["x", 3] is true,
	 * since String implements CharSequence and 3 boxes to Integer. An int parameter never equals
	 * Integer, so primitive parameters don't match.
	 */
	public static boolean areEqualsTypeClass(Class<?>[] classes, List<Object> listObjects){
		int size = 0;
		boolean areEqualsType = false;
		if(classes!=null & listObjects!=null && classes.length == listObjects.size()){
			size = classes.length;
		}
			
		if(size>0){
			areEqualsType = true;
		}
		
		for(int i=0;i<size;i++){
			//interface parameters are matched by implementation, the others by exact class
			if(areEqualsType && 
			   ((classes[i].isInterface() && !implementsInterfaceRecursive(listObjects.get(i).getClass(), classes[i])) ||
			    (!classes[i].isInterface() && !classes[i].equals(listObjects.get(i).getClass())))){
				areEqualsType = false;
			}
		}
		
		return areEqualsType;
	}
	
	public static Object createObject(String className){
		Class<?> clazz = getClassFrom(className);
		return createObject(clazz);
	}
	
	public static List<Method> getMethods(Object obj, String methodName){
		return getMethods(obj.getClass(), methodName);
	}
	
	/**
	 * Case-insensitive name match over public methods, inherited included, so every overload comes
	 * back, in getMethods order.
	 */
	public static List<Method> getMethods(Class<?> clazz, String methodName){
		Method[] arrayMethod = clazz.getMethods();
		List<Method> resultMethodList = new ArrayList();
		Method currentMethod = null;
		for(Method method : arrayMethod){
			if(method.getName().equalsIgnoreCase(methodName)){
				currentMethod = method;
				resultMethodList.add(currentMethod);
			}
		}
		return resultMethodList;
	}
	
	/**
	 * With several candidates the first whose parameter types fit the arguments under
	 * areEqualsTypeClass wins; since that test is false at zero length, a no-argument overload is
	 * never picked there. A single candidate is returned without checking arguments, and an empty
	 * list gives null.
	 */
	public static Method findMethodAt(List<Method> listMethod, Object[] parameters){
		Method methodResult = null;
		List<Object> listObjects = (List) CollectionHelper.convertTo(parameters);
		
		if(listMethod.size()>1){
			for(Method method : listMethod){
				if(methodResult == null && areEqualsTypeClass(method.getParameterTypes(), listObjects)){
					methodResult = method;
				}
			}
		}else if(listMethod.size()==1){
			methodResult = listMethod.get(0);
		}
		
		return methodResult;
	}

	
	/**
	 * Every field declared on clazz whatever its access, but not inherited ones.
	 */
	public static Field[] getFieldsDeclaredFor(Class<?> clazz){
		return clazz.getDeclaredFields();
	}
	
	/**
	 * Public fields only, inherited ones included.
	 */
	public static Field[] getFieldsFor(Class<?> clazz){
		return clazz.getFields();
	}
	
	/**
	 * The accessible flag stays on after the read, unlike in getFieldValue.
	 * IllegalArgumentException comes when object isn't an instance of the field's class; errors
	 * are logged and null returned, so null also means failure.
	 */
	public static Object getObjectForField(Object object, Field field){
		Object objectFromField = null;
		
		try{
			//seteamos la propiedad de acceso para que se pueda acceder a 
			//campos no visibles para la instancia
			field.setAccessible(true);
			objectFromField = field.get(object);
		}catch(IllegalArgumentException e){
			logger.error("Illegal argument to get field ["+field.getName()+"] value.", e);
		}catch(IllegalAccessException e){
			logger.error("Illegal access to get field ["+field.getName()+"] value.", e);
		}
		
		return objectFromField;
	}
	
	/**
	 * A null class gives an empty array, so both getAllMethodWith overloads return empty arrays
	 * for it.
	 */
	public static Method[] getAllMethodFor(Class<?> clazz){
		if(clazz!=null)
			return clazz.getMethods();
		else
			return new Method[]{};
	}
	
	/**
	 * The public methods, inherited ones included, that carry every modifier of the given bits,
	 * such as Modifier.STATIC.
	 */
	public static Method[] getAllMethodWith(int modifier, Class<?> clazz){
		Method[] methods = getAllMethodFor(clazz);
		List<Method> listMethods = new ArrayList();
		
		for(Method m : methods){
			// Every bit of modifier must be set: with Modifier.PUBLIC | Modifier.STATIC, 1 | 8 =
			// 9, a public static method gives (mods & 9) == 9 and is kept; modifier 0 keeps every
			// method.
			if((m.getModifiers() & modifier) == modifier){
				listMethods.add(m);
			}
		}
		
		return listMethods.toArray(new Method[listMethods.size()]);
	}
		
	/**
	 * Keeps, in getMethods order, the public methods for which AnnotationHelper.hasAnnotation
	 * answers true.
	 */
	public static Method[] getAllMethodWith(Class<? extends Annotation> annotation, Class<?> clazz){
		Method[] methods = getAllMethodFor(clazz);
		List<Method> listMethods = new ArrayList();
		
		for(Method m : methods){
			if(AnnotationHelper.hasAnnotation (m , annotation)){
				listMethods.add(m);
			}
		}
		Method[] result = new Method[listMethods.size()];
		int i=0;
		for(Method m : listMethods){
			result[i] = m;
			i++;
		}
		return result;
	}
	
	/**
	 * Unlike the method variant, scans declared fields, so private fields count but inherited ones
	 * don't.
	 */
	public static Field[] getAllFieldWith(Class<? extends Annotation> annotation, Class<?> clazz){
		Field[] fields = getFieldsDeclaredFor(clazz);
		List<Field> listFields = new ArrayList();
		
		for(Field f : fields){
			if(AnnotationHelper.hasAnnotation(f, annotation)){
				listFields.add(f);
			}
		}
		Field[] result = new Field[listFields.size()];
		int i=0;
		for(Field m : listFields){
			result[i] = m;
			i++;
		}
		return result;
	}
	
	/**
	 * Only modifiers are checked, so a concrete class with no accessible no-argument constructor
	 * still returns true.
	 */
	public static <T> boolean isInstantiable(Class<T> aClass) {
		int modifiers = aClass.getModifiers();

		if (Modifier.isAbstract(modifiers) || Modifier.isInterface(modifiers))  {
			return false;
		}

		return true;
	}	
	
	/**
	 * Looks only at fields declared on clazz itself and throws RuntimeException with the
	 * NoSuchFieldException as cause. The by-name setFieldValue and getFieldValue pass the owner's
	 * runtime class, so a field declared in a superclass isn't found through them.
	 */
	public static Field getFieldByName(Class<?> clazz, String name){
		try {
			return clazz.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException("No existe el campo '" + name + "' en un objeto de clase " + clazz.getName(),e);
		}
	}
		
	/**
	 * Walks up the superclass chain and returns the nearest declaration, so a subclass field hides
	 * a same-named one above it; null once Object has been searched.
	 */
	public static Field getFieldOrNullByNameInInherit(Class<?> clazz, String name){
		try {
			return clazz.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			if(clazz.getSuperclass() != null){
				return getFieldOrNullByNameInInherit(clazz.getSuperclass(), name);
			}else{
				return null;
			}
		}
	}
	
	/**
	 * Declared fields of clazz only, returning null instead of throwing.
	 */
	public static Field getFieldOrNullByName(Class<?> clazz, String name){
		try {
			return clazz.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}	

	public static void setFieldValue(Object fieldOwner, String name, Object value) {		
		setFieldValue(fieldOwner, getFieldByName(fieldOwner.getClass(), name), value);
	}
	
	/**
	 * Accessibility is opened for the write and then set back to its former value. Any failure,
	 * including a value of the wrong type, is rethrown as RuntimeException naming the field, the
	 * value's class and the expected type.
	 */
	public static void setFieldValue(Object fieldOwner, Field field, Object value) {		
		
	    try {
	    	boolean accessible = field.isAccessible();
	        field.setAccessible(true);
	        field.set(fieldOwner, value);
	        field.setAccessible(accessible);

	    } catch (Exception e) {
	    	throw new RuntimeException("Could not set field ["
											+ field.getName()
											+ "] with value ["
											+ (value != null ? value.getClass() : null)
											+ "] at class ["
											+ fieldOwner.getClass()
											+ "]. It excepted a value type ["
											+ field.getType()
											+ "]", e);
	    }
	}
	
	public static Object getFieldValue(Object fieldOwner, String name) {		
		return getFieldValue(fieldOwner, getFieldByName(fieldOwner.getClass(), name));
	}
	
	/**
	 * Same open, read, restore order as setFieldValue; primitive field values come back boxed, and
	 * failures are rethrown wrapped in RuntimeException.
	 */
	public static Object getFieldValue(Object fieldOwner, Field field) {		
		
	    try {
	    	boolean accessible = field.isAccessible();
	        field.setAccessible(true);
	        Object result = field.get(fieldOwner);
	        field.setAccessible(accessible);
	        return result;

	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
	
	/**
	 * True when some annotation in the collection is an instance of annotationClass.
	 */
	public static boolean isAnnotationPresent(Collection<Annotation> annotationList, Class<? extends Annotation> annotationClass){
		if(getAnnotationOfType(annotationList, annotationClass) != null)
			return true;
		return false;
	}
	
	/**
	 * CollectionUtils.find returns the first element the predicate accepts, or null. Annotation
	 * instances are runtime proxies implementing the annotation interface, so isAssignableFrom on
	 * their class tests that interface. T is cast unchecked, so a T other than annotationClass
	 * fails with ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Annotation> T getAnnotationOfType(Collection<Annotation> annotationList, 
	                                                                                 Class<? extends Annotation> annotationClass){
	    
		return (T) CollectionUtils.find(annotationList, new Predicate<Annotation>() {
	        @Override 
			public boolean evaluate(Annotation annotation) {
	            return annotationClass.isAssignableFrom(annotation.getClass());
	        }
		});		
	}
	
	/**
	 * Checks position by position that each given type equals the declared one, extends it, or
	 * implements it when it is an interface. A null typesParameters counts as zero types and
	 * matches only a no-parameter method. Example: declared (CharSequence, Number) against
	 * {String, Integer} matches, String through implementsInterfaceRecursive and Integer through
	 * inheritClassFrom; declared int against Integer fails all three tests.
	 */
	public static boolean matchParametersTypes(Method rowProcessorMethod, Class<?>[] typesParameters) {
		Class<?>[] methodParametersTypes = rowProcessorMethod.getParameterTypes();
				
		int methodParametersSize = methodParametersTypes != null ? methodParametersTypes.length : 0;
		int parametersSize = typesParameters != null ? typesParameters.length : 0;
		
		boolean match = true;
		
		if (methodParametersSize != parametersSize) {
			match = false;
		} 
		
		if (match) {
			int typeIndex = 0;
			
			for (Class<?> methodParameterType : methodParametersTypes) {
				if (match) {
					//same class, a subclass, or an implementation of the parameter's interface
					match = methodParameterType.equals(typesParameters[typeIndex]) || 
							inheritClassFrom(typesParameters[typeIndex], methodParameterType) ||
							//Como puede haber variables polimorficas se verifica si implementa una interfaz
							implementsInterfaceRecursive(typesParameters[typeIndex], methodParameterType);
				}
				
				// Advances even after a mismatch, though once match is false the remaining checks
				// are skipped.
				typeIndex++;
			}
			
			return match;
		}
		return match;
	}
	
}
