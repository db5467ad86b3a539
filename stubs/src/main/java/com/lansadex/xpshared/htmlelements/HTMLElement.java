// Stand-in for the portal's HTMLElement, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.web.XPHttpUtility;

/**
 * A node of the HTML tree: a tag with attributes and children, kept by reference and in order.
 * Attribute values are written as they are given: callers encode what needs it, and may give
 * markup that a script puts together. Without a tag, only the children are rendered. Tables, rows
 * and cells are followed by a line break unless a table turns them off for itself and all inside
 * it.
 */
public abstract class HTMLElement
{
    private final String m_strTag;
    private final Map<String, String> m_mapAttributes = new LinkedHashMap<String, String>();
    private final List<HTMLElement> m_listChildren = new ArrayList<HTMLElement>();
    private String m_strImgBaseUrl;
    protected boolean m_bLineBreaks = true;

    protected HTMLElement(String strTag)
    {
        m_strTag = strTag;
    }

    public void AddInnerHTMLElement(HTMLElement element)
    {
        if (null != element)
        {
            m_listChildren.add(element);
        }
    }

    /** The string is added as it is, as raw HTML. */
    public void AddInnerHTMLString(String strHTML)
    {
        m_listChildren.add(new HTMLGenericElement(strHTML));
    }

    public void AddInnerHTMLEncodedString(String strText)
    {
        AddInnerHTMLString(XPHttpUtility.HtmlEncode(strText));
    }

    public void ClearInnerHTMLElements()
    {
        m_listChildren.clear();
    }

    /** Returns a copy of the list of children; the children themselves are not copied. */
    public XPArrayList GetInnerHTMLElementsAsArrayList(boolean bCopy)
    {
        return new XPArrayList(m_listChildren);
    }

    protected void SetAttribute(String strName, String strValue)
    {
        m_mapAttributes.put(strName, strValue);
    }

    protected String GetAttribute(String strName)
    {
        return m_mapAttributes.get(strName);
    }

    public void SetStyleClass(String strClass) { SetAttribute("class", strClass); }
    public void SetID(String strID) { SetAttribute("id", strID); }
    public void SetTitle(String strTitle) { SetAttribute("title", strTitle); }
    public void SetOnClick(String strScript) { SetAttribute("onclick", strScript); }
    public void SetWidth(String strWidth) { SetAttribute("width", strWidth); }
    public void SetHeight(String strHeight) { SetAttribute("height", strHeight); }
    public void SetAlign(String strAlign) { SetAttribute("align", strAlign); }
    public void SetBorder(String strBorder) { SetAttribute("border", strBorder); }

    /** Images inside this element that have no base URL of their own take this one. */
    public void SetImgBaseUrl(String strUrl)
    {
        m_strImgBaseUrl = strUrl;
    }

    public String GetDisplayString()
    {
        StringBuilder sb = new StringBuilder();
        Render(sb, null, true);
        return sb.toString();
    }

    public String GetInnerHTMLDisplayString()
    {
        StringBuilder sb = new StringBuilder();
        RenderInner(sb, m_strImgBaseUrl, m_bLineBreaks);
        return sb.toString();
    }

    protected void Render(StringBuilder sb, String strImgBaseUrl, boolean bLineBreaks)
    {
        if (null != m_strImgBaseUrl)
        {
            strImgBaseUrl = m_strImgBaseUrl;
        }
        bLineBreaks = bLineBreaks && m_bLineBreaks;
        if (null == m_strTag)
        {
            RenderInner(sb, strImgBaseUrl, bLineBreaks);
            return;
        }
        PrepareAttributes(strImgBaseUrl);
        sb.append('<').append(m_strTag);
        for (Map.Entry<String, String> attr : m_mapAttributes.entrySet())
        {
            if (null != attr.getValue())
            {
                sb.append(' ').append(attr.getKey()).append("=\"").append(attr.getValue()).append('"');
            }
        }
        sb.append('>');
        if ("img".equals(m_strTag) || "br".equals(m_strTag))
        {
            return;
        }
        RenderInner(sb, strImgBaseUrl, bLineBreaks);
        sb.append("</").append(m_strTag).append('>');
        if (bLineBreaks && ("table".equals(m_strTag) || "tr".equals(m_strTag) || "td".equals(m_strTag)))
        {
            sb.append('\n');
        }
    }

    /** Called before the attributes are written, with the image base URL in force here. */
    protected void PrepareAttributes(String strImgBaseUrl)
    {
    }

    protected void RenderInner(StringBuilder sb, String strImgBaseUrl, boolean bLineBreaks)
    {
        for (HTMLElement child : m_listChildren)
        {
            child.Render(sb, strImgBaseUrl, bLineBreaks);
        }
    }
}
