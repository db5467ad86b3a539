// Stand-in for the portal's PersonalSettingsHelper, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.statichelpers;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class PersonalSettingsHelper
{
    /** A setting of the user, kept in the session, e.g. "strLanguage". */
    public static Object GetPersonalSettingValue(String strName, AActivitySpace as)
    {
        return as.GetSubSession().GetAttribute(strName);
    }
}
