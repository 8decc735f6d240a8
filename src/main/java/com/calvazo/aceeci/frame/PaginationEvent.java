/*
 * Carries the Struts mapping, form, request and response of one pagination call to
 * PaginationListener callbacks. ItemListAction uses these to read parameters and set request
 * attributes; the values are fixed at construction.
 */
package com.calvazo.aceeci.frame;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * 分页事件
 */
public class PaginationEvent {
	private ActionMapping mapping;
	private ActionForm form;
	private HttpServletRequest request;
	private HttpServletResponse response;

	public PaginationEvent(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		this.mapping = mapping;
		this.form = form;
		this.request = request;
		this.response = response;
	}

	public ActionMapping getMapping() {
		return mapping;
	}

	public ActionForm getForm() {
		return form;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

}
