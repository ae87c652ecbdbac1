<%@ include file="header.jspf"%>
<h3>用户管理</h3>
<p><a href="userMgtAction!preSave.jspx?param=add">新增用户</a></p>
<form method="post">
<table>
	<tr><th></th><th>登录名</th><th>姓名</th><th>邮箱</th><th>手机</th><th>状态</th><th>最近访问</th><th>操作</th></tr>
	<c:forEach var="user" items="${page.result}">
	<tr>
		<td><input type="checkbox" name="chkIds" value="${user.userId}"></td>
		<td><c:out value="${user.loginid}"/></td>
		<td><c:out value="${user.name}"/></td>
		<td><c:out value="${user.email}"/></td>
		<td><c:out value="${user.mobile}"/></td>
		<td>${user.status == 2 ? '禁用' : '激活'}</td>
		<td><c:out value="${user.latestAccessIp}"/> <fmt:formatDate value="${user.latestAccessTime}" pattern="yyyy-MM-dd HH:mm"/></td>
		<td><a href="userMgtAction!preSave.jspx?param=update&userId=${user.userId}">编辑</a>
			<a href="userMgtAction!preSaveUserRole.jspx?userId=${user.userId}">角色</a>
			<a href="objectPrivilegeMgmtAction!preSave.jspx?userId=${user.userId}">对象权限</a></td>
	</tr>
	</c:forEach>
</table>
<p>
	<button type="submit" formaction="userMgtAction!remove.jspx">删除</button>
	<button type="submit" formaction="userMgtAction!forbid.jspx?action=true">禁用</button>
	<button type="submit" formaction="userMgtAction!forbid.jspx?action=false">激活</button>
</p>
</form>
<%@ include file="pager.jspf"%>
</body>
</html>
