// Stand-in for the portal's HTMLTableCell, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLTableCell extends HTMLElement
{
    public HTMLTableCell()
    {
        super("td");
    }

    public void SetVAlign(String strVAlign) { SetAttribute("valign", strVAlign); }
    public void SetColSpan(String strColSpan) { SetAttribute("colspan", strColSpan); }
    public void SetNoWrap(boolean bNoWrap) { SetAttribute("nowrap", bNoWrap ? "nowrap" : null); }

    /** An auto-fit cell is as narrow as what it holds. */
    public void SetAutoFit(boolean bAutoFit) { SetAttribute("width", bAutoFit ? "1" : null); }
}
