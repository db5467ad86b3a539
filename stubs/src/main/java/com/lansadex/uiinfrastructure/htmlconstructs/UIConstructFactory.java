// Stand-in for the portal's UIConstructFactory, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.htmlconstructs;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlelements.HTMLImg;

/** Makes the portal's standard images. */
public class UIConstructFactory
{
    /** A new image each time, with no base URL of its own. */
    public static IUIConstruct GetConstruct(PTImageType eImage)
    {
        return () -> new HTMLImg(eImage.GetImagePath());
    }

    /**
     * A new image each time, on the page's portal image server when bPortalImage is true, else on
     * its image server.
     */
    public static IUIConstruct GetConstruct(PTImageType eImage, boolean bPortalImage, AActivitySpace as)
    {
        return () -> {
            HTMLImg img = new HTMLImg(eImage.GetImagePath());
            img.SetImgBaseUrl(bPortalImage ? ConfigHelper.GetPortalImageServerBaseURL(as) : ConfigHelper.GetImageServerBaseURL(as));
            return img;
        };
    }
}
