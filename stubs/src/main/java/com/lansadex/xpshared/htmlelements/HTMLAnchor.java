// Stand-in for the portal's HTMLAnchor, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

/**
 * A link. A null href renders an anchor without href.
 */
public class HTMLAnchor extends HTMLElement
{
    public HTMLAnchor(String strHRef)
    {
        super("a");
        SetHRef(strHRef);
    }

    public void SetHRef(String strHRef) { SetAttribute("href", strHRef); }
    public String GetHRef() { return GetAttribute("href"); }
    public String GetOnClick() { return GetAttribute("onclick"); }
    public void SetAccessKey(String strKey) { SetAttribute("accesskey", strKey); }
    public void SetName(String strName) { SetAttribute("name", strName); }
}
