// Stand-in for the portal's XPConvert, written for this plug-in's build: the portal is not here.
package com.lansadex.openfoundation.util;

public class XPConvert
{
    public static String ToString(int nValue)
    {
        return String.valueOf(nValue);
    }

    /** Throws NumberFormatException when the text is null or not a whole number. */
    public static int ToInteger(String strValue)
    {
        return Integer.parseInt(strValue);
    }
}
