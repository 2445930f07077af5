package com.ixdetix.architecture.flex.locator;

import com.ixdetix.architecture.exceptions.NonBusinessException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Mantiene un cache de objetos para así minimizar llamados a la factoria de spring.
 */
@Component
public class ObjectLocator implements ApplicationContextAware {

    /**
     * Static so the static lookups can use it. Only get(Class) fills it, and only when exactly one
     * bean matches, so failed lookups go back to Spring every time.
     */
    private static Map<Class<?>, Object> singletonCache = Collections.synchronizedMap(new HashMap<Class<?>, Object>());
    /**
     * Set when Spring calls setApplicationContext. Every static lookup before that fails with a
     * NullPointerException.
     */
    private static ListableBeanFactory beanFactory;

    /**
     * (1) Busca en el cache. (2) Busca por tipo en el applicationcontext de spring y actualiza el cache. (3) Falla porque encontró mas de un bean
     * con el tipo buscado. (4) Falla porque no hay ningún bean que coincide con el tipo buscado.
     */
    public static <T> T get(final Class<?> clazz) {

        {
            // A cache hit skips Spring entirely, so a bean replaced in the context after the first
            // lookup is not seen.
            Object object = singletonCache.get(clazz);
            if (object != null) {
                return (T) object;
            }
        }

        {
            // Subclasses and implementations match too, so asking for an interface fails once two
            // beans implement it.
            Map<?, ?> map = beanFactory.getBeansOfType(clazz);

            if (map.isEmpty()) {
                throw new NonBusinessException("No existe ningún bean en el contexto de tipo " + clazz.getName());
            } else if (map.size() > 1) {
                throw new NonBusinessException("Existe más de un bean que aplica para el tipo " + clazz.getName() + ": " + map.keySet());
            } else {
                Map.Entry<?, ?> entry = map.entrySet().iterator().next();
                final Object object = entry.getValue();
                singletonCache.put(clazz, object);
                return (T) object;
            }
        }
    }

    /**
     * Chequea el cache y si no hay un bean que coincida con el nombre de la clase (especificado con
     * primer caracter en minusculas).
     * 
     * @param clazz Tipo para el cual se quiere chequear si hay algun bean en el contexto de spring.
     * @return <code>true</code> si hay al menos un bean en el contexto de spring que aplica para la clase.
     */
    public static boolean contains(Class<?> clazz) {
        Boolean containsInCache = singletonCache.containsKey(clazz);

        String simpleName = clazz.getSimpleName();
        // The bean name is the simple name with its first character lowercased: OrderService
        // becomes orderService. An empty simple name makes substring throw.
        String beanName = simpleName.substring(0, 1).toLowerCase().concat(simpleName.substring(1, simpleName.length()));

        // True if get already cached the class or a bean has the derived name. Beans registered
        // under other names are not found here.
        if ((containsInCache == false) && (contains(beanName) == false)) {
            return false;
        }
        return true;
    }


    /**
     * Devuelve el objeto definido por su id.
     * 
     * @param id nombre del bean
     */
    @SuppressWarnings("unchecked")
    public static <T> T getById(String id) {
        return (T) beanFactory.getBean(id);
    }


    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        beanFactory = applicationContext;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getBeanByName(String name) {
        return (T) beanFactory.getBean(name);
    }

    public static boolean contains(String beanName) {
        return beanFactory.containsBean(beanName);
    }

}
