// Stand-in for the portal's NavAreaEnum, written for this plug-in's build: the portal is not here.
package com.lansadex.portaluiinfrastructure.navtype;

/** The navigation areas of a page, from top to bottom. */
public enum NavAreaEnum
{
    ABOVEBANNER, BELOWBANNER, TOPBAR, LEFTOFBODY, ABOVEBODY, BELOWBODY
}
