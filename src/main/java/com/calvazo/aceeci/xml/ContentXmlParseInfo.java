/*
 * Supplies XML held as a string: setXmlPath stores the text itself, and getXmlPath returns it as
 * bytes in the platform default charset.
 */
package com.calvazo.aceeci.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 以文本形式描述xml文档
 *
 */
public class ContentXmlParseInfo implements XmlParseInfo {

	private String xmlContent;
	
	public void setXmlPath(String xmlPath) {
		this.xmlContent = xmlPath;
	}

	@Override
	public InputStream getXmlPath() throws Exception {
		return new ByteArrayInputStream(this.xmlContent.getBytes());
	}

}
