<%@ include file="header.jspf"%>
<h3>${empty user ? '新增用户' : '编辑用户'}</h3>
<form action="userMgtAction!save.jspx" method="post">
<c:choose>
	<c:when test="${empty user}">
		<p>登录名：<input type="text" name="loginid" id="loginid"> <button type="button" onclick="checkLoginid()">检查</button> <span id="loginidTip" class="message"></span></p>
		<p>密码：<input type="password" name="password"></p>
	</c:when>
	<c:otherwise>
		<input type="hidden" name="userId" value="${user.userId}">
		<p>登录名：<c:out value="${user.loginid}"/></p>
	</c:otherwise>
</c:choose>
	<p>姓名：<input type="text" name="name" value="<c:out value="${user.name}"/>"></p>
	<p>邮箱：<input type="text" name="email" value="<c:out value="${user.email}"/>"></p>
	<p>手机：<input type="text" name="mobile" value="<c:out value="${user.mobile}"/>"></p>
	<p>描述：<input type="text" name="remark" value="<c:out value="${user.remark}"/>"></p>
	<p><label><input type="checkbox" name="expireLimitFlag" value="y" ${user.expireLimitFlag == 'y' ? 'checked' : ''}>限制有效期</label>
		过期日期(yyyy-MM-dd)：<input type="text" name="expireDate" value="<fmt:formatDate value="${user.expireDate}" pattern="yyyy-MM-dd"/>"></p>
	<p><label><input type="checkbox" name="ipLimitFlag" value="y" ${user.ipLimitFlag == 'y' ? 'checked' : ''}>限制登录IP</label>
		允许的IP(逗号分隔)：<input type="text" name="ipEnable" value="<c:out value="${user.ipEnable}"/>"></p>
	<p><input type="submit" value="保存"> <a href="listUserAction!list.jspx">返回</a></p>
</form>
<script>
// 检查登录名：2 为空，1 已存在，0 可用
function checkLoginid() {
	var xhr = new XMLHttpRequest();
	xhr.open("GET", "userMgtAction!ajaxValidateLoignid.jspx?loginid=" + encodeURIComponent(document.getElementById("loginid").value));
	xhr.onload = function() {
		document.getElementById("loginidTip").innerHTML = {"2": "请输入登录名", "1": "登录名已存在", "0": "登录名可以使用"}[xhr.responseText];
	};
	xhr.send();
}
</script>
</body>
</html>
