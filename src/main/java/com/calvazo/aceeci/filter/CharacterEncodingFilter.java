/*
 * Servlet filter that re-decodes request parameter values. init reads three init parameters, and
 * doFilter depends on them. When the filter is active, each value is turned back into bytes with
 * sourceEncoding and decoded again with targetEncoding, or with UTF-8 for GET requests. The result
 * is stored as a request attribute under the parameter name, and the response content type gets
 * the same charset. Only the exact ignore value "true" switches all of this off.
 */
package com.calvazo.aceeci.filter;

import com.calvazo.aceeci.util.Common;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 页面字符集过滤器，对请求参数重新解码.
 * 
 */
public class CharacterEncodingFilter implements Filter {
	/**
	 * 如果选择过滤的话，指定被过滤的资源的编码.
	 */
	protected String sourceEncoding = "";

	/**
	 * 过滤器执行过滤的目标编码.
	 */
	protected String targetEncoding = "";

	/**
	 * 是否忽略过滤
	 */
	protected boolean ignore = true;

	/**
	 * 过滤器配置
	 */
	protected FilterConfig filterConfig = null;

	/**
	 * 初始化过滤器。filterconfig是在配置文件中配置的属性，这里指定被过滤和过滤的字符编码.
	 * 
	 * @param filterconfig
	 *            <code>FilterConfig</code> 属性
	 * @throws ServletException
	 */
	public void init(FilterConfig filterconfig) throws ServletException {
		this.filterConfig = filterconfig;
		sourceEncoding = filterconfig.getInitParameter("sourceEncoding");
		targetEncoding = filterconfig.getInitParameter("targetEncoding");
		String ignoreFlg = filterconfig.getInitParameter("ignore");
		// Any value other than the exact string "true", such as "TRUE" or "yes", leaves ignore
		// false, so re-decoding runs.
		if (Common.isNull(ignoreFlg) || !ignoreFlg.equals("true")) {
			ignore = false;
		} else {
			ignore = true;
		}
	}

	/**
	 * 释放过滤器资源
	 */
	public void destroy() {
		filterConfig = null;
		sourceEncoding = null;
		targetEncoding = null;
	}

	/**
	 * 此方法是过滤时的核心，使用targetEncoding对servletRequest进行字符集编码过滤.
	 */
	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		if (!ignore) {
			HttpServletRequest request = (HttpServletRequest) servletRequest;
			HttpServletResponse response = (HttpServletResponse) servletResponse;
			String method = request.getMethod();
			// 重新定义字符码表
			String requestEncoding = targetEncoding;
			Enumeration<String> enumeration = request.getParameterNames();
			while (enumeration.hasMoreElements()) {
				String parmName = enumeration.nextElement();
				String[] parmValues = request.getParameterValues(parmName);
				if (parmValues != null) {
					for (int i = 0; i < parmValues.length; i++) {
						// Once any GET value is seen, requestEncoding stays UTF-8 for the rest of
						// the request and for the response charset.
						if (method.equalsIgnoreCase("get")) {
							// GET请求使用UTF-8解码
							requestEncoding = "UTF-8";
						}
						// getBytes(sourceEncoding) recovers the raw bytes of the container's
						// string, and new String then decodes them with requestEncoding. An
						// unknown charset name throws UnsupportedEncodingException. A missing
						// sourceEncoding init parameter leaves the field null, and getBytes then
						// throws.
						parmValues[i] = new String(parmValues[i]
								.getBytes(sourceEncoding), requestEncoding);
					}
					// One value is stored as a String attribute and several as the String array,
					// so code that reads the attribute must handle both types.
					if (parmValues.length == 1) {
						request.setAttribute(parmName, parmValues[0]);
					} else {
						request.setAttribute(parmName, parmValues);
					}
				}
			}
			// A GET request with at least one parameter gets charset UTF-8. Any other request,
			// including a GET with no parameters, gets targetEncoding.
			response.setContentType("text/html;charset=" + requestEncoding);
			filterChain.doFilter(request, response);
		} else {
			filterChain.doFilter(servletRequest, servletResponse);
		}
	}
}
