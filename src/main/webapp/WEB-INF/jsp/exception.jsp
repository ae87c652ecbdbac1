<%@ include file="header.jspf"%>
<h3>操作失败</h3>
<p class="message"><c:out value="${empty exception ? message : exception.message}"/></p>
<p><a href="javascript:history.back()">返回</a></p>
</body>
</html>
