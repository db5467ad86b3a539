// Stand-in for the portal's LansadexHelpers, written for this plug-in's build: the portal is not here.
package com.lansadex.portaluiinfrastructure.statichelpers;

import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;
import com.lansadex.xpshared.htmlelements.HTMLImg;

public class LansadexHelpers
{
    public static HTMLImg GetSpacerImage(String strWidth, String strHeight)
    {
        return NavigationCommonHelpers.GetSpacerImage(strWidth, strHeight);
    }
}
