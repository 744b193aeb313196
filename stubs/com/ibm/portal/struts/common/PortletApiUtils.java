/*
 * Stand-in for the portal's PortletApiUtils, which only the portal itself supplies.
 * The tags ask it whether they run inside a portal: getUtilsInstance() returns the
 * instance the portal has installed, and null in a plain servlet container.
 * setUtilsInstance plays the portal's part in tests.
 */
package com.ibm.portal.struts.common;

public class PortletApiUtils {

    private static volatile PortletApiUtils utilsInstance = null;

    public static PortletApiUtils getUtilsInstance() {
        return( utilsInstance );
    }

    public static void setUtilsInstance( PortletApiUtils instance ) {
        utilsInstance = instance;
    }

}
