package com.lansadex.portalnavigation.views;

import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalnavigation.common.constants.ResourceConstants;
import com.lansadex.portalpages.common.mediator.CListURLMediator;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.navpagetype.CommunityNavPage;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLSpan;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

/**
 * Writes the page options panel below the body. It holds the target anchor for the above-body jump
 * link and the action links, with "&nbsp;|&nbsp;" between each pair of links.
 */
public class NavigationAccessibleBelowBodyView implements IView
{
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationAccessibleBelowBodyView"); //$NON-NLS-1

    // MVC state
    public static final String STR_MVC_CLASS_NAME = "NavigationAccessibleBelowBody";
    /**
     * Action labels are cut to at most 31 characters by the mediator.
     */
    public static final int ACTION_TEXT_MAX_LENGTH = 31;
    public static final String STR_ACTION_DIVIDER = "&nbsp;|&nbsp;"; //$NON-NLS-1
    
    protected AActivitySpace m_asOwner;
    protected IPluggableNavModelRO m_model;
    
    /**
      Displays the page options section.  Returns null if the options could not be
      written or are not shown for the current page.

      @returns HTMLElement html elements to display
    */
    public HTMLElement Display()
    {
        // Stays null when writing fails or no options are shown, so the caller must accept a null
        // element.
        HTMLElementCollection result  = null;
  
        try {
            result = WritePageOptions();
        } catch (Exception e) {
            log.Error(e, "Could not display accessible below body navigation view.");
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
        return new NavigationAccessibleBelowBodyView();
    }

    

    /**
      Writes the page options: the options header and the action links of the current page.

      @returns the elements to display, or null if no options are shown
    */
    protected HTMLElementCollection WritePageOptions() throws HTMLException, Exception
    {
        // Stays true on community pages and my pages, and is turned off only on other pages that
        // still show the create-community link.
        boolean bShowHeader = true; 
        NavCategoryType navCatType = null;

        if (NavPageType.COMMUNITY == m_model.GetCurNavPageType()) 
        {
            navCatType = NavCategoryType.COMMUNITY;
        }
        else if (NavPageType.MYPAGE == m_model.GetCurNavPageType()) 
        {
            navCatType = NavCategoryType.MYPAGE;
        }
        else
        {      	
            // Sub portal 2: my communities
            if (!m_model.GetSubPortalEnabled(2))
            {
            	return null;
            }
            else
            {
            	// On other pages the panel is shown only if the user has no communities yet. In
            	// that case only the create-community action is listed, without a header.
            	if (0 != m_model.GetCategoryLinks(NavCategoryType.MYCOMMUNITIES, false).GetTotalCount())
            	{
            		return null;
            	}
            	else
            	{
            		bShowHeader = false;
            	}
            }
        }

        HTMLElementCollection col = new HTMLElementCollection();
        
        HTMLTable table = new HTMLTable();
        col.AddInnerHTMLElement(table);
        table.SetWidth("100%");
        
        HTMLTableRow row = new HTMLTableRow();
        table.AddInnerHTMLElement(row);
        
        HTMLTableCell cell = new HTMLTableCell();
        row.AddInnerHTMLElement(cell);
        
        if (bShowHeader)
        {       
            // The header row holds the anchor named "options" that the above-body link jumps to.
            // Without a header there is no jump target, but the above-body view writes no link on
            // those pages either.
            row.SetStyleClass(PTStyleClass.OBJECT_HEADER_BG);	
            cell.SetStyleClass(PTStyleClass.OBJECT_HEADER);
       		
       		// Target of the jump link written above the body
       		HTMLAnchor anchor = new HTMLAnchor("#");
       		cell.AddInnerHTMLElement(anchor);
       		anchor.SetTitle(m_asOwner.GetString(764, ResourceConstants.PORTALCOMMONMSGS));
       		anchor.SetName(NavigationAccessibleAboveBodyView.STR_OPTIONS_ANCHOR);
       		
       		cell.AddInnerHTMLString(m_asOwner.GetString(763, "ptmsgs_portalcommonmsgs"));
       		
       		// After the header, the actions go into a new second row and cell, so the later code
       		// writes into whichever cell is current.
       		row = new HTMLTableRow();
       		table.AddInnerHTMLElement(row);
       		cell = new HTMLTableCell();
            row.AddInnerHTMLElement(cell);
        }
        
        row.SetStyleClass(PTStyleClass.NAV_SIDEBARSECTION_BG  );
        
        if (NavPageType.COMMUNITY == m_model.GetCurNavPageType()) 
        {
            // The parent community link goes first and always ends with a divider, because the
            // category actions follow it on community pages.
            AddParentCommLinkToCell(cell);
        }
        
        int nCategoryActionsAdded =0;
        
        if (navCatType != null) 
        {
        	nCategoryActionsAdded = AddCategoryActionsToCell(cell, navCatType);
        }
        
        // Community pages never get this link. Other pages get it only while the user has no
        // communities.
        if ( (NavPageType.COMMUNITY != m_model.GetCurNavPageType()) && (m_model.GetSubPortalEnabled(2)))
        {
        	//Add create community link if mycommunities has not been create yet
        	if (0 == m_model.GetCategoryLinks(NavCategoryType.MYCOMMUNITIES, false).GetTotalCount())
        	{
        		    // A divider goes between the category actions and the create link only when
        		    // category actions were written before it.
        		    if (navCatType != null  && nCategoryActionsAdded > 0)
        		    {
        		        cell.AddInnerHTMLString(STR_ACTION_DIVIDER );
        		    }
        		    
                    AddCategoryActionsToCell(cell, NavCategoryType.COMMUNITY);
            }
        }

        return col;
    }
    /**
      Adds a category's links into the current cell.

      @param cell - the current cell.  Each link is written, followed by STR_ACTION_DIVIDER if more follow.
      @param navCategoryType - The category of links to be retrieved.
      @returns the number of links written
    */
    protected int AddCategoryActionsToCell(HTMLTableCell cell, NavCategoryType navCategoryType)
    {
    	// Get the actions for our category.
    	ICPListEntryIterator iterActions = m_model.GetCategoryLinks(navCategoryType, true);

    	// The label length and image settings must be set before the first Next call so that every
    	// entry is built with them.
    	CListURLMediator med = new CListURLMediator(m_asOwner, iterActions);

    	med.SetLabelMaxLength(ACTION_TEXT_MAX_LENGTH);
    	med.SetShowImages(false);

    	// Counts down the entries that remain. A divider is written only while more entries
    	// follow, so the last link has none. For example, with 3 entries the dividers come after
    	// the first and second link.
    	int i = iterActions.GetTotalCount();

    	HTMLAnchor anchor = null;
    	int nAdded = 0;

    	while (med.Next())
    	{
    		// The count drops even for null entries. If the last entry is null, the link before it
    		// still keeps a trailing divider.
    		i--;
    		anchor = (HTMLAnchor)med.GetEntry();
    		
            if(anchor == null)
            {
             continue;
            }
            
            HTMLSpan span = new HTMLSpan();
            span.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
            span.AddInnerHTMLElement(anchor);
    		
    		cell.AddInnerHTMLElement(span);
    		nAdded++;

    		// Still got more actions, add a divider
    		if (i > 0)
    		{
    			cell.AddInnerHTMLString(STR_ACTION_DIVIDER);
    		}

    	}

    	// Tell the caller how many actions we added.
    	return nAdded;
    }
    /**
      Adds a parent comm link to the current cell.  Used on community pages to jump to the
      parent comm.

      @param cell the current cell.  Link is written, followed by STR_ACTION_DIVIDER,
       to this cell.
    */
    protected void AddParentCommLinkToCell(HTMLTableCell cell)
    {
    	// Precondition: the current page is a community page, so the page-specific methods are a
    	// CommunityNavPage. Otherwise the cast throws.
    	ICPListEntryIterator iterParentComm = ((CommunityNavPage)m_model.GetPageSpecificMethods()).GetParentComm();
    	
    	CListURLMediator mediator = new CListURLMediator(m_asOwner, iterParentComm);
    	mediator.SetLabelMaxLength(ACTION_TEXT_MAX_LENGTH);
    	mediator.SetShowImages(false);

    	// Only the first entry is used. An empty list or a null entry writes nothing, not even the
    	// divider.
    	if (mediator.Next())
    	{
    		HTMLAnchor tempanchor = (HTMLAnchor)mediator.GetEntry();
            if(tempanchor == null)
            {
              return;
            }
            
            // Only the href is kept. The label and title are replaced with a fixed message, so the
            // parent community's own name is not shown.
            HTMLAnchor anchor = new HTMLAnchor(tempanchor.GetHRef());
            anchor.SetTitle(m_asOwner.GetString(767, ResourceConstants.PORTALCOMMONMSGS));
            anchor.AddInnerHTMLString(m_asOwner.GetString(767, ResourceConstants.PORTALCOMMONMSGS));
            
            HTMLSpan span = new HTMLSpan();
            span.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
            span.AddInnerHTMLElement(anchor);
            
            cell.AddInnerHTMLElement(span);
            cell.AddInnerHTMLString(STR_ACTION_DIVIDER);
    	}
    }
}
