// Stand-in for the portal's CListURLMediator, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.mediator;

import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.portaluiinfrastructure.compoundlist.ASCompoundList;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.uiinfrastructure.statichelpers.GeneralHelpers;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLImg;

/**
 * Gives each entry as an anchor to its URL (none when it has no URL), titled with the encoded full label
 * and holding the entry's icon, when images are shown, then the encoded label cut to the maximum
 * length.
 */
public class CListURLMediator implements ICPListIterator
{
    private final AActivitySpace m_asOwner;
    private final ASCompoundList m_list;
    private int m_nLabelMaxLength = Integer.MAX_VALUE;
    private boolean m_bShowImages = true;

    public CListURLMediator(AActivitySpace asOwner, ICPListEntryIterator list)
    {
        m_asOwner = asOwner;
        m_list = (ASCompoundList) list;
    }

    public void SetLabelMaxLength(int nMaxLength)
    {
        m_nLabelMaxLength = nMaxLength;
    }

    public void SetShowImages(boolean bShowImages)
    {
        m_bShowImages = bShowImages;
    }

    public boolean Next()
    {
        return m_list.Next();
    }

    /** {full label, URL or null, icon path or null} */
    protected String[] GetCurrentEntry()
    {
        return m_list.GetCurrentEntry();
    }

    protected String GetLabel()
    {
        return GeneralHelpers.TruncateLongString(GetCurrentEntry()[0], m_nLabelMaxLength, false);
    }

    public Object GetEntry()
    {
        String[] entry = GetCurrentEntry();
        HTMLAnchor anchor = new HTMLAnchor(entry[1]);
        anchor.SetTitle(XPHttpUtility.HtmlEncode(entry[0]));
        if (m_bShowImages && null != entry[2])
        {
            HTMLImg img = new HTMLImg(entry[2]);
            img.SetImgBaseUrl(ConfigHelper.GetImageServerBaseURL(m_asOwner));
            img.SetAlt(XPHttpUtility.HtmlEncode(entry[0]));
            anchor.AddInnerHTMLElement(img);
        }
        anchor.AddInnerHTMLEncodedString(GetLabel());
        return anchor;
    }
}
