<%@ include file="header.jspf"%>
<h3>${empty modu.moduId ? '新增模块' : '编辑模块'}</h3>
<form action="moduMgtAction!save.jspx" method="post">
	<input type="hidden" name="moduId" value="${modu.moduId}">
	<p>模块名称：<input type="text" name="name" value="<c:out value="${modu.name}"/>"></p>
	<p>模块组：<select name="moduGroupId">
		<c:forEach var="moduGroup" items="${moduGroupList}">
			<option value="${moduGroup.moduGroupId}" ${moduGroup.moduGroupId == modu.moduGroupId ? 'selected' : ''}><c:out value="${moduGroup.moduGroupName}"/></option>
		</c:forEach>
	</select></p>
	<p>备注：<input type="text" name="remark" value="<c:out value="${modu.remark}"/>"></p>
	<p><input type="submit" value="保存"></p>
</form>
<c:if test="${not empty modu.moduId}">
	<form action="moduMgtAction!remove.jspx" method="post">
		<input type="hidden" name="chkIds" value="${modu.moduId}"><input type="submit" value="删除此模块">
	</form>
</c:if>
<p><a href="moduMgtAction!preSave.jspx">新增模块</a> | 全部模块见 <a href="authMgtAction!preSave.jspx">功能权限管理</a></p>
</body>
</html>
