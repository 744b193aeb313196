package com.ibm.struts.taglib.html;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Custom tag for a 'HEAD' tag, with head tag customization options.
 */

public class HeadTag extends TagSupport {

    /**
     * The message resources for this package.
     */
    protected static MessageResources messages = MessageResources.getMessageResources( "org.apache.struts.taglib.html.LocalStrings" );

    /**
     * Render the beginning of the HEAD tag.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {

	// Unlike the BODY tag, this one changes its return value by environment, so it is kept in a
	// variable.
	int iRet = EVAL_BODY_INCLUDE;

	// begin portlet specific customization
	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization

	    // Written only outside a portlet, matching the check in doEndTag, so the open and close
	    // tags appear together or not at all.
	    ResponseUtils.write( pageContext, "<HEAD>" );
	// begin portlet specific customization
	}
	else {
	    // In a portlet the whole body is dropped, not just the HEAD element, because the portal
	    // owns the page head.
	    iRet = SKIP_BODY;
	}
	// end portlet specific customization

        // Continue processing this page
        return( iRet );
    }

    /**
     * Render the end of the HEAD tag.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doEndTag() throws JspException {

	// begin portlet specific customization
	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization

	    ResponseUtils.write( pageContext, "</HEAD>" );

	// begin portlet specific customization
	}
	// end portlet specific customization

        // Continue processing this page
        return( EVAL_PAGE );

    }


    /**
     * Release all allocated resources.
     */
    public void release() {
    }

}
