<%@ include file="header.jspf"%>
<h3>模块组管理</h3>
<form action="listModuGroupAction!list.jspx" method="get">
	模块组名称：<input type="text" name="moduGroupName" value="<c:out value="${param.moduGroupName}"/>"> <input type="submit" value="查询">
	<a href="moduGroupMgtAction!preSave.jspx">新增模块组</a>
</form>
<form action="moduGroupMgtAction!remove.jspx" method="post">
<table>
	<tr><th></th><th>名称</th><th>编码</th><th>描述</th><th>录入时间</th><th>顺序</th></tr>
	<c:forEach var="moduGroup" items="${page.result}">
	<tr>
		<td><input type="checkbox" name="chkIds" value="${moduGroup.moduGroupId}"></td>
		<td><a href="moduGroupMgtAction!preSave.jspx?moduGroupId=${moduGroup.moduGroupId}"><c:out value="${moduGroup.moduGroupName}"/></a></td>
		<td><c:out value="${moduGroup.moduGroupCode}"/></td>
		<td><c:out value="${moduGroup.moduGroupDesc}"/></td>
		<td><fmt:formatDate value="${moduGroup.inputTime}" pattern="yyyy-MM-dd HH:mm"/></td>
		<td>${moduGroup.viewSeq}</td>
	</tr>
	</c:forEach>
</table>
<p><input type="submit" value="删除"></p>
</form>
<%@ include file="pager.jspf"%>
</body>
</html>
