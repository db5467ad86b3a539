// Stand-in for the portal's HTMLLayer, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLLayer extends HTMLElement
{
    public HTMLLayer()
    {
        super("layer");
    }
}
