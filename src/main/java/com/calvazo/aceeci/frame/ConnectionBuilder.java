/*
 * A single factory method that opens a JDBC Connection and lets any failure propagate as a checked
 * Exception.
 */
package com.calvazo.aceeci.frame;

import java.sql.Connection;

public interface ConnectionBuilder {
	
	public Connection createConnection() throws Exception ;
	
}
