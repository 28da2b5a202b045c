<html>
<body>
<form method="post" action="/user/save">
	appid <input name="appid"><br>
	secret <input name="secret"><br>
	codeUrl <input name="codeUrl"><br>
	domain <input name="domain"><br>
	<input type="submit" value="save">
</form>
</body>
</html>
