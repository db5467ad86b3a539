// Stand-in for the portal's HTMLH3, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLH3 extends HTMLElement
{
    public HTMLH3()
    {
        super("h3");
    }
}
