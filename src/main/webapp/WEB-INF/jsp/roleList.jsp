<%@ include file="header.jspf"%>
<h3>角色管理</h3>
<p><a href="roleMgtAction!preSave.jspx?param=add">新增角色</a></p>
<form action="roleMgtAction!remove.jspx" method="post">
<table>
	<tr><th></th><th>角色名称</th><th>备注</th><th>系统内置</th><th>操作</th></tr>
	<c:forEach var="role" items="${page.result}">
	<tr>
		<td><input type="checkbox" name="chkIds" value="${role.roleId}"></td>
		<td><c:out value="${role.name}"/></td>
		<td><c:out value="${role.remark}"/></td>
		<td>${role.isDefined == 1 ? '是' : '否'}</td>
		<td><a href="roleMgtAction!preSave.jspx?param=update&id=${role.roleId}">编辑</a>
			<a href="roleMgtAction!preSaveRoleAuth.jspx?id=${role.roleId}">权限</a></td>
	</tr>
	</c:forEach>
</table>
<p><input type="submit" value="删除"></p>
</form>
<%@ include file="pager.jspf"%>
</body>
</html>
