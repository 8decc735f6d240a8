/*
 * Declares a single method that maps one string to another.
 */
package com.calvazo.aceeci.common;

public interface Converter {
	
	public String conver(String target);

}
