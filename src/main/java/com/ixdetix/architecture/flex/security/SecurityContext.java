/*
 * Holds per-thread call flags (service request, omitted security checks) and a reference to the
 * HTTP session. The external-access flag is stored in that session rather than in the context, so
 * it lasts across calls of the same session. get lazily creates a context for the current thread,
 * and clear drops it so a later get on that thread starts fresh. setSession must run before
 * reading or writing external access, or those calls throw.
 */
package com.ixdetix.architecture.flex.security;

import com.ixdetix.architecture.exceptions.NonBusinessException;

import javax.servlet.http.HttpSession;

/**
 * Contiene variables utilizadas a lo largo de una llamada.
 */
public class SecurityContext {

    private boolean serviceRequest;
    private boolean omitSecurityChecks;

    private final static String EXTERNAL_ACCESS_SESSION_KEY = "EXTERNAL_ACCESS_SESSION_KEY";
    private HttpSession session;

    /**
     * One context per thread: set replaces it outright, and get never returns null.
     */
    private static ThreadLocal<SecurityContext> contextHolder = new ThreadLocal<SecurityContext>();

    public static void set(SecurityContext context) {
        contextHolder.set(context);
    }

    public static SecurityContext get() {
        SecurityContext context = contextHolder.get();
        if (context == null) {
            context = new SecurityContext();
            contextHolder.set(context);
        }
        return context;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

    /**
     * Si no hay sesión, tira una excepción.
     */
    private void ensureSessionWasSet() {
        if (session == null) {
            throw new NonBusinessException("No current session");
        }
    }

    public boolean isExternalAccess() {
        ensureSessionWasSet();

        // A missing attribute is taken as false and written back, so later reads find an explicit
        // value in the session.
        Boolean externalAccess = (Boolean) session.getAttribute(EXTERNAL_ACCESS_SESSION_KEY);
        if (externalAccess == null) {
            setExternalAccess(false);
            return false;
        } else {
            return externalAccess;
        }
    }

    public void setExternalAccess(boolean value) {
        ensureSessionWasSet();

        session.setAttribute(EXTERNAL_ACCESS_SESSION_KEY, value);
    }


    public boolean isServiceRequest() {
        return this.serviceRequest;
    }

    public void setServiceRequest(boolean serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public boolean omitSecurityChecks() {
        return this.omitSecurityChecks;
    }

    public void setOmitSecurityChecks(boolean omitSecurityChecks) {
        this.omitSecurityChecks = omitSecurityChecks;
    }

    public static void clear() {
        contextHolder.set(null);
    }
}
