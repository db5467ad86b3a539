package com.lansadex.portalnavigation.views;

import com.lansadex.openfoundation.internationalization.XPResourceManager;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.browsing.myportal.MyPortalModel;
import com.lansadex.portalpages.common.mediator.CListURLFullLinkMediator;
import com.lansadex.portalpages.common.mediator.CListURLMediator;
import com.lansadex.portalpages.common.mediator.CListURLTemplateMediator;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portalpages.common.uiparts.navpagetype.CommunityNavPage;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.portaluiinfrastructure.login.PTLoginHelper;
import com.lansadex.taskapi.portalui.TaskAPIUIUser;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.activityspace.utils.BrowserType;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.uiinfrastructure.statichelpers.GeneralHelpers;
import com.lansadex.uiinfrastructure.statichelpers.HTMLConstructHelpers;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLB;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;
import com.lansadex.xpshared.htmlelements.HTMLSpan;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

/**
 * Builds the vertical left-hand navigation HTML from the navigation model of the owning activity
 * space: 508 access-key anchors, section and sub-section headers with collapse and expand links,
 * and link rows. Tables built here use three columns, so most single-cell rows span 3 and indented
 * rows use one spacer cell plus a span of 2.
 */
public class NavigationCommonVerticalView
{
    public NavigationCommonVerticalView()
    {

    }

    /**
     * Writes the hidden 508 access-key anchors. Each access key comes from an index in the 508
     * message file, and its title uses the index plus 13: key 0 uses title 13, 1 uses 14, 2 uses
     * 15, 3 uses 16, 5 uses 18, 6 uses 19, 8 uses 21, 10 uses 23, 11 uses 24 and 12 uses 25. The
     * first anchor points to "#skip", the target written by Write508JumpLink.
     */
    public void Write508ShortcutsSection(HTMLElementCollection result)
            throws HTMLException
    {
        HTMLAnchor myAnchor = new HTMLAnchor("#"+STR_SKIP_ANCHOR);
        myAnchor.SetAccessKey(m_asOwner.GetString(0,
            STR_508_XML_FILE));
        myAnchor.SetTitle(
            m_asOwner.GetString(13,
                STR_508_XML_FILE));
        result.AddInnerHTMLElement(myAnchor);

        ICPListEntryIterator cpList;
        CListURLFullLinkMediator mediator;

        // my portal access key
        cpList = m_model.GetCategoryLinks(NavCategoryType.MYPAGE, false);
        mediator = new CListURLFullLinkMediator(m_asOwner, cpList);
        mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
        // Only the first My Page link is used. Its href is copied into a fresh anchor, so the
        // mediator's label and styling are not carried over.
        if (mediator.Next()) {
            HTMLAnchor medAnchor = (HTMLAnchor) mediator.GetEntry();
            if (medAnchor != null)
            {
                myAnchor = new HTMLAnchor(STR_EMPTY);
                myAnchor.SetHRef(medAnchor.GetHRef());
                myAnchor.SetAccessKey(m_asOwner.GetString(
                    1,
                    STR_508_XML_FILE));
                myAnchor.SetTitle(
                    m_asOwner.GetString(
                        14,
                        STR_508_XML_FILE));
                result.AddInnerHTMLElement(myAnchor);
            }
        }

        // default or first tab access key
        HTMLAnchor medAnchor = null;
        boolean bMandatory = false;
        cpList = m_model
                .GetCategoryLinks(NavCategoryType.MANDATORYTABS, false);
        mediator = new CListURLFullLinkMediator(m_asOwner, cpList);
        mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
        // The first mandatory tab is preferred. The first of My Communities is used only when no
        // mandatory tab produced an entry. If both are empty, no anchor is written for this key.
        if (0 != cpList.GetTotalCount()) {
            if (mediator.Next()) {
                medAnchor = (HTMLAnchor) mediator.GetEntry();
                bMandatory = true;
            }
        }
        if (!bMandatory) {
            cpList = m_model.GetCategoryLinks(NavCategoryType.MYCOMMUNITIES,
                    false);
            mediator = new CListURLFullLinkMediator(m_asOwner, cpList);
            mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
            if (mediator.Next()) {
                medAnchor = (HTMLAnchor) mediator.GetEntry();
            }
        }

        if (medAnchor != null) {
            myAnchor = new HTMLAnchor(STR_EMPTY);
            myAnchor.SetHRef(medAnchor.GetHRef());
            myAnchor.SetAccessKey(m_asOwner.GetString(
                    2,
                    STR_508_XML_FILE));
            myAnchor.SetTitle(
                m_asOwner.GetString(
                        15,
                        STR_508_XML_FILE));
            result.AddInnerHTMLElement(myAnchor);
        }

        // Directory access key
        cpList = m_model.GetCategoryLinks(NavCategoryType.DIRECTORY, false);
        mediator = new CListURLFullLinkMediator(m_asOwner, cpList);
        mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
        if (mediator.Next()) {
            medAnchor = (HTMLAnchor) mediator.GetEntry();

            if (medAnchor != null)
            {
                myAnchor = new HTMLAnchor(STR_EMPTY);
                myAnchor.SetHRef(medAnchor.GetHRef());
                myAnchor.SetAccessKey(m_asOwner.GetString(
                    3,
                    STR_508_XML_FILE));
                myAnchor.SetTitle(
                    m_asOwner.GetString(
                            16,
                            STR_508_XML_FILE));
                result.AddInnerHTMLElement(myAnchor);
            }

        }

        // Search, account and logoff keys are written only for signed-in sessions. Guests instead
        // get a create-account key, and only when user creation is allowed.
        if (false == m_model.IsGuestSession()) {

            // advanced search access key
            ASURL advsearch = new ASURL(m_asOwner);
            advsearch.SetLinkCreateNewSpace(
                    "AdvancedSearch", m_asOwner);
            advsearch.SetLinkTitle(
                    m_asOwner.GetString(
                            339,
                            "ptmsgs_portalcommonmsgs"));
            // The editorType argument is passed as the number 10. The same control and value are
            // used for the My Account link below.
            advsearch.SetControl("EditorStart");
            advsearch.AddControlArgument(
                    "editorType",
                    10);

            myAnchor = (HTMLAnchor) advsearch.GetURLAsHTMLElement();
            myAnchor.SetAccessKey(m_asOwner.GetString(
                    5,
                    STR_508_XML_FILE));
            myAnchor.SetTitle(
                    m_asOwner.GetString(
                            18,
                            STR_508_XML_FILE));
            result.AddInnerHTMLElement(myAnchor);
            // network search access key
            ASURL netsearch = new ASURL(m_asOwner);
            netsearch.SetLinkCreateNewSpace(
                    "NetworkSearch", m_asOwner);
            netsearch.SetLinkTitle(
                    m_asOwner.GetString(
                            340,
                            "ptmsgs_portalcommonmsgs"));
            netsearch.SetControl("NetworkSearch");

            myAnchor = (HTMLAnchor) netsearch.GetURLAsHTMLElement();
            myAnchor.SetAccessKey(m_asOwner.GetString(
                6,
                STR_508_XML_FILE));
            myAnchor.SetTitle(
                    m_asOwner.GetString(
                            19,
                            STR_508_XML_FILE));
            result.AddInnerHTMLElement(myAnchor);

            // my account access key
            ASURL myAccount = new ASURL(m_asOwner);

            myAccount.SetLinkCreateNewSpace("PortalSettings",
                m_asOwner);
            myAccount.SetControl("EditorStart");
            myAccount.AddControlArgument(
                    "editorType",
                    10);
            myAnchor = (HTMLAnchor) myAccount.GetURLAsHTMLElement();
            myAnchor.SetAccessKey(m_asOwner.GetString(
                    8,
                    STR_508_XML_FILE));
            myAnchor.SetTitle(
                    m_asOwner.GetString(
                            21,
                            STR_508_XML_FILE));
            result.AddInnerHTMLElement(myAnchor);
            // logoff access key
            myAnchor = new HTMLAnchor(STR_EMPTY);
            // No logoff key is written while the profile is being edited.
            if (false == m_model.IsEditProfile()) {
                ASURL logoff = new ASURL(m_asOwner);
                logoff.SetLinkGetSpaceIfCached(
                        "Login", m_asOwner);
                logoff.SetControl("Login");
                logoff
                        .AddControlArgument("doLogout");

                // A failure while building the logoff anchor is swallowed, so the help and portlet
                // keys after it are still written.
                try {
                    myAnchor = (HTMLAnchor) logoff.GetURLAsHTMLElement();
                    myAnchor.SetAccessKey(m_asOwner.GetString(
                            10,
                            STR_508_XML_FILE));
                    myAnchor.SetTitle(
                            m_asOwner.GetString(
                                    23,
                                    STR_508_XML_FILE));
                    result.AddInnerHTMLElement(myAnchor);
                } catch (Exception e) {
                    // Intentionally left blank
                }
            }
        } else
        // for the unauthenticated case, offer 'create account' option if enabled
        {
            if (true == PTLoginHelper.GetAllowUserCreation(m_asOwner, m_asOwner
                    .GetApplication()))
            {
                ASURL createAccount = new ASURL(m_asOwner);
                createAccount.SetLinkCreateNewSpace(
                    "CreateAccountAS",
                    m_asOwner);

                createAccount.SetControl("CreateAccountControl");

                myAnchor = (HTMLAnchor) createAccount.GetURLAsHTMLElement();
                myAnchor.SetAccessKey(m_asOwner.GetString(
                        12,
                        STR_508_XML_FILE));
                myAnchor.SetTitle(
                        m_asOwner.GetString(
                                25,
                                STR_508_XML_FILE));
                result.AddInnerHTMLElement(myAnchor);
            }

        }

        // help access key
        HTMLAnchor helpAnchor = HTMLConstructHelpers.GetHelpAnchor(m_asOwner);

        myAnchor = new HTMLAnchor(STR_EMPTY);
        myAnchor.SetHRef(helpAnchor.GetHRef());
        myAnchor.SetAccessKey(m_asOwner.GetString(
                11,
                STR_508_XML_FILE));
        myAnchor.SetTitle(
                m_asOwner.GetString(
                        24,
                        STR_508_XML_FILE));
        result.AddInnerHTMLElement(myAnchor);
        // The portlet anchors can be null: in the standard access style, or when no MyPortal model
        // exists.
        result.AddInnerHTMLElement(Get508PortletAccessAnchors());

    }
    
    /**
     * Writes the named "skip" anchor that the first shortcut anchor jumps to. It is the landing
     * point after the navigation markup.
     */
    public void Write508JumpLink(HTMLElementCollection result)
        throws HTMLException
    {
        HTMLAnchor myAnchor = new HTMLAnchor("#");
        myAnchor.SetName(STR_SKIP_ANCHOR);
        myAnchor.SetTitle(m_asOwner.GetString(
            40, STR_508_XML_FILE));
        result.AddInnerHTMLElement(myAnchor);

    }  
    
    /**
     * Gives each portlet that supports 508 an anchor whose access key and href fragment is a
     * running count: 0, 1, 2 and so on. The count advances only for supporting portlets, so the
     * keys stay consecutive even when other portlets are skipped.
     */
    protected HTMLElementCollection Get508PortletAccessAnchors()
    {
        if (this.m_asOwner.GetIsAccessStyleStandard() )
            return null;

        if(this.m_asOwner.GetModelExists("MyPortal"))
        {
            MyPortalModel mpModel = (MyPortalModel)this.m_asOwner.GetModel("MyPortal");
            HTMLElementCollection elementCollection = new HTMLElementCollection();
            // one access key anchor per portlet that supports 508
            int j = 0;
            for(int i = 0; i < mpModel.GetPortletCount(); i++)
            {
                if (mpModel.GetPortletSupports508(i))
                {
                    String strPortletName = XPHttpUtility.HtmlEncode(mpModel.GetPortletNameFromIndex(i));
                    String strPortletIndex = XPConvert.ToString(j);
                    HTMLAnchor htmlAnchor = new HTMLAnchor("#"  + strPortletIndex);
                    // Message 33 is formatted with the index first and the HTML-encoded portlet
                    // name second.
                    htmlAnchor.SetTitle(XPResourceManager.FormatMessage(
                        m_asOwner.GetString(33,STR_508_XML_FILE),
                        strPortletIndex, strPortletName));
                    htmlAnchor.SetAccessKey(strPortletIndex);
                    elementCollection.AddInnerHTMLElement(htmlAnchor);
                    j++;
                }
            }
            return elementCollection;
        }
        return null;
    }
    

    /**
     * List tables use 5-pixel cell padding. Header tables use none, which AddVerticalSpacerRow
     * assumes for its 2-pixel height.
     */
    public static HTMLTable CreateListStartTable()
    {
        HTMLTable table = new HTMLTable();
        table.SetWidth("100%");
        table.SetCellPadding("5");
        table.SetCellSpacing("0");
        table.SetBorder("0");
        return table;
    }

    public static HTMLTable CreateHeaderTable(boolean bSpacer)
    {
        HTMLTable table = new HTMLTable();
        table.SetWidth("100%");
        table.SetCellPadding("0");
        table.SetCellSpacing("0");
        table.SetBorder("0");
        if (bSpacer)
        {
            NavigationCommonVerticalView.AddVerticalSpacerRow(table);
        }

        return table;
    }

    public static void WriteTextRow(HTMLTable table, String text)
            throws HTMLException
    {
        HTMLTableRow tRow = new HTMLTableRow();
        HTMLTableCell tCell = new HTMLTableCell();
        table.AddInnerHTMLElement(tRow);
        tRow.AddInnerHTMLElement(tCell);
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
        tCell.AddInnerHTMLString(text);
        tCell.SetColSpan("3");
    }

    /**
     * Builds the link that posts NavCol or NavExp with the section ID to the Navigation control,
     * plus a RedirectControl argument so the request returns to the page being viewed. The
     * redirect is the application base URL for this space with the current request's arguments
     * appended.
     */
    protected ASURL GetCollapseExpandURL(int nSectionID, boolean bCollapse)
    {
        ASURL url = new ASURL(m_asOwner);
        url.SetLinkGetSpaceIfCached(m_asOwner.GetName(), m_asOwner);
        url.SetControl("Navigation");
        url.AddControlArgument((bCollapse) ? "NavCol"
                : "NavExp",
                XPConvert.ToString(nSectionID));

        String fullUrl = m_asOwner.GetCurrentRequestURL();
        String normalizedUrl = m_asOwner.GetCurrentNormalizedBaseURL();
        String controlArgs = "";
        String baseUrl = "";
        String redirectUrl = "";
        String testUrl = fullUrl;
        baseUrl = ConfigHelper.GetApplicationBaseURLToAS(normalizedUrl, m_asOwner.GetName(), false);

        // Splits the current request URL at the first '?'. For example
        // "…/server.pt?open=512&objID=7" gives controlArgs "open=512&objID=7", and testUrl keeps
        // only the part before the '?', so the gateway test below never matches text inside the
        // query string.
        int iQSIndex = fullUrl.indexOf("?");

        if (-1 != iQSIndex)
        { // at this point if we have a question mark, we have query string
            controlArgs = fullUrl.substring(iQSIndex + 1, fullUrl.length());
            testUrl = fullUrl.substring(0, iQSIndex);
        }

        // Gateway requests carry their arguments in the path rather than in a query string. When
        // there is no '?', everything after the slash before "gateway" becomes the argument text.
        // For example ".../gateway/PTARGS_0_1/x" gives "gateway/PTARGS_0_1/x".
        int iGWIndex = testUrl.indexOf("/gateway/PTARGS_");
        if (-1 != iGWIndex)
        {
            if (-1 == iQSIndex)
                controlArgs = fullUrl.substring(iGWIndex + 1, fullUrl.length());
            // Drops the last character of baseUrl and then adds "/" before the gateway or query
            // text, so the two parts are joined by exactly one slash. This holds only when baseUrl
            // ends in a single separator character; any other final character is lost.
            redirectUrl = baseUrl.substring(0, baseUrl.length() - 1)
                    + "/" + controlArgs;
        }
        else
        {
            // In the non-gateway case the arguments are appended directly with no separator. If
            // the request had no '?', controlArgs stays empty and the redirect is the bare base
            // URL.
            redirectUrl = baseUrl + controlArgs;
        }

        url.AddControlArgument("RedirectControl",
                redirectUrl);
        return url;
    }

    /**
     * This will create an ASURL that can be used to collapse and expand the
     * various navigation sections that are controlled through the expand and
     * collapse args in the navigation control.
     * <p>
     *
     * @param nSectionID
     *            The ID of the section being collapsed or expanded
     * @param bCollapse
     *            If true this method will generate the collapse link. If false
     *            it will generate the expand link.
     * @return An ASURL to the URL where navigation will be expanded or
     *         collapsed.
     */
    public ASURL GetSectionCollapseExpandURL(int nSectionID, boolean bCollapse)
    {
        ASURL url = GetCollapseExpandURL(nSectionID, bCollapse);

        // add the image to control the expand and collapse
        HTMLImg image = null;
        try
        {
            // The true expand/collapse flag selects the ICON_ARROW_EXPAND image and the false flag
            // selects ICON_ARROW_COLLAPSE. When building the image fails, the error is only logged
            // and the method goes on.
            image = (HTMLImg) UIConstructFactory
                    .GetConstruct(
                            bCollapse ? PTImageType.ICON_ARROW_EXPAND
                                    : PTImageType.ICON_ARROW_COLLAPSE, true,
                            m_asOwner).GetHTMLElement();
        }
        catch (Exception e)
        {
            NavigationCommonVerticalView.log
                    .Error(e,
                            "Could not display expand arror in simple navigation view.");
        }
        // Messages 250 and 251 are used both as the link title and as the image alt text, so the
        // two stay the same.
        String altText = bCollapse ? m_asOwner.GetString(
                250,
                "ptmsgs_portalcommonmsgs")
                : m_asOwner.GetString(
                        251,
                        "ptmsgs_portalcommonmsgs");
        url.AddInnerHTMLElement(image);
        url.SetLinkTitle(altText);
        image.SetAlt(altText);
        image.SetHeight("16");
        image.SetWidth("16");
        image.SetAlign("absmiddle");
        image.SetBorder("0");

        return url;
    }

    /**
     * This will create an ASURL that can be used to collapse and expand the
     * various navigation actions menu. The action menu collapse expand
     * functionality also uses the navigation control.
     * <p>
     *
     * @param nSectionID
     *            The ID of the action section being collapsed or expanded
     * @param bCollapse
     *            If true this method will generate the collapse link. If false
     *            it will generate the expand link.
     * @return An ASURL to the URL where the action menu will be expanded or
     *         collapsed.
     */
    public ASURL GetActionCollapseExpandURL(int nSectionID, boolean bCollapse)
            throws HTMLException
    {
        ASURL url = GetCollapseExpandURL(nSectionID, bCollapse);
        HTMLImg htmlImg;

        // The image choice and the title/alt text (messages 264 and 263) both follow bCollapse, so
        // a true flag always pairs the ACTIONBAR_EXPAND image with message 264. Unlike the section
        // variant, an image failure here is not caught and the HTMLException propagates.
        htmlImg = (HTMLImg) UIConstructFactory.GetConstruct(
                (bCollapse) ? PTImageType.ACTION_ACTIONBAR_EXPAND
                        : PTImageType.ACTION_ACTIONBAR_COLLAPSE, true,
                m_asOwner).GetHTMLElement();
        htmlImg.SetAlt((bCollapse) ? m_asOwner.GetString(
                264,
                "ptmsgs_portalcommonmsgs")
                : m_asOwner.GetString(
                        263,
                        "ptmsgs_portalcommonmsgs"));
        htmlImg.SetHeight("25");
        htmlImg.SetWidth("25");
        htmlImg.SetAlign("absmiddle");
        htmlImg.SetBorder("0");

        url.AddInnerHTMLElement(htmlImg);
        url.SetLinkTitle((bCollapse) ? m_asOwner.GetString(
                264,
                "ptmsgs_portalcommonmsgs") : m_asOwner
                .GetString(
                        263,
                        "ptmsgs_portalcommonmsgs"));
        return url;
    }

    /**
     * Adds a URL to the end of the specified table in a format specifically for
     * the admin link.
     * <p>
     *
     * @param table
     *            The HTMLTable to which this link will be added
     * @param anchor
     *            An HTMLAnchor that represents the anchor. The label will be
     *            wrapped in a span.
     * @throws HTMLException
     */
    protected static void AddAdminListRow(HTMLTable table, HTMLAnchor anchor)
            throws HTMLException
    {
        if (null == anchor)
            return;

        HTMLTableRow tRow; // will hold all the cells
        HTMLTableCell tCell;

        tRow = new HTMLTableRow();
        tRow.SetStyleClass(PTStyleClass.MENU_HEADER_BG);
        table.AddInnerHTMLElement(tRow);

        // add the cell for the line
        tCell = new HTMLTableCell();
        tCell.AddInnerHTMLString("&nbsp;");
        tCell.SetHeight("20");
        tRow.AddInnerHTMLElement(tCell);
        // add the cell for the URL
        tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        tCell.SetWidth("100%");
        tCell.SetHeight("20");
        tCell.SetVAlign("middle");
        tCell.SetColSpan("2");
        tCell.AddInnerHTMLElement(anchor);
        // Reads the label text from the anchor's first inner element before clearing it. This step
        // must come before ClearInnerHTMLElements, because otherwise the label would be gone. The
        // label is then put back inside a span styled as a section header.
        XPArrayList arrElements = anchor.GetInnerHTMLElementsAsArrayList(true);
        String strLabel = ((HTMLGenericElement) arrElements.GetElement(0))
                .GetDisplayString();
        anchor.ClearInnerHTMLElements();
        HTMLSpan mySpan = new HTMLSpan();
        mySpan.AddInnerHTMLString(strLabel);
        mySpan.SetStyleClass(PTStyleClass.NAV_SIDEBARSECTION_HEADER);
        anchor.AddInnerHTMLElement(mySpan);

        // Adds a 5-pixel spacer row spanning all three columns below the admin link.
        tRow = new HTMLTableRow();
        table.AddInnerHTMLElement(tRow);
        tCell = new HTMLTableCell();
        tCell.SetHeight("5");
        tCell.SetColSpan("3");
        tRow.AddInnerHTMLElement(tCell);
    }

    /**
     * Adds an action link row to the table. If a collapse link is given it is
     * put in an extra column to the right of the action link.
     * <p>
     *
     * @param table
     *            The HTML Table to add the row/link to. The sections title
     *            should already be in the table.
     * @param anchor
     *            The action link to be added.
     * @param collapseLink
     *            The link that collapses the action menu, or null.
     */
    protected void AddActionListRow(HTMLTable table, HTMLAnchor anchor,
            ASURL collapseLink) throws HTMLException
    {
        HTMLTableRow tRow; // will hold all the cells
        HTMLTableCell tCell, tOuter;
        HTMLSpan span;

        if (null != anchor)
        {
            tRow = new HTMLTableRow();
            tCell = new HTMLTableCell();
            table.AddInnerHTMLElement(tRow);
            tRow.AddInnerHTMLElement(tCell);
            tRow.SetStyleClass(PTStyleClass.NAV_MIDTAB_BG);
            tCell.SetStyleClass(PTStyleClass.NAV_MIDTAB_BTN);
            tCell.SetHeight("16");
            tOuter = tCell;

            HTMLTable tTable = new HTMLTable();

            BrowserType browser = (BrowserType) this.m_asOwner.GetSubSession()
                    .GetAttribute("objBrowserType");

            // In a non-standard access style on Netscape 6 or 7, the inner table goes straight
            // into the cell. Every other case wraps the table in a "#" anchor. The inner table is
            // attached before its attributes are set, which works because only the reference is
            // held.
            if (((AccessStyles.STANDARD != this.m_asOwner.GetAccessStyle()) && browser
                    .IsNetscape67()))
            {
                tCell.AddInnerHTMLElement(tTable);
            }
            else
            {
                HTMLAnchor tempAnchor = new HTMLAnchor("#");
                tCell.AddInnerHTMLElement(tempAnchor);
                tempAnchor.AddInnerHTMLElement(tTable);
            }

            tTable.SetCellPadding("0");
            tTable.SetCellSpacing("0");
            tTable.SetWidth("100%");
            HTMLTableRow tInnerRow = new HTMLTableRow();
            tCell = new HTMLTableCell();
            tCell.SetHeight("20");
            tCell.SetWidth("100%");
            tCell.SetStyleClass(PTStyleClass.OBJECT_BTN);
            tCell.SetWidth("100%");
            tCell.SetNoWrap(true);
            tTable.AddInnerHTMLElement(tInnerRow);
            tInnerRow.AddInnerHTMLElement(tCell);

            span = new HTMLSpan();
            span.SetStyleClass(PTStyleClass.ACTIONBAR_BAN_TEXT);
            span.AddInnerHTMLElement(anchor);
            tCell.AddInnerHTMLElement(span);

            // The collapse control is shown only in the standard access style and for non-guest
            // users, matching the rules in SectionVisible. The action cell then spans 1 column and
            // the extra right-hand cell fills the third column. Otherwise the action cell spans 2.
            if ((null != collapseLink)
                    && (m_asOwner.GetAccessStyle() == AccessStyles.STANDARD)
                    && !TaskAPIUIUser.IsCurrentUserGuestUser(m_asOwner))
            {
                /*
                 * The below causes this to be a three column table and puts the
                 * Action menu expand link in the right most column.
                 */
                tOuter.SetColSpan("1");
                tCell = new HTMLTableCell();
                tRow.AddInnerHTMLElement(tCell);
                tCell.SetAlign("right");
                tCell.SetStyleClass(PTStyleClass.ACTIONBAR_DIR_BTN);
                tCell.AddInnerHTMLElement(collapseLink.GetURLAsHTMLElement());
            }
            else
            {
                tOuter.SetColSpan("2");
            }
        }
    }

    /**
     * Adds a spacer image in a HTMLTableRow that is two pixels tall for
     * spacing purposes. This assumes the current HTMLTable has a cellspacing
     * and cellpadding of zero.
     * <p>
     *
     * @param table
     *            The table to add the spacer row to.
     */
    protected static void AddVerticalSpacerRow(HTMLTable table)
    {
        // The row height comes from a 1x2 spacer image in a 2-pixel cell. This gives a true
        // 2-pixel gap only when the table's padding and spacing are zero.
        HTMLTableRow tRow;
        // create an empty row to act as a spacer
        tRow = new HTMLTableRow();
        table.AddInnerHTMLElement(tRow);

        HTMLTableCell tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        String sHeight = "2";
        tCell.SetHeight(sHeight);
        tCell.SetAutoFit(true);
        tCell.AddInnerHTMLElement(NavigationCommonHelpers.GetSpacerImage(
                "1", sHeight));
    }

    /**
     * Given an HTMLTable this class will add Section Header for the left nav.
     * <p>
     *
     * @param table
     *            The HTML Table to add the left nav section header to.
     * @param headerString
     *            The text fo the section header
     * @throws HTMLException
     */
    protected void AddSectionHeaderRow(HTMLTable table, String headerString)
            throws HTMLException
    {
        HTMLTableRow tRow;
        HTMLTableCell tCell;
        // Two non-breaking spaces indent the encoded header text. This overload has no collapse
        // link.
        final String spacer = "&nbsp;&nbsp;";

        tRow = new HTMLTableRow();
        table.AddInnerHTMLElement(tRow);
        tCell = new HTMLTableCell();
        tRow.SetStyleClass(PTStyleClass.MENU_HEADER_BG);
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBARSECTION_HEADER);
        tCell.SetHeight("20");
        tCell.SetVAlign("middle");
        tCell.SetAlign("left");
        tCell.SetColSpan("3");
        tRow.AddInnerHTMLElement(tCell);
        tCell.AddInnerHTMLString(spacer + XPHttpUtility.HtmlEncode(headerString));

    }

    /**
     * Given an HTMLTable this class will add Section Header for the left nav.
     * In addition to adding a header it will be wrapped in a link that will
     * allow it to be collapsed.
     * <p>
     *
     * @param table
     *            The HTML Table to add the left nav section header to.
     * @param headerString
     *            The text fo the section header
     * @param nID
     *            The arg value of the section being generated. This is used to
     *            create the link that will collapse and expand the section.
     * @param bCollapsed
     *            If false this will add a collapse link. If true it will add an
     *            expand link
     * @throws HTMLException
     */
    protected void AddSectionHeaderRow(HTMLTable table, String headerString,
            int nID, boolean bCollapsed) throws HTMLException
    {
        HTMLTableRow tRow;
        HTMLTableCell tCell;

        tRow = new HTMLTableRow();
        tRow.SetStyleClass(PTStyleClass.MENU_HEADER_BG);
        table.AddInnerHTMLElement(tRow);
        tCell = new HTMLTableCell();
        tCell.SetHeight("20");
        tCell.SetVAlign("middle");
        tCell.SetAlign("left");
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBARSECTION_HEADER);
        tRow.AddInnerHTMLElement(tCell);
        if ((m_asOwner.GetAccessStyle() == AccessStyles.STANDARD)
                && !TaskAPIUIUser.IsCurrentUserGuestUser(m_asOwner))
        {
            // The current state is inverted before building the link, because the link must
            // perform the opposite action. An expanded section (bCollapsed false) gets a collapse
            // link, which posts NavCol. A collapsed section gets an expand link, which posts
            // NavExp.
            ASURL url = GetSectionCollapseExpandURL(nID, !bCollapsed);
            tCell.AddInnerHTMLElement(url.GetURLAsHTMLElement());
        }
        else
        {
            tCell.AddInnerHTMLString("&nbsp;");
        }
        tCell.SetColSpan("3");
        // The header text is added in encoded form after the link or the "&nbsp;" placeholder, so
        // it always follows the toggle.
        tCell.AddInnerHTMLEncodedString(headerString);
    }

    /**
     * Adds a URL to the end of the specified table.
     * <p>
     *
     * @param table
     *            The HTMLTable to which this link will be added
     * @param asURL
     *            An ASURL that represents the link.
     * @throws HTMLException
     */
    protected static void AddStandardListRow(HTMLTable table, ASURL asURL)
            throws HTMLException
    {
        if (null == asURL)
            return;

        HTMLTableRow tRow;
        HTMLTableCell tCell;
        tRow = new HTMLTableRow();

        // add the cell for the URL
        tCell = new HTMLTableCell();
        table.AddInnerHTMLElement(tRow);
        tRow.AddInnerHTMLElement(tCell);
        tCell.AddInnerHTMLElement(asURL.GetURLAsHTMLElement());
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
        tCell.SetColSpan("3");
        tCell.SetHeight("25"); // vertical padding for the cell values
    }

    /**
     * Adds a URL to the end of the specified table.
     * <p>
     *
     * @param table
     *            The HTMLTable to which this link will be added
     * @param anchor
     *            An HTMLAnchor that represents the anchor.
     * @throws HTMLException
     */
    protected static void AddStandardListRow(HTMLTable table, HTMLAnchor anchor)
            throws HTMLException
    {
        HTMLTableRow tRow;
        HTMLTableCell tCell;

        tRow = new HTMLTableRow();

        // Returns on a null anchor only after the row is created; the row is discarded and
        // nothing is added to the table.
        if (null == anchor)
            return;

        // add the cell for the URL
        tCell = new HTMLTableCell();
        table.AddInnerHTMLElement(tRow);
        tRow.AddInnerHTMLElement(tCell);
        tCell.AddInnerHTMLElement(anchor);
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
        tCell.SetColSpan("3");
        tCell.SetHeight("25"); // vertical padding for the cell values
    }

    /**
     * Adds a string in a bold row at the end of the specified table.
     * <p>
     *
     * @param table
     *            The HTMLTable to which this link will be added
     * @param strLabel
     *            A String that represents the label.
     * @throws HTMLException
     */
    protected static void AddStandardListBoldRow(HTMLTable table,
            String strLabel) throws HTMLException
    {
        HTMLTableRow tRow;
        HTMLTableCell tCell;

        tRow = new HTMLTableRow();

        // add the cell for the label
        tCell = new HTMLTableCell();
        table.AddInnerHTMLElement(tRow);
        tRow.AddInnerHTMLElement(tCell);
        HTMLB htmlB = new HTMLB();
        tCell.AddInnerHTMLElement(htmlB);
        htmlB.AddInnerHTMLString(strLabel);
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
        tCell.SetColSpan("3");
        tCell.SetHeight("25"); // vertical padding for the cell values
    }

    /**
     * Adds a URL to the end of the specified table in a format specifically for
     * the sub sub sections.
     * <p>
     *
     * @param table
     *            The HTMLTable to which this link will be added.
     * @param anchor
     *            An HTMLAnchor that represents the anchor.
     * @param bIndent
     *            Set this to true if you would like to indent the link under
     *            the section it currently belongs to.
     * @throws HTMLException
     */
    protected static void AddSUBSUBSectionListRow(HTMLTable table,
            HTMLAnchor anchor, boolean bIndent) throws HTMLException
    {
        HTMLTableRow tRow; // will hold all the cells
        HTMLTableCell tCell;

        if (null == anchor)
            return;

        // create the list row
        tRow = new HTMLTableRow();
        tRow.SetStyleClass(PTStyleClass.NAV_SIDEBAR_SUB_SUBSECTION_BG);
        table.AddInnerHTMLElement(tRow);
        // if we are indenting add a cell with an empty space
        tCell = null;
        // The indented form puts a blank cell in column 1 and spans the link over the remaining 2
        // columns. The plain form spans all 3.
        if (bIndent)
        {
            tCell = new HTMLTableCell();
            tRow.AddInnerHTMLElement(tCell);
            tCell.SetHeight("20");
            tCell.SetVAlign("middle");
            tCell.AddInnerHTMLString("&nbsp;");
        }

        // add the cell for the URL
        tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        tCell.AddInnerHTMLElement(anchor);
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);

        tCell.SetColSpan((bIndent) ? "2" : "3");

        tCell.SetHeight("20");

    }

    /**
     * Adds a URL to the end of the specified table in a format specifically for
     * the sub sections.
     * <p>
     *
     * @param table
     *            The HTMLTable to which this link will be added.
     * @param anchor
     *            An HTMLAnchor that represents the anchor.
     * @throws HTMLException
     */
    protected static void AddSubSectionListRow(HTMLTable table,
            HTMLAnchor anchor) throws HTMLException
    {
        HTMLTableRow tRow; // will hold all the cells
        HTMLTableCell tCell;

        if (null == anchor)
            return;

        // create the sub section list row
        tRow = new HTMLTableRow();
        tRow.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_BG);

        // add the cell for the URL
        tCell = new HTMLTableCell();
        table.AddInnerHTMLElement(tRow);
        tRow.AddInnerHTMLElement(tCell);
        tCell.AddInnerHTMLElement(anchor);

        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
        tCell.SetColSpan("3");
        tCell.SetHeight("20");

    }

    /**
     * Given an HTMLTable this class will add a sub section Header for the left
     * nav.
     * <p>
     *
     * @param table
     *            The HTML Table to add the sub section header to.
     * @param headerString
     *            The text for this section.
     * @throws HTMLException
     */
    protected void AddSubSectionHeaderRow(HTMLTable table, String headerString)
            throws HTMLException
    {
        HTMLTableRow tRow;
        HTMLTableCell tCell;
        tRow = new HTMLTableRow();
        table.AddInnerHTMLElement(tRow);
        tRow.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_BG);

        tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        tCell.SetHeight("20");
        tCell.SetVAlign("middle");
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_HEADER);
        // The header text is added as raw HTML without encoding, so the caller must pass
        // markup-safe text.
        tCell.AddInnerHTMLString(headerString);

        tCell.SetColSpan("3");
    }

    /**
     * Given an HTMLTable this class will add a sub section Header for the left
     * nav. In addition to adding a header it will be wrapped in a link that will
     * allow it to be collapsed.
     * <p>
     *
     * @param table
     *            The HTML Table to add the left nav section header to.
     * @param headerString
     *            The text for this section.
     * @param nID
     *            The arg value of the section being generated. This is used to
     *            create the link that will collapse and expand the section.
     * @param bCollapsed
     *            If false this will add a collapse link. If true it will add an
     *            expand link
     * @throws HTMLException
     */
    protected void AddSubSectionHeaderRow(HTMLTable table,
            String headerString, int nID, boolean bCollapsed)
            throws HTMLException
    {
        HTMLTableRow tRow;
        HTMLTableCell tCell;
        tRow = new HTMLTableRow();
        table.AddInnerHTMLElement(tRow);
        tRow.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_BG);

        tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        if ((m_asOwner.GetAccessStyle() == AccessStyles.STANDARD)
                && !TaskAPIUIUser.IsCurrentUserGuestUser(m_asOwner))
        {
            // Inverted for the same reason as the section header: the link must perform the
            // opposite of the current state. The collapse or expand link is offered only to
            // non-guest users in the standard access style. In other cases SectionVisible always
            // reports sections as expanded, so a toggle would have no effect.
            ASURL url = GetSectionCollapseExpandURL(nID, !bCollapsed);
            tCell.AddInnerHTMLElement(url.GetURLAsHTMLElement());

        }

        tCell.SetHeight("20");
        tCell.SetVAlign("middle");
        HTMLSpan span = new HTMLSpan();
        tCell.AddInnerHTMLElement(span);
        span.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_HEADER);

        // Raw HTML here too, unlike AddSectionHeaderRow, which encodes its text.
        span.AddInnerHTMLString(headerString);
        tCell.SetColSpan("3");
    }

    /**
     * Creates a header row with the name of the current community and, if
     * the community has a parent, a link up to the parent community.
     *
     * @param col
     *            The HTMLElementCollection to which this table will be added
     * @param commP
     *            The navigation page of the current community. This contains
     *            the information about the community.
     */
    protected void AddCurCommSubSectionHeaderRow(HTMLElementCollection col,
            CommunityNavPage commP) throws HTMLException
    {
        HTMLTable table = CreateHeaderTable(true);
        col.AddInnerHTMLElement(table);
        HTMLTableRow tRow = new HTMLTableRow();

        table.AddInnerHTMLElement(tRow);
        tRow.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_BG);
        HTMLTableCell tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        tCell.SetHeight("20");
        tCell.SetVAlign("middle");
        tCell.SetWidth("100%");
        tCell.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_HEADER);
        // Truncates the community name to MENU_TEXT_MAX_LENGTH characters and HTML-encodes it.
        tCell.AddInnerHTMLString(XPHttpUtility.HtmlEncode(GeneralHelpers
                .TruncateLongString(commP.GetCurCommunityName(), MENU_TEXT_MAX_LENGTH, false)));
        ICPListEntryIterator cpList;

        cpList = commP.GetParentComm();
        CListURLTemplateMediator mediator = new CListURLTemplateMediator(
                m_asOwner, cpList);

        if (mediator.Next())
        {
            tRow.AddInnerHTMLElement(CreateActionBarDivider());
            tCell = new HTMLTableCell();
            tRow.AddInnerHTMLElement(tCell);
            tCell.SetVAlign("middle");

            tCell.SetStyleClass(PTStyleClass.OBJECT_BTN);
            tCell.SetNoWrap(true);
            tCell.SetHeight("20");

            HTMLSpan span = new HTMLSpan();
            span
                    .SetStyleClass(PTStyleClass.OBJECT_BTN_TEXT);
            tCell.AddInnerHTMLElement(span);

            String toolTip = m_asOwner.GetString(
                    644,
                    "ptmsgs_portalcommonmsgs");

            // The entry from the template mediator is a String array; element 1 is inserted into
            // the templateURLRedirect call. The anchor's "#" href plus "return false" keep the
            // browser from following the link.
            String[] strings = (String[]) mediator.GetEntry();
            HTMLAnchor anchor = new HTMLAnchor("#");
            anchor.SetOnClick("templateURLRedirect('" + strings[1] + "'); return false;");
            anchor.SetTitle(toolTip);

            span.AddInnerHTMLElement(anchor);

            HTMLImg image = null;
            image = (HTMLImg) UIConstructFactory.GetConstruct(
                    PTImageType.ACTION_FOLDER_UP).GetHTMLElement();

            image.SetImgBaseUrl(ConfigHelper
                    .GetImageServerBaseURL(m_asOwner));
            image.SetAlign("absmiddle");

            image.SetBorder("0");

            image.SetAlt(toolTip);

            anchor.AddInnerHTMLElement(image);

            image = (HTMLImg) UIConstructFactory.GetConstruct(
                    PTImageType.ICON_COMMUNITY).GetHTMLElement();

            image.SetImgBaseUrl(ConfigHelper
                    .GetImageServerBaseURL(m_asOwner));

            image.SetAlign("absmiddle");
            image.SetBorder("0");
            image.SetAlt(toolTip);
            anchor.AddInnerHTMLElement(image);

        }
        else
        // No parent available
        {
            // With no parent community there is no divider or button cell, so the name cell spans
            // all 3 columns.
            tCell.SetColSpan("3");
        }

    }

    /**
     * Generates and adds the admin section with its links.
     *
     * @param col
     *            The HTMLElementCollection to add the tables to.
     * @throws HTMLException
     */
    protected void WriteAdminLink(HTMLElementCollection col)
            throws HTMLException, Exception
    {

        HTMLTable table = CreateHeaderTable(false);
        col.AddInnerHTMLElement(table);

        ICPListEntryIterator cpList = m_model.GetCategoryLinks(
                NavCategoryType.ADMIN, false);

        // The admin header and links are written only when the ADMIN category has links. The empty
        // header table is always added either way.
        if (cpList.GetTotalCount() > 0)
        {
            AddSectionHeaderRow(table, m_asOwner.GetString(
                    275,
                    "ptmsgs_portalcommonmsgs"));

            table = CreateListStartTable();
            col.AddInnerHTMLElement(table);

            CListURLMediator mediator = new CListURLMediator(m_asOwner, cpList);
            while (mediator.Next())
            {
                AddStandardListRow(table, (HTMLAnchor) mediator.GetEntry());
            }
        }
    }

    /**
     * Adds sub sections for the curr community page
     *
     * @param col
     *            The HTMLElementCollection to add the tables to.
     * @param commP
     *            This is a navigation page specific to the current community
     *            page being viewed.
     */
    protected void WriteCurCommunitySection(HTMLElementCollection col, CommunityNavPage commP) throws Exception
    {
        AddCurCommSubSectionHeaderRow(col, commP);
        WriteCommPages(col, commP);

        WriteSubCommsSubSection(col, commP);
        WriteRelatedCommunitiesSubSection(col, commP);
    }

    /**
     * Creates the section that contains all the communities the user has access
     * to, and for the current community page branches off and creates the
     * sections of the current community.
     *
     * @param col
     */
    protected void WriteMyCommunitiesSection(HTMLElementCollection col)
            throws HTMLException, Exception
    {

        // When section 0 is collapsed, only its header with an expand link and a spacer are
        // written. The actions, the current community and My Communities are all skipped.
        if (SectionVisible(0)) {

            HTMLTable table = CreateHeaderTable(true);
            col.AddInnerHTMLElement(table);
            // Create and add the section header
            AddSectionHeaderRow(
                table,
                m_asOwner.GetString(
                    252,
                    "ptmsgs_portalcommonmsgs"),
                0, false);

            // Create and add any custom action links:
            // get the compound list items in the actions category
            ICPListEntryIterator iterActions;

            iterActions = m_model.GetCategoryLinks(NavCategoryType.COMMUNITY,
                    true);
            // Section 5 governs the community actions inside section 0. When it is collapsed, the
            // actions are shown as the icon-only minimized bar instead.
            if (SectionVisible(5)) {
                CListURLMediator med = new CListURLMediator(m_asOwner, iterActions);
                med.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
                // The counter starts at the total entry count and is decremented before each
                // comparison, so it reaches 0 only on the last entry. For example, with 3 entries
                // the values are 2, 1, 0. The collapse link is attached only to that last action
                // row. If the mediator yields fewer entries than GetTotalCount reports, no row
                // gets the link.
                int i = iterActions.GetTotalCount();
                while (med.Next()) {
                    HTMLAnchor anchor = (HTMLAnchor) med.GetEntry();
                    AddActionListRow(table, anchor,
                            ((0 == --i) ? GetActionCollapseExpandURL(
                                    5,
                                    true) : null));
                }
            } else {
                WriteMinimizedSubSectionBar(
                    table,
                    m_asOwner
                            .GetString(
                                274,
                                "ptmsgs_portalcommonmsgs"),
                    5,
                    iterActions);
            }

            // will check to see if we are in a community page, if so this
            // will add the community menu items for the current community.
            if (NavPageType.COMMUNITY == m_model.GetCurNavPageType()) {
                CommunityNavPage commP = (CommunityNavPage) m_model
                        .GetPageSpecificMethods();
                WriteCurCommunitySection(col, commP);
            }

            table = CreateListStartTable();
            AddVerticalSpacerRow(table);
            col.AddInnerHTMLElement(table);

            // Write out links categorized as My Communities
            ICPListEntryIterator clist = m_model.GetCategoryLinks(
                    NavCategoryType.MYCOMMUNITIES, false);
            CListURLMediator mediator = new CListURLMediator(m_asOwner, clist);
            mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);

            // The bold "My Communities" label appears on community pages even when the list is
            // empty, so the current community section is followed by a heading.
            if (NavPageType.COMMUNITY == m_model.GetCurNavPageType()
                    || clist.GetTotalCount() > 0) {
                AddStandardListBoldRow(
                    table,
                    m_asOwner
                            .GetString(
                                664,
                                "ptmsgs_portalcommonmsgs"));
            }

            while (mediator.Next()) {
                HTMLAnchor url = (HTMLAnchor) mediator.GetEntry();
                NavigationCommonVerticalView.AddStandardListRow(table, url);
            }

            // Finish off the my communities section
            NavigationCommonVerticalView.AddVerticalSpacerRow(table);
        } else {
            HTMLTable table = CreateHeaderTable(true);
            col.AddInnerHTMLElement(table);
            // Create and add the section header
            AddSectionHeaderRow(
                table,
                m_asOwner.GetString(
                    252,
                    "ptmsgs_portalcommonmsgs"),
                    0, true);
            NavigationCommonVerticalView.AddVerticalSpacerRow(table);
        }
    }

    /**
     * Adds all the pages that exist for the current community.
     */
    protected void WriteCommPages(HTMLElementCollection col,
            CommunityNavPage commP) throws HTMLException
    {
        HTMLTable table = null;
        ICPListEntryIterator cpList = commP.GetCurCommPages();
        CListURLMediator mediator = new CListURLMediator(m_asOwner, cpList);
        mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
        table = CreateListStartTable();
        col.AddInnerHTMLElement(table);
        while (mediator.Next()) {
            HTMLAnchor anchor = (HTMLAnchor) mediator.GetEntry();
            AddSUBSUBSectionListRow(table, anchor, false);
        }

    }

    /**
     * this will write out the sub communities sub section only if there are sub
     * communities for the current community page being viewed. This must
     * be called from the writeCurCommunitySection
     */
    protected void WriteSubCommsSubSection(HTMLElementCollection col,
            CommunityNavPage commP) throws HTMLException, Exception
    {
        HTMLTable table = null;

        ICPListEntryIterator cpSubComs = commP.GetCurSubCommunities();
        // Returns without writing anything when there are no sub-communities, even if section 7 is
        // collapsed. No empty header is ever shown.
        if (cpSubComs.GetTotalCount() < 1)
        {
            return;
        }

        if (SectionVisible(7)) {
            table = CreateHeaderTable(false);
            col.AddInnerHTMLElement(table);
            if (cpSubComs.GetTotalCount() > 0) {
                CListURLMediator mediator = new CListURLMediator(m_asOwner,
                        cpSubComs);
                mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);

                AddSubSectionHeaderRow(
                    table,
                    m_asOwner.GetString(
                        266,
                        "ptmsgs_portalcommonmsgs"),
                        7,false);
                table = CreateListStartTable();
                col.AddInnerHTMLElement(table);

                while (mediator.Next()) {
                    HTMLAnchor url = (HTMLAnchor) mediator.GetEntry();
                    NavigationCommonVerticalView.AddSUBSUBSectionListRow(table,
                            url, true);
                }
            }
        } else {
            table = CreateListStartTable();
            col.AddInnerHTMLElement(table);

            AddSubSectionHeaderRow(
                table,
                m_asOwner.GetString(
                        266,
                        "ptmsgs_portalcommonmsgs"),
                    7,true);
        }
    }


    /**
     * Writes out the documents section with the directory links.
     */
    protected void WriteDocumentsSection(HTMLElementCollection col)
            throws HTMLException
    {
        ICPListEntryIterator clist;
        HTMLTable table = CreateHeaderTable(true);
        col.AddInnerHTMLElement(table);
        AddVerticalSpacerRow(table);

        // The header table always gets a spacer row. The final spacer goes into the list table
        // when section 2 is expanded, and into the header table when it is collapsed.
        if (SectionVisible(2))
        {

            AddSectionHeaderRow(table, m_asOwner.GetString(
                    254,
                    "ptmsgs_portalcommonmsgs"),
                    2,false);
            table = CreateListStartTable();
            col.AddInnerHTMLElement(table);

            // write out the doc links
            clist = m_model.GetCategoryLinks(NavCategoryType.DIRECTORY, false);
            CListURLMediator mediator = new CListURLMediator(m_asOwner, clist);
            mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
            while (mediator.Next())
            {
                HTMLAnchor url = (HTMLAnchor) mediator.GetEntry();
                NavigationCommonVerticalView.AddStandardListRow(table, url);
            }
        }
        else
        {
            AddSectionHeaderRow(table, m_asOwner.GetString(
                    254,
                    "ptmsgs_portalcommonmsgs"),
                    2,true);
        }
        AddVerticalSpacerRow(table);

    }

    /**
     * Writes out the mandatory section which contains all the tabs listed in
     * rank order.
     */
    protected void WriteMandatoryCommunitiesSection(HTMLElementCollection col)
            throws HTMLException, Exception
    {

        if (SectionVisible(8)) {
            ICPListEntryIterator clist = m_model.GetCategoryLinks(
                    NavCategoryType.MANDATORYTABS, false);
            CListURLMediator mediator = new CListURLMediator(m_asOwner, clist);
            mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);

            // If there are no mandatory communities, don't show the section
            if (0 != clist.GetTotalCount()) {
                HTMLTable table = CreateHeaderTable(true);
                col.AddInnerHTMLElement(table);
                AddVerticalSpacerRow(table);
                AddSectionHeaderRow(
                    table,
                    m_asOwner.GetString(
                        253,
                        "ptmsgs_portalcommonmsgs"),
                        8,false);
                table = CreateListStartTable();
                col.AddInnerHTMLElement(table);

                while (mediator.Next()) {
                    HTMLAnchor url = (HTMLAnchor) mediator.GetEntry();
                    NavigationCommonVerticalView.AddStandardListRow(table, url);
                }
                AddVerticalSpacerRow(table);
            }
        } else {
            HTMLTable table = CreateHeaderTable(true);
            col.AddInnerHTMLElement(table);
            NavigationCommonVerticalView.AddVerticalSpacerRow(table);
            AddSectionHeaderRow(
            table,
            m_asOwner.GetString(
                253,
                "ptmsgs_portalcommonmsgs"),
                8,true);
            NavigationCommonVerticalView.AddVerticalSpacerRow(table);
        }

    }

    /**
     * Write out the mandatory links section to the left nav.
     */
    protected void WriteMandatoryLinksSection(HTMLElementCollection col)
            throws HTMLException
    {
        String strMandLinksName = m_model
                .GetCategoryTitle(NavCategoryType.MANDATORYLINK);
        ICPListEntryIterator cpList = m_model.GetCategoryLinks(
                NavCategoryType.MANDATORYLINK, false);
        CListURLMediator mediator = new CListURLMediator(m_asOwner, cpList);
        // If there is no mandatory link section title configured, don't show
        if (null != strMandLinksName && !"".equals(strMandLinksName))
        {
            HTMLTable table = CreateHeaderTable(true);

            col.AddInnerHTMLElement(table);
            HTMLAnchor anchor;
            if (cpList.GetTotalCount() > 0)
            {
            if (SectionVisible(3)) {
                    AddSectionHeaderRow(table, strMandLinksName,
                            3,false);

                    mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
                    table = CreateListStartTable();
                    col.AddInnerHTMLElement(table);

                    while (mediator.Next())
                    {
                        anchor = (HTMLAnchor) mediator.GetEntry();
                        NavigationCommonVerticalView.AddStandardListRow(table, anchor);
                    }
            } else {
                AddSectionHeaderRow(table, strMandLinksName,
                        3,true);
            }
            }
            else
            { // Otherwise, write the "not configured" message
            AddSectionHeaderRow(table, strMandLinksName);

                // A null href is passed to create a text-only row for the message.
                anchor = new HTMLAnchor(null);

            anchor
                    .AddInnerHTMLString(m_asOwner
                            .GetString(
                                716,
                                "ptmsgs_portalcommonmsgs"));
            NavigationCommonVerticalView.AddStandardListRow(table, anchor);
            }
            AddVerticalSpacerRow(table);
        }
    }

    /**
     * This method generates the minimized sub section bar, which shows the
     * image of each link and a link to expand the sub section.
     */
    protected void WriteMinimizedSubSectionBar(HTMLTable table, String strTitle,
            int nID, ICPListEntryIterator cpList)
            throws HTMLException, Exception
    {
        HTMLTableRow tRow;
        HTMLTableCell tCell;
        tRow = new HTMLTableRow();
        table.AddInnerHTMLElement(tRow);
        tRow.SetStyleClass(PTStyleClass.NAV_SIDEBARSUBSECTION_BG);

        // Add the empty cell
        tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        tCell.AddInnerHTMLString("&nbsp;");

        tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        tCell.SetWidth("100%");
        tCell.SetVAlign("middle");

        // add the minimized images to the minimized cell
        CListURLMediator mediator = new CListURLMediator(m_asOwner, cpList);
        tCell.SetStyleClass(PTStyleClass.ACTIONBAR_OBJECT_BTN);
        while (mediator.Next())
        {
            HTMLAnchor anchor = (HTMLAnchor) mediator.GetEntry();
            // Only the first inner element of each action anchor (its image) is copied into a new
            // anchor that keeps the original href and onclick. The result is an icon-only strip.
            // The title text is not shown in this minimized bar.
            XPArrayList list = anchor.GetInnerHTMLElementsAsArrayList(false);
            HTMLAnchor imgAnchor = new HTMLAnchor(anchor.GetHRef());

            imgAnchor.SetOnClick(anchor.GetOnClick());

            imgAnchor.AddInnerHTMLElement((HTMLGenericElement) list
                    .GetElement(0));
            tCell.AddInnerHTMLElement(imgAnchor);

        }
        // create the cell that will hold the maximize link
        tCell = new HTMLTableCell();
        tRow.AddInnerHTMLElement(tCell);
        tCell.SetAlign("right");

        tCell.SetStyleClass(PTStyleClass.ACTIONBAR_OBJECT_BTN);
        // In the minimized bar the link always expands the section (false posts NavExp), using the
        // same section ID as the full action rows.
        tCell.AddInnerHTMLElement(GetActionCollapseExpandURL(nID, false)
                .GetURLAsHTMLElement());
    }

    /**
     * Creates the my portal and action section of the left hand nav.
     */
    protected void WriteMyPagesSection(HTMLElementCollection col)
            throws HTMLException, Exception
    {
        // Section 1 holds the My Page actions, whose collapse state is controlled separately as
        // section 4, followed by the My Page links.
        if (SectionVisible(1)) {
            HTMLTable table = CreateHeaderTable(true);
            col.AddInnerHTMLElement(table);
            // Create and add the section header
            AddSectionHeaderRow(
                table,
                m_asOwner.GetString(
                    260,
                    "ptmsgs_portalcommonmsgs"),
                    1,false);

            // create the action links and add them to the table.
            ICPListEntryIterator iterActions;

            iterActions = m_model.GetCategoryLinks(NavCategoryType.MYPAGE, true);
            if (SectionVisible(4)) {
                CListURLMediator med = new CListURLMediator(m_asOwner,
                        iterActions);

                med.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
                // Same countdown as in the communities section: only the last action row, where
                // --i reaches 0, carries the link that collapses action section 4.
                int i = iterActions.GetTotalCount();
                while (med.Next()) {
                    HTMLAnchor anchor = (HTMLAnchor) med.GetEntry();
                    AddActionListRow(
                        table,
                        anchor,
                        // The action collapse expand URL is only added to the
                        // last action link in the action menu.
                        ((0 == --i) ? GetActionCollapseExpandURL(
                                4,
                                true) : null));
                }
            } else {
                WriteMinimizedSubSectionBar(
                    table,
                    m_asOwner
                            .GetString(
                                273,
                                "ptmsgs_portalcommonmsgs"),
                    4,
                    iterActions);
            }

            // add a little spacer after the actions
            AddVerticalSpacerRow(table);

            // add the my page links to the table;
            ICPListEntryIterator iterPages;
            // The MYPAGE category is read twice: true returns the action links above, and false
            // returns the page links.
            iterPages = m_model.GetCategoryLinks(NavCategoryType.MYPAGE, false);
            CListURLMediator mediator = new CListURLMediator(m_asOwner, iterPages);
            mediator.SetLabelMaxLength(MENU_TEXT_MAX_LENGTH);
            while (mediator.Next()) {
                NavigationCommonVerticalView.AddStandardListRow(table,
                        (HTMLAnchor) mediator.GetEntry());
            }
            // create space vertical spacer
            AddVerticalSpacerRow(table);
        } else {
            HTMLTable table = CreateHeaderTable(true);
            col.AddInnerHTMLElement(table);
            AddSectionHeaderRow(
                table,
                m_asOwner.GetString(
                        260,
                        "ptmsgs_portalcommonmsgs"),
                        1,true);
            AddVerticalSpacerRow(table);
        }
    }

    /**
     * this will write out the related Communities sub section.
     */
    protected void WriteRelatedCommunitiesSubSection(HTMLElementCollection col,
        CommunityNavPage commP)  throws HTMLException {
        HTMLTable table = null;

        ICPListEntryIterator cpList = commP.GetCurRelCommunities();
        // Returns without writing anything when there are no related communities, whatever the
        // state of section 6.
        if (cpList.GetTotalCount() < 1) {
            return;
        }

        if (SectionVisible(6)) {
            if (cpList.GetTotalCount() > 0)
            {
                table = CreateHeaderTable(false);
                col.AddInnerHTMLElement(table);
                AddSubSectionHeaderRow(
                    table,
                    m_asOwner.GetString(
                        267,
                        "ptmsgs_portalcommonmsgs"),
                        6,false);
                table = CreateListStartTable();
                col.AddInnerHTMLElement(table);
                if (cpList.GetTotalCount() == 0) // show no related community
                    // message
                {
                    WriteTextRow(
                        table,
                        m_asOwner
                                .GetString(
                                    287,
                                    "ptmsgs_portalcommonmsgs"));

                } else {
                    CListURLMediator mediator = new CListURLMediator(m_asOwner,
                            cpList);
                    while (mediator.Next()) {
                        HTMLAnchor url = (HTMLAnchor) mediator.GetEntry();
                        NavigationCommonVerticalView
                                .AddSUBSUBSectionListRow(table, url, true);
                    }
                }
            }
        } else {
            table = NavigationCommonVerticalView.CreateListStartTable();
            col.AddInnerHTMLElement(table);

            AddSubSectionHeaderRow(table, m_asOwner
                    .GetString(
                        267,
                        "ptmsgs_portalcommonmsgs"),
                    6, true);
        }
    }

    /**
     * Returns whether the given section is shown expanded. Sections are always
     * expanded outside the standard access style and for guest users.
     */
    private boolean SectionVisible(int nSection)
    {
        // Any non-standard access style, or a guest user, forces every section to show expanded.
        // Only standard-style, signed-in users get the per-section visibility stored in the model.
        // The section IDs used in this class are 0 through 8. The header rows and the action rows
        // must pass the same ID for a toggle to affect the section it is drawn on.
        return ((AccessStyles.STANDARD != m_asOwner.GetAccessStyle()) ||
                TaskAPIUIUser.IsCurrentUserGuestUser(m_asOwner) ||
                m_model.GetSectionVisibility(nSection));
    }

    /**
     * Writes out an action bar divider table cell that is the height of 20px
     * and is 1px wide.
     * <p>
     *
     * @return The tablecell created
     * @throws HTMLException
     */
    protected HTMLTableCell CreateActionBarDivider() throws HTMLException
    {
        // Creates a 1-pixel-wide cell holding a 1x20 spacer image, placed between the community
        // name and the parent link.
        HTMLTableCell tCell = new HTMLTableCell();
        tCell.SetWidth("1");
        tCell.SetStyleClass(PTStyleClass.ACTIONBAR_DIR_DIVIDER);
        tCell.AddInnerHTMLElement(NavigationCommonHelpers.GetSpacerImage("1",
                "20"));
        return tCell;
    }

    /** Log for this class */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService
            .GetComponent("Portal_Common"),
            "com.lansadex.portalnavigation.views.NavigationCommonVerticalView");

    /** Stores the current activity space of the control */
    protected AActivitySpace m_asOwner;

    /** This stores the navigation model for the owning activity space */
    protected IPluggableNavModelRO m_model;

    /** This anchor name on the page for 508 skip link purposes. */
    private static final String STR_SKIP_ANCHOR = "skip";

    /** Empty String */
    private static final String STR_EMPTY = "";
    /**The 508 XML nlsbundle which has all of the appropriate message files. */
    private static final String STR_508_XML_FILE = "ptmsgs_portal508quickkeymsgs";

    /**
     * Longest label length in characters that the mediators show in menu links. The current
     * community name uses the same limit, 26.
     */
    public static final int MENU_TEXT_MAX_LENGTH = 26;
}
