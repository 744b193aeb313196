package com.ibm.struts.taglib.html;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Custom tag for a 'BODY' tag, with body tag customization options.
 */

public class BodyTag extends TagSupport {

    /**
     * The bgcolor option values.
     */
    protected String bgcolor = null;


    /**
     * Get the bgcolor attribute.
     *
     * @return the bgcolor attribute
     */
    public String getBgcolor() {
        return bgcolor;
    }

    /**
     * Set the bgcolor attribute.
     *
     * @param bgcolor The new bgcolor attribute
     */
    public void setBgcolor( String bgcolor ) {
        this.bgcolor = bgcolor;
    }

    /**
     * The text option value.
     */
    protected String text = null;


    /**
     * Get the text attribute.
     *
     * @return the text attribute
     */
    public String getText() {
        return text;
    }

    /**
     * Set the text attribute.
     */
    public void setText( String text ) {
        this.text = text;
    }

    /**
     * The link option value.
     */
    protected String link = null;


    /**
     * Get the link attribute.
     *
     * @return the link attribute
     */
    public String getLink() {
        return link;
    }

    /**
     * Set the link attribute.
     */
    public void setLink( String link ) {
        this.link = link;
    }

    /**
     * The alink option value.
     */
    protected String alink = null;


    /**
     * Get the alink attribute.
     *
     * @return the alink attribute
     */
    public String getAlink() {
        return alink;
    }

    /**
     * Set the alink attribute.
     */
    public void setAlink( String alink ) {
        this.alink = alink;
    }

    /**
     * The vlink option value.
     */
    protected String vlink = null;


    /**
     * Get the vlink attribute.
     *
     * @return the vlink attribute
     */
    public String getVlink() {
        return vlink;
    }

    /**
     * Set the vlink attribute.
     */
    public void setVlink( String vlink ) {
        this.vlink = vlink;
    }

    /**
     * The message resources for this package.
     */
    protected static MessageResources messages = MessageResources.getMessageResources( "org.apache.struts.taglib.html.LocalStrings" );

    /**
     * Render the beginning of the BODY tag.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {

	// begin portlet specific customization
	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization

            StringBuffer sb = new StringBuffer( "<BODY" );
            // Markup is written only when no portlet utils instance exists; in a portlet the
            // portal supplies the page's BODY element, so none is emitted here and only the tag's
            // content passes through.
            if( bgcolor != null ) {
                sb.append( " bgcolor=\"" );
                sb.append( bgcolor );
                sb.append( "\"" );
            }
	    // Each attribute is emitted only when set, in the fixed order bgcolor, text, link, alink,
	    // vlink; values go out as given, with no quoting or escaping.
	    if( text != null ) {
		sb.append( " text=\"" );
		sb.append( text );
		sb.append( "\"" );
	    }
	    if( link != null ) {
		sb.append( " link=\"" );
		sb.append( link );
		sb.append( "\"" );
	    }
	    if( alink != null ) {
		sb.append( " alink=\"" );
		sb.append( alink );
		sb.append( "\"" );
	    }
	    if( vlink != null ) {
		sb.append( " vlink=\"" );
		sb.append( vlink );
		sb.append( "\"" );
	    }

	    // The opening tag is closed only after all attributes, so an attribute added later must be
	    // appended above this line.
	    sb.append( ">" );

	    // The body is still included after this write, so page content lands between this tag and
	    // the one doEndTag writes.
	    ResponseUtils.write( pageContext, sb.toString() );
	// begin portlet specific customization
	}
	// end portlet specific customization

        // Continue processing this page
        return( EVAL_BODY_INCLUDE );
    }

    /**
     * Render the end of the BODY tag.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doEndTag() throws JspException {

	// begin portlet specific customization
	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization

	    ResponseUtils.write( pageContext, "</BODY>" );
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
        // Attributes are reset so that a pooled tag instance starts its next use with no values
        // left over.
        super.release();
        bgcolor = null;
	text = null;
	link = null;
	alink = null;
	vlink = null;
    }

}
