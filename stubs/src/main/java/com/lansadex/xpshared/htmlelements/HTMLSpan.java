// Stand-in for the portal's HTMLSpan, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLSpan extends HTMLElement
{
    public HTMLSpan()
    {
        super("span");
    }
}
