// Stand-in for the portal's ASURL, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.activityspace;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLException;

/**
 * A link into the portal: the activity space it opens and how the space is got (a new one, the
 * cached one if there is one, or the cached one only), the control that handles the request, and
 * the control's arguments.
 */
public class ASURL
{
    private final AActivitySpace m_asOwner;
    private final HTMLAnchor m_anchor = new HTMLAnchor(null);
    private final StringBuilder m_sbArgs = new StringBuilder();
    private String m_strSpace;
    private String m_strSpaceMode;
    private String m_strControl;

    public ASURL(AActivitySpace asOwner)
    {
        m_asOwner = asOwner;
    }

    public void SetLinkCreateNewSpace(String strSpace, AActivitySpace as)
    {
        SetSpace(strSpace, "new");
    }

    public void SetLinkGetSpaceIfCached(String strSpace, AActivitySpace as)
    {
        SetSpace(strSpace, "ifcached");
    }

    public void SetLinkGetCachedSpace(AActivitySpace as)
    {
        SetSpace(as.GetName(), "cached");
    }

    private void SetSpace(String strSpace, String strSpaceMode)
    {
        m_strSpace = strSpace;
        m_strSpaceMode = strSpaceMode;
    }

    public void SetControl(String strControl)
    {
        m_strControl = strControl;
    }

    public void AddControlArgument(String strName)
    {
        m_sbArgs.append('&').append(Encode(strName));
    }

    public void AddControlArgument(String strName, String strValue)
    {
        AddControlArgument(strName);
        m_sbArgs.append('=').append(Encode(strValue));
    }

    public void AddControlArgument(String strName, int nValue)
    {
        AddControlArgument(strName, String.valueOf(nValue));
    }

    private static String Encode(String strText)
    {
        return URLEncoder.encode(strText, StandardCharsets.UTF_8);
    }

    public void SetLinkTitle(String strTitle)
    {
        m_anchor.SetTitle(strTitle);
    }

    public void SetImgBaseUrl(String strUrl)
    {
        m_anchor.SetImgBaseUrl(strUrl);
    }

    public void AddInnerHTMLElement(HTMLElement element)
    {
        m_anchor.AddInnerHTMLElement(element);
    }

    public void AddInnerHTMLString(String strHTML)
    {
        m_anchor.AddInnerHTMLString(strHTML);
    }

    /** The anchor to this URL, holding what was added. */
    public HTMLAnchor GetURLAsHTMLElement() throws HTMLException
    {
        m_anchor.SetHRef(ConfigHelper.GetApplicationBaseURLToAS(m_asOwner.GetCurrentNormalizedBaseURL(), m_strSpace, false)
            + "get=" + m_strSpaceMode + (null == m_strControl ? "" : "&control=" + Encode(m_strControl)) + m_sbArgs);
        return m_anchor;
    }
}
