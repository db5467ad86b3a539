package com.lansadex.portalnavigation.views;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portalpages.common.uiparts.NavigationJSPortalMenuHelpers;
import com.lansadex.portaluiinfrastructure.compoundlist.ASCompoundList;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.activityspace.utils.BrowserType;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.uiinfrastructure.statichelpers.GeneralHelpers;
import com.lansadex.uiinfrastructure.statichelpers.JSHelper;
import com.lansadex.uiinfrastructure.web.ApplicationManager;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

/**
 * Drop down <br>
 */
public class NavigationJSPortalMenuDropDownView implements IView {
	/**
	 * Shares the "Portal_Common" log component with the other navigation views.
	 */
	private static OpenLogger log = OpenLogService .GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationJSPortalMenuDropDownView");
	//number of entries in each drop down menu
	protected int 			m_nMyPageMenuEntries     = 0;
	protected int 			m_nMyCommsMenuEntries    = 0;
	protected int 			m_nDirectoryMenuEntries  = 0;
	protected int 			m_nMandatoryLinksEntries = 0;
	
	private AActivitySpace m_asOwner;
	private IPluggableNavModelRO m_model;
	
	//for backward compatability with old browsers
	private NavigationHorizontalComboBoxView m_comboBoxMenuView = null;
	
	public static final String STR_MVC_CLASS_NAME = "PTHztlDDNav_New";
	
	public Object Create() {
		return new NavigationJSPortalMenuDropDownView();
	}

	/**
	 * Fallback browsers get the combo box view. Others get script that defines the menu arrays,
	 * then an inline script that draws and initialises the menus from them.
	 */
	public HTMLElement Display() {
		HTMLElement result = new HTMLElementCollection();
		// Assumes the sub-session already holds a BrowserType under "objBrowserType". A missing
		// attribute fails here, outside the try block.
		BrowserType browser = (BrowserType)m_asOwner.GetSubSession().GetAttribute("objBrowserType");

		//browsers that cannot run the JS portal menus get the combo box view
		if (!browser.IsJSPortalMenuCompliant()){ //for other browsers
			//for backwards compatibility
			result = m_comboBoxMenuView.Display();
		}
		else //building the new split view for compliant browsers
		{
			try{
				HTMLScriptCollection col = new HTMLScriptCollection();
				// The array-defining scripts are added before the inline script below, so
				// ddTabsArray and mandTabsArray exist when the page runs writePortalMenuDivs and
				// initDDandManTabsRows.
				result.AddInnerHTMLElement(col);
				
				CreateMyPageMenu(col);
				CreateCommMembershipMenu(col);
				CreateDocMenu(col);
				// These calls must stay ahead of CreateDDTabsArray. Each stores the entry count
				// that decides whether its tab appears; otherwise every count is still 0 and no
				// tab is listed.
				CreateMandatoryLinksMenu(col);
				
				//the mandatory tabs
				col.AddInnerHTMLElement(NavigationCommonHelpers.CreateMandatoryTabsArray(m_model.GetCategoryLinks(NavCategoryType.MANDATORYTABS, true), m_asOwner)); // $NON-NLS-1$ $NON-NLS-2$

				//
				// put each of the arrays into an array that represents the tabs on the pull down portion of the nav
				//
				col.AddInnerHTMLElement(CreateDDTabsArray());
				col.AddInnerHTMLElement(NavigationCommonHelpers.GenerateJSHTMLHelperFunctions(m_asOwner));
				
				
				//
				// Finally we need to write an inline script for the nav writer
				//
				HTMLScript script = new HTMLScript("text/javaScript");
				result.AddInnerHTMLElement(script);
				result.AddInnerHTMLString("<!-- start NAV DHTML MIDBAR -->");
									
				//include the jsportalmenus JS component
				result.AddInnerHTMLElement(ConfigHelper.GetJSIncluderJSComponentInclude("jsportalmenus", m_asOwner));
				//write the inline script that sets up the menu
				script = new HTMLScript("text/javaScript");
				// The JS function and array names must match those in the jsportalmenus component
				// and the ones passed to AddSafeJSVariable.
				script.AddInnerHTMLString("writePortalMenuDivs(" + JSHelper.GetSafeJSVariableWarn("ddTabsArray") + ");\n");

				
				//look up the main application
				ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
				String defaultStyleSheet = ConfigHelper.GetImageServerBaseURL(m_asOwner) + "common/private/js/jsportalmenus/" + ConfigHelper.GetJSIncluderComponentVersion("jsportalmenus") +"/styles/css/PTPMMenu.css"; 
				script.AddInnerHTMLString("initDDandManTabsRows(" + JSHelper.GetSafeJSVariableWarn("ddTabsArray") + "," + JSHelper.GetSafeJSVariableWarn("mandTabsArray") + ",'" + defaultStyleSheet + "');"); // $NON-NLS-1$ $NON-NLS-2$
				
				// Sets gbPageLoaded only once the window load event fires.
				script.AddInnerHTMLString("document.PCC.RegisterForWindowEvent(\"onload\", \"gbPageLoaded = true;\" );");
				result.AddInnerHTMLElement(script);
				result.AddInnerHTMLString("<!-- end NAV DHTML MIDBAR -->");
			}
			catch(Exception e){
				// Any failure while building discards the partly built output and returns only a
				// short error message.
				log.Error(e, "Error displaying Dropdown menu tabs: " + e.getMessage());
				return new HTMLGenericElement("Error displaying Dropdown menu tabs."); //$NON-NLS-1$
			}
		}
		
		return result;
	}

	public HTMLScript DisplayJavascript() {
		return null;
	}

	public String GetName() {
		return STR_MVC_CLASS_NAME;
	}

	/**
	 * The combo box view is always initialised here, so Display can fall back to it whatever the
	 * browser turns out to be.
	 */
	public void Init(IModelRO model, AActivitySpace parent) {
		m_model = (IPluggableNavModelRO) model;
		m_asOwner = parent;
		
		m_comboBoxMenuView = new NavigationHorizontalComboBoxView();
		m_comboBoxMenuView.Init(model, parent);
	}

	/**
	 * Builds the MyComms menu
	 * @param col - the collection to append the new menu to
	 */
	protected void CreateCommMembershipMenu(HTMLScriptCollection col) throws HTMLException {
		ICPListEntryIterator cpList = m_model.GetCategoryLinks(NavCategoryType.MYCOMMUNITIES, true);
		m_nMyCommsMenuEntries = cpList.GetTotalCount();
		NavigationJSPortalMenuHelpers.MakeDDMenu(col, m_asOwner, cpList, "comms");
	}
	/**
	 * Returns the drop down menu titles as a JS array
	 * @return the script defining ddTabsArray
	 */
	protected HTMLScript CreateDDTabsArray() throws HTMLException{
		// Builds a JS array of [label, menu id, tooltip] entries. The tooltip is the literal
		// "null" when the label was not shortened, else the full label. With a width of 5,
		// "Directory" gives a shortened label and tooltip "Directory".
		XPStringBuilder buf = new XPStringBuilder(300);
		String label = "";
		String labelTrunc = "";
		String toolTip = "";
		// Truncation width comes from the navigation var pack as a string.
		String strMaxLength = (String) m_asOwner.GetVarPack("NavigationSettingsVarPack").GetVarPackValue("intHorizontalNavTabTruncationWidth"); // $NON-NLS-1$
		int nMaxLength = XPConvert.ToInteger(strMaxLength);
		
		buf.Append("["); // $NON-NLS-1$
		
		//if we are on a community preview we should not display these
		if (NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType()) {
			//remember when adding to array of arrays you need to enclose each entry,
			//MyPage and MyComms are special cases as they can have nothing in them if there are no combo box options
			
			//**********************
			//check if MyPage is enabled AND MyPages > 0 and then go ahead and add items to header
			//**********************
			if (m_model.GetSubPortalEnabled(1) && m_nMyPageMenuEntries > 0){
				// The label is cut before it is JS-encoded, so the cut never splits an escape.
				label = m_asOwner.GetString(260, "ptmsgs_portalcommonmsgs");// $NON-NLS-1$ $NON-NLS-2$
				labelTrunc = GeneralHelpers.TruncateLongString(label, nMaxLength, false);
				// Every entry here ends in "," because later entries may follow; the trailing
				// comma is stripped below when no mandatory links entry closes the list.
				buf.Append(" [\"" + JSHelper.JSEncodeString(labelTrunc) + "\",\"" + "mypage" + "\",\"" + (label.length() == labelTrunc.length() ? "null" : JSHelper.JSEncodeString(label)) + "\"]\n," ); // $NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
			
			//**********************
			//check if MyComms is enabled AND MyComms > 0
			//**********************
			if (m_model.GetSubPortalEnabled(2) && m_nMyCommsMenuEntries > 0){
				label = m_asOwner.GetString(252, "ptmsgs_portalcommonmsgs");// $NON-NLS-1$ $NON-NLS-2$
				labelTrunc = GeneralHelpers.TruncateLongString(label, nMaxLength, false);
				buf.Append("[\"" + JSHelper.JSEncodeString(labelTrunc) + "\",\"" + "comms" + "\",\"" + (label.length() == labelTrunc.length() ? "null" : JSHelper.JSEncodeString(label)) + "\"]\n," ); // $NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
			
			//**********************
			//check if Docs is enabled AND Docs > 0
			//**********************
			if (m_model.GetSubPortalEnabled(4) && m_nDirectoryMenuEntries > 0){
				label = m_asOwner.GetString(254, "ptmsgs_portalcommonmsgs");// $NON-NLS-1$ $NON-NLS-2$
				labelTrunc = GeneralHelpers.TruncateLongString(label, nMaxLength, false);
				buf.Append("[\"" + JSHelper.JSEncodeString(labelTrunc) + "\",\"" + "docs" + "\",\"" + (label.length() == labelTrunc.length() ? "null" : JSHelper.JSEncodeString(label)) + "\"]\n," ); // $NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
			
			//**********************
			//check mandlinks
			//**********************
			String strMandLinksName = m_model.GetCategoryTitle(NavCategoryType.MANDATORYLINK);
			// Titles are shortened before the empty check, so an empty title skips the entry even
			// when links exist.
			String strTruncMandLinksName = GeneralHelpers.TruncateLongString(strMandLinksName, XPConvert.ToInteger(strMaxLength), false);
			// The mandatory links entry is always last and has no trailing comma.
			if (null != strTruncMandLinksName && !"".equals(strTruncMandLinksName) && m_nMandatoryLinksEntries > 0){ // $NON-NLS-1$
				// The title from the model is not HTML-encoded, so it is encoded here for both the
				// label and the tooltip.
				toolTip = strTruncMandLinksName.length() == strMandLinksName.length() ? "null" : JSHelper.JSEncodeString(XPHttpUtility.HtmlEncode(strMandLinksName)); // $NON-NLS-1$
				//XPHttpUtility.HtmlEncode is used as ordinarily a community name is encoded wherever it is used (on the page and in urls) but not in the tool tip returned by GetCategoryTitle.
				buf.Append("[\"" + JSHelper.JSEncodeString(XPHttpUtility.HtmlEncode(strTruncMandLinksName)) + "\",\"" + "mandlinks" + "\",\"" + toolTip + "\"]\n" ); // $NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}else if (buf.GetLength() > 1){
				// A length over 1 means at least one entry followed the opening "[", so the last
				// character is that entry's comma.
				buf.RemoveCharAt(buf.GetLength() - 1); /// remove the comma if we don't have any
			}
		}
		
		buf.Append("]"); // $NON-NLS-1$
		
		// A community preview page yields the empty array "[]".
		return JSHelper.AddSafeJSVariable("ddTabsArray", buf.ToString());
	}
	
	/**
	 * Builds the Docs menu all the time
	 * @param col - the collection to append the new menu to
	 */
	protected void CreateDocMenu(HTMLScriptCollection col) throws HTMLException {
		// The directory list is requested with false, unlike the other menus.
		ICPListEntryIterator list = m_model.GetCategoryLinks(NavCategoryType.DIRECTORY, false);
		m_nDirectoryMenuEntries = list.GetTotalCount();
		NavigationJSPortalMenuHelpers.MakeDDMenu(col, m_asOwner, list, "docs");
	}
	
	/**
	 * Build Mandatory Links menu
	 * @param col - the collection to append the new menu to
	 */
	protected void CreateMandatoryLinksMenu(HTMLScriptCollection col) throws HTMLException {
			ICPListEntryIterator cpList = m_model.GetCategoryLinks(NavCategoryType.MANDATORYLINK, true);			
			String strMandLinksName = m_model.GetCategoryTitle(NavCategoryType.MANDATORYLINK);
			// The count is kept even when no menu is written. The tab check in CreateDDTabsArray
			// also requires a non-empty title, so a tab never points at a missing menu.
			m_nMandatoryLinksEntries = cpList.GetTotalCount();
			
			if (null != strMandLinksName && !"".equals(strMandLinksName) && cpList.GetTotalCount() != 0){ // $NON-NLS-1$
				NavigationJSPortalMenuHelpers.MakeDDMenu(col, m_asOwner, cpList, "mandlinks");
			}
	}
	
	/**
	 * Builds the MyPages menu
	 * @param col - the collection to append the new menu to
	 */	
	protected void CreateMyPageMenu(HTMLScriptCollection col) throws HTMLException {
		// Merges the true and false MYPAGE lists into one menu. This requires the returned
		// iterator to be an ASCompoundList, or the cast throws.
		ICPListEntryIterator cpList = m_model.GetCategoryLinks(NavCategoryType.MYPAGE, true);
		((ASCompoundList)cpList).AddCompoundList(m_model.GetCategoryLinks(NavCategoryType.MYPAGE, false));
		m_nMyPageMenuEntries = cpList.GetTotalCount();
		NavigationJSPortalMenuHelpers.MakeDDMenu(col, m_asOwner, cpList, "mypage");
			
	}

}
