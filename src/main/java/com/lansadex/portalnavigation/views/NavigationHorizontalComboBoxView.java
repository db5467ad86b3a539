/*
 * Builds a horizontal navigation bar of drop-down menus for a portal page and the script those
 * menus need. Init must run first, because every rendering method reads the model and activity
 * space it stores. Display starts with the output of DisplayViewJavascript. It then adds a thin
 * spacer table and a row holding one select per enabled section: my pages, communities, documents
 * and mandatory links. It wraps that row in literal table and form markup and ends with a script
 * that writes the mandatory tabs. Choosing an option runs NavSelectMenuChange, which either
 * redirects to the option's value or snaps the menu back to its title.
 */
package com.lansadex.portalnavigation.views;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.common.mediator.CListURLTemplateMediator;
import com.lansadex.portalpages.common.mediator.ICPListIterator;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.uiinfrastructure.statichelpers.GeneralHelpers;
import com.lansadex.uiinfrastructure.statichelpers.JSHelper;
import com.lansadex.uiinfrastructure.statichelpers.PersonalSettingsHelper;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLOption;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;
import com.lansadex.xpshared.htmlelements.HTMLSelect;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

public class NavigationHorizontalComboBoxView implements IView
{
	
	/**
	 * Shared by Display and DisplayViewJavascript to record exceptions before they return their
	 * fallback output.
	 */
	private static OpenLogger log = OpenLogService.GetLogger(
			OpenLogService.GetComponent("Portal_Common"),
			"com.lansadex.portalnavigation.views.NavigationHorizontalComboBoxView");
	/**
	 * Both fields are set only by Init and are read by every rendering method.
	 */
	private AActivitySpace m_asOwner;
	private IPluggableNavModelRO m_model;
	
	public static final String STR_MVC_CLASS_NAME = "HorizontalComboBoxMenu";
	
	/**
	 * Passed to the URL mediator as the label length limit for every menu entry.
	 */
	public static final int MENU_TEXT_MAX_LENGTH = 29;
	public static final int MYPAGES_TAB = 0;
	public static final int COMMUNITY_TAB = 1;
	public static final int DOCUMENTS_TAB = 2;
	public static final int PREFERENCES_TAB = 3;
	/**
	 * Spacer option texts. The filler's non-breaking-space entities are added unencoded, so they
	 * render as blank space rather than literal text.
	 */
	public static final String m_spacerOptionRow = "-------------------------";
	public static final String m_spacerOptionRowFiller = "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;";
	public static final String m_spacerOptionRowShort = "&nbsp; ";

	/**
	 * Returns a fresh instance rather than this one, so the caller must call Init on it before
	 * rendering.
	 */
	public Object Create()
	{
		return new NavigationHorizontalComboBoxView();
	}
	
	/**
	 * Returns null; the view's script is emitted instead through DisplayViewJavascript at the
	 * start of Display.
	 */
	public HTMLScript DisplayJavascript()
	{
		return null;
	}
	
	public HTMLElement Display()
	{
		HTMLElement result = new HTMLElementCollection();
		try 
		{
		    // The script goes in first so that NavSelectMenuChange, which every select's onchange
		    // calls, appears in the same output as the menus.
		    result.AddInnerHTMLElement(DisplayViewJavascript());
			HTMLTable spacerTable = new HTMLTable();
			HTMLTableRow tRow = new HTMLTableRow();
			HTMLTableCell tCell = new HTMLTableCell();
			spacerTable.SetWidth("100%");
			spacerTable.SetBorder("0");
			spacerTable.SetCellPadding("0");
			spacerTable.SetCellSpacing("0");
			result.AddInnerHTMLElement(spacerTable);
			spacerTable.AddInnerHTMLElement(tRow);
			tRow.AddInnerHTMLElement(tCell);
			tRow.SetStyleClass(PTStyleClass.BAN_HEADER_BG);
			tCell.SetStyleClass(PTStyleClass.NAV_MIDTABSPACER_BG);
			tCell.AddInnerHTMLElement(NavigationCommonHelpers.GetSpacerImage("1", "4"));
			
			HTMLTable table = new HTMLTable();
			// The user's language setting from personal settings is applied to the menu table.
			String strLang = (String)PersonalSettingsHelper.GetPersonalSettingValue("strLanguage", m_asOwner);
			table.SetLangGlobal(strLang);
			table.SetBorder("0");
			table.SetCellPadding("0");
			table.SetCellSpacing("0");

			HTMLTableRow row = new HTMLTableRow();
			row.SetStyleClass(PTStyleClass.BAN_HEADER_BG);
			// This one cell object is appended before each written section and again after the
			// last.
			HTMLTableCell tSpacer = new HTMLTableCell();
			tSpacer.SetStyleClass(PTStyleClass.NAV_MIDTABSPACER_BG);
			tSpacer.AddInnerHTMLElement(NavigationCommonHelpers.GetSpacerImage("4", "1"));
			
			// In community preview no menus are written; the row then holds only the trailing
			// full-width cell.
			if (NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType())
			{				

				// Each of these three sections appears only when the model reports its sub-portal
				// enabled. Mandatory links are attempted regardless, subject to their own checks.
				if (m_model.GetSubPortalEnabled(1)) {
					row.AddInnerHTMLElement(tSpacer);
					WriteMyPagesSection(row);	
				}
				if (m_model.GetSubPortalEnabled(2)) {	
					row.AddInnerHTMLElement(tSpacer);
					WriteCommunitiesSection(row);
				}
				if (m_model.GetSubPortalEnabled(4)) {	
					row.AddInnerHTMLElement(tSpacer);
					WriteDocumentsSection(row);
				}	
	
				row.AddInnerHTMLElement(tSpacer);
				WriteMandLinksSection(row);
				
			 	row.AddInnerHTMLElement(tSpacer);
			}
			// This cell takes the remaining width, so the menus stay packed at the start of the
			// row.
			tCell = new HTMLTableCell();
		
			tCell.SetWidth("100%");
			tCell.AddInnerHTMLString("&nbsp;");
			row.AddInnerHTMLElement(tCell);

			table.AddInnerHTMLElement(row);
			//Write out additional tabs
			HTMLScript script = new HTMLScript("text/javascript");
			
			// Emitted after the table markup, so it runs once the menu row already exists in the
			// page.
			script.AddInnerHTMLString("writeTabsRows(" + JSHelper.GetSafeJSVariableWarn("mandTabsArray") +");");
			// Set before GetInnerHTMLDisplayString, which produces the markup string at that
			// point.
			table.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
			// Only the table's inner markup is used, wrapped in hand-written tables and a form
			// named "filler" so the selects sit inside a form.
			result.AddInnerHTMLElement(new HTMLGenericElement("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\"><tr><td><table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\"><form name=\"filler\">"
										+table.GetInnerHTMLDisplayString()+"</form></table></td></tr></table>"));
			result.AddInnerHTMLElement(script);
			
		}
		catch (Exception he)
		{
			log.Error(he, "Unable displaying Combobox menus: "+he.getMessage());
			return new HTMLGenericElement("There was a problem displaying the Combobox menu bar.");
		}

		return result;
	}
	
	public HTMLScriptCollection DisplayViewJavascript()
	{
		HTMLScriptCollection col = new HTMLScriptCollection();
		
		String sOut = null;

		// An empty value comes from the title and spacer options. It reselects the first option,
		// the title, instead of navigating; any other value is passed to templateURLRedirect.
		sOut = "\tfunction NavSelectMenuChange(strAction, objSelect)\n" +
			   "\t\t{  \n" +
			   "\t\t  if (strAction=='') {\n" +
			   "\t\t    objSelect[0].selected=true;\n" +
			   "\t\t  } else {\n" +
			   "\t\t    templateURLRedirect(strAction);\n" +
			   "\t\t  }\n" +
			   "\t\t}  \n";
		HTMLScript script = new HTMLScript("text/javascript");
		// The script is attached before it is filled. If a later step throws, the error is logged
		// and the collection is still returned with whatever was added so far.
		col.AddInnerHTMLElement(script);
		try 
		{
			script.AddInnerHTMLString(sOut);
			col.AddInnerHTMLElement( NavigationCommonHelpers.GenerateJSHTMLHelperFunctions(m_asOwner));
			col.AddInnerHTMLElement( NavigationCommonHelpers.CreateMandatoryTabsArray(m_model.GetCategoryLinks(NavCategoryType.MANDATORYTABS, true), m_asOwner));
		} catch (Exception e) {
			log.Error(e, "Unable displaying Javascript for Combobox menus: "+e.getMessage());
		}
		return col;
	}
	/////////////////////
	// IView Interface
	/////////////////////
	
	public String GetName()
	{
		return NavigationHorizontalComboBoxView.STR_MVC_CLASS_NAME;
	}
	
	public void Init(IModelRO model, AActivitySpace parent)
	{
		// Throws ClassCastException if the model is not an IPluggableNavModelRO.
		m_model = (IPluggableNavModelRO)model;
		m_asOwner = parent;
	}
	
	/**
	 * Wraps the entry list in a URL template mediator and adds one option per entry. Element 0 of
	 * each entry is the label and element 1, when present, becomes the option value. The label is
	 * prefix, space, name, HTML-encoded; for example prefix "*" and name "Home" give "* Home". A
	 * null prefix becomes "", so the label starts with a space.
	 */
	protected void AddSelectOptions(HTMLSelect select, ICPListEntryIterator cpList, String strLabelPrefix) throws Exception {
		ICPListIterator mediator = new CListURLTemplateMediator(m_asOwner, cpList);
		mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);

		if( null == strLabelPrefix)
			strLabelPrefix = "";
		
		while( mediator.Next()) {
			HTMLOption option = new HTMLOption("");
			String []arStrings = (String [])mediator.GetEntry();
			String pageName = arStrings[0];
			if (arStrings.length >= 2)
			{
				String pageURL = arStrings[1];
				option.SetValue( pageURL);
			}
			option.AddInnerHTMLEncodedString( strLabelPrefix +" " + pageName);
			select.AddInnerHTMLElement(option);
		}
	}

	/**
	 * All three spacer helpers give their option an empty value, so choosing one only resets the
	 * menu via NavSelectMenuChange.
	 */
	public static void AddSpacerSelectBoxOption(HTMLSelect select) throws HTMLException
	{
		HTMLOption option = new HTMLOption("");
		option.SetValue("");
		option.AddInnerHTMLString(m_spacerOptionRow);
		select.AddInnerHTMLElement(option);
	}


	public static void AddSpacerSelectBoxOptionFiller(HTMLSelect select) throws HTMLException
	{
		HTMLOption option = new HTMLOption("");
		option.SetValue("");
		option.AddInnerHTMLString(m_spacerOptionRowFiller);
		select.AddInnerHTMLElement(option);
	}

	public static void AddSpacerSelectBoxOptionShort(HTMLSelect select) throws HTMLException
	{
		HTMLOption option = new HTMLOption("");
		option.SetValue("");
		option.AddInnerHTMLString(m_spacerOptionRowShort);
		select.AddInnerHTMLElement(option);
	}

	/**
	 * Produces a label such as "- Documents -", HTML-encoded, with an empty value so selecting it
	 * never navigates.
	 */
	protected void AddTitleSelectBoxOption(HTMLSelect select, String strTitle) throws HTMLException
	{
		HTMLOption option = new HTMLOption("");
		option.SetValue("");
		option.AddInnerHTMLEncodedString("- " + strTitle + " -");
		select.AddInnerHTMLElement(option);
	}

	protected HTMLSelect CreateSelectEleNavMenu(HTMLTableCell tCell, String strSelectName)throws HTMLException
	{
		HTMLSelect select = new HTMLSelect(strSelectName, strSelectName);
		select.SetStyleClass(PTStyleClass.NAV_PULLDOWN_TEXT);
		// Passes the chosen value and the options collection, which NavSelectMenuChange uses to
		// reselect option 0.
		select.SetOnChange("NavSelectMenuChange(options[selectedIndex].value, options)");
		tCell.AddInnerHTMLElement(select);

		return select;
	}

	/**
	 * Order in the menu: title, filler, star-prefixed community links, a short spacer only if that
	 * list reported entries, then unprefixed entries from the user's communities and a closing
	 * short spacer.
	 */
	protected void WriteCommunitiesSection(HTMLTableRow tRow) throws Exception
	{
			
		HTMLTableCell tCell = new HTMLTableCell();
		tRow.AddInnerHTMLElement(tCell);
		HTMLSelect select = CreateSelectEleNavMenu(tCell, "in_se_commnav");
		AddTitleSelectBoxOption(select, m_asOwner.GetString(252, "ptmsgs_portalcommonmsgs"));

		AddSpacerSelectBoxOptionFiller(select);
		ICPListEntryIterator cpList = m_model.GetCategoryLinks( NavCategoryType.COMMUNITY, true);
		AddSelectOptions( select, cpList, "*");
		// The count is checked after the list has been iterated, so the short spacer separates the
		// two groups only when the first group had entries.
		if( 0 != cpList.GetTotalCount())
			AddSpacerSelectBoxOptionShort(select);

		cpList = m_model.GetCategoryLinks( NavCategoryType.MYCOMMUNITIES, false);
		AddSelectOptions( select, cpList, "");
		AddSpacerSelectBoxOptionShort(select);
	}


	/**
	 * Order in the menu: title, filler, directory links and a short spacer, with no conditional
	 * separator.
	 */
	protected void WriteDocumentsSection(HTMLTableRow tRow) throws Exception
	{	
		HTMLTableCell tCell = new HTMLTableCell();
		tRow.AddInnerHTMLElement(tCell);
		HTMLSelect select = CreateSelectEleNavMenu(tCell, "in_se_docnav");
		ICPListEntryIterator cpList = m_model.GetCategoryLinks(NavCategoryType.DIRECTORY, false);
		AddTitleSelectBoxOption(select, m_asOwner.GetString(254, "ptmsgs_portalcommonmsgs"));
		AddSpacerSelectBoxOptionFiller(select);
		AddSelectOptions( select, cpList, "");
		AddSpacerSelectBoxOptionShort(select);
	}

	/**
	 * Writes the menu only when the category has a non-empty title and at least one link;
	 * otherwise no cell is added to the row.
	 */
	protected void WriteMandLinksSection(HTMLTableRow tRow) throws Exception
	{	
		ICPListEntryIterator cpList = m_model.GetCategoryLinks(NavCategoryType.MANDATORYLINK, false);
		String strMandLinksName
				= m_model.GetCategoryTitle(NavCategoryType.MANDATORYLINK);
		if( null != strMandLinksName && !"".equals(strMandLinksName) && cpList.GetTotalCount() > 0 )
		{
			HTMLTableCell tCell = new HTMLTableCell();
			tRow.AddInnerHTMLElement(tCell);
			HTMLSelect select = CreateSelectEleNavMenu(tCell, "in_se_mandlinks");
			// Defaults to 20. A non-empty intHorizontalNavTabTruncationWidth setting overrides it;
			// for example "12" makes the title be truncated at width 12.
			int nTrunkWidth = 20;
			String strMaxLength = (String)m_asOwner.GetVarPack("NavigationSettingsVarPack").GetVarPackValue("intHorizontalNavTabTruncationWidth");
			if (strMaxLength != null && !"".equals(strMaxLength)) 
			{
				nTrunkWidth = XPConvert.ToInteger(strMaxLength);
			}
			String strTrunkTitle = GeneralHelpers.TruncateLongString(strMandLinksName, nTrunkWidth, false);
			AddTitleSelectBoxOption(select, strTrunkTitle);
			AddSpacerSelectBoxOptionFiller(select);
			AddSelectOptions(select, cpList,"");
			AddSpacerSelectBoxOptionShort(select);
		}		
	}

	/**
	 * Same layout as communities. Both groups come from the MYPAGE category: first the list
	 * fetched with true, star-prefixed, then the list fetched with false, unprefixed.
	 */
	protected void WriteMyPagesSection(HTMLTableRow tRow) throws Exception
	{
		HTMLTableCell tCell = new HTMLTableCell();
		tRow.AddInnerHTMLElement(tCell);
		HTMLSelect select = CreateSelectEleNavMenu(tCell, "in_se_mypagenav");
		AddTitleSelectBoxOption(select, m_asOwner.GetString(260, "ptmsgs_portalcommonmsgs"));

		AddSpacerSelectBoxOptionFiller(select);
		ICPListEntryIterator cpList = m_model.GetCategoryLinks(NavCategoryType.MYPAGE, true);
		AddSelectOptions(select, cpList, "*");
		if( 0 != cpList.GetTotalCount())
			AddSpacerSelectBoxOptionShort(select);

		cpList = m_model.GetCategoryLinks(NavCategoryType.MYPAGE, false);
		AddSelectOptions(select, cpList, "");
		AddSpacerSelectBoxOptionShort(select);
	}

}
