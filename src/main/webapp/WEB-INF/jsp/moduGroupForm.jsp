<%@ include file="header.jspf"%>
<h3>${empty moduGroup ? '新增模块组' : '编辑模块组'}</h3>
<form action="moduGroupMgtAction!save.jspx" method="post">
	<input type="hidden" name="moduGroupId" value="${moduGroup.moduGroupId}">
	<p>名称：<input type="text" name="moduGroupName" value="<c:out value="${moduGroup.moduGroupName}"/>"></p>
	<p>编码：<input type="text" name="moduGroupCode" value="<c:out value="${moduGroup.moduGroupCode}"/>"></p>
	<p>描述：<input type="text" name="moduGroupDesc" value="<c:out value="${moduGroup.moduGroupDesc}"/>"></p>
	<p>显示顺序：<input type="text" name="viewSeq" value="${moduGroup.viewSeq}"></p>
	<p><input type="submit" value="保存"> <a href="listModuGroupAction!list.jspx">返回</a></p>
</form>
</body>
</html>
