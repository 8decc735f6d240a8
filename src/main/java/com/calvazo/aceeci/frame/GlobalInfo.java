/*
 * Keeps one ServletContext in a static field and reports its real root path with a trailing slash.
 */
package com.calvazo.aceeci.frame;

import javax.servlet.ServletContext;

public class GlobalInfo {
	
	private static ServletContext servletContext = null;
	
	private GlobalInfo(ServletContext sc) {
		servletContext = sc;
	}
	
	public static GlobalInfo getInstance() {
		// Reuses the context stored last. Until getInstance(ServletContext) has run, the field is
		// null and getContextPath throws NullPointerException.
		return new GlobalInfo(servletContext);
	}
	
	/**
	 * Replaces the static context, which every existing and future instance then sees.
	 */
	public static GlobalInfo getInstance(ServletContext servletContext) {
		return new GlobalInfo(servletContext);
	}
	
	public String getContextPath() {
		String contextPath = servletContext.getRealPath("/");
		if(contextPath.endsWith("/")) {
			return contextPath;
		}
		return contextPath + "/";
	}

}
