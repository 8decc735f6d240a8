/*
 * Adds before and after hooks on top of BaseAction. Both return null, so a subclass overrides only
 * the hook it needs and inherits a null result for the other.
 */
package com.calvazo.aceeci.frame;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CommonAction extends BaseAction {
	
	/**
	 * Returning a non-null forward here ends the request with it; null continues.
	 */
	public ActionForward before(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * The default after hook also returns null and does nothing else.
	 */
	public ActionForward after(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
}
