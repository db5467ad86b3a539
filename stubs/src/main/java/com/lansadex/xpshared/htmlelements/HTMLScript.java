// Stand-in for the portal's HTMLScript, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

/**
 * A script element: an include through SetSrc, or inline code added with AddInnerHTMLString.
 */
public class HTMLScript extends HTMLElement
{
    public HTMLScript(String strType)
    {
        super("script");
        SetAttribute("type", strType);
    }

    public void SetSrc(String strSrc)
    {
        SetAttribute("src", strSrc);
    }
}
