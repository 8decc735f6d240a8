/*
 * Supplies XML from whichever source was set through the three setXmlPath overloads: a stream, a
 * File, or a path string.
 */
package com.calvazo.aceeci.xml;

import com.calvazo.aceeci.util.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 以文件或输入流的形式描述xml文档，文档来源可以是文件，文件路径，文件输入流等
 *
 */
public class SimpleXmlParseInfo implements XmlParseInfo {

	private String xmlUri;

	private File xmlFile;

	private InputStream xmlInputStream;
	
	public void setXmlPath(String xmlPath) {
		this.xmlUri = xmlPath;
	}
	
	public void setXmlPath(File xmlPath) {
		this.xmlFile = xmlPath;
	}

	public void setXmlPath(InputStream xmlPath) {
		this.xmlInputStream = xmlPath;
	}
	
	/**
	 * Sources are checked in fixed order, stream then File then path, so a set stream wins over
	 * any File; file sources get a new FileInputStream per call, and with nothing set the result
	 * is null.
	 */
	public InputStream getXmlPath() throws Exception {
		if (this.xmlInputStream != null) {
			return this.xmlInputStream;
		} else if (this.xmlFile != null) {
			return new FileInputStream(this.xmlFile);
		} else if (!Common.isNull(this.xmlUri)) {
			return new FileInputStream(new File(this.xmlUri));
		} else {
			return null;
		}
	}
	
}
