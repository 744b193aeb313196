package com.ibm.struts.taglib.html;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.Globals;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Custom tag for a 'script' JavaScript tag, with language, type and
 * src/page parameters.
 */

public class ScriptTag extends TagSupport {

    /**
     * Logging
     */
    private static Log log = LogFactory.getLog( ScriptTag.class );

    /**
     * The language option value.
     */
    protected String language = null;


    /**
     * Get the language attribute.
     *
     * @return the language attribute
     */
    public String getLanguage() {
        return( this.language );
    }


    /**
     * Set the language attribute.
     *
     * @param language The new language attribute
     */
    public void setLanguage( String language ) {
        this.language = language;
    }

    /**
     * The type option value.
     */
    protected String type = null;

    /**
     * Get the type attribute.
     *
     * @return the type attribute
     */
    public String getType() {
	return( this.type );
    }

    /**
     * Set the type attribute.
     *
     * @param type The new type attribute
     */
    public void setType( String type ) {
        this.type = type;
    }

    /**
     * The src option value.
     */
    protected String src = null;

    /**
     * Get the src attribute.
     *
     * @return the src attribute
     */
    public String getSrc() {
	return( this.src );
    }

    /**
     * Set the src attribute.
     */
    public void setSrc( String src ) {
        this.src = src;
    }

    /**
     * The page option value.
     */
    protected String page = null;

    /**
     * Get the page attribute.
     *
     * @return the page attribute
     */
    public String getPage() {
	return( this.page );
    }

    /**
     * Set the page attribute.
     */
    public void setPage( String page ) {
        this.page = page;
    }

    /**
     * The message resources for this package.
     */
    protected static MessageResources messages = MessageResources.getMessageResources( "org.apache.struts.taglib.html.LocalStrings" );


    /**
     * Render the beginning of the 'script' JavaScript tag.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {

	// The body is always included; unlike the HEAD tag, this tag has no portlet branch and writes
	// its markup everywhere.
        StringBuffer sb = new StringBuffer( "<script" );

	// language and type are written only when set, and before src, so their order in the output is
	// fixed.
	if( language != null ) {
	    sb.append( " language=\"" );
	    sb.append( language );
	    sb.append( "\"" );
	}

	if( type != null ) {
	    sb.append( " type=\"" );
	    sb.append( type );
	    sb.append( "\"" );
	}

	// The outer catch keeps a failure in building the source URL from aborting the tag; the
	// element is then written without a src.
	try {
	    HttpServletResponse res = (HttpServletResponse)pageContext.getResponse();
	    String fixedSrc = getFixedSrc();
	    // With neither page nor src set, no src attribute is written and the element expects
	    // inline script in its body.
	    if( fixedSrc != null ) {
		sb.append( " src=\"" );
		try {
		    // encodeURL may rewrite the URL, for example to carry a session id when cookies are
		    // off.
		    sb.append( res.encodeURL( fixedSrc ) );
		} catch( Exception ex ) {
		    // If encoding fails, the error is logged and the attribute stays as src="" instead of
		    // falling back to the raw URL.
		    if( log.isErrorEnabled() )
			log.error( "exception calling response.encodeURL( " +
				   fixedSrc + " ): " + ex.toString() );
		}
		sb.append( "\"" );
	    }
	}
	catch( Exception ex ) {
	    if( log.isDebugEnabled() )
		log.debug( "exception " + ex.toString() );
	}

        // This closing bracket is appended even after an exception above, so the opening tag is
        // always well formed.
        sb.append( ">" );

	ResponseUtils.write( pageContext, sb.toString() );


        // Continue processing this page
        return( EVAL_BODY_INCLUDE );
    }

    /**
     * Render the end of the 'script' JavaScript tag.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doEndTag() throws JspException {

	ResponseUtils.write( pageContext, "</script>" );

        // Continue processing this page
        return( EVAL_PAGE );

    }

    /**
     * Build the script source URL from the page or src attribute.
     *
     */
    protected String getFixedSrc() throws JspException {

	// page takes precedence over src; when both are set, src is ignored.
	String fixedSrc = null;

	// handle page property
	if( page != null ) {
	    if( log.isDebugEnabled() )
		log.debug( "we have a page attribute" );

	    // The module config stored by Struts under MODULE_KEY supplies the module prefix; without
	    // one, the path is relative to the context root only.
	    ModuleConfig mc = (ModuleConfig)pageContext.getRequest().getAttribute( Globals.MODULE_KEY );

	    HttpServletRequest httpServletRequest = (HttpServletRequest)pageContext.getRequest();
	    String contextPath = httpServletRequest.getContextPath();

	    // page is expected to begin with "/"; for example, context "/app", prefix "/mod" and page
	    // "/js/a.js" give "/app/mod/js/a.js".
	    if( mc == null )
		fixedSrc = contextPath + page;
	    else
		fixedSrc = contextPath + mc.getPrefix() + page;

	} else if( src != null ) {
	    // src is used exactly as given, with no context path or module prefix added.
	    fixedSrc = src;
	}

	if( log.isDebugEnabled() )
	    log.debug( "fixedSrc is " + fixedSrc );

	return( fixedSrc );

    }


    /**
     * Release all allocated resources.
     */
    public void release() {
        // page is not cleared here, so a reused instance keeps its previous page value, which then
        // takes precedence over src in getFixedSrc.
        super.release();
        type = null;
        language = null;
	src = null;
    }

}
