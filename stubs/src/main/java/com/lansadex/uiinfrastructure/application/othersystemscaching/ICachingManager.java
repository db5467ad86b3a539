// Stand-in for the portal's ICachingManager, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.application.othersystemscaching;

/** What an application keeps cached, by name, e.g. "ResourceManager". */
public interface ICachingManager
{
    Object GetEntry(String strName);
}
