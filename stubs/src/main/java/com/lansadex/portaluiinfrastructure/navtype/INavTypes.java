// Stand-in for the portal's INavTypes, written for this plug-in's build: the portal is not here.
package com.lansadex.portaluiinfrastructure.navtype;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

/**
 * A navigation type: which view draws each navigation area of a page, and which scripts the page
 * includes.
 */
public interface INavTypes
{
    int GetID();

    String GetName(String strLangCode);

    String GetScope(String strLangCode);

    String GetNavAreaView(NavAreaEnum objNavArea);

    HTMLScriptCollection JavaScriptIncludes(AActivitySpace objContainingAS);

    boolean IsFeatureEnabled(NavFeatureEnum eFeature);
}
