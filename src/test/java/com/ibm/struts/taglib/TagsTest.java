/*
 * Starts the example server once on a free port, fetches its JSP and .do pages over HTTP, and
 * checks the markup the tags write by looking for substrings. The Tomcat instance is shared static
 * state: startServer sets it before any test, fetch reads its port, and stopServer tears it down.
 * The portal test installs a PortletApiUtils instance so the tags behave as if inside a portal,
 * then removes it again.
 */
package com.ibm.struts.taglib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.portal.struts.common.PortletApiUtils;

/**
 * Fetches the example pages from the example server, as a browser would.
 */

public class TagsTest {

    private static Tomcat tomcat;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the connector pick any free port, so fetch must ask for the real one through
        // getLocalPort.
        tomcat = ExampleServer.start( 0 );
    }

    @AfterClass
    public static void stopServer() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    private static String fetch( String path ) throws Exception {
        URL url = new URL( "http://localhost:" + tomcat.getConnector().getLocalPort() + "/tags" + path );
        // ISO-8859-1 maps every byte to one character, so any response bytes decode without error.
        try( InputStream in = url.openStream(); Scanner s = new Scanner( in, "ISO-8859-1" ) ) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body would make next() throw instead.
            return( s.useDelimiter( "\\A" ).next() );
        }
    }

    @Test
    public void htmlHeadWrapsItsBody() throws Exception {
        String page = fetch( "/html.jsp" );
        assertTrue( page.contains( "<HEAD>\n<title>Example</title>\n" ) );
        assertTrue( page.contains( "<script>var inline = true;</script>\n</HEAD>" ) );
    }

    @Test
    public void htmlBodyWritesItsAttributes() throws Exception {
        assertTrue( fetch( "/html.jsp" ).contains( "<BODY bgcolor=\"white\" text=\"black\" link=\"blue\" alink=\"red\" vlink=\"purple\">\n<p>Hello</p>\n</BODY>" ) );
    }

    @Test
    public void htmlScriptWritesItsAttributesAndAnEncodedPageUrl() throws Exception {
        // A new session is not known from a cookie yet, so encodeURL adds its id.
        assertTrue( fetch( "/html.jsp" ).contains( "<script language=\"JavaScript\" type=\"text/javascript\" src=\"/tags/js/page.js;jsessionid=" ) );
    }

    @Test
    public void wmlCardWritesItsAttributes() throws Exception {
        assertTrue( fetch( "/wml.jsp" ).contains( "<card id=\"main\" newcontext=\"false\" onenterbackward=\"#next\" onenterforward=\"#next\" ontimer=\"#next\" ordered=\"true\" title=\"Main\">\n<p>Hello</p>\n</card>" ) );
    }

    @Test
    public void wmlHeadWrapsItsBody() throws Exception {
        assertTrue( fetch( "/wml.jsp" ).contains( "<head><meta name=\"generator\" content=\"example\"/></head>" ) );
    }

    @Test
    public void unsetAttributesAreLeftOut() throws Exception {
        assertTrue( fetch( "/wml.jsp" ).contains( "<card id=\"next\" title=\"Next\">" ) );
        String page = fetch( "/html.jsp" );
        // A relative src stays relative, but it still gets the session id appended.
        assertTrue( page.contains( "<script src=\"js/src.js;jsessionid=" ) );
        assertTrue( page.contains( "<script>var inline = true;</script>" ) );
    }

    @Test
    public void scriptTakesPageOverSrcWithTheModulePrefixOnlyThroughTheModule() throws Exception {
        assertFalse( fetch( "/html.jsp" ).contains( "unused.js" ) );
        // Through the .do mapping the page path is written under the context path, and under /mod
        // it also gets the module prefix.
        assertTrue( fetch( "/html.do" ).contains( "src=\"/tags/js/page.js;jsessionid=" ) );
        assertTrue( fetch( "/mod/html.do" ).contains( "src=\"/tags/mod/js/page.js;jsessionid=" ) );
    }

    @Test
    public void insideAPortalOnlyTheContentIsWritten() throws Exception {
        PortletApiUtils.setUtilsInstance( new PortletApiUtils() );
        try {
            String html = fetch( "/html.jsp" );
            assertFalse( html.contains( "HEAD>" ) || html.contains( "<title>" ) || html.contains( "<script" ) );
            assertFalse( html.contains( "BODY" ) );
            // The blank lines are where the left-out tags would have written their markup.
            assertTrue( html.contains( "<html>\n\n\n<p>Hello</p>\n\n</html>" ) );
            String wml = fetch( "/wml.jsp" );
            assertFalse( wml.contains( "head>" ) || wml.contains( "card" ) );
            assertTrue( wml.contains( "<wml>\n<meta name=\"generator\" content=\"example\"/>\n\n<p>Hello</p>\n\n\n<p>Next</p>\n\n</wml>" ) );
        } finally {
            // Reset in finally so a failed assertion cannot leave the portal instance installed
            // for tests that run afterwards.
            PortletApiUtils.setUtilsInstance( null );
        }
    }

}
