// Stand-in for the portal's IPluggableNavModelRO, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.plugnav;

import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;

/**
 * The navigation model of a page: its links by category, and what the user may see.
 */
public interface IPluggableNavModelRO extends IModelRO
{
    NavPageType GetCurNavPageType();

    /** A new list each time: the category's actions when bActions, else its links. */
    ICPListEntryIterator GetCategoryLinks(NavCategoryType eCategory, boolean bActions);

    /** The category's title, or null. */
    String GetCategoryTitle(NavCategoryType eCategory);

    /** Sub-portal 1 My Pages, 2 Communities, 4 Directory. */
    boolean GetSubPortalEnabled(int nSubPortal);

    /** Whether section nSection (0 to 8) is expanded. */
    boolean GetSectionVisibility(int nSection);

    boolean IsGuestSession();

    boolean IsEditProfile();

    boolean HasAdministratorAccess();

    int GetDefaultCommunity();

    /**
     * nCommunityID when the user can reach it, else the first community the user can reach, else
     * -1.
     */
    int GetAccessibleCommunityID(int nCommunityID);

    /** A CommunityNavPage on community pages. */
    Object GetPageSpecificMethods();
}
