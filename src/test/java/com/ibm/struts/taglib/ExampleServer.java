package com.ibm.struts.taglib;

import java.io.File;

import org.apache.catalina.startup.Tomcat;

/**
 * Starts embedded Tomcat with the example web app in src/test/webapp under the
 * context path /tags, on the port given as the first argument (default 8080).
 */

public class ExampleServer {

    public static Tomcat start( int port ) throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir( new File( "target/tomcat" ).getAbsolutePath() );
        tomcat.setPort( port );
        // Creates the default HTTP connector on the set port; without this call Tomcat starts with
        // no connector.
        tomcat.getConnector();
        // Classes the web app does not contain come from the test class path, so pages and tests
        // share one PortletApiUtils.
        tomcat.addWebapp( "/tags", new File( "src/test/webapp" ).getAbsolutePath() )
              .setParentClassLoader( ExampleServer.class.getClassLoader() );
        tomcat.start();
        return( tomcat );
    }

    public static void main( String[] args ) throws Exception {
        Tomcat tomcat = start( args.length > 0 ? Integer.parseInt( args[0] ) : 8080 );
        tomcat.getServer().await();
    }

}
