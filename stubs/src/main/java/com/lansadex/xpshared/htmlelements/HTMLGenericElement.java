// Stand-in for the portal's HTMLGenericElement, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

/**
 * A piece of HTML given as a string, rendered as it is.
 */
public class HTMLGenericElement extends HTMLElement
{
    private final String m_strHTML;

    public HTMLGenericElement(String strHTML)
    {
        this(null, strHTML);
    }

    protected HTMLGenericElement(String strTag, String strHTML)
    {
        super(strTag);
        m_strHTML = strHTML;
    }

    @Override
    protected void RenderInner(StringBuilder sb, String strImgBaseUrl, boolean bLineBreaks)
    {
        if (null != m_strHTML)
        {
            sb.append(m_strHTML);
        }
        super.RenderInner(sb, strImgBaseUrl, bLineBreaks);
    }
}
