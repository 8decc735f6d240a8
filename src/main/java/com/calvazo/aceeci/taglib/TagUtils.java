/*
 * Helpers for tag output: building a quoted HTML attribute and printing to a JspWriter. The
 * IOException is wrapped in a JspException, so doStartTag can throw it.
 */
package com.calvazo.aceeci.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class TagUtils {

	/**
	 * 返回 name="value"，前面带一个空格
	 */
	public static String setAttribute(String name, String value) {
		// For example, setAttribute("type", "text") gives ` type="text"` with a leading space.
		return " " + name + "=\"" + value + "\"";
	}

	public static void print(JspWriter out, String text) throws JspException {
		try {
			out.print(text);
		} catch (IOException e) {
			throw new JspException(e);
		}
	}

}
