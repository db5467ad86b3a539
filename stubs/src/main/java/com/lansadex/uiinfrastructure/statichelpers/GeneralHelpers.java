// Stand-in for the portal's GeneralHelpers, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.statichelpers;

public class GeneralHelpers
{
    /** Cuts text longer than nMaxLength to nMaxLength characters, adding "..." when bEllipsis. */
    public static String TruncateLongString(String strText, int nMaxLength, boolean bEllipsis)
    {
        if (null == strText || strText.length() <= nMaxLength)
        {
            return strText;
        }
        return strText.substring(0, nMaxLength) + (bEllipsis ? "..." : "");
    }

    public static String Replace(String strText, String strFind, String strReplace)
    {
        return strText.replace(strFind, strReplace);
    }
}
