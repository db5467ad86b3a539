// Stand-in for the portal's HTMLDiv, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLDiv extends HTMLElement
{
    public HTMLDiv()
    {
        super("div");
    }
}
