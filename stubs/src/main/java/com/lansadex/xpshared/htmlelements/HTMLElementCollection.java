// Stand-in for the portal's HTMLElementCollection, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

/**
 * Elements without a tag of their own: only they are rendered.
 */
public class HTMLElementCollection extends HTMLElement
{
    public HTMLElementCollection()
    {
        super(null);
    }
}
