<%@ include file="header.jspf"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p>欢迎，<c:out value="${loginUser.name}"/>
	| <a href="${ctx}/sec/passWordMgtAction!preSave.jspx" target="content">修改密码</a>
	| <a href="${ctx}/sec/logOutAction!logOut.jspx">退出</a></p>
<table style="width:100%;height:600px"><tr>
<td style="width:200px;vertical-align:top">
<c:choose>
	<c:when test="${not empty moduGroupList}">
		<c:forEach var="moduGroup" items="${moduGroupList}">
			<h4><c:out value="${moduGroup.moduGroupName}"/></h4>
			<c:set var="menus" value="${moduGroup.menuList}"/>
			<%@ include file="menuTree.jspf"%>
		</c:forEach>
	</c:when>
	<c:otherwise>
		<c:set var="menus" value="${menuList}"/>
		<%@ include file="menuTree.jspf"%>
	</c:otherwise>
</c:choose>
</td>
<td style="vertical-align:top"><iframe name="content" style="width:100%;height:600px;border:0"></iframe></td>
</tr></table>
<script>
// 页面打开期间保持会话
setInterval(function() {
	var xhr = new XMLHttpRequest();
	xhr.open("GET", "${ctx}/sec/keepSessionAction!keepSession.jspx");
	xhr.onload = function() { if (xhr.responseText != "success") location.href = "${ctx}/login.jsp"; };
	xhr.send();
}, 5 * 60 * 1000);
</script>
</body>
</html>
