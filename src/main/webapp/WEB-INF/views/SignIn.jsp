<%-- Form of the sign-in stand-in, stubs/com/altanor/sap/controller/SignInController.java --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Sign in</title></head>
<body>
<h1>Sign in</h1>
<form method="post" action="/SAP/">
    User name <input name="username">
    <button type="submit">Sign in</button>
</form>
</body>
</html>
