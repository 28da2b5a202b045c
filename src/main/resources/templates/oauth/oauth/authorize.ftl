<html>
<body>Authorization refused.</body>
</html>
