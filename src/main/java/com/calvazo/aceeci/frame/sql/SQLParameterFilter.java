/*
 * Strategy that SQLParameter.isFilter consults, passing itself, to decide whether the parameter is
 * filtered.
 */
package com.calvazo.aceeci.frame.sql;

public interface SQLParameterFilter {
	public boolean isFilter(SQLParameter para);
}
