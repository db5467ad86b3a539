// Stand-in for the portal's IApplication, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.web;

public interface IApplication
{
    /** An ICachingManager. */
    Object GetCachingManager();
}
