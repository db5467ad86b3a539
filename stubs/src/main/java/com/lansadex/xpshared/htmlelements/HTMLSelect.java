// Stand-in for the portal's HTMLSelect, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLSelect extends HTMLElement
{
    public HTMLSelect(String strName, String strID)
    {
        super("select");
        SetAttribute("name", strName);
        SetID(strID);
    }

    public void SetOnChange(String strScript)
    {
        SetAttribute("onchange", strScript);
    }
}
