// Stand-in for the portal's HTMLBr, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLBr extends HTMLElement
{
    public HTMLBr()
    {
        super("br");
    }
}
