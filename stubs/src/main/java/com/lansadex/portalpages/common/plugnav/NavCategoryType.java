// Stand-in for the portal's NavCategoryType, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.plugnav;

public enum NavCategoryType
{
    MYPAGE, MYCOMMUNITIES, COMMUNITY, DIRECTORY, MANDATORYTABS, MANDATORYLINK, ADMIN
}
