// Stand-in for the portal's ConfigHelper, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.statichelpers;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlelements.HTMLScript;

/**
 * URLs of the portal, from the page's settings ("PortalSettingsVarPack": "imageserver") and its
 * request.
 */
public class ConfigHelper
{
    private static final String STR_JS_COMPONENT_VERSION = "1.0";

    /** The image server, ending with "/". */
    public static String GetImageServerBaseURL(AActivitySpace as)
    {
        String strURL = (String) as.GetVarPack("PortalSettingsVarPack").GetVarPackValue("imageserver");
        return strURL.endsWith("/") ? strURL : strURL + "/";
    }

    /** The portal's own images on the image server. */
    public static String GetPortalImageServerBaseURL(AActivitySpace as)
    {
        return GetImageServerBaseURL(as) + "portal/";
    }

    public static String GetPortalImageServerJavaScriptURL(AActivitySpace as)
    {
        return GetPortalImageServerBaseURL(as) + "js/";
    }

    /**
     * The URL of activity space strASName under the normalized base URL, ending with "?" so that
     * the arguments of a request can follow; bSecure asks for https.
     */
    public static String GetApplicationBaseURLToAS(String strNormalizedBaseURL, String strASName, boolean bSecure)
    {
        String strURL = strNormalizedBaseURL + (strNormalizedBaseURL.endsWith("/") ? "" : "/") + "server.pt/" + strASName + "?";
        return bSecure ? strURL.replaceFirst("^http:", "https:") : strURL;
    }

    public static String GetJSIncluderComponentVersion(String strComponent)
    {
        return STR_JS_COMPONENT_VERSION;
    }

    /** Includes the script of a JS component from the image server. */
    public static HTMLScript GetJSIncluderJSComponentInclude(String strComponent, AActivitySpace as)
    {
        HTMLScript script = new HTMLScript("text/javascript");
        script.SetSrc(GetImageServerBaseURL(as) + "common/private/js/" + strComponent + "/"
            + GetJSIncluderComponentVersion(strComponent) + "/" + strComponent + ".js");
        return script;
    }
}
