<%@ include file="header.jspf"%>
<h3>${empty role ? '新增角色' : '编辑角色'}</h3>
<form action="roleMgtAction!save.jspx" method="post">
	<input type="hidden" name="roleId" value="${role.roleId}">
	<p>角色名称：<input type="text" name="name" value="<c:out value="${role.name}"/>"></p>
	<p>备注：<input type="text" name="remark" value="<c:out value="${role.remark}"/>"></p>
	<p><input type="submit" value="保存"> <a href="listRoleAction!list.jspx">返回</a></p>
</form>
</body>
</html>
