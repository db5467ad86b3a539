/*
 * Supplies the horizontal combo box navigation type: its identifier, localized name and scope, the
 * views used above or below the banner and in the top bar, and the scripts the page needs.
 * JavaScriptIncludes links navigationhorizontalcommon.js from the portal image server. When the
 * navigation settings give a tab width, it also appends a script that sets gHorizontalTabWidth.
 * NavTypeJSPortalMenuDropDown reuses these scripts for browsers that fail its menu check.
 */
package com.lansadex.portalnavigation;

import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portaluiinfrastructure.navtype.INavTypes;
import com.lansadex.portaluiinfrastructure.navtype.NavAreaEnum;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class NavTypeHorizontalComboBox implements INavTypes
{
    public int GetID()
    {
        return -2;
    }

    public String GetName(String strLangCode)
    {
		// Reads message 669 of ptmsgs_portalcommonmsgs in the requested language through the
		// ResourceManager cached by the main application; GetScope does the same with message 670.
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeHorzComb=rm.GetString(669,"ptmsgs_portalcommonmsgs",strLangCode);

        return strNavTypeHorzComb;
    }
    public String GetScope(String strLangCode)
    {
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeHorzCombScope=rm.GetString(670,"ptmsgs_portalcommonmsgs",strLangCode);

       	return strNavTypeHorzCombScope;
    }

    public String GetNavAreaView(NavAreaEnum objNavArea)
    {
        String strAbstractNavAreaView = null ;

        // Only BELOWBANNER, ABOVEBANNER and TOPBAR map to a view; any other area, for example
        // LEFTOFBODY, returns null, and a null objNavArea throws on equals.
        if (objNavArea.equals(NavAreaEnum.BELOWBANNER))
        {
            strAbstractNavAreaView = "NavigationCommSectionComboBox" ;
        }
        else if (objNavArea.equals(NavAreaEnum.ABOVEBANNER))
        {
            strAbstractNavAreaView = "HorizontalComboBoxMenu" ;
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
		HTMLScriptCollection objScriptColl  = new HTMLScriptCollection() ;

		String strImageServerURL = ConfigHelper.GetPortalImageServerJavaScriptURL(objContainingAS);
		HTMLScript ss = new HTMLScript("text/javaScript") ;
		// The image server URL is joined directly to the file name, so it needs its own trailing
		// separator for the result to form a valid path.
		ss.SetSrc(strImageServerURL + "navigationhorizontalcommon.js");
	        
		objScriptColl.AddInnerHTMLElement(ss) ;

		// override the default tab width when the navigation settings define one
		int nNavTabWidth = NavigationCommonHelpers.GetNavSettingsValueAsInt("intHorizontalNavTabWidth", objContainingAS ) ;

		// A value of -1 means no width is configured. For a value of 120, the added script body is
		// the comment line followed by gHorizontalTabWidth = 120; and it is placed after the
		// include so it follows it in the collection.
		if (-1 != nNavTabWidth)
		{
			HTMLScript ss2 = new HTMLScript("text/javascript") ;
			ss2.AddInnerHTMLString(" // Overriding default value with NavigationSettings.xml value") ;
			ss2.AddInnerHTMLString("\n\tgHorizontalTabWidth = " + nNavTabWidth + ";") ;
			objScriptColl.AddInnerHTMLElement(ss2) ;
		}

		return objScriptColl ;
	}

	public boolean IsFeatureEnabled(com.lansadex.portaluiinfrastructure.navtype.NavFeatureEnum eFeature)
	{
		// Every feature is reported as enabled, whatever eFeature is.
		return true;		
	}
}
