/*
 * Wraps Struts DispatchAction so each request runs the before hook, the method named by the
 * mapping parameter, then the after hook. When it finishes it always closes the thread's database
 * connection. before can end the request with its own forward, and after can replace the
 * dispatched forward; either returns null to keep the default flow.
 */
package com.calvazo.aceeci.frame;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * 按mapping的parameter参数（如act）指定的方法分发请求，前后执行before和after
 */
public abstract class BaseAction extends DispatchAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		try {
			ActionForward forward = before(mapping, form, request, response);
			if (forward != null) {
				return forward;
			}
			forward = super.execute(mapping, form, request, response);
			ActionForward afterForward = after(mapping, form, request, response);
			// after runs only when dispatch returns normally; an exception skips it but still
			// reaches the finally block.
			return afterForward != null ? afterForward : forward;
		} finally {
			// Releases the connection that DAO calls lazily opened on this thread, even on
			// exceptions, so the next request on this thread gets a new one.
			ContainerManager.closeConnection();
		}
	}

	/**
	 * 返回非null时直接以该forward结束请求
	 */
	public ActionForward before(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * 返回非null时替换分发方法的forward
	 */
	public ActionForward after(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	protected void println(HttpServletResponse response, String text) throws IOException {
		// Writes the text as is, with no line terminator.
		response.getWriter().print(text);
	}

}
