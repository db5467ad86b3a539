// Stand-in for the portal's NavigationCommonHelpers, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.uiparts;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

public class NavigationCommonHelpers
{
    /** A value of the page's NavigationSettingsVarPack, or -1 when it is not set. */
    public static int GetNavSettingsValueAsInt(String strName, AActivitySpace as)
    {
        String strValue = (String) as.GetVarPack("NavigationSettingsVarPack").GetVarPackValue(strName);
        return (null == strValue || "".equals(strValue)) ? -1 : XPConvert.ToInteger(strValue);
    }

    /** A blank image of that size, on the image base URL of what holds it. */
    public static HTMLImg GetSpacerImage(String strWidth, String strHeight)
    {
        HTMLImg img = new HTMLImg(PTImageType.SPACER.GetImagePath());
        img.SetWidth(strWidth);
        img.SetHeight(strHeight);
        img.SetBorder("0");
        img.SetAlt("");
        return img;
    }

    /** Appends a cell that keeps 4 pixels between its neighbours in the row. */
    public static void CreateHorizontalSpacerCell(HTMLTableRow row)
    {
        HTMLTableCell cell = new HTMLTableCell();
        cell.AddInnerHTMLElement(GetSpacerImage("4", "1"));
        row.AddInnerHTMLElement(cell);
    }

    /** Appends a cell that makes the row 4 pixels high. */
    public static void CreateVerticalSpacerCell(HTMLTableRow row)
    {
        HTMLTableCell cell = new HTMLTableCell();
        cell.AddInnerHTMLElement(GetSpacerImage("1", "4"));
        row.AddInnerHTMLElement(cell);
    }

    /** A script defining mandTabsArray, the [label, URL] of each mandatory tab. */
    public static HTMLScriptCollection CreateMandatoryTabsArray(ICPListEntryIterator list, AActivitySpace as)
    {
        HTMLScriptCollection col = new HTMLScriptCollection();
        NavigationJSPortalMenuHelpers.MakeDDMenu(col, as, list, "mandTabsArray");
        return col;
    }

    /** A script defining templateURLRedirect(url), which the menus call to open a link. */
    public static HTMLScript GenerateJSHTMLHelperFunctions(AActivitySpace as)
    {
        HTMLScript script = new HTMLScript("text/javascript");
        script.AddInnerHTMLString("function templateURLRedirect(strURL)\n{\n\twindow.location.href = strURL;\n}\n");
        return script;
    }

    /** Marks where the drop-down navigation ends. */
    public static HTMLElement CreateDropDownEndMarkers()
    {
        return new HTMLGenericElement("<!-- end of drop-down navigation -->");
    }

    public static String EscapeSingleQuotes(String strText)
    {
        return strText.replace("'", "\\'");
    }
}
