// Stand-in for the portal's TaskAPIUIUser, written for this plug-in's build: the portal is not here.
package com.lansadex.taskapi.portalui;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class TaskAPIUIUser
{
    /** Whether the session's user is the guest, as the session says. */
    public static boolean IsCurrentUserGuestUser(AActivitySpace as)
    {
        return Boolean.TRUE.equals(as.GetSubSession().GetAttribute("bIsGuestUser"));
    }
}
