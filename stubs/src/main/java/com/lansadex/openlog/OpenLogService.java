// Stand-in for the portal's OpenLogService, written for this plug-in's build: the portal is not here.
package com.lansadex.openlog;

import java.util.logging.Logger;

/**
 * Hands the portal's logging on to java.util.logging: a logger is named after its component and
 * its own name.
 */
public class OpenLogService
{
    public static String GetComponent(String strComponent)
    {
        return strComponent;
    }

    public static OpenLogger GetLogger(String strComponent, String strName)
    {
        return new OpenLogger(Logger.getLogger(strComponent + "." + strName));
    }
}
