<%@ page contentType="text/vnd.wap.wml" %><%@ taglib uri="/com/ibm/struts/taglib/wml" prefix="wml" %><?xml version="1.0"?>
<!DOCTYPE wml PUBLIC "-//WAPFORUM//DTD WML 1.1//EN" "http://www.wapforum.org/DTD/wml_1.1.xml">
<wml>
<wml:head><meta name="generator" content="example"/></wml:head>
<wml:card id="main" newcontext="false" onenterbackward="#next" onenterforward="#next" ontimer="#next" ordered="true" title="Main">
<p>Hello</p>
</wml:card>
<wml:card id="next" title="Next">
<p>Next</p>
</wml:card>
</wml>
