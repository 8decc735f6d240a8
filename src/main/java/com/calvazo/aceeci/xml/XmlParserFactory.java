package com.calvazo.aceeci.xml;

/**
 * XML文档解析类工厂，生成一个用于解析XML文档的解析类
 *
 */
public class XmlParserFactory {

	/**
	 * Private so the class is used only through its static factory method.
	 */
	private XmlParserFactory() {
		
	}
	
	/**
	 * 一个用于XmlParser类的创建工厂
	 * @param xmlParseInfo 	一个XmlParseInfo类的子类，这里传递是XML文档引用信息
	 * @return 				XmlParser
	 */
	public static XmlParser createXmlParser(XmlParseInfo xmlParseInfo) {
		// Every call returns a new DefaultXmlParser bound to the given source.
		return new DefaultXmlParser(xmlParseInfo);
	}

}
