/*
 * Serializable holder for the logged-in user's id, so it can be kept in an HTTP session.
 */
package com.calvazo.aceeci.user;

import java.io.Serializable;

/**
 * 登录用户，保存在session的Constant.LOGIN_USER下
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
