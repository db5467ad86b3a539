// Stand-in for the portal's NavFeatureEnum, written for this plug-in's build: the portal is not here.
package com.lansadex.portaluiinfrastructure.navtype;

/** The navigation features a type may turn off; the plug-in names none of them. */
public enum NavFeatureEnum
{
}
