// Stand-in for the portal's CListURLFullLinkMediator, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.mediator;

import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

/** Gives each entry as a whole anchor, as CListURLMediator does. */
public class CListURLFullLinkMediator extends CListURLMediator
{
    public CListURLFullLinkMediator(AActivitySpace asOwner, ICPListEntryIterator list)
    {
        super(asOwner, list);
    }
}
