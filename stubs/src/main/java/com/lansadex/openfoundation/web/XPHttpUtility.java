// Stand-in for the portal's XPHttpUtility, written for this plug-in's build: the portal is not here.
package com.lansadex.openfoundation.web;

public class XPHttpUtility
{
    /** Encodes &amp;, &lt;, &gt; and both quotes; null stays null. */
    public static String HtmlEncode(String strText)
    {
        if (null == strText)
        {
            return null;
        }
        return strText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
