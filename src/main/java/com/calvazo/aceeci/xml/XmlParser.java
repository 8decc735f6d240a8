package com.calvazo.aceeci.xml;

/**
 * 解析Xml文档对象
 * 
 */
public interface XmlParser {
	
	/**
	 * 完成对xml的解析操作，返回Xml元件树的根节点
	 * @return XmlElement
	 */
	XmlElement parse() throws Exception;
	
	/**
	 * 设置Xml元件属性分隔符
	 *  
	 * @param separator 设置分隔符
	 */
	void setSeparator(String separator);
	
	/**
	 * Returns the separator used to split element attributes.
	 */
	String getSeparator();
	
}
