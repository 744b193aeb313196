package com.ibm.struts.taglib.wml;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Custom tag for a 'HEAD' tag, with body tag customization options.
 */

public class HeadTag
  extends TagSupport {

  /**
   * The message resources for this package.
   */
  protected static MessageResources messages =
    MessageResources.getMessageResources
    ( "org.apache.struts.taglib.wml.LocalStrings" );


  /**
   * Render the beginning of the HEAD tag.
   *
   * @exception JspException if a JSP exception has occurred
   */
  public int doStartTag()
    throws JspException {

	// begin portlet specific customization
	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization

		// Outside a portlet the head element wraps the body; inside one, only the element is
		// dropped and the body content is still included. This differs from the HTML HeadTag,
		// which skips the body entirely.
		ResponseUtils.write( pageContext, "<head>" );

	// begin portlet specific customization
	}
	// end portlet specific customization

      // Continue processing this page
      return( EVAL_BODY_INCLUDE );

  }


  /**
   * Render the end of the HEAD tag.
   *
   * @exception JspException if a JSP exception has occurred
   */
  public int doEndTag()
    throws JspException {

	// begin portlet specific customization
	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization

	    ResponseUtils.write( pageContext, "</head>" );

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
