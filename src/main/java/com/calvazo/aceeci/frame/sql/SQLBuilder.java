/*
 * Resolves an XML file of SQL statements through the shared SQLCache and wraps the statement text
 * found by id in an SQLCommand; the constructor must set element before getSql can look anything
 * up.
 */
package com.calvazo.aceeci.frame.sql;

import com.calvazo.aceeci.xml.SimpleXmlParseInfo;
import com.calvazo.aceeci.xml.XmlElement;
import com.calvazo.aceeci.xml.XmlParser;
import com.calvazo.aceeci.xml.XmlParserFactory;

public class SQLBuilder{
	private XmlElement element = null;
	
	public SQLBuilder(){}
	/**
	 * On a miss the file is parsed, but setXmlElement may decline to keep it, so later builders
	 * parse it again.
	 */
	public SQLBuilder(String xmlPath) throws Exception{
		if (SQLCache.getInstance().containsFile(xmlPath)){
			element = SQLCache.getInstance().getXmlElement(xmlPath);
		}else{
			SimpleXmlParseInfo info = new SimpleXmlParseInfo();
			info.setXmlPath(xmlPath);
			XmlParser parser = XmlParserFactory.createXmlParser(info);
			element = parser.parse();
			SQLCache.getInstance().setXmlElement(xmlPath, element);
		}
	}
	
	public SQLCommand getSql(String id) throws Exception{
		return new SQLCommand(SQLCache.getInstance().getSql(element, id));
	}
}
