// Stand-in for the portal's HTMLB, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLB extends HTMLElement
{
    public HTMLB()
    {
        super("b");
    }
}
