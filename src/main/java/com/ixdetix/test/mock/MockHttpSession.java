/*
 * Gives tests a minimal HttpSession whose attributes live in a private HashMap that supports get,
 * set and remove, while every other method throws BusinessException. MockHttpServletRequest
 * creates one of these for each request and returns it from getSession.
 */
package com.ixdetix.test.mock;

import com.ixdetix.architecture.exceptions.BusinessException;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

/**
 * A mock HttpSession object
 * 
 * 
 */
public class MockHttpSession implements HttpSession {

    /**
     * The session attributes are kept in a map
     */
    private Map<String, Object> attrs = new HashMap<String, Object>();

    // METHODS -----------------------------------------------------------
    
    /**
     * @see javax.servlet.http.HttpSession#getAttribute(java.lang.String)
     */
    public Object getAttribute(String key) {
        // Returns null both for a key that is missing and for a key stored with a null value.
        return this.attrs.get(key);
    }

    /**
     * @see javax.servlet.http.HttpSession#setAttribute(java.lang.String,
     *      java.lang.Object)
     */
    public void setAttribute(String key, Object value) {
        // Overwrites any existing value under the same key, and a null value is kept as a map
        // entry rather than removing the key, though getAttribute reads it as null either way.
        this.attrs.put(key, value);
    }

    /**
     * @see javax.servlet.http.HttpSession#removeAttribute(java.lang.String)
     */
    public void removeAttribute(String key) {
        // Removing a key that is absent does nothing.
        this.attrs.remove(key);
    }

    public long getCreationTime() {
        throw new BusinessException("No implementado");
    }

    public String getId() {
        throw new BusinessException("No implementado");
    }

    public long getLastAccessedTime() {
        throw new BusinessException("No implementado");
    }

    public ServletContext getServletContext() {
        throw new BusinessException("No implementado");
    }

    public void setMaxInactiveInterval(int interval) {
        throw new BusinessException("No implementado");
    }

    public int getMaxInactiveInterval() {
        throw new BusinessException("No implementado");
    }

    public HttpSessionContext getSessionContext() {
        throw new BusinessException("No implementado");
    }

    /**
     * The older getValue, putValue and removeValue methods throw instead of using the attribute
     * map, so only the getAttribute, setAttribute and removeAttribute methods work.
     */
    public Object getValue(String name) {
        throw new BusinessException("No implementado");
    }

    public Enumeration<String> getAttributeNames() {
        throw new BusinessException("No implementado");
    }

    public String[] getValueNames() {
        throw new BusinessException("No implementado");
    }

    public void putValue(String name, Object value) {
        throw new BusinessException("No implementado");
    }

    public void removeValue(String name) {
        throw new BusinessException("No implementado");
    }

    public void invalidate() {
        throw new BusinessException("No implementado");
    }

    public boolean isNew() {
        throw new BusinessException("No implementado");
    }
}
