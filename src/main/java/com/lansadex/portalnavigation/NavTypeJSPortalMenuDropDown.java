/*
 * Supplies the JavaScript portal drop-down menu navigation type and chooses its scripts per
 * browser. JavaScriptIncludes reads the BrowserType held in the sub-session. A browser that fails
 * IsJSPortalMenuCompliant gets the scripts of NavTypeHorizontalComboBox. A compliant one gets the
 * menu framework script, optional width overrides from the navigation settings, the down-arrow
 * image alt text and an onfocus registration. The name and scope come from the cached
 * ResourceManager of the main application, and GetNavAreaView maps the banner and top bar areas to
 * views.
 */
package com.lansadex.portalnavigation;

import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portalpages.common.uiparts.NavigationJSPortalMenuHelpers;
import com.lansadex.portaluiinfrastructure.navtype.INavTypes;
import com.lansadex.portaluiinfrastructure.navtype.NavAreaEnum;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.utils.BrowserType;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class NavTypeJSPortalMenuDropDown implements INavTypes
{
    public int GetID()
    {
        return -7;
    }

    public String GetName(String strLangCode)
    {
		// Reads message 671 of ptmsgs_portalcommonmsgs in the given language through the
		// ResourceManager cached by the main application; GetScope uses message 672.
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeJSPortalMenu=rm.GetString(671,"ptmsgs_portalcommonmsgs",strLangCode);

       	return strNavTypeJSPortalMenu;
    }
    public String GetScope(String strLangCode)
    {
		com.lansadex.uiinfrastructure.web.IApplication iapp = com.lansadex.uiinfrastructure.web.ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
		com.lansadex.openfoundation.internationalization.XPResourceManager rm = (com.lansadex.openfoundation.internationalization.XPResourceManager) ((com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager)
			iapp.GetCachingManager()).GetEntry ("ResourceManager");
       	String strNavTypeJSPortalMenuScope=rm.GetString(672,"ptmsgs_portalcommonmsgs",strLangCode);

       	return strNavTypeJSPortalMenuScope;

    }

    public String GetNavAreaView(NavAreaEnum objNavArea)
    {
        String strAbstractNavAreaView = null ;

        // Returns null for any area other than BELOWBANNER, ABOVEBANNER and TOPBAR; a null
        // objNavArea throws because equals is called on it.
        if (objNavArea.equals(NavAreaEnum.BELOWBANNER))
        {
            strAbstractNavAreaView = "NavigationCommSectionDropDown" ;
        }
        else if (objNavArea.equals(NavAreaEnum.ABOVEBANNER))
        {
            strAbstractNavAreaView = "PTHztlDDNav_New" ;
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
        HTMLScriptCollection objScriptColl  = new HTMLScriptCollection();

	    // The cast expects the sub-session attribute objBrowserType to hold a BrowserType.
	    BrowserType objBrowserType = (BrowserType)objContainingAS.GetSubSession().GetAttribute("objBrowserType");
        if (objBrowserType.IsJSPortalMenuCompliant() == false)
        {
            // In the fallback, the combo box type's whole script collection, including its own tab
            // width override, is added as a single nested element.
            INavTypes objNavTypeHelper = new NavTypeHorizontalComboBox();
            objScriptColl.AddInnerHTMLElement(objNavTypeHelper.JavaScriptIncludes(objContainingAS));
        }
        else
        {
            objScriptColl.AddInnerHTMLElement(NavigationJSPortalMenuHelpers.GetLansadexJSFrameworkJavaScript(objContainingAS));

            // add scripts overriding the default dropdown menu values from the navigation settings
            int nMenuCellWidth = NavigationCommonHelpers.GetNavSettingsValueAsInt("intISCDropDownMenuWidth", objContainingAS);
            // Each override script is added only when its setting is not -1; for example, a width
            // of 180 emits gMenuCellWidth = 180;
            if (-1 != nMenuCellWidth)
            {
 		        HTMLScript ss = new HTMLScript("text/javascript");
                ss.AddInnerHTMLString(" // Overriding default value with NavigationSettings.xml value");
                ss.AddInnerHTMLString("\n\tgMenuCellWidth = " + nMenuCellWidth + ";");
                objScriptColl.AddInnerHTMLElement(ss);
            }
            
            // Reads the same intHorizontalNavTabWidth setting as the combo box fallback, so both
            // paths honour one configured tab width.
            int nNavTabWidth = NavigationCommonHelpers.GetNavSettingsValueAsInt("intHorizontalNavTabWidth", objContainingAS);
            if (-1 != nNavTabWidth)
            {
 		        HTMLScript ss = new HTMLScript("text/javascript");
                ss.AddInnerHTMLString(" // Overriding default value with NavigationSettings.xml value");
                ss.AddInnerHTMLString("\n\tgHorizontalTabWidth = " + nNavTabWidth + ";");
                objScriptColl.AddInnerHTMLElement(ss);
            }

            String strImgAlt = objContainingAS.GetString(673,"ptmsgs_portalcommonmsgs"); 
            // escape the text for use inside a single-quoted JavaScript string
            if (strImgAlt != null)
            {
                // Backslashes are doubled before quotes are escaped, so the backslashes added for
                // quotes are not doubled again; Don't becomes Don\'t. A null text stays null, and
                // concatenation then writes the word null between the quotes.
                strImgAlt = strImgAlt.replace("\\", "\\\\").replace("'", "\\'");
            }
            HTMLScript scriptMenu = new HTMLScript("text/javascript");
            scriptMenu.AddInnerHTMLString("var gNavTabDownArrowImageAlt = '" + strImgAlt+"';");
	        objScriptColl.AddInnerHTMLElement(scriptMenu);

            HTMLScript ss2 = new HTMLScript("text/javascript");
            // Registers CheckForPageReload by name for the window onfocus event through
            // document.PCC, so both must be defined in the page when this script runs.
            ss2.AddInnerHTMLString("document.PCC.RegisterForWindowEvent(\"onfocus\", CheckForPageReload);");
            objScriptColl.AddInnerHTMLElement(ss2);
        }

        return objScriptColl ;
    }

	public boolean IsFeatureEnabled(com.lansadex.portaluiinfrastructure.navtype.NavFeatureEnum eFeature)
	{
		// Reports every feature as enabled.
		return true;		
	}

}
