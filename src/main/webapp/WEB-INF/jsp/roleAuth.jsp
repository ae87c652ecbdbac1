<%@ include file="header.jspf"%>
<h3>角色 <c:out value="${role.name}"/> 的功能权限</h3>
<form action="roleMgtAction!saveRoleAuth.jspx" method="post">
	<input type="hidden" name="id" value="${roleId}">
	<c:forEach var="modu" items="${modus}">
		<h4><a href="moduMgtAction!preSave.jspx?moduId=${modu.moduId}"><c:out value="${modu.name}"/></a></h4>
		<c:forEach var="auth" items="${modu.auths}">
			<label><input type="checkbox" name="auths" value="${auth.authId}" ${auth.contained ? 'checked' : ''}><c:out value="${auth.authName}"/></label>
			<a href="authMgtAction!preSave.jspx?authId=${auth.authId}">编辑</a><br>
		</c:forEach>
	</c:forEach>
	<p><input type="submit" value="保存"> <a href="listRoleAction!list.jspx">返回</a></p>
</form>
</body>
</html>
