// Stand-in for the portal's var pack type, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.activityspace;

/** A named group of settings; a value left out is null. */
public interface IVarPack
{
    Object GetVarPackValue(String strName);
}
