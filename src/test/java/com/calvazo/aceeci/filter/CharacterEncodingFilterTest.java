/*
 * Tests CharacterEncodingFilter on parameters the container decoded as ISO-8859-1. POST values are
 * re-decoded with the target encoding and GET values with UTF-8; the result is stored as a request
 * attribute and the response content type is set. With ignore set to true the filter does neither.
 */
package com.calvazo.aceeci.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class CharacterEncodingFilterTest {

	/**
	 * Each run builds a new filter with source ISO-8859-1 and target GBK, and passes one city
	 * parameter through it.
	 */
	private MockHttpServletRequest run(String ignore, String method, String value,
			MockHttpServletResponse response) throws Exception {
		MockFilterConfig config = new MockFilterConfig();
		config.addInitParameter("sourceEncoding", "ISO-8859-1");
		config.addInitParameter("targetEncoding", "GBK");
		config.addInitParameter("ignore", ignore);
		CharacterEncodingFilter filter = new CharacterEncodingFilter();
		filter.init(config);
		MockHttpServletRequest request = new MockHttpServletRequest(method, "/index.jsp");
		request.addParameter("city", value);
		filter.doFilter(request, response, new MockFilterChain());
		return request;
	}

	@Test
	public void redecodesPostWithTargetAndGetWithUtf8() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// Mimics the container: GBK bytes read as ISO-8859-1 give one char per byte, which the
		// filter can turn back into the original bytes.
		String posted = new String("武汉".getBytes("GBK"), "ISO-8859-1");
		assertEquals("武汉", run("false", "POST", posted, response).getAttribute("city"));
		assertEquals("text/html;charset=GBK", response.getContentType());

		response = new MockHttpServletResponse();
		// GET values are re-decoded as UTF-8 whatever the target encoding. ignore is null here and
		// acts like false.
		String queried = new String("武汉".getBytes("UTF-8"), "ISO-8859-1");
		assertEquals("武汉", run(null, "GET", queried, response).getAttribute("city"));
		assertEquals("text/html;charset=UTF-8", response.getContentType());
	}

	@Test
	public void ignoreTrueLeavesRequestAlone() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// With ignore true, neither the attribute nor the content type is set.
		assertNull(run("true", "POST", "x", response).getAttribute("city"));
		assertNull(response.getContentType());
	}

}
