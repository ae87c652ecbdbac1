<%@ include file="header.jspf"%>
<h3>用户角色 <c:out value="${user.name}"/></h3>
<form action="userMgtAction!saveUserRole.jspx" method="post">
	<input type="hidden" name="userId" value="<c:out value="${param.userId}"/>">
	<p>已有角色：</p>
	<c:forEach var="role" items="${roleUserList}">
		<label><input type="checkbox" name="selectElement" value="${role.roleId}" checked><c:out value="${role.name}"/></label><br>
	</c:forEach>
	<p>可选角色：</p>
	<c:forEach var="role" items="${roleSysList}">
		<label><input type="checkbox" name="selectElement" value="${role.roleId}"><c:out value="${role.name}"/></label><br>
	</c:forEach>
	<p>默认角色始终保留。</p>
	<p><input type="submit" value="保存"> <a href="listUserAction!list.jspx">返回</a></p>
</form>
</body>
</html>
