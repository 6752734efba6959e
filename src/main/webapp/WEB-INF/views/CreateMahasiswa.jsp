<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Create Mahasiswa</title></head>
<body>
<h1>Create Mahasiswa</h1>
<form method="post" action="${action}">
    NIK <input name="NIK"><br>
    Nama <input name="NAMA"><br>
    Nilai <input name="NILAI"><br>
    <button type="submit">Save</button>
</form>
</body>
</html>
