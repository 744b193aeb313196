package com.ibm.struts.taglib.wml;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Custom tag for a 'card' tag, with body tag customization options.
 */

public class CardTag
  extends TagSupport {

  /**
   * The "id" option value.
   */
  protected String id = null;


  /**
   * Get the id attribute.
   *
   * @return the id attribute
   */
  public String getId() {
    return( this.id );
  }


  /**
   * Set the id attribute.
   *
   * @param id The new id attribute
   */
  public void setId( String id ) {
    this.id = id;
  }


  /**
   * The newcontext option value.
   */
  protected String newcontext = null;


  /**
   * Get the newcontext attribute.
   *
   * @return the newcontext attribute
   */
  public String getNewcontext() {
    return( this.newcontext );
  }


  /**
   * Set the newcontext attribute.
   *
   * @param newcontext The new newcontext attribute
   */
  public void setNewcontext( String newcontext ) {
    this.newcontext = newcontext;
  }


  /**
   * The onenterbackward option value.
   */
  protected String onenterbackward = null;


  /**
   * Get the onenterbackward attribute.
   *
   * @return the onenterbackward attribute
   */
  public String getOnenterbackward() {
    return( this.onenterbackward );
  }


  /**
   * Set the onenterbackward attribute.
   *
   * @param onenterbackward The new onenterbackward attribute
   */
  public void setOnenterbackward( String onenterbackward ) {
    this.onenterbackward = onenterbackward;
  }


  /**
   * The onenterforward option value.
   */
  protected String onenterforward = null;


  /**
   * Get the onenterforward attribute.
   *
   * @return the onenterforward attribute
   */
  public String getOnenterforward() {
    return( this.onenterforward );
  }


  /**
   * Set the onenterforward attribute.
   *
   * @param onenterforward The new onenterforward attribute
   */
  public void setOnenterforward( String onenterforward ) {
    this.onenterforward = onenterforward;
  }


  /**
   * The ontimer option value.
   */
  protected String ontimer = null;


  /**
   * Get the ontimer attribute.
   *
   * @return the ontimer attribute
   */
  public String getOntimer() {
    return( this.ontimer );
  }


  /**
   * Set the ontimer attribute.
   *
   * @param ontimer The new ontimer attribute
   */
  public void setOntimer( String ontimer ) {
    this.ontimer = ontimer;
  }


  /**
   * The ordered option value.
   */
  protected String ordered = null;


  /**
   * Get the ordered attribute.
   *
   * @return the ordered attribute
   */
  public String getOrdered() {
    return( this.ordered );
  }


  /**
   * Set the ordered attribute.
   *
   * @param ordered The new ordered attribute
   */
  public void setOrdered( String ordered ) {
    this.ordered = ordered;
  }


  /**
   * The title option value.
   */
  protected String title = null;


  /**
   * Get the title attribute.
   *
   * @return the title attribute
   */
  public String getTitle() {
    return( this.title );
  }


  /**
   * Set the title attribute.
   *
   * @param title The new title attribute
   */
  public void setTitle( String title ) {
    this.title = title;
  }


  /**
   * The message resources for this package.
   */
  protected static MessageResources messages =
    MessageResources.getMessageResources
    ( "org.apache.struts.taglib.wml.LocalStrings" );


  /**
   * Render the beginning of the card tag.
   *
   * @exception JspException if a JSP exception has occurred
   */
  public int doStartTag()
    throws JspException {

	// begin portlet specific customization
    	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization
	     StringBuffer sb = new StringBuffer( "<card" );
	     // As in the HTML tags, each attribute is emitted only when set, in the fixed order id,
	     // newcontext, onenterbackward, onenterforward, ontimer, ordered, title, with values
	     // written unescaped.
	     if( id != null ) {
	         sb.append( " id=\"" );
	         sb.append( id );
	         sb.append( "\"" );
	     }
	     if( newcontext != null ) {
	         sb.append( " newcontext=\"" );
	         sb.append( newcontext );
	         sb.append( "\"" );
	     }
	     if( onenterbackward != null ) {
	         sb.append( " onenterbackward=\"" );
	         sb.append( onenterbackward );
	         sb.append( "\"" );
	     }
	     if( onenterforward != null ) {
	         sb.append( " onenterforward=\"" );
	         sb.append( onenterforward );
	         sb.append( "\"" );
	     }
	     if( ontimer != null ) {
	         sb.append( " ontimer=\"" );
	         sb.append( ontimer );
	         sb.append( "\"" );
	     }
	     if( ordered != null ) {
	         sb.append( " ordered=\"" );
	         sb.append( ordered );
	         sb.append( "\"" );
	     }
	     if( title != null ) {
	         sb.append( " title=\"" );
	         sb.append( title );
	         sb.append( "\"" );
	     }
	     // The tag is closed only after every attribute has been appended; a new attribute must be
	     // added above this line.
	     sb.append( ">" );

	     // Written only outside a portlet, so in a portal the card element is omitted and its
	     // content is still included.
	     ResponseUtils.write(pageContext, sb.toString());
	// begin portlet specific customization
	 }
	// end portlet specific customization

     // Continue processing this page
     return( EVAL_BODY_INCLUDE );

  }


  /**
   * Render the end of the card tag.
   *
   * @exception JspException if a JSP exception has occurred
   */
  public int doEndTag()
    throws JspException {

	// begin portlet specific customization
	if( PortletApiUtils.getUtilsInstance() == null ) {
	// end portlet specific customization

	    ResponseUtils.write( pageContext, "</card>" );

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

    // All seven attributes are reset so that a pooled instance does not carry values into its next
    // use; unlike the HTML tags, super.release() is not called here.
    id = null;
    newcontext = null;
    onenterbackward = null;
    onenterforward = null;
    ontimer = null;
    ordered = null;
    title = null;

  }

}
