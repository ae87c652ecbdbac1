<%@ include file="header.jspf"%>
<h3>${empty menu.menuId ? '新增菜单' : '编辑菜单'}</h3>
<form action="menuMgtAction!save.jspx" method="post">
	<input type="hidden" name="menuId" value="${menu.menuId}">
	<p>菜单名称：<input type="text" name="name" value="<c:out value="${menu.name}"/>"></p>
	<p>链接：<input type="text" name="url" value="<c:out value="${menu.url}"/>" size="50"></p>
	<p>打开窗口：<input type="text" name="target" value="<c:out value="${menu.target}"/>"></p>
	<p>父菜单：<select name="parentId">
		<option value="-1">(顶级菜单)</option>
		<c:forEach var="parent" items="${menuParentList}">
			<option value="${parent.menuId}" ${parent.menuId == menu.parentId ? 'selected' : ''}><c:out value="${parent.name}"/></option>
		</c:forEach>
	</select></p>
	<p>图标路径：<input type="text" name="imgPath" value="<c:out value="${menu.imgPath}"/>"></p>
	<p>显示顺序：<input type="text" name="seq" value="${menu.seq}"></p>
	<p>备注：<input type="text" name="remark" value="<c:out value="${menu.remark}"/>"></p>
	<p><input type="submit" value="保存"></p>
</form>
<c:if test="${not empty menu.menuId}">
	<form action="menuMgtAction!remove.jspx" method="post">
		<input type="hidden" name="chkIds" value="${menu.menuId}"><input type="submit" value="删除此菜单">
	</form>
</c:if>
<h4>顶级菜单</h4>
<ul>
	<c:forEach var="parent" items="${menuParentList}">
		<li><a href="menuMgtAction!preSave.jspx?menuId=${parent.menuId}"><c:out value="${parent.name}"/></a></li>
	</c:forEach>
</ul>
<p><a href="menuMgtAction!preSave.jspx">新增菜单</a> | 子菜单见 <a href="authMgtAction!preSave.jspx">功能权限管理</a></p>
</body>
</html>
