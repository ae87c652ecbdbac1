<%@ include file="header.jspf"%>
<h3>修改密码</h3>
<p class="message"><c:out value="${message}"/></p>
<form action="passWordMgtAction!save.jspx" method="post">
	<input type="hidden" name="userId" value="${loginUser.userId}">
	<p>原密码：<input type="password" name="password"></p>
	<p>新密码：<input type="password" name="newPass"></p>
	<p>再输一次：<input type="password" name="newPass1"></p>
	<p><input type="submit" value="保存"></p>
</form>
</body>
</html>
