<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Delete Mahasiswa</title></head>
<body>
<h1>Delete Mahasiswa</h1>
<p><c:out value="${param.error}"/></p>
<form method="post" action="${action}">
    NIK <input name="NIK"><br>
    <button type="submit">Delete</button>
</form>
</body>
</html>
