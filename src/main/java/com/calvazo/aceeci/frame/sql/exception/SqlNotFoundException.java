/*
 * Unchecked exception that SQLCache.getSql throws when no element has the requested id, so callers
 * need not declare it.
 */
package com.calvazo.aceeci.frame.sql.exception;

public class SqlNotFoundException extends RuntimeException {
	
	private static final long serialVersionUID = 14200911091715L;

	public SqlNotFoundException() {
	}

	public SqlNotFoundException(String s) {
		super(s);
	}
}
