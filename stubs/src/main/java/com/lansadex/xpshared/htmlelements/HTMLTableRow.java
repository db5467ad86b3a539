// Stand-in for the portal's HTMLTableRow, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLTableRow extends HTMLElement
{
    public HTMLTableRow()
    {
        super("tr");
    }
}
