/*
 * JSP tag that renders one HTML input for a column of a DataRow. name locates the row through
 * findAttribute, which searches page, request, session and application scope. property picks the
 * column and also becomes the input name; subclasses set type and doReadonly.
 */
package com.calvazo.aceeci.taglib;

import com.calvazo.aceeci.frame.sql.DataRow;

import javax.servlet.jsp.JspException;

/**
 * 显示DataRow中一个字段的input，name为保存DataRow的属性名，property为字段名
 */
public class DataSetBaseFieldTag extends AceeciTag {

	private static final long serialVersionUID = 10200907281741L;

	protected String type;

	protected boolean doReadonly;

	private String name;

	private String property;

	@Override
	public int doStartTag() throws JspException {
		DataRow row = (DataRow) pageContext.findAttribute(name);
		// A missing row or column throws NullPointerException here.
		String value = row.getDataElement(property).getString();
		StringBuilder buffer = new StringBuilder("<input");
		buffer.append(TagUtils.setAttribute("type", type));
		buffer.append(TagUtils.setAttribute("name", property));
		// SQL NULL renders as an empty value attribute.
		buffer.append(TagUtils.setAttribute("value", value == null ? "" : value));
		if (doReadonly) {
			buffer.append(" readonly");
		}
		buffer.append(">");
		TagUtils.print(pageContext.getOut(), buffer.toString());
		// SKIP_BODY means the tag body, if any, is never evaluated.
		return SKIP_BODY;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setReadonly(boolean readonly) {
		this.doReadonly = readonly;
	}

}
