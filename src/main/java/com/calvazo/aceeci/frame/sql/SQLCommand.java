/*
 * Wraps SQL text, which getSql returns unchanged.
 */
package com.calvazo.aceeci.frame.sql;

public class SQLCommand {
	private String sql;

	public SQLCommand(String sql) {
		this.sql = sql;
	}

	public String getSql() {
		return sql;
	}

}
