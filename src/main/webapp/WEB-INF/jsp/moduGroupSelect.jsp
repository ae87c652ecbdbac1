<%@ include file="header.jspf"%>
<h3>选择模块组</h3>
<c:forEach var="moduGroup" items="${moduGroupList}">
	<label><input type="checkbox" name="moduGroupId" value="${moduGroup.moduGroupId}" data-name="<c:out value="${moduGroup.moduGroupName}"/>"><c:out value="${moduGroup.moduGroupName}"/></label><br>
</c:forEach>
<p><button type="button" onclick="choose()">确定</button></p>
<script>
// 把选中的模块组交给打开此页的对象权限页面
function choose() {
	var boxes = document.querySelectorAll("input[name=moduGroupId]:checked");
	for (var i = 0; i < boxes.length; i++) {
		window.opener.addModuGroup(boxes[i].value, boxes[i].getAttribute("data-name"));
	}
	window.close();
}
</script>
</body>
</html>
