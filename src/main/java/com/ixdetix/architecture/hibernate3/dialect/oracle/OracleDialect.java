package com.ixdetix.architecture.hibernate3.dialect.oracle;

import org.hibernate.Hibernate;
import org.hibernate.dialect.function.StandardSQLFunction;

/**
 * Especial dialecto para Oracle
 * 
 */
public class OracleDialect extends org.hibernate.dialect.OracleDialect {
	/**
	 * Constructor for dialect
	 */
	public OracleDialect() {
		//tipo JDBC 2007 mapeado a xmltype
		registerColumnType(2007, "xmltype");
		
		// All three registrations use the same key, so each one replaces the previous; only the
		// last, typed STRING as to_char gives text, stays in effect.
		registerFunction("to_char", new StandardSQLFunction("to_char", Hibernate.DATE));
		registerFunction("to_char", new StandardSQLFunction("to_char", Hibernate.TIMESTAMP));
		registerFunction("to_char", new StandardSQLFunction("to_char", Hibernate.STRING));
		
		//funcion para poder comparar cadenas nulas u usar valores por default
		registerFunction("nvl", new StandardSQLFunction("nvl", Hibernate.STRING));
		
		//function para oracle nvl2
		registerFunction("nvl2", new StandardSQLFunction("nvl2", Hibernate.STRING));
	}
}
