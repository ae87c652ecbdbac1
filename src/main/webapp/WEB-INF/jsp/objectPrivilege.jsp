<%@ include file="header.jspf"%>
<h3>用户 <c:out value="${grantee.name}"/>(<c:out value="${grantee.loginid}"/>) 的对象权限</h3>
<p class="message"><c:out value="${message}"/></p>
<form action="objectPrivilegeMgmtAction!save.jspx" method="post" onsubmit="collect()">
	<input type="hidden" name="userId" value="${grantee.userId}">
	<input type="hidden" name="objectPrivileges" id="objectPrivileges">
	<h4>可分配的角色</h4>
	<c:forEach var="role" items="${roleList}">
		<label><input type="checkbox" class="op" data-type="user_role" value="${role.roleId}" ${role.selected == 'y' ? 'checked' : ''}><c:out value="${role.name}"/></label><br>
	</c:forEach>
	<h4>可使用的模块组</h4>
	<div id="moduGroups">
	<c:forEach var="privilege" items="${moduGroupList}">
		<label><input type="checkbox" class="op" data-type="user_assign_modugroup" value="<c:out value="${privilege.objectId}"/>" checked><c:out value="${privilege.objectName}"/></label><br>
	</c:forEach>
	</div>
	<p><button type="button" onclick="window.open('listModuGroupAction!selectList.jspx', 'moduGroupSelect', 'width=400,height=400')">选择模块组</button></p>
	<p><input type="submit" value="保存"> <a href="listUserAction!list.jspx">返回</a></p>
</form>
<script>
// 组成 objectPrivileges：类型:ID;类型:ID
function collect() {
	var list = [];
	var boxes = document.querySelectorAll("input.op:checked");
	for (var i = 0; i < boxes.length; i++) {
		list.push(boxes[i].getAttribute("data-type") + ":" + boxes[i].value);
	}
	document.getElementById("objectPrivileges").value = list.join(";");
}
// 模块组选择列表选中后调用
function addModuGroup(id, name) {
	if (document.querySelector("input.op[data-type=user_assign_modugroup][value='" + id + "']")) {
		return;
	}
	var box = document.createElement("input");
	box.type = "checkbox";
	box.className = "op";
	box.setAttribute("data-type", "user_assign_modugroup");
	box.value = id;
	box.checked = true;
	var label = document.createElement("label");
	label.appendChild(box);
	label.appendChild(document.createTextNode(name));
	var div = document.getElementById("moduGroups");
	div.appendChild(label);
	div.appendChild(document.createElement("br"));
}
</script>
</body>
</html>
