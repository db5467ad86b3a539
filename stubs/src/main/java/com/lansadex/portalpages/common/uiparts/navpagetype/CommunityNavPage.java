// Stand-in for the portal's CommunityNavPage, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.uiparts.navpagetype;

import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;

/** The community of a community page. The lists are new each time. */
public abstract class CommunityNavPage
{
    public abstract ICPListEntryIterator GetCurCommPages();

    public abstract ICPListEntryIterator GetCurSubCommunities();

    public abstract ICPListEntryIterator GetCurRelCommunities();

    public abstract ICPListEntryIterator GetParentComm();

    public abstract String GetCurCommunityName();

    public abstract int GetCurCommunityID();

    public abstract boolean ShowCommunityNavigation();

    public abstract boolean IsMemberInCurCommunity();

    public abstract boolean CanJoinCurCommunity();

    public abstract boolean IsCurCommOwner();
}
