<html>
<body>The client was saved.</body>
</html>
