/*
 * Renders a community page's navigation as a strip of clickable tabs plus one link row per tab, or
 * falls back to the combo-box view when the browser cannot run the portal menu script. Display
 * builds the tab table and the link-row tables, then serializes each to HTML and wraps it as a
 * single-quoted JavaScript string variable (tabsString, InComm, SubComms, RelComms). It also emits
 * empty div/layer containers and an onload script that calls showGroupsTabRow('InComm', 1). Init
 * must run before Display, because it supplies the owner space, the model and the fallback view.
 * AddGroupsTab and Display share the m_nNumberCols counter.
 */
package com.lansadex.portalnavigation.views;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.common.mediator.CListURLTemplateMediator;
import com.lansadex.portalpages.common.mediator.ICPListIterator;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portalpages.common.uiparts.navpagetype.CommunityNavPage;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.portaluiinfrastructure.statichelpers.LansadexHelpers;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.activityspace.utils.BrowserType;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.uiinfrastructure.statichelpers.GeneralHelpers;
import com.lansadex.uiinfrastructure.statichelpers.JSHelper;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLBr;
import com.lansadex.xpshared.htmlelements.HTMLDiv;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;
import com.lansadex.xpshared.htmlelements.HTMLLayer;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLSpan;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

public class NavigationCommSectionDropDownView implements IView
{
	/**
	 * Logger used by Display to record any exception raised while building the tabs.
	 */
	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), 
		"com.lansadex.portalnavigation.views.NavigationCommSectionDropDownView");

	/**
	 * Value returned by GetName.
	 */
	public static final String STR_MVC_CLASS_NAME = "NavigationCommSectionDropDown";
	/**
	 * This ID names the JavaScript variable that holds the row's table HTML, and with a "cell"
	 * prefix it becomes the tab cell's ID, e.g. "cellInComm".
	 */
	protected static final String m_strInCommID = "InComm";
	protected static final String m_strRelComms = "RelComms";
	protected static final String m_strSubComms = "SubComms";

    /**
     * Name of the JavaScript variable whose value is the serialized tab-strip table.
     */
    public static final String VARNAME_TABSHTML = "tabsString";
    
	/**
	 * Counts table columns added by AddGroupsTab, two per tab (tab cell plus spacer); e.g. three
	 * tabs give 6. Display resets it to 0 before building the tabs.
	 */
	protected int m_nNumberCols = 0;

	/**
	 * Owner space, model and fallback view are all set in Init; Display dereferences them without
	 * null checks.
	 */
	private AActivitySpace m_asOwner;
	private IPluggableNavModelRO m_model;
	private NavigationCommSectionComboBoxView m_communityComboBoxView = null;


	/**
	 * Returns a fresh, uninitialized instance; Init must be called on it before Display.
	 */
	public Object Create()
	{
		return new NavigationCommSectionDropDownView();
	}

	public HTMLElement Display()
	{
		HTMLElementCollection result = new HTMLElementCollection();

		// The browser type is read from the sub-session attribute "objBrowserType" and is
		// dereferenced directly, so the attribute must be present.
		BrowserType browser = (BrowserType) m_asOwner.GetSubSession().GetAttribute("objBrowserType");
        if (!browser.IsJSPortalMenuCompliant()) {
        	// for non-js browsers use simple combo
            HTMLElement resultElt = m_communityComboBoxView.Display();
            if (resultElt != null) {
            	result.AddInnerHTMLElement(resultElt);
            }
        } else {
            try{
                // Only community pages get tabs; for any other page type the JavaScript path emits
                // just the drop-down end markers.
                if (NavPageType.COMMUNITY == m_model.GetCurNavPageType()) {
                   	CommunityNavPage commP  = (CommunityNavPage)m_model.GetPageSpecificMethods();
                    // Reset so that repeated Display calls on the same instance do not keep adding
                    // to the column count.
                    m_nNumberCols = 0;
                    HTMLTable table = new HTMLTable();
                    table.SetForceLineBreaksAfterSafeElements(false);	// Prevent addition of extra linefeeds and spaces
                    table.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
                    table.SetWidth("100%");
                    table.SetBorder("0");
                    table.SetCellPadding("0");
                    table.SetCellSpacing("0");

                    HTMLScript script = new HTMLScript("text/javascript");
                    HTMLTableRow tRow  = null;
                    HTMLTableCell tCell = null;
                    
            		// The tab row uses the tab-off background and opens with a spacer cell; each
            		// AddGroupsTab call then appends a tab cell and another spacer.
            		tRow = new HTMLTableRow();
            		tRow.SetStyleClass(PTStyleClass.NAV_TABOFF_BG);
            		NavigationCommonHelpers.CreateHorizontalSpacerCell(tRow);    			
                    // The in-community tab is always added; the sub-community and
                    // related-community tabs are added only when their lists are non-empty.
                    AddGroupsTab(tRow, m_asOwner.GetString(324, "ptmsgs_portalcommonmsgs"), 
                        				m_asOwner.GetString(641, "ptmsgs_portalcommonmsgs"), m_strInCommID);

                    ICPListEntryIterator  cpSubComms  =  commP.GetCurSubCommunities();
                    if (cpSubComms.GetTotalCount() > 0) {
                    	AddGroupsTab(tRow, m_asOwner.GetString(325, "ptmsgs_portalcommonmsgs"), 
                            				m_asOwner.GetString(642, "ptmsgs_portalcommonmsgs"), m_strSubComms);            	
                    }
                    // Fetched here but consumed only after the related-communities tab, so the
                    // go-to-parent tab ends up last among the tabs.
                    ICPListEntryIterator  cpParComms = commP.GetParentComm();
                    
                    ICPListEntryIterator cpRelComms  =  commP.GetCurRelCommunities();
                    if (cpRelComms.GetTotalCount() > 0) {
                        // The related-communities row script is appended to the result first,
                        // ahead of the InComm and SubComms row scripts that are added further
                        // down.
                        result.AddInnerHTMLElement(PopulateRelatedCommsRow(m_strRelComms, cpRelComms));            	
                    	AddGroupsTab(tRow, m_asOwner.GetString(326, "ptmsgs_portalcommonmsgs"), 
                        				m_asOwner.GetString(643, "ptmsgs_portalcommonmsgs"), m_strRelComms);
                    }
                    // Adds nothing when the parent list yields no entry.
                    AddGoToParentCommTab(tRow, cpParComms);

                    // The tab row joins the table only in this branch; otherwise tabsString still
                    // gets defined, but it holds a table with no rows.
                    if (commP.ShowCommunityNavigation()) {
                        tCell  = new HTMLTableCell();
                        tRow.AddInnerHTMLElement(tCell);   
                        tCell.SetWidth("100%");
                        tCell.SetStyleClass(PTStyleClass.BAN_HEADER_BG);
                        tCell.AddInnerHTMLString("&nbsp;");
                        
                        table.AddInnerHTMLElement(tRow);
                        }
                    
                    // These two div/layer pairs carry fixed IDs and are added empty; the code here
                    // puts no content into them.
                    HTMLDiv tabsdiv = new HTMLDiv();
                    tabsdiv.SetID("tabsdivcontainer");
                    
                    HTMLLayer tabslayer = new HTMLLayer();
                    tabslayer.SetID("tabslayercontainer");                                    

                    HTMLDiv rowdiv = new HTMLDiv();
                    rowdiv.SetID("rowdivcontainer");
                    
                    HTMLLayer rowlayer = new HTMLLayer();
                    rowlayer.SetID("rowlayercontainer");                                    

                    ICPListEntryIterator cpList = commP.GetCurCommPages();
                    // The in-community links row is always emitted, even when the sub-community
                    // row is not.
                    result.AddInnerHTMLElement(PopulateLinksRow(m_strInCommID, cpList));
                    if (cpSubComms.GetTotalCount() > 0) {
                        result.AddInnerHTMLElement(PopulateLinksRow(m_strSubComms, cpSubComms));            	
                    }
                    // The table HTML is wrapped in single quotes, which is why the inner onclick
                    // handlers use the \' and '+"…"+' quoting seen in AddGroupsTab and
                    // GenerateLinksList.
                    result.AddInnerHTMLElement(JSHelper.AddSafeJSVariable(VARNAME_TABSHTML,"'"+table.GetDisplayString()+"'"));
                    // On page load the registered handler shows the InComm row, so that tab is
                    // selected first.
                    script.AddInnerHTMLString(
                        	"	document.PCC.RegisterForWindowEvent(\"onload\", showGroupsTabRowOnLoad);\n" +
                        	"function showGroupsTabRowOnLoad()\n" +
                        	"{\n" +
                        	"	showGroupsTabRow('"+m_strInCommID+"', 1);\n" +
                        	"}\n");
                    result.AddInnerHTMLString("<!-- Start Category Tabs -->");                                    
                    result.AddInnerHTMLElement(tabsdiv);
                    result.AddInnerHTMLElement(tabslayer);                                    
                    // Netscape 4 gets an extra line break after the tab containers and another
                    // after the script.
                    if (browser.IsNetscape4()) {
                    	result.AddInnerHTMLElement(new HTMLBr());
                    }
                    result.AddInnerHTMLElement(rowdiv);
                    result.AddInnerHTMLElement(rowlayer);                                    
                    result.AddInnerHTMLElement(script);
                    if (browser.IsNetscape4()) {
                    	result.AddInnerHTMLElement(new HTMLBr());
                    }
                    result.AddInnerHTMLString("<!-- End Category Tabs -->");
                }
                
                // Reached on every JavaScript-capable path that does not throw, including
                // non-community pages.
                result.AddInnerHTMLElement(NavigationCommonHelpers.CreateDropDownEndMarkers());        
                
                } catch(Exception e) {
                    log.Error(e, "Could not display Community Section DropDown View: ");
                	return new HTMLGenericElement("Error displaying the Category tabs: "+e.getMessage());
                }        	
            }
        
        return result;
	}

	/**
	 * This view emits its script inline from Display, so it returns null here.
	 */
	public HTMLScript DisplayJavascript()
	{
		return null;
	}

	public String GetName()
	{
		return STR_MVC_CLASS_NAME;
	}

	/**
	 * The model is cast to IPluggableNavModelRO, so it must be of that type. The fallback combo
	 * view is initialized with the same model and parent so the non-JavaScript path can render.
	 */
	public void Init(IModelRO model, AActivitySpace parent)
	{
		m_asOwner = parent;
		m_model = (IPluggableNavModelRO) model;
		m_communityComboBoxView = new NavigationCommSectionComboBoxView();
		m_communityComboBoxView.Init(model, parent);
	}

	/**
	 * Uses only the first entry from the mediator. If there is none, no cell is added. The entry
	 * must have at least two strings, because strings[1] is taken as the URL template.
	 */
	protected void AddGoToParentCommTab(HTMLTableRow tRow, ICPListEntryIterator cpList) throws Exception
	{
		// get the template URL
		CListURLTemplateMediator mediator = new CListURLTemplateMediator(m_asOwner, cpList);
		if (!mediator.Next()) {
			return;
		}
		
		HTMLTableCell tCell = new HTMLTableCell();
		tCell.SetNoWrap(true);
		tCell.SetHeight("20");
		tRow.AddInnerHTMLElement(tCell);
	
		String toolTip = m_asOwner.GetString(644, "ptmsgs_portalcommonmsgs");

		// The up-folder image and the community icon sit together inside one anchor, and both
		// carry the same tooltip as their alt text.
		HTMLImg parent = 
			(HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.ACTION_FOLDER_UP, true, m_asOwner).GetHTMLElement());
		parent.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
		parent.SetBorder("0");
		parent.SetAlign("middle");
		parent.SetHeight("20");
		parent.SetAlt(toolTip);
		
		HTMLImg comm = 
			(HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.ICON_COMMUNITY, true, m_asOwner).GetHTMLElement());
		comm.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
		comm.SetBorder("0");
		comm.SetAlign("absmiddle");
		comm.SetAlt(toolTip);	
		
		String [] strings = (String [])mediator.GetEntry();
		HTMLAnchor anchor = new HTMLAnchor("#");
		// The URL is escaped twice: once for the onclick JavaScript source, and once more because
		// the whole table later lives inside a single-quoted JavaScript string.
		String urlTempl = JSHelper.escapeJS(JSHelper.escapeJS(strings[1]));
		// In the Java source, \\' yields \' in the HTML; after the outer JavaScript string is
		// evaluated, that becomes a plain quote, giving templateURLRedirect('…').
		anchor.SetOnClick("templateURLRedirect(\\'" + urlTempl + "\\'); return false;");
		anchor.SetTitle(toolTip);
		
		HTMLSpan span = new HTMLSpan();
		span.SetStyleClass(PTStyleClass.NAV_TAB_TEXT);	
		tCell.AddInnerHTMLElement(span);				
		tCell.AddInnerHTMLString("&nbsp;");
		span.AddInnerHTMLElement(anchor);
		anchor.AddInnerHTMLElement(parent);
		anchor.AddInnerHTMLElement(comm);
	}

	/**
	 * Appends one tab cell followed by a spacer cell to tRow and adds 2 to m_nNumberCols. The tab
	 * shows the community icon, the label strName and a menu arrow, with toolTip as the alt/title
	 * text.
	 */
	protected void AddGroupsTab(HTMLTableRow tRow, String strName, String toolTip, String strDivID) throws Exception
	{
		HTMLTableCell tCell = new HTMLTableCell();
		tRow.AddInnerHTMLElement(tCell);		
		tCell.SetNoWrap(true);
		tCell.SetHeight("20");
		tCell.SetID("cell"+strDivID);
		// For strDivID "InComm" the raw text is showGroupsTabRow('+"'InComm'"+', this). Inside the
		// outer single-quoted variable, this closes the literal, concatenates "'InComm'" and
		// reopens it, so the evaluated handler is showGroupsTabRow('InComm', this).
		tCell.SetOnClick("showGroupsTabRow('+\"'"+strDivID+"'\"+', this); return false;");
		
		HTMLSpan span = new HTMLSpan();
		span.AddInnerHTMLString("&nbsp;&nbsp;");
		tCell.AddInnerHTMLElement(span);				
		span.SetStyleClass(PTStyleClass.NAV_TAB_TEXT);	
				
		HTMLImg comm = 
			(HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.ICON_COMMUNITY, true, m_asOwner).GetHTMLElement());
		comm.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
		comm.SetBorder("0");
		comm.SetAlign("absmiddle");
		comm.SetAlt(toolTip);
		
		HTMLImg arrow = 
			(HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.ICON_ARROW_MENU, true, m_asOwner).GetHTMLElement());
		// The arrow takes its base URL from the portal image server, whereas the other images here
		// use the general image server base URL.
		arrow.SetImgBaseUrl(ConfigHelper.GetPortalImageServerBaseURL(m_asOwner));
		arrow.SetBorder("0");
		arrow.SetAlign("absmiddle");
		arrow.SetAlt(toolTip);

        BrowserType browser = (BrowserType)m_asOwner.GetSubSession().GetAttribute("objBrowserType");
        // On Netscape 4 the icon, label and arrow are wrapped in an anchor carrying the same
        // handler as the cell; other browsers place them directly in the span and rely on the
        // cell's onclick.
        if (browser.IsNetscape4()) {
        	HTMLAnchor anchor = new HTMLAnchor("#");
			anchor.SetOnClick("showGroupsTabRow('+\"'"+strDivID+"'\"+', this); return false;");
			anchor.AddInnerHTMLElement(comm);
			anchor.AddInnerHTMLString(strName);
			anchor.AddInnerHTMLElement(arrow);
			anchor.SetTitle(toolTip);						
			span.AddInnerHTMLElement(anchor);
		} else {
			span.AddInnerHTMLElement(comm);
			span.AddInnerHTMLString(strName);
			span.AddInnerHTMLElement(arrow);
        }
		NavigationCommonHelpers.CreateHorizontalSpacerCell(tRow);			
		m_nNumberCols += 2;
	}

	/**
	 * Appends the list's entries to elt, putting the separator "&nbsp; |&nbsp;" before every entry
	 * except the first. For entries A, B, C this gives A | B | C, and an empty list adds nothing.
	 * Labels are capped at 50 characters by the mediator.
	 */
	protected void GenerateLinksList(ICPListEntryIterator cpList1, HTMLElement elt) throws HTMLException
	{
		int i = 0;
		ICPListIterator mediator = new CListURLTemplateMediator(m_asOwner, cpList1);
		mediator.SetLabelMaxLength(50);

		for (i = 0; mediator.Next(); i++)
		{
			if (i != 0) {
				elt.AddInnerHTMLString("&nbsp; |&nbsp;");
			}

			String[] arURLTempl = (String[])mediator.GetEntry();
			// A one-element entry has no URL template and is written as plain label text.
			if (1 == arURLTempl.length)
			{
				String label = arURLTempl[0];
				elt.AddInnerHTMLString(NavigationCommonHelpers.EscapeSingleQuotes(label));
			}
			else
			{
				String label = arURLTempl[0];
				// Single quotes in the label become \' so the label survives inside the
				// single-quoted JavaScript variable.
				label = GeneralHelpers.Replace(label, "'", "\\'");
				String urlTempl = arURLTempl[1];
				urlTempl = JSHelper.escapeJS(JSHelper.escapeJS(urlTempl));
				
				HTMLAnchor myAnchor = new HTMLAnchor("#");
				myAnchor.SetOnClick("templateURLRedirect(\\'" + urlTempl + "\\'); return false;");
				myAnchor.AddInnerHTMLString(label);
				elt.AddInnerHTMLElement(myAnchor);
			}
		}
	}

	/**
	 * A null list yields an empty script that defines no variable. Otherwise this builds one row:
	 * a 5-pixel spacer cell, a full-width links cell, then, outside community preview, the join
	 * and edit action cells. It returns a script that assigns the table HTML to the variable named
	 * strID.
	 */
	protected HTMLScript PopulateLinksRow(String strID, ICPListEntryIterator cpList) throws HTMLException, Exception
	{
		if (null != cpList)
		{
			HTMLImg image = null;
			// create dummy image for padding
			image = LansadexHelpers.GetSpacerImage("5", "1");
			
			HTMLTable tTable = new HTMLTable();
            tTable.SetForceLineBreaksAfterSafeElements(false);	// Prevent addition of extra linefeeds and spaces			
			tTable.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
			tTable.SetBorder("0");
			tTable.SetCellSpacing("0");
			tTable.SetCellPadding("0");
			tTable.SetWidth("100%");
					
			HTMLTableRow tRow = new HTMLTableRow();
			tRow.SetStyleClass(PTStyleClass.NAV_TABON_BG);
			tTable.AddInnerHTMLElement(tRow);
						
			HTMLTableCell tCell = new HTMLTableCell();
			tCell.AddInnerHTMLElement(image);
			tRow.AddInnerHTMLElement(tCell);			
			
			HTMLTableCell tSectionTabCell = new HTMLTableCell();
			tSectionTabCell.SetWidth("100%");
			tSectionTabCell.SetHeight("20");
			
			// get pages for current resource -- tab names
			HTMLSpan span = new HTMLSpan();
			span.SetStyleClass(PTStyleClass.BREADCRUMB_TEXT);			
			GenerateLinksList(cpList, span);
			tSectionTabCell.AddInnerHTMLElement(span);		
			
			tRow.AddInnerHTMLElement(tSectionTabCell);
			
			// spacer image for the vertical divider cells
			HTMLImg image2 = null;
			// One spacer image is shared by the divider cell before the join link and the divider
			// cell after it.
			image2 = (HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.SPACER, true, m_asOwner).GetHTMLElement());
			image2.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
			image2.SetWidth("1");
			image2.SetHeight("1");
			image2.SetAlign("absmiddle");
			image2.SetBorder("0");
			image2.SetAlt("");

			// Preview pages get no action cells; only non-preview pages cast the page-specific
			// methods to CommunityNavPage.
			if (NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType()) {
			   	CommunityNavPage commP  = (CommunityNavPage)m_model.GetPageSpecificMethods();
				// The join link appears only for a signed-in user who is not yet a member and is
				// allowed to join; it is preceded by its own divider cell.
				if (!commP.IsMemberInCurCommunity() && commP.CanJoinCurCommunity() && !m_model.IsGuestSession())
				{
					HTMLTableCell tDivCell = new HTMLTableCell();
					tDivCell.SetHeight("1");
					tDivCell.SetStyleClass(PTStyleClass.ACTIONBAR_DIR_DIVIDER);
					tDivCell.AddInnerHTMLElement(image2);
					tRow.AddInnerHTMLElement(tDivCell);

					// Add a link to join the current community
					ASURL url = new ASURL(m_asOwner);
					// The link opens a new CommunityPage space and runs the JoinCurCommunity
					// control with the current community ID as its argument.
					url.SetLinkCreateNewSpace("CommunityPage", m_asOwner);
					url.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
					url.SetControl("JoinCurCommunity");
					url.AddControlArgument("CommunityID",
										   XPConvert.ToString(commP.GetCurCommunityID()));
					image = (HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.ACTION_SUBSCRIBE_SMALL, true, m_asOwner).GetHTMLElement());
					image.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
					image.SetAlign("absmiddle");
					image.SetBorder("0");
					HTMLImg commImg = (HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.ICON_COMMUNITY, true, m_asOwner).GetHTMLElement());
					commImg.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
					commImg.SetAlign("absmiddle");
					commImg.SetBorder("0");
					String toolTip = m_asOwner.GetString(653, "ptmsgs_portalbrowsingmsgs");
					image.SetAlt(toolTip);
					commImg.SetAlt(toolTip);
					url.AddInnerHTMLElement(image);
					url.AddInnerHTMLElement(commImg);
					url.SetLinkTitle(toolTip);
					url.AddInnerHTMLString(toolTip);
					HTMLTableCell tCommOwner = new HTMLTableCell();
					tCommOwner.SetStyleClass(PTStyleClass.ACTIONBAR_DIR_BTN);
					tCommOwner.SetAlign("right");
					tCommOwner.SetNoWrap(true);
					
					HTMLSpan actionSpan = new HTMLSpan();
					actionSpan.SetStyleClass(PTStyleClass.ACTIONBAR_TEXT);
					actionSpan.AddInnerHTMLElement(url.GetURLAsHTMLElement());
					actionSpan.AddInnerHTMLString("&nbsp;");
					
					tCommOwner.AddInnerHTMLElement(actionSpan);	
					tRow.AddInnerHTMLElement(tCommOwner);
				}
				
				// Add a vertical divider cell
				HTMLTableCell tDividerCell = new HTMLTableCell();
				tDividerCell.SetHeight("1");
				tDividerCell.SetStyleClass(PTStyleClass.ACTIONBAR_DIR_DIVIDER);
				tDividerCell.AddInnerHTMLElement(image2);
				tRow.AddInnerHTMLElement(tDividerCell);
			
				// Only the community owner gets the edit link. It opens an Opener space with mode
				// 1, the literal class ID "512" and the current community ID as the object ID.
				if (commP.IsCurCommOwner())
				{
					// add Community Edit actionbar
					ASURL url = new ASURL(m_asOwner);
					url.SetLinkCreateNewSpace("Opener", m_asOwner);
					url.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
					url.SetControl("Opener");
					url.AddControlArgument("in_hi_OpenerMode", 1);
					url.AddControlArgument("in_hi_ClassID", "512");
					url.AddControlArgument("in_hi_ObjectID",XPConvert.ToString(commP.GetCurCommunityID()));
					image = (HTMLImg)(UIConstructFactory.GetConstruct(PTImageType.ICON_EDIT_MENU, true, m_asOwner).GetHTMLElement());
					image.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));				
					image.SetAlign("absmiddle");
					image.SetBorder("0");
					image.SetAlt(m_asOwner.GetString(331, "ptmsgs_portalcommonmsgs"));
					url.AddInnerHTMLElement(image);
					url.AddInnerHTMLString(m_asOwner.GetString(331, "ptmsgs_portalcommonmsgs"));
					HTMLTableCell tCommOwner = new HTMLTableCell();
					tCommOwner.SetStyleClass(PTStyleClass.ACTIONBAR_DIR_BTN);
					tCommOwner.SetAlign("right");
					tCommOwner.SetNoWrap(true);
					HTMLSpan actionSpan = new HTMLSpan();
					actionSpan.SetStyleClass(PTStyleClass.ACTIONBAR_TEXT);
					actionSpan.AddInnerHTMLElement(url.GetURLAsHTMLElement());
					actionSpan.AddInnerHTMLString("&nbsp;");
					actionSpan.AddInnerHTMLString("&nbsp;");
					
					tCommOwner.AddInnerHTMLElement(actionSpan);					
					tRow.AddInnerHTMLElement(tCommOwner);				
				}
			}
			return JSHelper.AddSafeJSVariable(strID,"'"+tTable.GetDisplayString()+"'");
		}	
		else {
			return new HTMLScript("text/javascript");
		}
	}

	/**
	 * Unlike PopulateLinksRow, this always defines the variable named strID, even when the list is
	 * null. It uses a 25-pixel-high links cell and puts the links in an inner span after an empty
	 * outer span.
	 */
	protected HTMLScript PopulateRelatedCommsRow(String strID, ICPListEntryIterator cpList) throws HTMLException, Exception
	{
		HTMLImg image = null;
		// create dummy image for padding
		image = LansadexHelpers.GetSpacerImage("5", "1");
		
		HTMLTable tTable = new HTMLTable();
		tTable.SetForceLineBreaksAfterSafeElements(false);	// Prevent addition of extra linefeeds and spaces
		tTable.SetBorder("0");
		tTable.SetCellSpacing("0");
		tTable.SetCellPadding("0");
		tTable.SetWidth("100%");
		tTable.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));		

		HTMLTableRow tRow = new HTMLTableRow();
		tRow.SetStyleClass(PTStyleClass.NAV_TABON_BG);			
		tTable.AddInnerHTMLElement(tRow);
		
		HTMLTableCell tCell = new HTMLTableCell();
		tCell.AddInnerHTMLElement(image);
		tRow.AddInnerHTMLElement(tCell);			
		
		HTMLTableCell tSectionTabCell = new HTMLTableCell();
		tSectionTabCell.SetWidth("100%");
		tSectionTabCell.SetHeight("25");
		
		// Check for null value before creating the inner span
		HTMLSpan span = new HTMLSpan();
		span.SetStyleClass(PTStyleClass.BREADCRUMB_TEXT);		
		tSectionTabCell.AddInnerHTMLElement(span);
		if (null != cpList) {
			HTMLSpan innerSpan = new HTMLSpan();
			innerSpan.SetStyleClass(PTStyleClass.BREADCRUMB_TEXT);
			// An empty list shows message 330 in place of links. Display calls this only when the
			// count is above zero, so that branch is not reached from Display.
			if (0 == cpList.GetTotalCount()) 	{
				innerSpan.AddInnerHTMLString(m_asOwner.GetString(330, "ptmsgs_portalcommonmsgs"));
				innerSpan.AddInnerHTMLString("&nbsp;");
			} else {
				GenerateLinksList(cpList, innerSpan);
			}
			tSectionTabCell.AddInnerHTMLElement(innerSpan);
		}	
		tRow.AddInnerHTMLElement(tSectionTabCell);

		// Same single-quote wrapping as the other rows, so GenerateLinksList's quote escaping
		// applies here too.
		return JSHelper.AddSafeJSVariable(strID,"'"+tTable.GetDisplayString()+"'");
	}

}
