// Stand-in for the portal's NavigationJSPortalMenuHelpers, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.uiparts;

import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.portalpages.common.mediator.CListURLTemplateMediator;
import com.lansadex.portalpages.common.mediator.ICPListIterator;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.uiinfrastructure.statichelpers.JSHelper;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class NavigationJSPortalMenuHelpers
{
    /** Includes the script framework that the JS portal menus run on. */
    public static HTMLScript GetLansadexJSFrameworkJavaScript(AActivitySpace as)
    {
        return ConfigHelper.GetJSIncluderJSComponentInclude("jsframework", as);
    }

    /**
     * Adds a script defining the JS menu strID: an array of the [label, URL] of each link, the
     * label HTML-encoded and the URL empty for a link without one.
     */
    public static void MakeDDMenu(HTMLScriptCollection col, AActivitySpace as, ICPListEntryIterator list, String strID)
    {
        StringBuilder sb = new StringBuilder("[");
        ICPListIterator mediator = new CListURLTemplateMediator(as, list);
        while (mediator.Next())
        {
            String[] entry = (String[]) mediator.GetEntry();
            sb.append(sb.length() > 1 ? "," : "").append("[\"").append(JSHelper.JSEncodeString(XPHttpUtility.HtmlEncode(entry[0])))
                .append("\",\"").append(entry.length > 1 ? JSHelper.JSEncodeString(entry[1]) : "").append("\"]");
        }
        col.AddInnerHTMLElement(JSHelper.AddSafeJSVariable(strID, sb.append("]").toString()));
    }
}
