// Stand-in for the portal's CListURLTemplateMediator, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.mediator;

import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

/**
 * Gives each entry as strings for script and select menus: {label} or {label, URL}, the label cut
 * to the maximum length and not encoded.
 */
public class CListURLTemplateMediator extends CListURLMediator
{
    public CListURLTemplateMediator(AActivitySpace asOwner, ICPListEntryIterator list)
    {
        super(asOwner, list);
    }

    @Override
    public Object GetEntry()
    {
        String strURL = GetCurrentEntry()[1];
        return (null == strURL) ? new String[] {GetLabel()} : new String[] {GetLabel(), strURL};
    }
}
