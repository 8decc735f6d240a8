/*
 * Base for JSP tags without body handling; subclasses get a way to release the ContainerManager
 * connection and to read the logged-in UserInfo stored in the session under Constant.LOGIN_USER.
 */
package com.calvazo.aceeci.taglib;

import com.calvazo.aceeci.common.Constant;
import com.calvazo.aceeci.frame.ContainerManager;
import com.calvazo.aceeci.user.UserInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.TagSupport;

public class AceeciTag extends TagSupport {

	private static final long serialVersionUID = 10200906231445L;
	
	/**
	 * 关闭connection连接
	 * @throws Exception
	 */
	protected void closeConnection() throws Exception {
		ContainerManager.closeConnection();
	}
	
	/**
	 * 获取session中的当前登陆用户
	 * @param request
	 * @return UserInfo
	 */
	public UserInfo getLoginUser(HttpServletRequest request) {
		// getSession() creates a session when absent; a missing attribute yields null instead of
		// an exception.
		HttpSession session = request.getSession();
		return (UserInfo)session.getAttribute(Constant.LOGIN_USER);
	}
	
}
