<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Ujian</title></head>
<body>
<h1>Ujian</h1>
<table border="1">
    <tr><th>NIK</th><th>Nama</th><th>Nilai</th><th>Huruf</th></tr>
    <c:forEach items="${data}" var="m">
        <tr><td><c:out value="${m.nik}"/></td><td><c:out value="${m.nama}"/></td><td><c:out value="${m.nilaiangka}"/></td><td><c:out value="${m.nilaihuruf}"/></td></tr>
    </c:forEach>
</table>
<form method="post" action="${action}">
    NIK <input name="NIK"><br>
    Nama <input name="NAMA"><br>
    Nilai <input name="NILAI"><br>
    <button type="submit">Save</button>
</form>
</body>
</html>
