// Stand-in for the portal's MyPortalModel, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.browsing.myportal;

import com.lansadex.uiinfrastructure.activityspace.IModelRO;

/** The portlets of a My Page, by index. */
public abstract class MyPortalModel implements IModelRO
{
    public abstract int GetPortletCount();

    public abstract boolean GetPortletSupports508(int nIndex);

    public abstract String GetPortletNameFromIndex(int nIndex);
}
