// Stand-in for the portal's NavPageType, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.plugnav;

public enum NavPageType
{
    MYPAGE, COMMUNITY, COMMUNITYPREVIEW, DIRECTORY
}
