// Stand-in for the portal's PTLoginHelper, written for this plug-in's build: the portal is not here.
package com.lansadex.portaluiinfrastructure.login;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.web.IApplication;

public class PTLoginHelper
{
    /** Whether guests may create an account, from the portal's settings. */
    public static boolean GetAllowUserCreation(AActivitySpace as, IApplication app)
    {
        return Boolean.parseBoolean((String) as.GetVarPack("PortalSettingsVarPack").GetVarPackValue("allowusercreation"));
    }
}
