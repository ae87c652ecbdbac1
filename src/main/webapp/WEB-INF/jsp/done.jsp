<%@ include file="header.jspf"%>
<p class="message">${param.op == 'save' ? '保存成功' : '删除成功'}</p>
<p><a href="<c:out value="${param.back}"/>">返回</a></p>
</body>
</html>
