// Stand-in for the portal's sub-session type, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.activityspace;

/** The user's session: "objBrowserType", "strLanguage", "bIsGuestUser". */
public interface ISubSession
{
    Object GetAttribute(String strName);
}
