/*
 * Wraps a DOM Element, giving attribute lookup that returns null when absent, trimmed text, and
 * iteration over child elements only.
 */
package com.calvazo.aceeci.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Xml元件，包装一个DOM元素
 */
public class XmlElement {
	private Element element;

	public XmlElement(Element element) {
		this.element = element;
	}

	/**
	 * 没有该属性时返回null
	 */
	public String getAttribute(String name) {
		// DOM getAttribute returns an empty string for a missing attribute, so hasAttribute is
		// what separates absent from empty.
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * 子元件的迭代器
	 */
	public Iterator<XmlElement> iterator() {
		List<XmlElement> children = new ArrayList<XmlElement>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			// Text, comment and other non-element nodes are skipped, and the list is built fresh
			// on each call.
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				children.add(new XmlElement((Element) node));
			}
		}
		return children.iterator();
	}

	public String getNodeText() {
		// getTextContent joins the text of all descendants before trimming.
		return element.getTextContent().trim();
	}

}
