<%@ page contentType="text/html;charset=GBK" pageEncoding="UTF-8"
	import="com.calvazo.aceeci.frame.PaginationAction, com.calvazo.aceeci.frame.sql.DataRow" %>
<%@ taglib uri="http://www.calvazo.com/aceeci" prefix="aceeci" %>
<%
	PaginationAction pagination = (PaginationAction) request.getAttribute(PaginationAction.PA_PAGINATION);
	String base = request.getContextPath() + pagination.getPath() + ".do?" + pagination.getParameter() + "=";
%>
<html>
<head><title>aceeci example - 商品列表</title></head>
<body>
<table>
	<tr><th>编号</th><th>名称</th></tr>
<% for (DataRow row : pagination.getResult()) { pageContext.setAttribute("row", row); %>
	<tr><td><aceeci:text name="row" property="C_ID"/></td><td><aceeci:text name="row" property="C_NAME"/></td></tr>
<% } %>
</table>
<p id="status"><%= pagination.getStartRecord() %>-<%= pagination.getEndRecord() %> 共 <%= pagination.getRecordCount() %> 条，
	第 <%= pagination.getCurrentPageCount() %> / <%= pagination.getPageCount() %> 页</p>
<p>
	<a href="<%= base %>firstPage">首页</a>
<% if (pagination.isRenderedpreviousStatus()) { %>	<a href="<%= base %>previous">上一页</a><% } %>
<% for (int i = 1; i <= pagination.getPageCount(); i++) { %>
	<a href="<%= base %>navigation&amp;<%= PaginationAction.PA_NAVIGATION_PAGE %>=<%= i %>"><%= i %></a>
<% } %>
<% if (pagination.isRenderedNextStatus()) { %>	<a href="<%= base %>next">下一页</a><% } %>
	<a href="<%= base %>lastPage">末页</a>
</p>
<p>分页监听器记下的操作：<span id="pagedBy"><%= request.getAttribute("pagedBy") %></span></p>
<p><a href="index.jsp">返回</a></p>
</body>
</html>
