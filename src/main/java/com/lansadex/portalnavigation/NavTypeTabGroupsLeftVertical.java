/*
 * Describes the tab groups navigation type through INavTypes: identifier -3, a localized name and
 * scope from the main application's cached ResourceManager, a vertical view left of the body and a
 * tabs view below the banner, the shared top bar view, no scripts, and every feature enabled.
 */
package com.lansadex.portalnavigation;

import com.lansadex.portaluiinfrastructure.navtype.INavTypes;
import com.lansadex.portaluiinfrastructure.navtype.NavAreaEnum;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class NavTypeTabGroupsLeftVertical implements INavTypes
{
    public int GetID()
    {
        return -3;
    }

    public String GetName(String strLangCode)
    {
		// Reads message 674 of ptmsgs_portalcommonmsgs in the requested language; GetScope follows
		// the same steps with message 675.
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeInMultiplePages=rm.GetString(674,"ptmsgs_portalcommonmsgs",strLangCode);

        return strNavTypeInMultiplePages;
    }

    public String GetScope(String strLangCode)
    {
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeInMultiplePagesScope=rm.GetString(675,"ptmsgs_portalcommonmsgs",strLangCode);

       	return strNavTypeInMultiplePagesScope;
    }

    public String GetNavAreaView(NavAreaEnum objNavArea)
    {
        String strAbstractNavAreaView = null ;

        // Left of the body and below the banner get different views; areas other than these and
        // TOPBAR return null, and a null objNavArea throws on equals.
        if (objNavArea.equals(NavAreaEnum.LEFTOFBODY))
        {
            strAbstractNavAreaView = "NavigationTabGroupsLeftVertical";
        }
        else if (objNavArea.equals(NavAreaEnum.BELOWBANNER)) 
        {
            strAbstractNavAreaView = "NavigationTabGroupsTabs";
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

    // no javascript needs to be included.
    public HTMLScriptCollection JavaScriptIncludes(AActivitySpace objContainingAS)
    {
        // Null is returned, not an empty collection.
        return null ;
    }

	public boolean IsFeatureEnabled(com.lansadex.portaluiinfrastructure.navtype.NavFeatureEnum eFeature)
	{
		// Returns true for any eFeature.
		return true;		
	}

}
