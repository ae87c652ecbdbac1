<%@ include file="header.jspf"%>
<h3>系统参数</h3>
<p class="message"><c:out value="${message}"/></p>
<form action="appProfileOptionMgmtAction!save.jspx" method="post">
<c:set var="names" value=""/>
<table>
	<tr><th>参数名</th><th>值</th></tr>
	<c:forEach var="option" items="${appProfileOptionList}">
	<tr>
		<td><c:out value="${option.optionName}"/></td>
		<td><input type="text" name="<c:out value="${option.optionName}"/>" value="<c:out value="${option.optionDefaultValue}"/>" size="50"></td>
	</tr>
	<c:set var="names" value="${names}${option.optionName};"/>
	</c:forEach>
</table>
<input type="hidden" name="appProfileOptionNames" value="<c:out value="${names}"/>">
<p><input type="submit" value="保存"></p>
</form>
</body>
</html>
