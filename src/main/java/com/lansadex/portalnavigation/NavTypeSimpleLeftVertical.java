/*
 * Describes the simple left vertical navigation type through INavTypes: identifier -4, a localized
 * name and scope, a view only for the area left of the body and for the top bar, no scripts, and
 * every feature enabled.
 */
package com.lansadex.portalnavigation;

import com.lansadex.portaluiinfrastructure.navtype.INavTypes;
import com.lansadex.portaluiinfrastructure.navtype.NavAreaEnum;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class NavTypeSimpleLeftVertical implements INavTypes
{
    public int GetID()
    {
        return -4;
    }

    public String GetName(String strLangCode)
    {
		// Fetches the ResourceManager cached by the main application and reads message 662 of
		// ptmsgs_portalcommonmsgs in the requested language; GetScope reads message 663 the same
		// way.
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeInSimpleLeftVert=rm.GetString(662,"ptmsgs_portalcommonmsgs",strLangCode);
       		
        return strNavTypeInSimpleLeftVert;
    }
    public String GetScope(String strLangCode)
    {
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeInSimpleLeftVertScope=rm.GetString(663,"ptmsgs_portalcommonmsgs",strLangCode);

       	return strNavTypeInSimpleLeftVertScope;
    }

    public String GetNavAreaView(NavAreaEnum objNavArea)
    {
        String strAbstractNavAreaView = null ;

        // LEFTOFBODY and TOPBAR are the only mapped areas; ABOVEBODY, BELOWBODY or a banner area
        // return null, and a null objNavArea throws because equals is called on it.
        if (objNavArea.equals(NavAreaEnum.LEFTOFBODY))
        {
            strAbstractNavAreaView = "NavigationSimpleLeftVerticalBar" ;
        }
        else if (objNavArea.equals(NavAreaEnum.TOPBAR))
        {
            strAbstractNavAreaView = "PTTopBar" ;
        }
        else
        {
            strAbstractNavAreaView = null ;
        }

        return strAbstractNavAreaView ;

    }

    public HTMLScriptCollection JavaScriptIncludes(AActivitySpace objContainingAS)
    {

        // There are no scripts, so the result is null rather than an empty HTMLScriptCollection.
        return null ;
    }

	public boolean IsFeatureEnabled(com.lansadex.portaluiinfrastructure.navtype.NavFeatureEnum eFeature)
	{
		// eFeature is ignored, and every feature counts as enabled.
		return true;		
	}

}
