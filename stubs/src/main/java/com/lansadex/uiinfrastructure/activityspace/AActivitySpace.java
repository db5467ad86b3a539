// Stand-in for the portal's AActivitySpace, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.activityspace;

import com.lansadex.openfoundation.internationalization.XPResourceManager;
import com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.statichelpers.PersonalSettingsHelper;
import com.lansadex.uiinfrastructure.web.IApplication;

/**
 * The page being drawn, as the portal hands it to the views: the user's session, settings and
 * models, and the request.
 */
public abstract class AActivitySpace
{
    /** Message nID of the message file strFile, in the user's language. */
    public String GetString(int nID, String strFile)
    {
        XPResourceManager rm = (XPResourceManager) ((ICachingManager) GetApplication().GetCachingManager()).GetEntry("ResourceManager");
        return rm.GetString(nID, strFile, (String) PersonalSettingsHelper.GetPersonalSettingValue("strLanguage", this));
    }

    public boolean GetIsAccessStyleStandard()
    {
        return AccessStyles.STANDARD == GetAccessStyle();
    }

    public abstract ISubSession GetSubSession();

    public abstract IApplication GetApplication();

    public abstract int GetAccessStyle();

    public abstract boolean GetModelExists(String strName);

    public abstract IModelRO GetModel(String strName);

    public abstract String GetName();

    public abstract String GetCurrentRequestURL();

    public abstract String GetCurrentNormalizedBaseURL();

    public abstract IVarPack GetVarPack(String strName);
}
