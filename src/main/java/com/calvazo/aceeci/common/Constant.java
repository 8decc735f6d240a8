/*
 * Shared string constants: dotted attribute keys, the plain keys list and resultList, and an XML
 * declaration that names the GBK encoding.
 */
package com.calvazo.aceeci.common;

public class Constant {
	
	public final static String USER_MAP = "com.calvazo.aceeci.user.USER_MAP";
	
	public final static String LOGIN_USER = "com.calvazo.aceeci.user.LOGIN_USER";
	
	public final static String MAIN_INFO = "com.calvazo.aceeci.main.MAIN_INFO";
	
	public final static String LIST = "list";
	
	public final static String RESULT_LIST = "resultList";
	
	public final static String XML_DECLARE = "<?xml version=\"1.0\" encoding=\"GBK\"?>";

}
