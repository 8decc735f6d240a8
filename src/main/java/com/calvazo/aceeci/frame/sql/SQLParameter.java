/*
 * A name/value pair for an SQL statement whose isFilter answer comes from a pluggable
 * SQLParameterFilter, which is DefaultParameterFilter unless setFilter replaces it.
 */
package com.calvazo.aceeci.frame.sql;

public class SQLParameter {
	private String parameterName;
	private Object parameterValue;
	
	/**
	 * Passed this on each isFilter call; setting it to null makes isFilter throw
	 * NullPointerException.
	 */
	private SQLParameterFilter filter = new DefaultParameterFilter();
	
	public Object getParameterValue() {
		return parameterValue;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}
	
	public void setParameterValue(Object parameterValue) {
		this.parameterValue = parameterValue;
	}
	
	public String getParameterName(){
		return parameterName;
	}

	public boolean isFilter(){
		return this.filter.isFilter(this);
	}
	
	public void setFilter(SQLParameterFilter filter) {
		this.filter = filter;
	}
	
	
}
