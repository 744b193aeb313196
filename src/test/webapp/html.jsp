<%@ taglib uri="/com/ibm/struts/taglib/html" prefix="html" %>
<html>
<html:head>
<title>Example</title>
<html:script language="JavaScript" type="text/javascript" page="/js/page.js" src="unused.js"/>
<html:script src="js/src.js"/>
<html:script>var inline = true;</html:script>
</html:head>
<html:body bgcolor="white" text="black" link="blue" alink="red" vlink="purple">
<p>Hello</p>
</html:body>
</html>
