package com.lansadex.portalnavigation.views;

import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalnavigation.common.constants.ResourceConstants;
import com.lansadex.portalpages.common.mediator.CListURLFullMediator;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.navpagetype.CommunityNavPage;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.statichelpers.GeneralHelpers;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLH3;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

/**
Displays the contents of the vertical navigation system in an accessible format.
*/
public class NavigationAccessibleLeftVerticalView extends NavigationCommonVerticalView implements IView
{
    /**
     * The logger is shared by every instance of this view.
     */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationAccessibleLeftVerticalView"); //$NON-NLS-1
    
    public static final String STR_MVC_CLASS_NAME = "NavigationAccessibleLeftVertical";

    public static final int ACCESSIBLE_MENU_TEXT_MAX_LENGTH = 31;
    
    /**
    Displays the contents of the vertical navigation system in an accessible format.
  */
  public HTMLElement Display()
  {
      // result holds the shortcuts, then the sections, then the jump link, in that order, because
      // col is added after the shortcuts.
      HTMLElementCollection result = new HTMLElementCollection();
  	HTMLElementCollection col = new HTMLElementCollection();
  	// Any failure is logged and the elements already built are still returned, so a partial menu
  	// can appear.
  	try {
  		// The community preview page shows no sections.
  		if (NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType())
      	{
     	        // Sub portal 1: my pages
     	        if (m_model.GetSubPortalEnabled(1))
     	           Write508Section(col, m_asOwner.GetString(260, ResourceConstants.PORTALCOMMONMSGS),
     	         m_model.GetCategoryLinks(NavCategoryType.MYPAGE, false),
     	         m_asOwner.GetString(765, ResourceConstants.PORTALCOMMONMSGS),
     	          false); /* no images*/
     	        
     	        // Sub portal 2: my communities
     	        if (m_model.GetSubPortalEnabled(2))
    	           Write508MyCommunitiesSection(col);
     	        
     	        // Sub portal 4: directories
     	        if (m_model.GetSubPortalEnabled(4))
     	            Write508Section(col, m_asOwner.GetString(254, ResourceConstants.PORTALCOMMONMSGS),
     	          m_model.GetCategoryLinks(NavCategoryType.DIRECTORY, false),
     	        m_asOwner.GetString(766, ResourceConstants.PORTALCOMMONMSGS),
     	         false); /* no images*/
     	        
		      // Mandatory links are written whenever the page is not a preview, with no sub-portal
		      // check. Their title comes from the model rather than a message file.
		      Write508Section(col, m_model.GetCategoryTitle(NavCategoryType.MANDATORYLINK), /* get mandatory links title*/
                  m_model.GetCategoryLinks(NavCategoryType.MANDATORYLINK, false),
                m_asOwner.GetString(716, ResourceConstants.PORTALCOMMONMSGS),
                true); /* show images*/
      	}
      	
          Write508ShortcutsSection(result);
          result.AddInnerHTMLElement(col);
      	// The admin link goes into col after col was added to result. It still shows, because col
      	// is added by reference, but only if the collection keeps the reference rather than a
      	// copy.
      	WriteAdminLink(col);
  		// Write the tag that will allow users to jump to the beginning of the options panel.
      	Write508JumpLink(result); 	 

	} catch (Exception e) {
	    log.Error(e, "Could not display accessible left vertical navigation view.");
	}
      
    return result;
  }
  /**
  This view writes no javascript.
*/
public HTMLScript DisplayJavascript()
{
    return null;
} 

    
    /**
  Returns the name of this view.
*/
public String GetName()
{
    return STR_MVC_CLASS_NAME;
}
/**
  Keeps the model and the owning activity space.
  @param model the pluggable navigation model
  @param parent the owning activity space
*/
public void Init(IModelRO model, AActivitySpace parent)
{
    m_model = (IPluggableNavModelRO)model;
    m_asOwner = parent;
}

public Object Create() 
{
    return new NavigationAccessibleLeftVerticalView();
}

  /**
  Writes a screen reader friendly version of the My Communities section into the provided collection.

  @param col collection to write HTML elements to
*/
  protected void Write508MyCommunitiesSection(HTMLElementCollection col) throws HTMLException, Exception
  {    
      // Layout is a header table, then the current community section when on a community page,
      // then a list table of the user's communities.
      HTMLTable table = CreateHeaderTable(true);
      col.AddInnerHTMLElement(table);
      AddSectionHeaderRow(table, m_asOwner.GetString(252, ResourceConstants.PORTALCOMMONMSGS));
      AddVerticalSpacerRow(table);
      
      if (NavPageType.COMMUNITY == m_model.GetCurNavPageType())
      {
        CommunityNavPage commP = (CommunityNavPage)m_model.GetPageSpecificMethods();
        WriteCurCommunitySection(col, commP);
        // This spacer is added to the header table after the current community section has been
        // written to col. So it shows above that section, not below it.
        AddVerticalSpacerRow(table);
      }
      
      table = CreateListStartTable();
      col.AddInnerHTMLElement(table);
      
      if (NavPageType.COMMUNITY == m_model.GetCurNavPageType())
      {
    	  AddStandardListBoldRow(table, m_asOwner.GetString(664, ResourceConstants.PORTALCOMMONMSGS));
      }
              
      ICPListEntryIterator iterator = m_model.GetCategoryLinks(NavCategoryType.MYCOMMUNITIES, false);
      
      if ((iterator != null) && (iterator.GetTotalCount() > 0))
      {
    	    CListURLFullMediator mediator = new CListURLFullMediator(m_asOwner, iterator);
    	    mediator.SetLabelMaxLength(ACCESSIBLE_MENU_TEXT_MAX_LENGTH);
    	    mediator.SetShowImages(false);

			while (mediator.Next())
			{
				AddStandardListRow(table, (HTMLElement)mediator.GetEntry());
			}
	  }
	  else
	  {
		  // Shown when the user has no communities, or when the iterator is null.
		  AddStandardListRow(table,new HTMLGenericElement(m_asOwner.GetString(768 , ResourceConstants.PORTALCOMMONMSGS)));
	  }
      
	  AddVerticalSpacerRow(table);
  }

  /**
  Write a screen reader friendly section. A section is a block of links with a header and possibly spacers.

  @param col collection to write HTML elements to
  @param strTitle - Title of the section
  @param iterator - ICPListEntryIterator
  @param strIfIteratorEmpty - String to show if 0 entries in the iterator
  @param bShowImages - should images be written with the links
  */
  protected void Write508Section(HTMLElementCollection col, String strTitle, ICPListEntryIterator iterator, String strIfIteratorEmpty, boolean bShowImages) throws HTMLException
  {
	  HTMLTable table = CreateHeaderTable(true);
	  col.AddInnerHTMLElement(table);
	  AddSectionHeaderRow(table, strTitle);

      AddVerticalSpacerRow(table);
      table = CreateListStartTable();
      col.AddInnerHTMLElement(table);
      
	  // A null iterator is treated like an empty one, and the strIfIteratorEmpty text is shown.
	  if ((iterator != null) && (iterator.GetTotalCount() > 0))
	  {
        CListURLFullMediator mediator = new CListURLFullMediator(m_asOwner, iterator);
        mediator.SetLabelMaxLength(ACCESSIBLE_MENU_TEXT_MAX_LENGTH);
        mediator.SetShowImages(bShowImages);

		while (mediator.Next())
		{
			AddStandardListRow(table, (HTMLElement)mediator.GetEntry());
		}
	  }
	  else
	  {
		  AddStandardListRow(table,new HTMLGenericElement(strIfIteratorEmpty));
	  }
	  
	  AddVerticalSpacerRow(table);
  }

  



  
  //overrides

  /**
  Writes the pages of the current community as a list.

  @param col collection to write HTML elements to
  @param commP The CommunityPage that the user sees.
 */
  @Override
  protected void WriteCommPages(HTMLElementCollection col, CommunityNavPage commP) throws HTMLException
  {
      ICPListEntryIterator cpList = commP.GetCurCommPages();
      CListURLFullMediator mediator = new CListURLFullMediator(m_asOwner, cpList);
      mediator.SetLabelMaxLength(ACCESSIBLE_MENU_TEXT_MAX_LENGTH);
      
      HTMLTable table = CreateListStartTable();
      col.AddInnerHTMLElement(table);
      while(mediator.Next())
        AddSUBSUBSectionListRow(table, (HTMLElement)mediator.GetEntry(), false);
  }
  /**
   * Null elements are skipped. The text cell spans 2 columns when indented and 3 otherwise, so
   * each row always fills 3 columns.
   */
  protected static void AddSUBSUBSectionListRow(HTMLTable table, HTMLElement element, boolean bIndent) throws HTMLException
  {
      if( null == element )
      {
          return;
      }
      
      HTMLTableRow tRow = new HTMLTableRow();
      tRow.SetStyleClass(PTStyleClass.NAV_SIDEBAR_SUB_SUBSECTION_BG);
      
      table.AddInnerHTMLElement(tRow);
      HTMLTableCell tCell = null;
      
      if (bIndent)
      {
          tCell = new HTMLTableCell();
          tRow.AddInnerHTMLElement(tCell);
          tCell.SetHeight("20");
          tCell.SetVAlign("middle");
          tCell.AddInnerHTMLString("&nbsp;");
      }
      
      tCell = new HTMLTableCell();
      tRow.AddInnerHTMLElement(tCell);
      tCell.AddInnerHTMLElement(element);
      tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
      tCell.SetColSpan(bIndent ? "2" : "3");
      tCell.SetHeight("20");
  }
  /**
   * Writes a 5-pixel spacer cell, then the title in an h3 that spans 2 columns. That gives the
   * same 3 columns as the list rows.
   */
  @Override
  protected void AddSectionHeaderRow(HTMLTable table, String headerString) throws HTMLException
  {
      
      // The h3 encodes the header string, so callers pass plain text, not HTML.
      HTMLTableRow tRow = new HTMLTableRow();
      tRow.SetStyleClass(PTStyleClass.MENU_HEADER_BG);
      table.AddInnerHTMLElement(tRow);
      
      HTMLTableCell tCell = new HTMLTableCell();
      tRow.AddInnerHTMLElement(tCell);
      tCell.SetWidth("5");
      tCell.AddInnerHTMLString("&nbsp;");
      
      tCell = new HTMLTableCell();
      tRow.AddInnerHTMLElement(tCell);
      tCell.SetHeight("20");
      tCell.SetVAlign("middle");
      tCell.SetAlign("left");
      tCell.SetColSpan("2");
      
      HTMLH3 h3 = new HTMLH3();
      h3.AddInnerHTMLEncodedString(headerString);
      h3.SetStyleClass(PTStyleClass.NAV_SIDEBARSECTION_HEADER);
      tCell.AddInnerHTMLElement(h3);
      
  }
  /**
   * Null elements add no row. The cell spans all 3 columns with a height of 25.
   */
  protected static void AddStandardListRow(HTMLTable table, HTMLElement element) throws HTMLException
  {
      HTMLTableRow tRow = new HTMLTableRow();
      
      if( null == element )
      {
          return;
      }
      
      HTMLTableCell tCell = new HTMLTableCell();
      table.AddInnerHTMLElement(tRow);
      tRow.AddInnerHTMLElement(tCell);
      tCell.AddInnerHTMLElement(element);
      tCell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
      tCell.SetColSpan("3");
      tCell.SetHeight("25");
      
  }
  /**
  Writes the title row for the current community on the current page.

  @param col collection to write HTML elements to.
  @param commP The CommunityPage that the user sees.
 */
  @Override
  protected void AddCurCommSubSectionHeaderRow(HTMLElementCollection col, CommunityNavPage commP) throws HTMLException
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
      // The name is cut to 31 characters first and then HTML-encoded, so the encoded text may be
      // longer than 31 characters.
      tCell.AddInnerHTMLString(XPHttpUtility.HtmlEncode(GeneralHelpers.TruncateLongString(commP.GetCurCommunityName(), ACCESSIBLE_MENU_TEXT_MAX_LENGTH, false)));

        
  }
}
