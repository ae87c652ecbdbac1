<%@ include file="header.jspf"%>
<h3>查看服务器文件</h3>
<form action="tailFileAction!index.jspx" method="post">
	文件路径：<input type="text" name="lastTailFilePath" value="<c:out value="${lastTailFilePath}"/>" size="50">
	末尾字节数：<input type="text" name="lastTailFileLen" value="<c:out value="${lastTailFileLen}"/>" size="6">
	<input type="submit" value="查看">
</form>
<c:if test="${not empty fileLen}"><p>文件长度：${fileLen} 字节</p></c:if>
<%
	byte[] tail = (byte[]) request.getAttribute("tailByteArray");
	if (tail != null) {
		pageContext.setAttribute("tailText", new String(tail, "UTF-8"));
	}
%>
<pre><c:out value="${tailText}"/></pre>
</body>
</html>
