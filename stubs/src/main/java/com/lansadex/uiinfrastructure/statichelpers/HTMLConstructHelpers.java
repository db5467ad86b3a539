// Stand-in for the portal's HTMLConstructHelpers, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.statichelpers;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLException;

public class HTMLConstructHelpers
{
    /** A link to the portal's help. */
    public static HTMLAnchor GetHelpAnchor(AActivitySpace as) throws HTMLException
    {
        ASURL url = new ASURL(as);
        url.SetLinkCreateNewSpace("Help", as);
        return url.GetURLAsHTMLElement();
    }
}
