// Stand-in for the portal's HTMLOption, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLOption extends HTMLElement
{
    public HTMLOption(String strValue)
    {
        super("option");
        SetValue(strValue);
    }

    public void SetValue(String strValue)
    {
        SetAttribute("value", strValue);
    }
}
