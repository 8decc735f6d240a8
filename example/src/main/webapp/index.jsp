<%@ page contentType="text/html;charset=GBK" pageEncoding="UTF-8"
	import="com.calvazo.aceeci.common.Constant, com.calvazo.aceeci.user.UserInfo" %>
<%@ taglib uri="http://www.calvazo.com/aceeci" prefix="aceeci" %>
<%
	// 示例的登录页替身：?login=用户 登录，?login= 退出
	String login = request.getParameter("login");
	if (login != null && login.length() > 0) {
		UserInfo user = new UserInfo();
		user.setUserId(login);
		session.setAttribute(Constant.LOGIN_USER, user);
	} else if (login != null) {
		session.removeAttribute(Constant.LOGIN_USER);
	}
	UserInfo user = (UserInfo) session.getAttribute(Constant.LOGIN_USER);
%>
<html>
<head>
<title>aceeci example</title>
<style>
	ul.menu, ul.menu ul { list-style: none; margin: 0; padding: 0; }
	ul.menu li { float: left; position: relative; padding: 4px 12px; background: #def; }
	ul.menu ul { position: absolute; left: 0; top: 100%; }
	ul.menu ul ul { left: 100%; top: 0; }
	ul.menu ul li { float: none; white-space: nowrap; }
	.menuhover { color: #c00; }
	form { clear: both; padding-top: 2em; }
</style>
<script src="webjars/jquery/3.7.1/jquery.min.js"></script>
<script src="menu.js"></script>
</head>
<body>
<p>登录：<a href="index.jsp?login=admin">admin</a> | <a href="index.jsp?login=guest">guest</a>
	| <a href="index.jsp?login=">退出</a>　当前用户：<%= user == null ? "（未登录）" : user.getUserId() %></p>
<% if (user != null) { %><aceeci:menu menuId="nav"/><% } %>

<form method="post" action="index.jsp">
	<p>地区：<aceeci:cascade name="province" subName="city" value="${province}" subValue="${city}"
		type="com.calvazo.aceeci.example.AreaSource" subType="com.calvazo.aceeci.example.AreaSource"/></p>
	<p>年月：<aceeci:yearMonth yearName="year" monthName="month" yearValue="${year}" monthValue="${month}"/></p>
	<p><aceeci:need/>城市名称：<input name="cityName" value="${cityName}"> <input type="submit" value="提交"></p>
</form>
<p>过滤器解码后的请求属性 cityName：<b id="decoded">${cityName}</b></p>
<p><a href="list.do?act=paginationForward">商品列表（分页）</a></p>
</body>
</html>
