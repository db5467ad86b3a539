package com.lansadex.portalnavigation.views;

import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalnavigation.common.constants.ResourceConstants;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLException;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLTable;
import com.lansadex.xpshared.htmlelements.HTMLTableCell;
import com.lansadex.xpshared.htmlelements.HTMLTableRow;

/**
 * Writes a jump link at the top of community pages and my pages. The link points at the options
 * anchor that NavigationAccessibleBelowBodyView writes below the body, so both views have to use
 * the same STR_OPTIONS_ANCHOR.
 */
public class NavigationAccessibleAboveBodyView implements IView
{
    /**
     * The logger is shared by every instance, so failures from any page go to the same
     * "Portal_Common" component.
     */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationAccessibleAboveBodyView"); //$NON-NLS-1

    // MVC state
    public static final String STR_MVC_CLASS_NAME = "NavigationAccessibleAboveBody"; //$NON-NLS-1
    // Page options
    public static final String STR_OPTIONS_ANCHOR = "options"; //$NON-NLS-1
    
    /**
     * Both fields stay null until Init runs, so Display must not be called before Init.
     */
    protected AActivitySpace m_asOwner;
    protected IPluggableNavModelRO m_model;
    
    /**
      Displays the link that jumps to the page options.  Returns null if the link
      could not be written or is not shown for the current page type.

      @returns HTMLElement html elements to display
    */
    public HTMLElement Display()
    {    
        // Stays null if writing fails or the page type gets no link, so the caller must accept a
        // null element.
        HTMLElementCollection result  = null;
     
        // Any failure is logged and swallowed, so a broken link never fails the whole page render.
        try {
            result = WriteOptionsJumpLink();
        } catch (Exception e) {
            log.Error(e, "Could not display accessible above body navigation view.");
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
        // The cast throws ClassCastException if the model is not an IPluggableNavModelRO.
        m_model = (IPluggableNavModelRO)model;
        m_asOwner = parent;
    }
    
    /**
     * Returns a fresh view with neither a model nor an owner, so Init has to be called on it
     * before it is used.
     */
    public Object Create() 
    {
        return new NavigationAccessibleAboveBodyView();
    }

    
   

    /**
      Writes an anchor that jumps to the options panel to the top of the page.
      Only community pages and my pages get the link.

      @returns the elements to display, or null if no link is shown
    */
    protected HTMLElementCollection WriteOptionsJumpLink() throws HTMLException, Exception
    {
        String strLink = null;

        // Only community pages and my pages have an options panel to jump to, so every other page
        // type returns null below and no table is built.
        if (NavPageType.COMMUNITY == m_model.GetCurNavPageType())  
        {
            strLink = m_asOwner.GetString(762, ResourceConstants.PORTALCOMMONMSGS);
        }
        else if (NavPageType.MYPAGE == m_model.GetCurNavPageType())
        {
            strLink = m_asOwner.GetString(761, ResourceConstants.PORTALCOMMONMSGS);
        }
        else
        {
        	return null;
        }

        HTMLElementCollection col = new HTMLElementCollection();
        
        HTMLTable table = new HTMLTable();
        col.AddInnerHTMLElement(table);
        table.SetWidth("100%");
        
        HTMLTableRow row = new HTMLTableRow();
        table.AddInnerHTMLElement(row);
        
        HTMLTableCell cell = new HTMLTableCell();
        row.AddInnerHTMLElement(cell);
        cell.SetAlign("right"); //$NON-NLS-1
        cell.SetStyleClass(PTStyleClass.NAV_SIDEBAR_TEXT);
        
        // The href is "#options", which matches the name that the below-body view sets on its
        // header anchor.
        HTMLAnchor anchor = new HTMLAnchor("#" + STR_OPTIONS_ANCHOR);
        cell.AddInnerHTMLElement(anchor);
        anchor.AddInnerHTMLString(strLink);
        // The same text is used as the title so that screen readers announce it.
        anchor.SetTitle(strLink);

        return col;
    }
}
