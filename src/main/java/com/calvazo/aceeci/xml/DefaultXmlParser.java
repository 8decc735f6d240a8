/*
 * Parses the stream from XmlParseInfo with the JDK DOM parser and wraps the document's root
 * element in an XmlElement. The stream is closed afterwards even when parsing fails.
 */
package com.calvazo.aceeci.xml;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 用JDK的DOM解析器解析Xml文档，文档声明的编码（如GBK）由解析器处理
 */
public class DefaultXmlParser implements XmlParser {

	private XmlParseInfo xmlParseInfo;

	private String separator;

	public DefaultXmlParser(XmlParseInfo xmlParseInfo) {
		this.xmlParseInfo = xmlParseInfo;
	}

	public XmlElement parse() throws Exception {
		// getXmlPath supplies an InputStream; each parse call closes the stream it obtained.
		InputStream in = xmlParseInfo.getXmlPath();
		try {
			return new XmlElement(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(in).getDocumentElement());
		} finally {
			in.close();
		}
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public String getSeparator() {
		return separator;
	}

}
