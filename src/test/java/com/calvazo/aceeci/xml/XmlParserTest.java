/*
 * Tests that the parser turns XML into a tree of elements with attributes, trimmed text and
 * children, both from an XML string and from a file in a declared encoding.
 */
package com.calvazo.aceeci.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import org.junit.Test;

public class XmlParserTest {

	@Test
	public void parsesStringIntoElementTree() throws Exception {
		ContentXmlParseInfo info = new ContentXmlParseInfo();
		// Despite the name, setXmlPath here takes the XML text itself.
		info.setXmlPath("<sqls debug=\"true\"><sql id=\"a\"> select 1 </sql><!-- c --><sql id=\"b\"/></sqls>");
		XmlElement root = XmlParserFactory.createXmlParser(info).parse();

		assertEquals("true", root.getAttribute("debug"));
		assertNull(root.getAttribute("missing"));
		Iterator<XmlElement> children = root.iterator();
		XmlElement first = children.next();
		assertEquals("a", first.getAttribute("id"));
		// The text is trimmed, and the comment node is not returned as a child, so the
		// self-closing "b" comes next.
		assertEquals("select 1", first.getNodeText());
		assertEquals("b", children.next().getAttribute("id"));
		assertFalse(children.hasNext());
	}

	@Test
	public void honoursDeclaredGbkEncodingOfFile() throws Exception {
		File file = File.createTempFile("gbk", ".xml");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		// The bytes are GBK, as the header declares, so reading the text back depends on the
		// parser using that encoding.
		out.write("<?xml version=\"1.0\" encoding=\"GBK\"?><r><s>武汉</s></r>".getBytes("GBK"));
		out.close();
		SimpleXmlParseInfo info = new SimpleXmlParseInfo();
		info.setXmlPath(file);

		assertEquals("武汉", XmlParserFactory.createXmlParser(info).parse().iterator().next().getNodeText());
	}

}
