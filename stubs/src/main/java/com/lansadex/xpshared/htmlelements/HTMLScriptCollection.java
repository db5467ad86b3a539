// Stand-in for the portal's HTMLScriptCollection, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

/**
 * Elements without a tag of their own: only they are rendered.
 */
public class HTMLScriptCollection extends HTMLElement
{
    public HTMLScriptCollection()
    {
        super(null);
    }
}
