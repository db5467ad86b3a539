// Stand-in for the portal's AppConstants, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.application.varpacks;

public enum AppConstants
{
    MAIN_APPLICATION_NAME("portal");

    private final String m_strValue;

    AppConstants(String strValue)
    {
        m_strValue = strValue;
    }

    public String ToString()
    {
        return m_strValue;
    }
}
