// Stand-in for the portal's ApplicationManager, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.web;

import java.util.HashMap;
import java.util.Map;

/** The portal's applications, by name. */
public class ApplicationManager
{
    private static final ApplicationManager INSTANCE = new ApplicationManager();

    private final Map<String, IApplication> m_mapApplications = new HashMap<String, IApplication>();

    public static ApplicationManager GetInstance()
    {
        return INSTANCE;
    }

    public synchronized void RegisterApplication(String strName, IApplication app)
    {
        m_mapApplications.put(strName, app);
    }

    /** The application of that name, or null. */
    public synchronized IApplication GetApplication(String strName)
    {
        return m_mapApplications.get(strName);
    }
}
