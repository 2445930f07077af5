package com.ixdetix.architecture.flex.hibernate;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;

import org.hibernate.EntityMode;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.proxy.HibernateProxy;

/**
 * Ac&aacute; vamos a agrupar un conjunto de m&eacute;todos que nos permiten 
 * navegar en objetos referenciados por Hibernate. D&aacute; instrucciones 
 * sobre c&oacute;mo mantener el Id de una instancia y/o la clase real. El resto 
 * de los m&eacute;todos es un jab&oacute;n para que no tengamos que meternos 
 * con Hibernate. 
 * 
 *
 */
public class HibernateUtils {
	
	/**
	 * Convenience overload that takes the SessionFactory from ObjectLocator.
	 */
	public static Class<?> getActualClass( Object o ) {
		SessionFactory sessionFactory = ObjectLocator.get( SessionFactory.class );
		return getActualClass( sessionFactory, o );
	}

	/**
	 * A Hibernate proxy is a generated subclass, so its entity class comes from the lazy
	 * initializer, which does not load the entity. o must not be null.
	 */
	public static Class<?> getActualClass(SessionFactory sessionFactory, Object o ) {
		if ( o instanceof HibernateProxy ) {
			HibernateProxy hibernateProxy = (HibernateProxy) o;
			return hibernateProxy.getHibernateLazyInitializer().getPersistentClass();
		}
		return o.getClass();
	}
	
	/**
	 * Intenat encontrar las anotaciones correctas de un Field "instanciado"
	 * @param owner
	 * @param f
	 */
	@SuppressWarnings("unchecked")
	public static Collection<Annotation> getActualAnnotations(Object owner, Field f) {
		// On a proxy the field is looked up by name on the persistent class, because the proxy
		// class does not carry the entity's annotations. Only fields declared on that exact class
		// are found; any other field ends in RuntimeException.
		if ( owner instanceof HibernateProxy ) {
			HibernateProxy hibernateProxy = (HibernateProxy) owner;
			Class<?> actualClass = hibernateProxy.getHibernateLazyInitializer().getPersistentClass();
			Field realField = null;
			try {
				realField = actualClass.getDeclaredField( f.getName() );
			} catch ( NoSuchFieldException e ) {
				throw new RuntimeException( e );
			}
			return Arrays.asList(realField.getAnnotations());
		}
		return Arrays.asList(f.getDeclaredAnnotations());
	}
	
	/**
	 * Intenat encontrar las anotaciones correctas de un Method "instanciado"
	 * @param owner
	 * @param m
	 */
	@SuppressWarnings("unchecked")
	public static Collection<Annotation> getActualAnnotations(Object owner, Method m) {
		// On a proxy the method is matched by name and parameter types among the persistent
		// class's public methods; no match ends in RuntimeException.
		if ( owner instanceof HibernateProxy ) {
			HibernateProxy hibernateProxy = (HibernateProxy) owner;
			Class<?> actualClass = hibernateProxy.getHibernateLazyInitializer().getPersistentClass();
			Method realMethod = null;
			try {
				realMethod = actualClass.getMethod( m.getName(), m.getParameterTypes() );
			} catch ( NoSuchMethodException e ) {
				throw new RuntimeException( e );
			}
			return Arrays.asList(realMethod.getDeclaredAnnotations());
		}
		return Arrays.asList(m.getAnnotations());
	}
	
	/**
	 * Obtiene una propiedad tomando en cuenta los proxy de Hibernate
	 * @param o
	 * @param fieldName
	 */
	public static Object getFieldValue(Object o , String fieldName ) {
		if ( o instanceof HibernateProxy ) {
			HibernateProxy hibernateProxy = (HibernateProxy) o;
			// getImplementation initializes the proxy if needed, so this can load the entity and
			// needs an open session.
			o = hibernateProxy.getHibernateLazyInitializer().getImplementation();
		}
		// The field may be declared in any class of the hierarchy.
		return ReflectionHelper.getFieldValue( o , ReflectionHelper.getFieldOrNullByNameInInherit( o.getClass(), fieldName ) );
	}
	
	/**
	 * Setea una propiedad tomando en cuenta los proxy de Hibernate
	 * @param o
	 * @param fieldName
	 * @param fieldValue
	 */
	public static void setFieldValue(Object o , String fieldName , Object fieldValue ) {
		if ( o instanceof HibernateProxy ) {
			HibernateProxy hibernateProxy = (HibernateProxy) o;
			// For a proxy the value is written to the initialized implementation only.
			o = hibernateProxy.getHibernateLazyInitializer().getImplementation();
		}
		// The field may be declared in any class of the hierarchy.
		ReflectionHelper.setFieldValue( o , ReflectionHelper.getFieldOrNullByNameInInherit( o.getClass(), fieldName ) , fieldValue );
	}

	/**
	 * Obtiene el nombre de la propiedad que mantiene el Id de una clase
	 * @param sessionFactory
	 * @param entityName
	 */
	public static String getIdPropertyName(SessionFactory sessionFactory, String entityName) {
		ClassMetadata classMetadata = sessionFactory.getClassMetadata(entityName);
		// Null when entityName is not a mapped entity.
		if (classMetadata == null) {
			return null;
		}
		return classMetadata.getIdentifierPropertyName();
	}
	
	public static Serializable getObjectId(SessionFactory sessionFactory, Object o) {
		if ( o == null ) return null;
		// A proxy's identifier comes from its initializer, so reading it triggers no load.
		if (o instanceof HibernateProxy) {
			HibernateProxy hibernateProxy = (HibernateProxy) o;
			return hibernateProxy.getHibernateLazyInitializer().getIdentifier();
		}
		ClassMetadata classMetadata = sessionFactory.getClassMetadata( getActualClass( o ) );
		// Unmapped classes return null instead of failing, as does a null object.
		if ( classMetadata == null ) return null;
		return classMetadata.getIdentifier(o, EntityMode.POJO);
	}

	public static Serializable getObjectId(Object o ) {
		SessionFactory sessionFactory = ObjectLocator.get( SessionFactory.class );
		return getObjectId( sessionFactory, o );
	}
	
	public static void setObjectId(SessionFactory sessionFactory, Object o , Serializable id ) {
		// A null object is ignored here, but an unmapped class raises NonBusinessException, unlike
		// getObjectId, which returns null.
		if ( o == null ) return;
		ClassMetadata classMetadata = sessionFactory.getClassMetadata( getActualClass( o ) );
		if ( classMetadata == null ) throw new NonBusinessException( "No puedo setear el id de un objeto porque su clase no es una entidad mapeada de hibernate" );
		classMetadata.setIdentifier(o , id , EntityMode.POJO);		
	}
	
	public static void setObjectId(Object o , Serializable id ) {
		SessionFactory sessionFactory = ObjectLocator.get( SessionFactory.class );
		setObjectId( sessionFactory , o, id );
	}
	
}
