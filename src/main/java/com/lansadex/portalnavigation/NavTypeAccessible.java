/*
 * Describes the accessible navigation type through INavTypes: a fixed identifier, a localized name
 * and scope, the view for each body area and the top bar, no scripts, and every feature enabled.
 * The name and scope both read the ResourceManager cached by the main application, so that
 * application and its cache entry must exist before either is called.
 */
package com.lansadex.portalnavigation;

import com.lansadex.portaluiinfrastructure.navtype.INavTypes;
import com.lansadex.portaluiinfrastructure.navtype.NavAreaEnum;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class NavTypeAccessible implements INavTypes
{
    /**
     * Fixed identifier -8; the other types here use -2, -3, -4 and -7, so each value stays
     * distinct.
     */
    public int GetID()
    {
        return -8;
    }

    public String GetName(String strLangCode)
    {
		// Looks up the main application, takes the ResourceManager entry from its caching manager
		// and reads message 759 of the ptmsgs_portalcommonmsgs bundle in the requested language.
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeAccessible=rm.GetString(759,"ptmsgs_portalcommonmsgs",strLangCode);

        return strNavTypeAccessible;
    }

    public String GetScope(String strLangCode)
    {
		// Same lookup as GetName, but with message 760.
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeAccessibleScope=rm.GetString(760,"ptmsgs_portalcommonmsgs",strLangCode);

       	return strNavTypeAccessibleScope;
    }

    public String GetNavAreaView(NavAreaEnum objNavArea)
    {
        String strAbstractNavAreaView = null ;

        // objNavArea must not be null because equals is called on it; any area not listed, such as
        // BELOWBANNER, yields null.
        if (objNavArea.equals(NavAreaEnum.LEFTOFBODY))
        {
            strAbstractNavAreaView = "NavigationAccessibleLeftVertical" ;
        }
        else if (objNavArea.equals(NavAreaEnum.ABOVEBODY))
        {
            strAbstractNavAreaView = "NavigationAccessibleAboveBody" ;
        }
        else if (objNavArea.equals(NavAreaEnum.BELOWBODY)) 
        {
            strAbstractNavAreaView = "NavigationAccessibleBelowBody" ;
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

        // Returns null rather than an empty collection.
        return null ;
    }

	public boolean IsFeatureEnabled(com.lansadex.portaluiinfrastructure.navtype.NavFeatureEnum eFeature)
	{
		// Ignores eFeature and reports every feature as enabled.
		return true;		
	}

}
