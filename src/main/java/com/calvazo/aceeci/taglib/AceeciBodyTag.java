/*
 * Base for JSP body tags that adds two helpers: releasing the connection held by ContainerManager,
 * and reading the logged-in UserInfo kept in the HTTP session under Constant.LOGIN_USER.
 */
package com.calvazo.aceeci.taglib;

import com.calvazo.aceeci.common.Constant;
import com.calvazo.aceeci.frame.ContainerManager;
import com.calvazo.aceeci.user.UserInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class AceeciBodyTag extends BodyTagSupport {

	private static final long serialVersionUID = 10200906231444L;
	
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
		// getSession() creates a session when none exists, so with nobody logged in the attribute
		// is missing and the method returns null.
		HttpSession session = request.getSession();
		return (UserInfo)session.getAttribute(Constant.LOGIN_USER);
	}
	
}
