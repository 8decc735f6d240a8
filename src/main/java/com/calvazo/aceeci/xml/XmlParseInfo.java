package com.calvazo.aceeci.xml;

import java.io.InputStream;

/**
 * 解析Xml文件或Xml片段的参数信息
 *
 */
public interface XmlParseInfo {
	
	/**
	 * 返回Xml文档内容的输入流
	 * @return InputStream
	 */
	InputStream getXmlPath() throws Exception;
	
}
