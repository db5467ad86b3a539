/*
 * Builds the banner navigation bar that is shown on community pages. Display returns it only when
 * the model's current page type is COMMUNITY; otherwise it returns an empty collection. The bar is
 * one table row holding drop-down selects for the current community's pages, its sub-communities
 * and its related communities, plus a link up to the parent community. That row's inner HTML is
 * then wrapped in hand-written outer table and form markup, and a spacer table follows it. Init
 * must run before Display, because Display reads the model and the owner space that Init stores.
 */
package com.lansadex.portalnavigation.views;

import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.common.mediator.CListURLTemplateMediator;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.portalpages.common.uiparts.navpagetype.CommunityNavPage;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.uiinfrastructure.statichelpers.PersonalSettingsHelper;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;
import com.lansadex.xpshared.htmlelements.HTMLOption;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLSelect;
import com.lansadex.xpshared.htmlelements.HTMLSpan;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

public class NavigationCommSectionComboBoxView implements IView
{
  /**
   * Owner activity space, set by Init; it supplies localized strings, personal settings and the
   * image server base URL.
   */
  private AActivitySpace m_asOwner;
  private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationCommSectionComboBoxView");
  public static final String STR_MVC_CLASS_NAME = "NavigationCommSectionComboBox";
  protected static final String m_strInCommID = "InComm";
  protected static final String m_strRelComms = "RelComms";
  protected static final String m_strSubComms = "SubComms";
  protected int m_nNumberCols = 0;
  private IPluggableNavModelRO m_model;

  /**
   * Returns a new, uninitialized view; Init has to be called on it before Display.
   */
  public Object Create()
  {
    return new NavigationCommSectionComboBoxView();
  }

  public HTMLElement Display()
  {
    // The page type is checked before the model's page-specific methods are cast to
    // CommunityNavPage, so that cast only runs for community pages.
    if (NavPageType.COMMUNITY != this.m_model.GetCurNavPageType()) {
      return new HTMLElementCollection();
    }
    HTMLElementCollection result = new HTMLElementCollection();
    HTMLTable table = new HTMLTable();
    // The user's language setting is taken from personal settings and applied to the generated
    // table.
    String strLang = (String)PersonalSettingsHelper.GetPersonalSettingValue("strLanguage", this.m_asOwner);
    table.SetLangGlobal(strLang);
    try
    {
      // A failing cast here, or any HTMLException from the helpers below, is caught at the end of
      // the method and turned into the error text.
      CommunityNavPage commP = (CommunityNavPage)this.m_model.GetPageSpecificMethods();

      table.SetBorder("0");
      table.SetCellPadding("0");
      table.SetCellSpacing("0");

      HTMLTableRow row = new HTMLTableRow();
      row.SetStyleClass(PTStyleClass.BAN_HEADER_BG);
      // The order of these calls fixes the cells from left to right. Each helper adds its own
      // leading spacer cell, so a list that is skipped leaves no extra gap.
      WriteInCommComboBox(row, commP);
      WriteSubCommsComboBox(row, commP);
      WriteRelCommsComboBox(row, commP);
      ICPListEntryIterator cpParComm = commP.GetParentComm();
      // The parent link is only added when the iterator reports entries. The spacer cell goes in
      // before AddGoToParentCommTab, which can still return without adding a cell.
      if (cpParComm.GetTotalCount() > 0) {
        row.AddInnerHTMLElement(GetHorSpacerCell());
        AddGoToParentCommTab(row, cpParComm);
      }

      // Trailing cell at 100% width takes up the leftover row width, keeping the controls packed
      // at the left.
      HTMLTableCell tCell = new HTMLTableCell();
      tCell.SetWidth("100%");
      row.AddInnerHTMLElement(tCell);

      table.AddInnerHTMLElement(row);
      table.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(this.m_asOwner));

      // Only the table's inner HTML is inserted, inside a form named filler2. That form encloses
      // all three selects, whose change handlers read their own options.
      result.AddInnerHTMLElement(new HTMLGenericElement("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\"><tr><td class=\"banHeaderBg\"><table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\"><form name=\"filler2\">" + table
        .GetInnerHTMLDisplayString() + "</form>" + "</table>" + "</td></tr>" + "</table>"));

      HTMLTable spacerTable = new HTMLTable();
      spacerTable.SetWidth("100%");
      spacerTable.SetBorder("0");
      spacerTable.SetCellPadding("0");
      spacerTable.SetCellSpacing("0");

      HTMLTableRow spacerRow = new HTMLTableRow();
      spacerRow.SetStyleClass(PTStyleClass.BAN_HEADER_BG);
      spacerTable.AddInnerHTMLElement(spacerRow);

      // The second table contributes one banner-coloured row whose content comes from the shared
      // vertical spacer helper.
      NavigationCommonHelpers.CreateVerticalSpacerCell(spacerRow);
      result.AddInnerHTMLElement(spacerTable);
      return result;
    }
    catch (Exception e) {
      // Anything already built is discarded; the caller receives a plain-text message instead of a
      // partial bar.
      log.Error(e, "Unable displaying Community Section Combobox menus: " + 
        e.getMessage());
    }return new HTMLGenericElement("There was a problem displaying the Community Section Combobox menu bar."); 
  }

  public HTMLScript DisplayJavascript()
  {
    // This view emits no script, although its markup calls NavSelectMenuChange and
    // templateURLRedirect.
    return null;
  }

  public String GetName() {
    return STR_MVC_CLASS_NAME;
  }

  /**
   * The model must be an IPluggableNavModelRO; any other model type fails with a
   * ClassCastException here.
   */
  public void Init(IModelRO model, AActivitySpace parent) {
    this.m_asOwner = parent;
    this.m_model = ((IPluggableNavModelRO)model);
  }

  /**
   * Adds the first, non-navigating entry of a select: it has an empty value, and its text is
   * framed as "- " + title + " -", for example "- <B>Title</B> -" with the bold tags added by
   * callers.
   */
  protected void AddTitleSelectBoxOption(HTMLSelect select, String strTitle)
    throws HTMLException
  {
    HTMLOption option = new HTMLOption("");
    option.SetValue("");
    option.AddInnerHTMLString("- " + strTitle + " -");
    select.AddInnerHTMLElement(option);
  }

  /**
   * Passes the same string as both constructor arguments and attaches the select to the given
   * cell. On change, the handler receives the chosen option's value together with the option list.
   */
  protected HTMLSelect CreateSelectEleNavMenu(HTMLTableCell tCell, String strSelectName) throws HTMLException {
    HTMLSelect select = new HTMLSelect(strSelectName, strSelectName);
    select.SetStyleClass(PTStyleClass.NAV_PULLDOWN_TEXT);
    select.SetOnChange("NavSelectMenuChange(options[selectedIndex].value, options)");

    tCell.AddInnerHTMLElement(select);
    return select;
  }

  /**
   * This select is always added, even when the current community has no pages, in which case it
   * holds only the title and the filler.
   */
  protected void WriteInCommComboBox(HTMLTableRow tRow, CommunityNavPage commP)
    throws HTMLException
  {
    tRow.AddInnerHTMLElement(GetHorSpacerCell());
    HTMLTableCell tCell = new HTMLTableCell();
    tRow.AddInnerHTMLElement(tCell);

    HTMLSelect select = CreateSelectEleNavMenu(tCell, "in_se_insidecomm");

    // The title is message 316 when community navigation is shown; otherwise it is the model's
    // title for the COMMUNITY category.
    if (commP.ShowCommunityNavigation())
    {
      AddTitleSelectBoxOption(select, "<B>" + this.m_asOwner.GetString(316, "ptmsgs_portalcommonmsgs") + "</B>");
    } else {
      AddTitleSelectBoxOption(select, "<B>" + this.m_model.GetCategoryTitle(NavCategoryType.COMMUNITY) + "</B>");
    }

    ICPListEntryIterator cpList = commP.GetCurCommPages();
    CListURLTemplateMediator mediator = new CListURLTemplateMediator(this.m_asOwner, cpList);
    // Labels are limited to the combo-box menu length (29 characters) by the mediator; the same
    // limit is used by all three selects.
    mediator.SetLabelMaxLength(NavigationHorizontalComboBoxView.MENU_TEXT_MAX_LENGTH);
    while (mediator.Next()) {
      HTMLOption option = new HTMLOption("");
      String[] arStrings = (String[])mediator.GetEntry();
      String pageName = arStrings[0];
      // Each mediator entry is an array with the label at index 0 and, if present, the URL at
      // index 1. An entry with only a label becomes an option without a value set.
      if (arStrings.length > 1)
      {
        String pageURL = arStrings[1];
        option.SetValue(pageURL);
      }
      option.AddInnerHTMLString(pageName);
      select.AddInnerHTMLElement(option);
    }

    // The filler option from the horizontal combo box view always ends the list, after the page
    // entries.
    NavigationHorizontalComboBoxView.AddSpacerSelectBoxOptionFiller(select);
  }

  protected void WriteRelCommsComboBox(HTMLTableRow tRow, CommunityNavPage commP)
    throws HTMLException
  {
    // When there are no related communities, nothing is added to the row, neither the spacer nor
    // the cell.
    ICPListEntryIterator cpRelComms = commP.GetCurRelCommunities();
    if (cpRelComms.GetTotalCount() > 0) {
      tRow.AddInnerHTMLElement(GetHorSpacerCell());
      HTMLTableCell tCell = new HTMLTableCell();
      tRow.AddInnerHTMLElement(tCell);

      HTMLSelect select = CreateSelectEleNavMenu(tCell, "in_se_mypagenav");

      AddTitleSelectBoxOption(select, "<B>" + this.m_asOwner.GetString(318, "ptmsgs_portalcommonmsgs") + "</B>");

      CListURLTemplateMediator mediator = null;
      mediator = new CListURLTemplateMediator(this.m_asOwner, cpRelComms);
      mediator.SetLabelMaxLength(NavigationHorizontalComboBoxView.MENU_TEXT_MAX_LENGTH);
      while (mediator.Next()) {
        HTMLOption option = new HTMLOption("");
        String[] arStrings = (String[])mediator.GetEntry();
        String pageName = arStrings[0];
        // Gives the same result as the page loop above: a label-only entry gets no value, and a
        // longer entry gets its URL as the value.
        if (1 == arStrings.length) {
          option.AddInnerHTMLString(pageName);
        }
        else {
          String pageURL = arStrings[1];
          option.SetValue(pageURL);
          option.AddInnerHTMLString(pageName);
        }
        select.AddInnerHTMLElement(option);
      }

      NavigationHorizontalComboBoxView.AddSpacerSelectBoxOptionFiller(select);
    }
  }

  protected void WriteSubCommsComboBox(HTMLTableRow tRow, CommunityNavPage commP)
    throws HTMLException
  {
    // The cell and select are built and titled before the count check. When there are no
    // sub-communities the method returns before attaching them, so the row stays unchanged.
    HTMLTableCell tCell = new HTMLTableCell();
    HTMLSelect select = CreateSelectEleNavMenu(tCell, "in_se_subcomms");

    AddTitleSelectBoxOption(select, "<B>" + this.m_asOwner.GetString(317, "ptmsgs_portalcommonmsgs") + "</B>");
    ICPListEntryIterator cpList = null;

    cpList = commP.GetCurSubCommunities();
    if (cpList.GetTotalCount() < 1) {
      return;
    }
    tRow.AddInnerHTMLElement(GetHorSpacerCell());
    tRow.AddInnerHTMLElement(tCell);

    CListURLTemplateMediator mediator = new CListURLTemplateMediator(this.m_asOwner, cpList);
    mediator.SetLabelMaxLength(NavigationHorizontalComboBoxView.MENU_TEXT_MAX_LENGTH);
    while (mediator.Next()) {
      HTMLOption option = new HTMLOption("");
      String[] arStrings = (String[])mediator.GetEntry();
      String pageName = arStrings[0];
      if (arStrings.length > 1)
      {
        String pageURL = arStrings[1];
        option.SetValue(pageURL);
      }
      option.AddInnerHTMLString(pageName);
      select.AddInnerHTMLElement(option);
    }
    NavigationHorizontalComboBoxView.AddSpacerSelectBoxOptionFiller(select);
  }

  /**
   * Only the mediator's first entry is used, and it is expected to carry a URL at index 1. No
   * label length limit is set here, since no label is shown.
   */
  protected void AddGoToParentCommTab(HTMLTableRow tRow, ICPListEntryIterator cpList) throws Exception {
    CListURLTemplateMediator mediator = new CListURLTemplateMediator(this.m_asOwner, cpList);
    if (!mediator.Next()) {
      return;
    }
    HTMLTableCell tCell = new HTMLTableCell();
    tCell.SetStyleClass(PTStyleClass.NAV_MIDTAB_BG);
    tRow.AddInnerHTMLElement(tCell);

    // Message 644 serves as both the alt text of the two images and the link's title.
    String toolTip = this.m_asOwner.GetString(644, "ptmsgs_portalcommonmsgs");

    // The up-folder action image and the community icon together form the clickable content of the
    // link.
    HTMLImg parent = (HTMLImg)
      UIConstructFactory.GetConstruct(PTImageType.ACTION_FOLDER_UP, true, this.m_asOwner).GetHTMLElement();
    parent.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(this.m_asOwner));
    parent.SetHeight("20");
    parent.SetBorder("0");
    parent.SetAlign("middle");
    parent.SetAlt(toolTip);

    HTMLImg comm = (HTMLImg)UIConstructFactory.GetConstruct(PTImageType.ICON_COMMUNITY, true, this.m_asOwner).GetHTMLElement();
    comm.SetBorder("0");
    comm.SetAlign("absmiddle");
    comm.SetAlt(toolTip);

    String[] strings = (String[])mediator.GetEntry();
    // The href is "#" and the onclick returns false, so the browser stays on the page and
    // navigation happens only through templateURLRedirect with the entry's URL.
    HTMLAnchor anchor = new HTMLAnchor("#");
    anchor.SetOnClick("templateURLRedirect('" + strings[1] + "'); return false;");
    anchor.SetTitle(toolTip);
    HTMLSpan span = new HTMLSpan();
    span.SetStyleClass(PTStyleClass.NAV_MIDTAB_BTN);
    span.AddInnerHTMLElement(anchor);
    tCell.AddInnerHTMLElement(span);
    anchor.AddInnerHTMLElement(parent);
    anchor.AddInnerHTMLElement(comm);
  }

  /**
   * Public and static so that other code can build the same separator cell. It holds the shared
   * spacer image created with arguments "4" and "1".
   */
  public static HTMLTableCell GetHorSpacerCell()
  {
    HTMLTableCell tSpacer = new HTMLTableCell();
    tSpacer.SetStyleClass(PTStyleClass.NAV_MIDTABSPACER_BG);
    tSpacer.AddInnerHTMLElement(NavigationCommonHelpers.GetSpacerImage("4", "1"));
    return tSpacer;
  }
}
