// Stand-in for the portal's HTMLImg, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

/**
 * An image. Its src is the image base URL, its own or else that of the nearest element around it
 * that has one, followed by the image path.
 */
public class HTMLImg extends HTMLGenericElement
{
    private final String m_strImagePath;

    public HTMLImg(String strImagePath)
    {
        super("img", null);
        m_strImagePath = strImagePath;
        SetAttribute("src", strImagePath);
    }

    public void SetAlt(String strAlt)
    {
        SetAttribute("alt", strAlt);
    }

    @Override
    protected void PrepareAttributes(String strImgBaseUrl)
    {
        SetAttribute("src", (null == strImgBaseUrl ? "" : strImgBaseUrl) + m_strImagePath);
    }
}
