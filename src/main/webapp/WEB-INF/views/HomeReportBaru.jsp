<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Mahasiswa</title></head>
<body>
<h1>Mahasiswa</h1>
<c:if test="${menuAccessMvc['RB'].contains('Access')}">
    <ul>
        <li><a href="/SAP/Mahasiswa/Create">Create</a></li>
        <li><a href="/SAP/Mahasiswa/ujian">Ujian</a></li>
        <li><a href="/SAP/Mahasiswa/Delete">Delete</a></li>
    </ul>
</c:if>
</body>
</html>
