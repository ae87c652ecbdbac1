<%@ include file="/WEB-INF/jsp/header.jspf"%>
<h2>权限管理 - 登录</h2>
<form action="sec/loginAction!login.jspx" method="post">
	<p>登录名：<input type="text" name="userId"></p>
	<p>密　码：<input type="password" name="password"></p>
	<p><input type="submit" value="登录"></p>
</form>
</body>
</html>
