// Stand-in for the portal's HTMLTable, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLTable extends HTMLElement
{
    public HTMLTable()
    {
        super("table");
    }

    public void SetCellPadding(String strPadding) { SetAttribute("cellpadding", strPadding); }
    public void SetCellSpacing(String strSpacing) { SetAttribute("cellspacing", strSpacing); }
    public void SetLangGlobal(String strLang) { SetAttribute("lang", strLang); }

    /** With false, the table and all inside it render on one line. */
    public void SetForceLineBreaksAfterSafeElements(boolean bLineBreaks)
    {
        m_bLineBreaks = bLineBreaks;
    }
}
