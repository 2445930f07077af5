/*
 * A Hibernate user type that maps ObjectId values to one VARCHAR column through their string form.
 * Reads parse the stored string with ObjectIdHelper, and writes store getIdAsString. Because the
 * values are treated as immutable, copying, caching and merging all return the value itself.
 */
package com.ixdetix.architecture.hibernate3.converters;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.common.helpers.ObjectIdHelper;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

/**
 * Stores an {@link ObjectId} in one VARCHAR(36) column as its string form. ObjectIds are
 * immutable.
 */
public class ObjectIdConverter implements UserType {

	private static final int[] SQL_TYPES = { Types.VARCHAR };

	public int[] sqlTypes() {
		return SQL_TYPES;
	}

	public Class<?> returnedClass() {
		return ObjectId.class;
	}

	public boolean equals(Object x, Object y) throws HibernateException {
		// The identity check covers two nulls; otherwise the ObjectId's own equals decides.
		return x == y || (x != null && x.equals(y));
	}

	public int hashCode(Object x) throws HibernateException {
		// Delegates to the ObjectId's hashCode, so x must not be null.
		return x.hashCode();
	}

	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws HibernateException, SQLException {
		String id = rs.getString(names[0]);
		// A SQL NULL becomes a null id instead of being parsed.
		return id == null ? null : ObjectIdHelper.getIdFrom(id);
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index) throws HibernateException, SQLException {
		if (value == null) {
			// The SQL type is passed so the driver can bind a typed null.
			st.setNull(index, Types.VARCHAR);
		} else {
			st.setString(index, ((ObjectId) value).getIdAsString());
		}
	}

	public Object deepCopy(Object value) throws HibernateException {
		return value;
	}

	public boolean isMutable() {
		return false;
	}

	public Serializable disassemble(Object value) throws HibernateException {
		return (Serializable) value;
	}

	public Object assemble(Serializable cached, Object owner) throws HibernateException {
		return cached;
	}

	public Object replace(Object original, Object target, Object owner) throws HibernateException {
		// For an immutable value, merging can hand back the original itself.
		return original;
	}

}
