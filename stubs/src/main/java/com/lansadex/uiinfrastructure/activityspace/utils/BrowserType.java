// Stand-in for the portal's BrowserType, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.activityspace.utils;

import java.util.Arrays;
import java.util.List;

/**
 * What the user's browser is, from a comma-separated list of any of "jsmenu", "netscape4" and
 * "netscape67".
 */
public class BrowserType
{
    private final List<String> m_listKinds;

    public BrowserType(String strKinds)
    {
        m_listKinds = Arrays.asList(strKinds.replace(" ", "").split(","));
    }

    public boolean IsJSPortalMenuCompliant() { return m_listKinds.contains("jsmenu"); }
    public boolean IsNetscape4() { return m_listKinds.contains("netscape4"); }
    public boolean IsNetscape67() { return m_listKinds.contains("netscape67"); }
}
