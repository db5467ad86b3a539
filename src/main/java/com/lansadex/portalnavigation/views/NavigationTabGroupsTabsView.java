package com.lansadex.portalnavigation.views;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.common.mediator.CListURLFullLinkMediator;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.uiinfrastructure.statichelpers.GeneralHelpers;
import com.lansadex.uiinfrastructure.statichelpers.JSHelper;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLSpan;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

/**
 * Displays the section Tabs View in Tab Groups Mode. The Tabs view renders
 * a tab bar with icons for the My Page, Communities, Directory and
 * Administration sections.
 * 
 *  
 */
public class NavigationTabGroupsTabsView extends NavigationCommonVerticalView implements IView
{
    // Declare the module logger
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationTabGroupsTabsView");

    private AActivitySpace m_asOwner;
    private IPluggableNavModelRO m_model;

    // constants used in the class
    public static final int TABGROUPS_TAB_TRUNCATION_WIDTH = 17;
    public static final String STR_MVC_CLASS_NAME = "NavigationTabGroupsTabs";
    private static final String JS_EDIT_PROFILE_NO_COMM_ALERT = "showEditProfileNoCommAlert";

    public NavigationTabGroupsTabsView()
    {
    }

    public Object Create()
    {
        // This is a factory method, so it returns a fresh uninitialized view. Init must be called
        // on that view before Display or DisplayJavascript.
        return new NavigationTabGroupsTabsView();
    }

    public HTMLScript DisplayJavascript()
    {
        // script with the edit-profile "no communities" alert function
        HTMLScript scriptElement = new HTMLScript("text/javascript");

        XPStringBuilder js = new XPStringBuilder(150);
        js.Append("function " + JS_EDIT_PROFILE_NO_COMM_ALERT + "()\n");
        js.Append("{\n");
        // The localized message is JS-encoded, so a quote or line break in it keeps the script whole.
        js.Append("	alert('" + JSHelper.JSEncodeString(m_asOwner.GetString(757, "ptmsgs_portalcommonmsgs")) + "');");
        js.Append("}\n");

        scriptElement.AddInnerHTMLString(js.ToString());

        return scriptElement;
    }

    public String GetName()
    {
        return STR_MVC_CLASS_NAME;
    }

    public void Init(IModelRO model, AActivitySpace parent)
    {
        // The cast fails if the model is not an IPluggableNavModelRO. Both fields stay null until
        // this runs.
        m_model = (IPluggableNavModelRO) model;
        m_asOwner = parent;
    }

    /**
     * Creates the html elements for the Tabs Top View .
     * 
     * @return HTMLElement collection.
     */
    public HTMLElement Display()
    {
        HTMLElementCollection result = new HTMLElementCollection();

        try
        {
            // create overall table and row to contain the tabs.
            HTMLTable tabs = new HTMLTable();
            // The table is added before it is filled. Later additions to the table and row still
            // appear in the result, because the elements are held by reference.
            result.AddInnerHTMLElement(tabs);
            tabs.SetCellSpacing("0");
            tabs.SetCellPadding("0");
            tabs.SetBorder("0");
            tabs.SetWidth("100%");
            tabs.SetID("tabbedleftverticaltable");
            HTMLTableRow row = new HTMLTableRow();
            row.SetStyleClass(PTStyleClass.NAV_TABOFF_BG);
            tabs.AddInnerHTMLElement(row);
            
            NavigationCommonHelpers.CreateHorizontalSpacerCell(row);
            
            // In community preview no section tabs are drawn. The row keeps only the leading
            // spacer and the filler cell.
            if (NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType())
            {
                
	            // generate my page tab if my page is enabled
	            if (m_model.GetSubPortalEnabled(1))
	            {
	                // create tab to select MyPage
	            	// create the icon
	                HTMLImg img = (HTMLImg)UIConstructFactory.GetConstruct(PTImageType.ICON_MYPAGE, true, m_asOwner).GetHTMLElement();
	                img.SetBorder("0");
					img.SetAlign("absmiddle");
					// create the text
	                String mypage = GeneralHelpers.TruncateLongString(m_asOwner.GetString(260, "ptmsgs_portalcommonmsgs"), TABGROUPS_TAB_TRUNCATION_WIDTH, false);
	                img.SetAlt(m_asOwner.GetString(260, "ptmsgs_portalcommonmsgs"));
	                	                
	                // This decides whether the tab is rendered as the current tab. A current tab
	                // is an unlinked icon and text on the "on" style, and any other state becomes
	                // a link.
	                boolean bIsMyPage = (NavPageType.MYPAGE == m_model.GetCurNavPageType());
	                if (bIsMyPage)
	                {
	                    // add icon and text to the tab
	                    HTMLElementCollection col = new HTMLElementCollection();
	                    col.AddInnerHTMLElement(img);
	                    col.AddInnerHTMLString(mypage);
	                    row.AddInnerHTMLElement(CreateTab(col, true));
	                }
	                else
	                {
                        ASURL url = new ASURL(m_asOwner);
                        // This reuses a cached MyPage space if one exists. PageID 0 is passed to
                        // SetPage as the target page.
                        url.SetLinkGetSpaceIfCached("MyPage", m_asOwner);
                        url.SetControl("SetPage");
                        url.AddControlArgument("PageID", 0);

	                    //add icon and text to the tab link
	                    url.AddInnerHTMLElement(img);
	                    url.AddInnerHTMLString(mypage);

						HTMLAnchor anchor = (HTMLAnchor)url.GetURLAsHTMLElement();
	                    anchor.SetTitle(m_asOwner.GetString(260, "ptmsgs_portalcommonmsgs"));
	                    
	                    row.AddInnerHTMLElement(CreateTab(anchor, bIsMyPage));
	                }
	                
	                NavigationCommonHelpers.CreateHorizontalSpacerCell(row);
	            }
	
	            // display the Communities tab if communities is enabled
	            if (m_model.GetSubPortalEnabled(2))
	            {
	                // generate the html for the tab
	            	// create the image
	                HTMLImg img = (HTMLImg)UIConstructFactory.GetConstruct(PTImageType.ICON_COMMUNITY, true, m_asOwner).GetHTMLElement();
	                img.SetBorder("0");
					img.SetAlign("absmiddle");
					// create the text
	                String comm = GeneralHelpers.TruncateLongString(m_asOwner.GetString(252, "ptmsgs_portalcommonmsgs"), TABGROUPS_TAB_TRUNCATION_WIDTH,
						false);
	                img.SetAlt(m_asOwner.GetString(252, "ptmsgs_portalcommonmsgs"));
	                	                
	                boolean bIsComm = (NavPageType.COMMUNITY == m_model.GetCurNavPageType());
	                if (bIsComm)
	                {
	                    // add icon and text to the tab
	                    HTMLElementCollection col = new HTMLElementCollection();
	                    col.AddInnerHTMLElement(img);
	                    col.AddInnerHTMLString(comm);
	                    row.AddInnerHTMLElement(CreateTab(col, true));
	                }
	                else
	                {
		                // create the url for this tab
		                ASURL url = new ASURL(m_asOwner);
		                int nDefaultPageID = m_model.GetDefaultCommunity();
		                
		                // The configured default community is passed through
		                // GetAccessibleCommunityID first, so the link never targets a community
		                // the model reports as inaccessible.
		                nDefaultPageID = m_model.GetAccessibleCommunityID(nDefaultPageID);
                        
                        boolean bIsEditProfileNoCommunities = false;
		               
		                
                        // -1 means the user can reach no community, either from the default or
                        // from their memberships. Any other value is used as the CommunityID
                        // argument of the link.
                        if (nDefaultPageID != -1)
		                {
		                    url.SetLinkCreateNewSpace("CommunityPage",m_asOwner);
			                url.SetControl("SetCommunity");
			                url.AddControlArgument("CommunityID",nDefaultPageID);
			                url.AddControlArgument("PageID", 0);
			                log.Debug("Creating link to default community with id: " + nDefaultPageID);
		                }
		                else //have no community memberships
		                {
		                    // In edit-profile mode a community with no memberships gets no link at
		                    // all. The url is left without a target, and the tab below is built as
		                    // a plain "#" anchor instead.
		                    if (m_model.IsEditProfile())
                            {
		                        bIsEditProfileNoCommunities = true;
                            }
                            else
                            {
                                url.SetLinkCreateNewSpace("CommunitySelection", m_asOwner);
                                url.SetControl("EditorStart");
                                url.AddControlArgument("editorType", 10);
                                log.Debug("No Community memberships, creating link to community selection page.");
                            }
		                }
		                
		                HTMLAnchor anchor;
                        //add icon and text to the tab link
                        //   in edit-profile mode without communities, show an alert instead of a link
                        if (!bIsEditProfileNoCommunities)
                        {
                            url.AddInnerHTMLElement(img);
                            url.AddInnerHTMLString(comm);
                            anchor = (HTMLAnchor)url.GetURLAsHTMLElement();
                        }
                        else
                        {
                            anchor = new HTMLAnchor("#");
                            // This calls the function emitted by DisplayJavascript, so both must
                            // use JS_EDIT_PROFILE_NO_COMM_ALERT. The "return false" stops the "#"
                            // href from being followed.
                            anchor.SetOnClick(JS_EDIT_PROFILE_NO_COMM_ALERT + "(); return false;");
                            anchor.AddInnerHTMLElement(img);
                            anchor.AddInnerHTMLString(comm);
                        }
                      
	                    anchor.SetTitle(m_asOwner.GetString(252, "ptmsgs_portalcommonmsgs"));
	                    
	                    row.AddInnerHTMLElement(CreateTab(anchor, bIsComm));
	                }
	                
	                NavigationCommonHelpers.CreateHorizontalSpacerCell(row);
	            }
	
	            // display the Directory tab if directory is enabled
	            if (m_model.GetSubPortalEnabled(4))
	            {
	                // text values needed for Directory tab
	            	// create the image
	                HTMLImg img = (HTMLImg)UIConstructFactory.GetConstruct(PTImageType.ICON_DOCUMENT, true, m_asOwner).GetHTMLElement();
	                img.SetBorder("0");
					img.SetAlign("absmiddle");
					// create the text
	                String directory = GeneralHelpers.TruncateLongString(m_asOwner.GetString(254, "ptmsgs_portalcommonmsgs"), TABGROUPS_TAB_TRUNCATION_WIDTH,
						false);
	                img.SetAlt(m_asOwner.GetString(254, "ptmsgs_portalcommonmsgs"));
	                	                
	                boolean bIsDirPage = (NavPageType.DIRECTORY == m_model.GetCurNavPageType());
	                if (bIsDirPage)
	                {
	                    // add icon and text to the tab.
	                    HTMLElementCollection col = new HTMLElementCollection();
	                    col.AddInnerHTMLElement(img);
	                    col.AddInnerHTMLString(directory);
	                    row.AddInnerHTMLElement(CreateTab(col, true));
	                }
	                else
	                {
	                
		                ASURL url = new ASURL(m_asOwner);
		                // If the owner is already the "Dir" space, its cached space is reused.
		                // Otherwise a new Dir space is created, and both paths then open a
		                // subfolder in DirMode 1.
		                if ("Dir".equals(m_asOwner.GetName()))
		                {
	                        url.SetLinkGetCachedSpace(m_asOwner);		                	
		                }
		                else
		                {
	                        url.SetLinkCreateNewSpace("Dir", m_asOwner);
		                }
	                    url.SetControl("OpenSubFolder");
	                    url.AddControlArgument("DirMode", 1);

	                    //add icon and text to the tab link
	                    url.AddInnerHTMLElement(img);
	                    url.AddInnerHTMLString(directory);

	                    HTMLAnchor anchor = (HTMLAnchor)url.GetURLAsHTMLElement();
	                    anchor.SetTitle(m_asOwner.GetString(254, "ptmsgs_portalcommonmsgs"));
	                    
	                    row.AddInnerHTMLElement(CreateTab(anchor, bIsDirPage));
	                }
	                
	                NavigationCommonHelpers.CreateHorizontalSpacerCell(row);
	            }
	
	            // display the administration tab if user has administrator access
	            if (m_model.HasAdministratorAccess())
	            {
	                // text values needed for administration tab
	            	// create the image
	                HTMLImg img = (HTMLImg)UIConstructFactory.GetConstruct(PTImageType.ICON_ADMINISTRATION, true, m_asOwner).GetHTMLElement();
	                img.SetBorder("0");
					img.SetAlign("absmiddle");
					// create the text
	                String admin = GeneralHelpers.TruncateLongString(m_asOwner.GetString(275, "ptmsgs_portalcommonmsgs"), TABGROUPS_TAB_TRUNCATION_WIDTH, false);
	                img.SetAlt(m_asOwner.GetString(275, "ptmsgs_portalcommonmsgs"));
	                	                
	                // generate the url for the administration menu
	                ICPListEntryIterator cpList = m_model.GetCategoryLinks(NavCategoryType.ADMIN, false);
	                CListURLFullLinkMediator mediator = new CListURLFullLinkMediator(m_asOwner, cpList);
	
	                // use the link of the first available admin page
	                HTMLAnchor adminURL = null;
	                // This moves the iterator onto the first admin category link. If the list is
	                // empty, adminURL stays null and the non-current admin tab wraps a null
	                // element.
	                if (cpList.Next()) // go to first
	                {
	                    adminURL = (HTMLAnchor)mediator.GetEntry();
	                }
	                
	                // The admin tab counts as current by activity space name, not by nav page type
	                // as the other tabs do.
	                boolean bIsAdminPage = "ObjMgr".equals(m_asOwner.GetName());
	                if (bIsAdminPage)
	                {
	                    // add text to the tab
	                    HTMLElementCollection col = new HTMLElementCollection();
	                    col.AddInnerHTMLString(admin);
	                    row.AddInnerHTMLElement(CreateTab(col, true));
	                }
	                else
	                {
	                    //   NOTE: !!! We lose the image here.
	                    row.AddInnerHTMLElement(CreateTab(adminURL, false));
	                }
	            }
            } // end of if (NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType())
	        
            // fill up the remainder of the row with an empty cell with header background
            HTMLTableCell cell = new HTMLTableCell();
            cell.SetStyleClass(PTStyleClass.BAN_HEADER_BG);
            // The filler cell takes the remaining width, so the fixed 160-wide tabs stay packed to
            // the left.
            cell.SetWidth("100%");
            cell.AddInnerHTMLString("&nbsp;");
            row.AddInnerHTMLElement(cell);
        }
        catch (Exception e)
        {
            // Any failure while building the tabs replaces the whole bar with a single error text
            // element. No partial tab row is returned.
            log.Error(e, "Error displaying navigation section tabs, error: " + e.getMessage());
            return new HTMLGenericElement("Error displaying section tabs: " + e.getMessage());
        }

        return result;
    }

    /**
     * Creates the html table cell for the tab, adding padding on either side.
     * 
     * @param element Element to place in the table cell.
     * @param bOn true if this is the current tab
     * @return HTMLTableCell table cell representing a tab
     * 
     * @throws Exception
     */
    public HTMLTableCell CreateTab(HTMLElement element, boolean bOn) throws Exception
    {
        // create the span for the tab content
        HTMLSpan span = new HTMLSpan();
        span.SetStyleClass(PTStyleClass.NAV_TAB_TEXT);
        // create the padding on the left side
        span.AddInnerHTMLString("&nbsp;&nbsp;");
        // add the element to the span
        span.AddInnerHTMLElement(element);
        // add the padding on the right side
        span.AddInnerHTMLString("&nbsp;&nbsp;&nbsp;");
        
        // create the table cell for the tab
        HTMLTableCell cell = new HTMLTableCell();
        // Only the current tab gets a style class of its own. Other tabs inherit the row's
        // NAV_TABOFF_BG background.
        if (bOn)
        {
            cell.SetStyleClass(PTStyleClass.NAV_TAB_ON_WHITE_BG);
        }
        cell.SetHeight("20");
        cell.SetWidth("160");
        cell.SetAlign("middle");
        // The tab is fixed at 20 high and 160 wide with no wrapping. Labels are truncated
        // beforehand so they fit on one line.
        cell.SetNoWrap(true);
        // add the span to the table cell
        cell.AddInnerHTMLElement(span);
        
        return cell;
    }
}
