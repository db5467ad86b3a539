// Stand-in for the portal's IModelRO, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.activityspace;

/** A model that a view reads. */
public interface IModelRO
{
}
