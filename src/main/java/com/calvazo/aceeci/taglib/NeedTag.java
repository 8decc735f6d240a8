/*
 * Writes a red asterisk to the page output and returns SKIP_BODY, so any tag body is ignored.
 */
package com.calvazo.aceeci.taglib;

import javax.servlet.jsp.JspException;

public class NeedTag extends AceeciTag {
	
	private static final long serialVersionUID = 10200907161649L;

	@Override
	public int doStartTag() throws JspException {
		TagUtils.print(pageContext.getOut(), "<font color='#FF0000'>*</font>");
		
		return SKIP_BODY;
	}
	
}
