/*
 * Stands in for an HttpServletRequest in tests by keeping request attributes in a HashMap and
 * returning one MockHttpSession that is created along with the request. Only getAttribute,
 * setAttribute and the two getSession methods do work, and every other method throws an unchecked
 * BusinessException. Both fields are public, so a test can replace the map or the session
 * directly, and getSession then returns whatever session is assigned at that moment.
 */
package com.ixdetix.test.mock;

import com.ixdetix.architecture.exceptions.BusinessException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Class that mock the <code>HttpServletRequest</code> object
 * 
 * 
 */
public class MockHttpServletRequest implements HttpServletRequest {

    /**
     * The map where attributes are stored
     */
    public Map<String, Object> map = new HashMap<String, Object>();
    
    /**
     * A mock http session
     */
    public HttpSession session = new MockHttpSession();
    
    // METHODS ---------------------------------------------------------------------

    /**
     * @see javax.servlet.ServletRequest#setAttribute(java.lang.String,
     *      java.lang.Object)
     */
    public void setAttribute(String name, Object o) {
        // HashMap.put replaces any earlier value under the same name and accepts null names and
        // values, so storing null makes getAttribute return null, the same as for a name that was
        // never set.
        this.map.put(name, o);
    }

    /**
     * @see javax.servlet.ServletRequest#getAttribute(java.lang.String)
     */
    public Object getAttribute(String name) {
        // Returns null for a name never stored, and because the map is public, entries a test puts
        // into it directly are visible here too.
        return this.map.get(name);
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getSession()
     */
    public HttpSession getSession() {        
        // Returns the same session object on every call for the life of this request, so
        // attributes set on it persist between calls, and it returns null only if a test assigned
        // null to the field.
        return this.session;
    }

    /**
     * Parameters have no backing store here, so this method, getParameter, getParameterNames and
     * getParameterValues all throw BusinessException.
     */
    public Map<String, Object> getParameterMap() {
        throw new BusinessException("No implementado");
    }

    public String getAuthType() {
        throw new BusinessException("No implementado");
    }

    public Cookie[] getCookies() {
        throw new BusinessException("No implementado");
    }

    public long getDateHeader(String name) {
        throw new BusinessException("No implementado");
    }

    /**
     * Header reads throw instead of returning null, so code under test that reads any header, date
     * header or int header stops with BusinessException.
     */
    public String getHeader(String name) {
        throw new BusinessException("No implementado");
    }

    public Enumeration<Object> getHeaders(String name) {
        throw new BusinessException("No implementado");
    }

    public Enumeration<Object> getHeaderNames() {
        throw new BusinessException("No implementado");
    }

    public int getIntHeader(String name) {
        throw new BusinessException("No implementado");
    }

    public String getMethod() {
        throw new BusinessException("No implementado");
    }

    public String getPathInfo() {
        throw new BusinessException("No implementado");
    }

    public String getPathTranslated() {
        throw new BusinessException("No implementado");
    }

    public String getContextPath() {
        throw new BusinessException("No implementado");
    }

    public String getQueryString() {
        throw new BusinessException("No implementado");
    }

    /**
     * Identity methods such as getRemoteUser, isUserInRole and getUserPrincipal throw, because the
     * mock carries no user or principal.
     */
    public String getRemoteUser() {
        throw new BusinessException("No implementado");
    }

    public boolean isUserInRole(String role) {
        throw new BusinessException("No implementado");
    }

    public Principal getUserPrincipal() {
        throw new BusinessException("No implementado");
    }

    public String getRequestedSessionId() {
        throw new BusinessException("No implementado");
    }

    public String getRequestURI() {
        throw new BusinessException("No implementado");
    }

    public StringBuffer getRequestURL() {
        throw new BusinessException("No implementado");
    }

    public String getServletPath() {
        throw new BusinessException("No implementado");
    }

    /**
     * The create flag is ignored: passing false still returns the existing session, and the result
     * is null only when the session field has been set to null.
     */
    public HttpSession getSession(boolean b) {
        return this.getSession();
    }

    public boolean isRequestedSessionIdValid() {
        throw new BusinessException("No implementado");
    }

    public boolean isRequestedSessionIdFromCookie() {
        throw new BusinessException("No implementado");
    }

    public boolean isRequestedSessionIdFromURL() {
        throw new BusinessException("No implementado");
    }

    public boolean isRequestedSessionIdFromUrl() {
        throw new BusinessException("No implementado");
    }

    /**
     * Attribute names cannot be enumerated even though they sit in the map, so callers must read
     * attributes by a name they already know.
     */
    public Enumeration<Object> getAttributeNames() {
        throw new BusinessException("No implementado");
    }

    public String getCharacterEncoding() {
        throw new BusinessException("No implementado");
    }

    /**
     * Throws the unchecked BusinessException, not the declared UnsupportedEncodingException,
     * whatever encoding is passed.
     */
    public void setCharacterEncoding(String encoding) throws UnsupportedEncodingException {
        throw new BusinessException("No implementado");        
    }

    public int getContentLength() {
        throw new BusinessException("No implementado");
    }

    public String getContentType() {
        throw new BusinessException("No implementado");
    }

    public ServletInputStream getInputStream() throws IOException {
        throw new BusinessException("No implementado");
    }

    public String getParameter(String name) {
        throw new BusinessException("No implementado");
    }

    public Enumeration<Object> getParameterNames() {
        throw new BusinessException("No implementado");
    }

    public String[] getParameterValues(String name) {
        throw new BusinessException("No implementado");
    }

    public String getProtocol() {
        throw new BusinessException("No implementado");
    }

    public String getScheme() {
        throw new BusinessException("No implementado");
    }

    public String getServerName() {
        throw new BusinessException("No implementado");
    }

    public int getServerPort() {
        throw new BusinessException("No implementado");
    }

    public BufferedReader getReader() throws IOException {
        throw new BusinessException("No implementado");
    }

    public String getRemoteAddr() {
        throw new BusinessException("No implementado");
    }

    public String getRemoteHost() {
        throw new BusinessException("No implementado");
    }

    /**
     * Removal throws, so to clear an attribute a test must call setAttribute with null or remove
     * the entry from the public map.
     */
    public void removeAttribute(String name) {
        throw new BusinessException("No implementado");
        
    }

    public Locale getLocale() {
        throw new BusinessException("No implementado");
    }

    public Enumeration<Object> getLocales() {
        throw new BusinessException("No implementado");
    }

    public boolean isSecure() {
        throw new BusinessException("No implementado");
    }

    public RequestDispatcher getRequestDispatcher(String path) {
        throw new BusinessException("No implementado");
    }

    public String getRealPath(String path) {
        throw new BusinessException("No implementado");
    }

    public int getRemotePort() {
        throw new BusinessException("No implementado");
    }

    public String getLocalName() {
        throw new BusinessException("No implementado");
    }

    public String getLocalAddr() {
        throw new BusinessException("No implementado");
    }

    public int getLocalPort() {
        throw new BusinessException("No implementado");
    }
}
