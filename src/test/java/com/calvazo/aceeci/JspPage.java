/*
 * For tests: runs a tag's doStartTag against a mock page context and returns what the tag wrote to
 * the mock response as text.
 */
package com.calvazo.aceeci;

import javax.servlet.jsp.tagext.Tag;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * 测试用：在一个模拟页面中执行标签，返回它输出的文本
 */
public class JspPage {

	public static String render(Tag tag, MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// UTF-8 lets non-Latin output such as Chinese option labels come back correctly from
		// getContentAsString.
		response.setCharacterEncoding("UTF-8");
		tag.setPageContext(new MockPageContext(new MockServletContext(), request, response));
		// Only doStartTag runs; doEndTag is never called.
		tag.doStartTag();
		return response.getContentAsString();
	}

}
