<%@ include file="header.jspf"%>
<h3>${empty auth.authId ? '新增功能权限' : '编辑功能权限'}</h3>
<form action="authMgtAction!save.jspx" method="post">
	<input type="hidden" name="authId" value="${auth.authId}">
	<p>权限名称：<input type="text" name="authName" value="<c:out value="${auth.authName}"/>"></p>
	<p>操作URL：<input type="text" name="url" value="<c:out value="${auth.url}"/>" size="50"></p>
	<p>模块：<select name="moduId">
		<c:forEach var="modu" items="${moduList}">
			<option value="${modu.moduId}" ${modu.moduId == auth.moduId ? 'selected' : ''}><c:out value="${modu.name}"/></option>
		</c:forEach>
	</select></p>
	<p>菜单：<select name="menuId">
		<option value="">(无)</option>
		<c:forEach var="menu" items="${menuList}">
			<option value="${menu.menuId}" ${menu.menuId == auth.menuId ? 'selected' : ''}><c:out value="${menu.name}"/></option>
		</c:forEach>
	</select></p>
	<p>对象名：<input type="text" name="objectName" value="<c:out value="${auth.objectName}"/>">
		方法名：<input type="text" name="methodName" value="<c:out value="${auth.methodName}"/>"></p>
	<p>备注：<input type="text" name="remark" value="<c:out value="${auth.remark}"/>"></p>
	<p><input type="submit" value="保存"></p>
</form>
<c:if test="${not empty auth.authId}">
	<form action="authMgtAction!remove.jspx" method="post">
		<input type="hidden" name="chkIds" value="${auth.authId}"><input type="submit" value="删除此权限">
	</form>
</c:if>
<p><a href="authMgtAction!preSave.jspx">新增功能权限</a> | 已有权限见角色管理中的"权限"</p>
<h4>子菜单</h4>
<ul>
	<c:forEach var="menu" items="${menuList}">
		<li><a href="menuMgtAction!preSave.jspx?menuId=${menu.menuId}"><c:out value="${menu.name}"/></a> <c:out value="${menu.url}"/></li>
	</c:forEach>
</ul>
<h4>模块</h4>
<ul>
	<c:forEach var="modu" items="${moduList}">
		<li><a href="moduMgtAction!preSave.jspx?moduId=${modu.moduId}"><c:out value="${modu.name}"/></a></li>
	</c:forEach>
</ul>
</body>
</html>
