/*
 * Changes only how Spring's open-session filter obtains its Hibernate session for each request.
 * Binding the session to the request and closing it are left to the parent filter.
 */
package com.ixdetix.architecture.flex.filter;

import org.hibernate.FlushMode;
import org.hibernate.Interceptor;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.support.OpenSessionInViewFilter;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Binds one Hibernate session to each remote call, as Spring's filter does, but opens it with the
 * transaction manager's entity interceptor: the services' transactions join this session, so their
 * changes still raise their change events.
 */
public class OpenSessionInCallFilter extends OpenSessionInViewFilter {

	@Override
	protected Session getSession(SessionFactory sessionFactory) {
		// Looks up the HibernateTransactionManager bean by type, so exactly one must exist in the
		// web context, and takes its entity interceptor. If there is no web application context,
		// this throws.
		Interceptor entityInterceptor = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext())
				.getBean(HibernateTransactionManager.class).getEntityInterceptor();
		// SessionFactoryUtils.getSession opens the session with that interceptor. The null third
		// argument is the exception translator, which is not used here.
		Session session = SessionFactoryUtils.getSession(sessionFactory, entityInterceptor, null);
		// As Spring's filter: only the transactions that join the session write.
		session.setFlushMode(FlushMode.MANUAL);
		return session;
	}

}
