// Stand-in for the portal's XPStringBuilder, written for this plug-in's build: the portal is not here.
package com.lansadex.openfoundation.util;

public class XPStringBuilder
{
    private final StringBuilder m_sb;

    public XPStringBuilder(int nCapacity)
    {
        m_sb = new StringBuilder(nCapacity);
    }

    public void Append(String str)
    {
        m_sb.append(str);
    }

    public int GetLength()
    {
        return m_sb.length();
    }

    public void RemoveCharAt(int nIndex)
    {
        m_sb.deleteCharAt(nIndex);
    }

    public String ToString()
    {
        return m_sb.toString();
    }
}
